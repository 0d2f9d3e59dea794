/*
 * Wraps FApi in static methods with the same arguments, so callers need no instance; each call,
 * the lifecycle hooks included, is handed on unchanged. The two exceptions are setUserListener,
 * which only stores the listener in a public static field, and Myexit, which builds its own dialog
 * instead of going through FApi.
 */
package com.jl.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.jl.sdk.model.PaymentInfo;

/**
 * The JL SDK's static front: it hands each call on to FApi.
 */
public class JLApi {
    /**
     * Public and static, so the process holds one listener. A later setUserListener replaces the
     * earlier one, and nothing here clears it.
     */
    public static UserApiListenerInfo userlistenerinfo;

    public static void initInterface(Context context, int appId, String appKey, InitListener listener) {
        FApi.initInterface(context, appId, appKey, listener);
    }

    public static void setUserListener(UserApiListenerInfo listener) {
        userlistenerinfo = listener;
    }

    public static void login(Activity activity, int appId, String appKey, ApiListenerInfo listener) {
        FApi.login(activity, appId, appKey, listener);
    }

    public static void switchAccount(Context context) {
        FApi.switchAccount(context);
    }

    /**
     * Every value, the times and the balance included, is passed as a String, so callers convert
     * numbers before the call.
     */
    public static void setExtData(Context context, String scene, String roleId, String roleName, String roleLevel,
                                  String serverId, String serverName, String balance, String vip, String partyName,
                                  String roleCreateTime, String roleLevelUpTime) {
        FApi.setExtData(context, scene, roleId, roleName, roleLevel, serverId, serverName, balance, vip, partyName,
                roleCreateTime, roleLevelUpTime);
    }

    public static void payment(Activity activity, PaymentInfo info, ApiListenerInfo listener) {
        FApi.payment(activity, info, listener);
    }

    public static void exit(Activity activity, ExitListener listener) {
        FApi.exit(activity, listener);
    }

    /**
     * The JL exit dialog: confirm calls ExitSuccess, cancel calls fail.
     */
    public static void Myexit(Activity activity, final ExitListener listener) {
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it and the two
        // buttons are the only ways out. Pressing either button also closes the dialog.
        new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
                .setPositiveButton("确定", (dialog, which) -> listener.ExitSuccess("exit"))
                .setNegativeButton("取消", (dialog, which) -> listener.fail("cancel"))
                .setCancelable(false).show();
    }

    public static void onCreate(Activity activity) {
        FApi.onCreate(activity);
    }

    public static void onStart(Activity activity) {
        FApi.onStart(activity);
    }

    public static void onRestart(Activity activity) {
        FApi.onRestart(activity);
    }

    public static void onResume(Activity activity) {
        FApi.onResume(activity);
    }

    public static void onPause(Activity activity) {
        FApi.onPause(activity);
    }

    public static void onStop(Activity activity) {
        FApi.onStop(activity);
    }

    public static void onDestroy(Activity activity) {
        FApi.onDestroy(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        FApi.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Unlike the other hooks, this one takes no activity.
     */
    public static void onNewIntent(Intent intent) {
        FApi.onNewIntent(intent);
    }
}
