package com.jl.sdk.a;

import org.json.JSONObject;

/**
 * A query reply: c() its result, a() its msg.
 */
public class t {
    private final boolean result;
    private final String msg;

    public t(JSONObject json) {
        result = json.optBoolean("result");
        msg = json.optString("msg");
    }

    public boolean c() {
        return result;
    }

    public String a() {
        return msg;
    }
}
