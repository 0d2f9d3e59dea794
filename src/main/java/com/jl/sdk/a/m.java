package com.jl.sdk.a;

import org.json.JSONObject;

/**
 * A result reply: n() its result, d() its msg.
 */
public class m extends t {
    public m(JSONObject json) {
        super(json);
    }

    public boolean n() {
        return c();
    }

    public String d() {
        return a();
    }
}
