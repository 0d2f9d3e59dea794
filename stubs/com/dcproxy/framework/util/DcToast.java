// Stand-in for the game-side framework's toast helper (com.dcproxy).
package com.dcproxy.framework.util;

import android.app.Activity;
import android.widget.Toast;

public class DcToast {
    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
