/*
 * Application that, when the process starts, reads appCode and serverKey from ConfigUtils config
 * data and passes them to GameSDK initialization, before any activity runs.
 */
package com.jl.sdk.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.f1yx.game.GameSDK;
import com.jl.fsdk.utils.ConfigUtils;

import org.json.JSONObject;

public class JlApplication extends Application {
    /**
     * Both stay null when the config data is null, and initSDK then receives nulls.
     */
    public String appCode;
    public String serverKey;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initSDK so that the two fields are filled.
        appinit();
        GameSDK.getInstance().initSDK(this,appCode,serverKey);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    private void appinit(){
        JSONObject jsonObject=ConfigUtils.getConfigData(this);
        if(jsonObject!=null){
            // optString gives "" for a missing key, so a partial config passes empty strings.
            appCode=jsonObject.optString("appCode");
            serverKey=jsonObject.optString("serverKey");
        }
    }
}
