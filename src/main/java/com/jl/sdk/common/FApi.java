/*
 * Bridges a game's calls to two layers: a GameUI that shows login and pay screens, and JlSDK
 * server requests for init, login verification and order creation. onCreate must run before login,
 * payment or setExtData, because it builds the static gameUI whose callbacks carry results back.
 * initInterface must run before a login completes, because loginSuccess saves data through the
 * seference it creates. Login goes from gameUI.showLogin, through the loginSuccess callback, to
 * logindatasucces, which posts the account to the server and passes the reply to loginSuccess to
 * fill AppConfig. Payment first creates a server order, then either opens a browser URL or hands
 * an amount in hundredths to gameUI.showPay. Login and payment outcomes, failures included, reach
 * the game through the listener's onSuccess.
 */
package com.jl.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.f1yx.game.GameUI;
import com.f1yx.game.GameUIListener;
import com.f1yx.game.bean.ExternalBean;
import com.jl.fsdk.model.Fgpy;
import com.jl.sdk.activity.JlUserinfoActivity;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.InitMsg;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.model.PaymentInfo;
import com.jl.sdk.sdk.JlSDK;
import com.jl.sdk.utils.Seference;
import com.jl.sdk.utils.SeferenceGame;
import com.jl.sdk.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

public class FApi {
    /**
     * Listener for the current login. login sets it and the gameUI callbacks read it, so it is
     * null until login has run.
     */
    public static ApiListenerInfo USlistener;
    /**
     * Set by payment and read by the gameUI paySuccess callback.
     */
    public static ApiListenerInfo paylistener;
    //游戏工具类
    public static GameUI gameUI;
    /**
     * Created by initInterface. If it is still null when a login succeeds, the save in
     * loginSuccess throws inside that method's try, and the login is reported as failed.
     */
    public static Seference seference;
    /**
     * Taken from each successful order reply and passed as the last argument of gameUI.showPay. It
     * is a shared static, so the latest order's value is the one used.
     */
    public static String vernotifyUrl;

    public static void onCreate(Activity activity) {
        Log.i("kk", "onCreate");
        // Replaces any earlier gameUI. The callbacks capture this activity and use it for the
        // server login request.
        gameUI = new GameUI(activity, new GameUIListener() {
            @Override
            public void loginSuccess(ExternalBean externalBean) {
                // Packs user id, account and token into one object. logindatasucces wraps it in
                // brackets, so the server receives a one-element array.
                JSONObject dataJson = new JSONObject();
                try {
                    dataJson.put("userid", externalBean.userID);
                    dataJson.put("account", externalBean.account);
                    dataJson.put("token", externalBean.token);
                    // Reads USlistener when the callback fires, so login must already have set it.
                    logindatasucces(activity, dataJson, USlistener);
                } catch (Exception e) {

                }
            }

            @Override
            public void loginFail(String msg) {
                // A login failure in the game UI is reported the same way as a server rejection: a
                // LoginMessageinfo whose result is "fail".
                loginFailsdk(USlistener);
            }

            @Override
            public void paySuccess(int i) {
                // Reports "close"; the failure paths in createOrder report "fail".
                paylistener.onSuccess("close");
            }

            @Override
            public void setRoleInfoSuccess() {

            }

            @Override
            public void logout() {
                // Logout from the game UI goes to JLApi.userlistenerinfo, not to USlistener.
                JLApi.userlistenerinfo.onLogout("logout");
            }
        });
    }

    public static void onRestart(Activity activity) {
        Log.i("kk", "onRestart");
    }

    public static void onPause(Activity activity) {

    }

    public static void onStop(Activity activity) {
        Log.i("kk", "onstop");
    }

    public static void onStart(Activity activity) {
        Log.i("kk", "onStart");
    }

    public static void onNewIntent(Intent intent) {
        Log.i("kk", "onNewIntent");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("kk", "onActivityResult");
    }

    public static void onDestroy(Activity activity) {

    }

    public static void onResume(Activity activity) {

    }

    public static void switchAccount(Context context) {
        // Clears the "gameuser" preference group through SeferenceGame, then reports a logout. It
        // does not show the login screen itself.
        SeferenceGame.getInstance(context).clearPreferenceData("gameuser");
        JLApi.userlistenerinfo.onLogout("logout");
    }

    public static void setExtData(Context context, String scene, String roleId, String roleName, String roleLevel,
                                  String serverId, String serverName, String balance, String vip, String partyName,
                                  String roleCreateTime, String partyMemberClass) {
        Log.i("kk", "额外信息场景" + scene + "角色id" + roleId + "角色名" + roleName + "角色等级" + roleLevel
                + "服务器id" + serverId + "服务器名" + serverName + "游戏币余额" + balance
                + "帮派" + partyName + "创建时间" + roleCreateTime + "升级时间" + partyMemberClass);

        // Only server id, server name, role name and role level are passed on. The other arguments
        // are at most logged.
        gameUI.setRoleInfo(serverId, serverName, roleName, roleLevel);
    }


    public static void exit(Activity activity, ExitListener exitlistener) {
        // Delegates to JLApi.Myexit and forwards both outcomes unchanged.
        JLApi.Myexit(activity, new ExitListener() {
            @Override
            public void ExitSuccess(String msg) {
                exitlistener.ExitSuccess(msg);
            }

            @Override
            public void fail(String msg) {
                exitlistener.fail(msg);
            }

        });

    }


    public static void initSdk(Context context, InitListener initlistener) {
        // Only reports success. initInterface calls it once the server init reply says the result
        // is true.
        initlistener.Success("success");
    }

    /**
     * 初始化mysdk
     *
     * @param context
     * @param appId
     * @param listener
     */
    public static void initInterface(final Context context, int appId, String appPass, InitListener listener) {
        // Must exist before loginSuccess runs, which saves the game URL through it.
        seference = new Seference(context);
        JlSDK.get().startFusionInit(context, appId, appPass, Utils.getAgent(context), new CallBackString() {
            @Override
            public void onResponse(String result) {
                if (result != null) {
                    try {
                        InitMsg initMsg = JSONParse.parseInitMsg(result);
                        // Sessid and Token are written before result is checked, so a failed init
                        // still overwrites them. Sessid is later copied into each successful login
                        // message.
                        AppConfig.Sessid = initMsg.getSessid();
                        AppConfig.Token = initMsg.getToken();
                        AppConfig.initMap.put("qq", String.valueOf(initMsg.getQq()));
                        AppConfig.initMap.put("phone", String.valueOf(initMsg.getPhone()));
                        if (initMsg.isResult()) {
                            initSdk(context, listener);
                        } else {
                            listener.fail("fail");
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON is a failed init.
                        e.printStackTrace();
                        listener.fail("fail");
                    }
                } else {
                    listener.fail("fail");
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                listener.fail("fail");
            }
        });
    }

    public static void login(final Activity activity, int appId, String appPass, final ApiListenerInfo userlistener) {
        USlistener = userlistener;
        gameUI.showLogin();
    }

    public static void payment(Activity activity, PaymentInfo data, ApiListenerInfo paylistener) {
        FApi.paylistener = paylistener;
        createOrder(activity, data, paylistener);
    }

    //创建订单
    public static void createOrder(final Activity activity, final PaymentInfo payInfo, final ApiListenerInfo listener) {
        // The order request uses AppConfig.appId and AppConfig.appKey, not values passed into this
        // method.
        JlSDK.get().startFusionPay(activity, AppConfig.appId, AppConfig.appKey, Utils.getAgent(activity), "",
                payInfo.getBillno(), payInfo.getAmount(), payInfo.getExtrainfo(), payInfo.getServerid(),
                payInfo.getIstest(), payInfo.getRolename(), payInfo.getRolelevel(), payInfo.getRoleid(),
                "", payInfo.getSubject(), new CallBackString() {
                    @Override
                    public void onResponse(String result) {
                        if (result != null) {
                            Fgpy gpy = new Fgpy();
                            try {
                                JSONObject json = new JSONObject(result);
                                // optBoolean yields false when "result" is missing, so such a
                                // reply takes the failure branch.
                                boolean res = json.optBoolean("result");
                                gpy.setResult(res);
                                gpy.setMsg(json.optString("msg"));
                                if (res) {
                                    JSONObject dataJSON = json.optJSONObject("data");
                                    gpy.setUid(dataJSON.optString("uid"));
                                    gpy.setOrderid(dataJSON.optString("orderid"));
                                    gpy.setPayself(dataJSON.optString("payself"));
                                    gpy.setPurl(dataJSON.optString("purl"));
                                    vernotifyUrl = dataJSON.optString("vernotifyUrl");
                                    // The order id, payself flag and pay URL travel on in gpy. A
                                    // payself of "1" selects the browser path.
                                    payWithThirdPlatform(activity, payInfo, gpy, listener);
                                } else {
                                    Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_LONG).show();
                                    // Order failures go through onSuccess("fail").
                                    listener.onSuccess("fail");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                listener.onSuccess("fail");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        listener.onSuccess("fail");
                    }
                });

    }

    /**
     * 登录成功拿到数据提交到服务器验证
     *
     * @param activity
     * @param dataJson
     * @param userlistener
     */
    public static void logindatasucces(final Activity activity, JSONObject dataJson, final ApiListenerInfo userlistener) {
        // For example, {"userid":"7"} is sent as [{"userid":"7"}].
        JlSDK.get().startFusionLogin(activity, AppConfig.appId, AppConfig.appKey, Utils.getAgent(activity),
                "[" + dataJson.toString() + "]", "", new CallBackString() {
                    @Override
                    public void onResponse(String result) {
                        if (result != null) {
                            // A non-null reply is parsed by loginSuccess. A null reply and an HTTP
                            // failure are both reported as a failed login.
                            loginSuccess(activity, result, userlistener);
                        } else {
                            loginFailsdk(userlistener);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        loginFailsdk(userlistener);
                    }

                });
    }

    /**
     * 登录成功返回数据
     *
     * @param activity
     * @param result
     * @param userlistener
     */
    public static void loginSuccess(Activity activity, String result, ApiListenerInfo userlistener) {
        LoginMessageinfo dmessageinfo = new LoginMessageinfo();
        JSONObject json;
        try {
            json = new JSONObject(result);
            boolean res = json.optBoolean("result");
            dmessageinfo.setMsg(json.optString("msg"));
            if (res) {
                // The game sees "success" only on this branch. Every other path goes through
                // loginFailsdk.
                dmessageinfo.setResult("success");
                final JSONObject data = json.optJSONObject("data");
                dmessageinfo.setTime(data.optString("time"));
                dmessageinfo.setGametoken(data.optString("gametoken"));
                dmessageinfo.setUid(data.optString("uid"));
                // The session id comes from the init reply, not the login reply.
                dmessageinfo.setSessid(AppConfig.Sessid);
                AppConfig.gametoken = data.optString("gametoken");
                AppConfig.time = data.optString("time");
                AppConfig.uid = data.optString("uid");
                AppConfig.USERURL = data.optString("userurl");
                AppConfig.ORDERURL = data.optString("orderurl");
                AppConfig.userName = data.optString("uname");
                // Stored under key "gameurl" in group "gameuser". switchAccount clears a group of
                // the same name through SeferenceGame.
                seference.savePreferenceData("gameuser", "gameurl", data.optString("gameurl"));
                // When "valid" is non-empty, the info page is started before the listener is told
                // of success.
                turnToIntent(activity, data.optString("valid"));
                userlistener.onSuccess(dmessageinfo);
            } else {
                loginFailsdk(userlistener);
                // The listener is notified before the server message is shown.
                Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any exception is reported as a failed login, including a missing data object or a
            // null seference.
            loginFailsdk(userlistener);
        }
    }

    /**
     * 登录失败
     *
     * @param userlistener
     */
    public static void loginFailsdk(ApiListenerInfo userlistener) {
        // Builds the failure result: a fixed message, result "fail" and empty ids, delivered
        // through onSuccess. Callers must tell success from failure by the result field.
        LoginMessageinfo dmessageinfo = new LoginMessageinfo();
        dmessageinfo.setMsg("登录失败");
        dmessageinfo.setResult("fail");
        dmessageinfo.setTime("");
        dmessageinfo.setGametoken("");
        dmessageinfo.setUid("");
        dmessageinfo.setSessid("");
        userlistener.onSuccess(dmessageinfo);
    }


    public static void payWithThirdPlatform(final Activity activity, PaymentInfo payInfo, Fgpy gpy, final ApiListenerInfo listener) {
        // Any other value, including "" when the reply lacks payself, uses the game UI pay screen.
        if (gpy.getPayself().equals("1")) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gpy.getPurl())));
            // Reports "close" as soon as the browser is started, not once payment is confirmed.
            listener.onSuccess("close");
        } else {
            // Converts the amount to hundredths, e.g. "6.00" -> "6" -> "600" and "6.50" -> "6.5" ->
            // "650".
            String balance = subZeroAndDot(payInfo.getAmount());
            // intValue truncates extra decimals. For example, "6.505" becomes 650.5 and then 650.
            balance = new BigDecimal(balance).movePointRight(2).intValue() + "";
            // The converted amount is passed in three argument positions. The server order id and
            // vernotifyUrl come last.
            gameUI.showPay(balance, payInfo.getServerid(), balance, payInfo.getSubject(), payInfo.getSubject(),
                    "1", balance, payInfo.getRolename() , payInfo.getRolelevel(), gpy.getOrderid(), vernotifyUrl);
        }
    }

    private static void turnToIntent(Activity activity, String url) {
        // A null or empty URL opens no page and leaves AppConfig.show unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppConfig.show = true;
        Intent intent = new Intent();
        // NEW_TASK and SINGLE_TOP let the info page start from this activity and be reused if it
        // is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.setClass(activity, JlUserinfoActivity.class);
        activity.startActivity(intent);
    }

    //金额转换数字
    public static String subZeroAndDot(String s) {
        // Trimming only happens when a dot follows at least one character. Without this check,
        // "600" would lose its zeros and become "6". ".50" stays unchanged, and "6.00" becomes
        // "6." and then "6".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }


}
