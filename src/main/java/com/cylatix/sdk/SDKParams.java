package com.cylatix.sdk;

import java.util.HashMap;

/**
 * Named parameters: the channel's settings from assets/hyup_params.properties, or the fields of a report.
 */
public class SDKParams extends HashMap<String, Object> {

    public int getInt(String key) {
        return Integer.parseInt(getString(key));
    }

    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString().trim();
    }
}
