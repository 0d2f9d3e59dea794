package com.jl.fsdk.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ConfigUtils {
    /**
     * The JL config, assets/jl_config.json: appCode, serverKey, agent and the JL server's url; null
     * when it cannot be read.
     */
    public static JSONObject getConfigData(Context context) {
        try (InputStream in = context.getAssets().open("jl_config.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}
