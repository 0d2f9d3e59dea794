// Stand-in for the game-side framework's StringUtil (com.dcproxy).
package com.dcproxy.framework.util;

import org.json.JSONException;
import org.json.JSONObject;

public class StringUtil {
    /** Parses JSON text, e.g. "{msg:'ok'}"; text that is not a JSON object gives an empty one. */
    public static JSONObject toJSON(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
