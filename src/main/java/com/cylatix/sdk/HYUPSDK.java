package com.cylatix.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.cylatix.sdk.log.Log;
import com.cylatix.sdk.platform.HYUPInitListener;
import com.cylatix.sdk.verify.UToken;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Properties;

/**
 * The aggregation core: keeps the application, the game activity, the params, the game's listener and
 * the channel's activity callback, and routes the channel's results to the listener.
 */
public class HYUPSDK {

    private static HYUPSDK instance;

    private Application application;
    private Activity context;
    private SDKParams params = new SDKParams();
    private HYUPInitListener listener;
    private ActivityCallbackAdapter activityCallback;
    private UToken tokenData;
    private boolean channelInited;
    private int orders;

    public static HYUPSDK getInstance() {
        if (instance == null) {
            instance = new HYUPSDK();
        }
        return instance;
    }

    public void onAppAttachBaseContext(Application application, Context base) {
        this.application = application;
    }

    public void onAppCreateAll(Application application) {
        this.application = application;
    }

    /**
     * Loads the channel params from assets/hyup_params.properties.
     */
    public void onAppCreate(Application application) {
        this.application = application;
        try (InputStream in = application.getAssets().open("hyup_params.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            for (String key : properties.stringPropertyNames()) {
                params.put(key, properties.getProperty(key));
            }
            Log.d("HYUPSDK", "params loaded: " + params);
        } catch (Exception e) {
            Log.d("HYUPSDK", "no params: " + e);
        }
    }

    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
    }

    public void onTerminate() {
    }

    /**
     * Initialises the channel for the game activity. The activity exists already, so the channel's
     * activity callback gets onCreate here.
     */
    public void init(Activity activity, HYUPInitListener listener) {
        this.context = activity;
        this.listener = listener;
        KaLiSDK.getInstance().initSDK(params);
        if (activityCallback != null) {
            activityCallback.onCreate();
        }
    }

    public Activity getContext() {
        return context;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    /** True once the channel's last init succeeded. */
    public boolean isChannelInited() {
        return channelInited;
    }

    /**
     * Gives the pay an order id of its own, then bills it through the channel.
     */
    public void pay(PayParams data) {
        data.setOrderID("HY" + System.currentTimeMillis() + (++orders));
        KaLiSDK.getInstance().pay(data);
    }

    /**
     * 1 init success and 2 init failed, 10 pay success, 11 pay failed and 33 pay cancelled; others
     * such as 40 exit success go to onResult.
     */
    public void onResult(int code, String msg) {
        Log.d("HYUPSDK", "onResult code:" + code + " msg:" + msg);
        if (code == 1 || code == 2) {
            channelInited = code == 1;
            listener.onInitResult(code, msg);
        } else if (code == 10 || code == 11 || code == 33) {
            listener.onPayResult(code, msg);
        } else {
            listener.onResult(code, msg);
        }
    }

    /**
     * The channel's login as JSON with uid and token.
     */
    public void onLoginResult(String result) {
        try {
            JSONObject json = new JSONObject(result);
            tokenData = new UToken(Integer.parseInt(json.getString("uid")), json.getString("token"));
            listener.onLoginResult(4, tokenData);
        } catch (Exception e) {
            Log.d("HYUPSDK", "bad login result " + result + ": " + e);
        }
    }

    public void onSwitchAccount() {
        listener.onSwitchAccount(tokenData);
    }

    public void onStart() {
        if (activityCallback != null) activityCallback.onStart();
    }

    public void onRestart() {
        if (activityCallback != null) activityCallback.onRestart();
    }

    public void onResume() {
        if (activityCallback != null) activityCallback.onResume();
    }

    public void onPause() {
        if (activityCallback != null) activityCallback.onPause();
    }

    public void onStop() {
        if (activityCallback != null) activityCallback.onStop();
    }

    public void onDestroy() {
        if (activityCallback != null) activityCallback.onDestroy();
        if (listener != null) listener.onDestroy();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        if (activityCallback != null) activityCallback.onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (activityCallback != null) activityCallback.onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (activityCallback != null) {
            activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }
}
