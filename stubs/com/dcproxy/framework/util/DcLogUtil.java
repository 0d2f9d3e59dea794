// Stand-in for the game-side framework's log helper (com.dcproxy): writes to the Android log.
package com.dcproxy.framework.util;

import android.util.Log;

public class DcLogUtil {
    public static void d(String msg) {
        d("DcProxy", msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
