package com.jl.sdk.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JL replies {"result":..,"msg":..}.
 */
public class f {
    public static t h(String result) throws JSONException {
        return new t(new JSONObject(result));
    }

    public static m c(String result) throws JSONException {
        return new m(new JSONObject(result));
    }
}
