/*
 * Forwards the app's lifecycle events (base context attach, configuration change, create,
 * terminate) to the HYUPSDK singleton, always after the superclass call. Each forward runs only
 * when isMainProcess passes, except onAppCreateAll, which onCreate calls before that check.
 */
package com.cylatix.sdk;

import android.content.Context;
import android.content.res.Configuration;

import com.cylatix.sdk.log.Log;
import com.jl.sdk.common.JlApplication;

public class HYUPApplication extends JlApplication {

    // 是否初始化了SDK
    private final String KEY_INIT_STATE = "HYUPSDK_INIT_STATE";

    /**
     * Returns true for any context, so each guarded call to HYUPSDK below is made.
     */
    private boolean isMainProcess(Context context) {
        return true;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (isMainProcess(base)) {
            // Runs after super.attachBaseContext so the base context is attached first; HYUPSDK
            // gets both this application and the raw base context.
            HYUPSDK.getInstance().onAppAttachBaseContext(this, base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (isMainProcess(this)) {
            HYUPSDK.getInstance().onAppConfigurationChanged(this, newConfig);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called before the process check, so it runs in every process that creates this
        // application, and it runs before onAppCreate.
        HYUPSDK.getInstance().onAppCreateAll(this);
        if (isMainProcess(this)) {
            HYUPSDK.getInstance().onAppCreate(this);
        } else {
            Log.d("HYUPSDK", "application oncreate called in sub process. do not init again...");
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (isMainProcess(this)) {
            HYUPSDK.getInstance().onTerminate();
        }
    }
}
