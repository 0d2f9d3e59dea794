/*
 * Gives the game one entry point. init and pay go through HYUPSDK, which keeps the listener and
 * sets the order id, while login, logout, role reports and exit go straight to KaLiSDK.
 */
package com.cylatix.sdk.platform;

import android.app.Activity;

import com.cylatix.sdk.HYUPSDK;
import com.cylatix.sdk.KaLiSDK;
import com.cylatix.sdk.PayParams;
import com.cylatix.sdk.UserExtraData;

/**
 * The aggregation SDK's front for the channel plug-in.
 */
public class HYUPPlatform {

    private static HYUPPlatform instance;

    public static HYUPPlatform getInstance() {
        if (instance == null) {
            instance = new HYUPPlatform();
        }
        return instance;
    }

    public void init(Activity activity, HYUPInitListener listener) {
        HYUPSDK.getInstance().init(activity, listener);
    }

    /**
     * The activity argument is not passed on, because KaLiSDK.login takes none.
     */
    public void login(Activity activity) {
        KaLiSDK.getInstance().login();
    }

    public void logout() {
        KaLiSDK.getInstance().logout();
    }

    public void pay(Activity activity, PayParams data) {
        HYUPSDK.getInstance().pay(data);
    }

    public void submitExtraData(UserExtraData data) {
        KaLiSDK.getInstance().submitExtraData(data);
    }

    /**
     * The channel's exit once it has initialised; before that, the game shows its own exit dialog.
     */
    public void exitSDK(HYUPExitListener listener) {
        // isChannelInited is true only after a code 1 result. Before init, or after a code 2
        // failure, the game's own listener handles the exit instead.
        if (HYUPSDK.getInstance().isChannelInited()) {
            KaLiSDK.getInstance().exit();
        } else {
            listener.onGameExit();
        }
    }
}
