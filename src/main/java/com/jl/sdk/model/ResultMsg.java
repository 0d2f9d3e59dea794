package com.jl.sdk.model;

/**
 * A JL server reply: its result and msg.
 */
public class ResultMsg {
    private final boolean result;
    private final String msg;

    public ResultMsg(boolean result, String msg) {
        this.result = result;
        this.msg = msg;
    }

    public boolean isResult() { return result; }

    public String getMsg() { return msg; }
}
