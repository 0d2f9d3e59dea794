/*
 * Every method is an empty hook, so a subclass overrides only the events it needs and HYUPSDK can
 * call the rest harmlessly. HYUPSDK.init calls onCreate after the activity already exists, not
 * from the activity's own onCreate.
 */
package com.cylatix.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game activity's events as HYUPSDK forwards them; a channel overrides those it needs.
 */
public class ActivityCallbackAdapter {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
