// Stand-in for the sign-in and billing SDK's start (com.f1yx.game, another maker's SDK): logs the
// app's code and key.
package com.f1yx.game;

import android.app.Application;
import android.util.Log;

public class GameSDK {
    private static final GameSDK instance = new GameSDK();

    public static GameSDK getInstance() {
        return instance;
    }

    public void initSDK(Application application, String appCode, String serverKey) {
        Log.i("GameSDK", "initSDK appCode=" + appCode + " serverKey=" + serverKey);
    }
}
