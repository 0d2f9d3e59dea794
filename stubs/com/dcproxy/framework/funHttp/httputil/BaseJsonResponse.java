// Stand-in for the game-side framework's reply callback (com.dcproxy): DcHttp calls it on the main thread.
package com.dcproxy.framework.funHttp.httputil;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseJsonResponse {
    /** A reply with status 1 and an object as its data. */
    public void onSuccess(JSONObject data) {
    }

    /** A reply with status 1 and an array as its data. */
    public void onSuccess(JSONArray data) {
    }

    /** Any other reply, or null when no reply came. */
    public void onFail(JSONObject object) {
    }

    /** The reason of a failure, to show to the player. */
    public void onMessage(String message) {
    }

    public void onComplete() {
    }
}
