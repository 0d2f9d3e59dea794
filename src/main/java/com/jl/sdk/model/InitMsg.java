/*
 * An immutable holder whose fields are final and set once in the constructor. When
 * JSONParse.parseInitMsg builds it, a key missing from the reply leaves false or an empty string,
 * not null.
 */
package com.jl.sdk.model;

/**
 * The JL server's answer to init.
 */
public class InitMsg {
    private final boolean result;
    private final String sessid;
    private final String token;
    private final String qq;
    private final String phone;

    public InitMsg(boolean result, String sessid, String token, String qq, String phone) {
        this.result = result;
        this.sessid = sessid;
        this.token = token;
        this.qq = qq;
        this.phone = phone;
    }

    public boolean isResult() { return result; }

    public String getSessid() { return sessid; }

    public String getToken() { return token; }

    public String getQq() { return qq; }

    public String getPhone() { return phone; }
}
