package com.jl.sdk.utils;

import android.content.Context;

import com.jl.fsdk.utils.ConfigUtils;

import org.json.JSONObject;

public class Utils {
    /** The agent (distribution channel) from the JL config; empty when it has none. */
    public static String getAgent(Context context) {
        JSONObject config = ConfigUtils.getConfigData(context);
        return config == null ? "" : config.optString("agent");
    }

    /** The string resource of that name. */
    public static String getStringByName(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
