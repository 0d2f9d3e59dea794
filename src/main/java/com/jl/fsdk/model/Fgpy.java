/*
 * A plain holder for the fields of a pay reply, with no parsing or checks of its own. result, msg
 * and uid have setters only; orderid, payself and purl can also be read back.
 */
package com.jl.fsdk.model;

/**
 * The JL server's answer to a pay order: how to pay it.
 */
public class Fgpy {
    private boolean result;
    private String msg;
    private String uid;
    private String orderid;
    /**
     * Kept as a String, not a boolean, so callers compare its text themselves.
     */
    private String payself;
    private String purl;

    public void setResult(boolean result) { this.result = result; }

    public void setMsg(String msg) { this.msg = msg; }

    public void setUid(String uid) { this.uid = uid; }

    public String getOrderid() { return orderid; }

    public void setOrderid(String orderid) { this.orderid = orderid; }

    public String getPayself() { return payself; }

    public void setPayself(String payself) { this.payself = payself; }

    public String getPurl() { return purl; }

    public void setPurl(String purl) { this.purl = purl; }
}
