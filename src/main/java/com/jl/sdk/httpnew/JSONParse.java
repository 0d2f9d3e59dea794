/*
 * Turns reply text into model objects. Malformed JSON throws JSONException to the caller, while
 * missing keys fall back to false or an empty string through the opt getters.
 */
package com.jl.sdk.httpnew;

import com.jl.sdk.model.InitMsg;
import com.jl.sdk.model.ResultMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONParse {
    /**
     * Parses the JL init reply {"result":..,"sessid":..,"token":..,"qq":..,"phone":..} into an InitMsg.
     */
    public static InitMsg parseInitMsg(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        return new InitMsg(json.optBoolean("result"), json.optString("sessid"), json.optString("token"),
                json.optString("qq"), json.optString("phone"));
    }

    /**
     * Parses a JL reply {"result":..,"msg":..}.
     */
    public static ResultMsg parseResultMsg(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        // For example, {"result":true} gives result true with an empty msg.
        return new ResultMsg(json.optBoolean("result"), json.optString("msg"));
    }
}
