/*
 * Adapts a game's calls to a channel platform (HYUPPlatform, HYUPSDK, HYUPAction) and reports
 * outcomes back through JyslSDK's result callback with numeric codes. mActivity is assigned only
 * in IninSDK, so IninSDK must run before initChannelSDK, login, payment or the exit dialog.
 * initChannelSDK passes hyupInitListener to the platform; its login handler posts the channel
 * token to the backend in loginVerifyToken, whose success fills the PrileLorConfig statics that
 * pay checks. pay falls back to init or login when that state is missing; otherwise it fetches an
 * order id and calls startPay, which keeps the param for onPayResult. Lifecycle methods forward to
 * HYUPSDK, and role events go through submitUserInfo with a data type code.
 */
package com.prilelor.huanyu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dcproxy.framework.DcInit;
import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.dcproxy.framework.funHttp.httputil.BaseJsonResponse;
import com.dcproxy.framework.funHttp.httputil.DcHttp;
import com.dcproxy.framework.funHttp.httputil.HttpContract;
import com.dcproxy.framework.httpcontroller.PartnerController;
import com.dcproxy.framework.plugin.DcPublicPlugin;
import com.dcproxy.framework.util.DcLogUtil;
import com.dcproxy.framework.util.DcToast;
import com.dcproxy.framework.util.PlatformConfig;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.huanyu.plugin.ProxyPayPlugin;
import com.prilelor.huanyu.util.ExitGameDailog;
import com.cylatix.sdk.HYUPOrder;
import com.cylatix.sdk.HYUPSDK;
import com.cylatix.sdk.PayParams;
import com.cylatix.sdk.ProductQueryResult;
import com.cylatix.sdk.SDKParams;
import com.cylatix.sdk.UserExtraData;
import com.cylatix.sdk.platform.HYUPExitListener;
import com.cylatix.sdk.platform.HYUPInitListener;
import com.cylatix.sdk.platform.HYUPPlatform;
import com.cylatix.sdk.plugin.HYUPAction;
import com.cylatix.sdk.verify.URealNameInfo;
import com.cylatix.sdk.verify.UToken;

import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * P SDK 封装类
 */
public class ProxyPluginSDK {

    private String TAG = "HuanYu-Proxy";


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ProxyPluginSDK instance;
    /**
     * Set only by IninSDK; every platform call here that needs an activity reads it from this
     * field.
     */
    private Activity mActivity;
    /**
     * mUid and mAccount are copied from PrileLorConfig after a verified login and sent in
     * reLogin's payload; they stay empty strings until then.
     */
    private String mUid = "";
    private String mAccount = "";
    private int jh_openid;
    private String partner_openId = "";
    /**
     * Last payment handed to startPay; onPayResult reads it for the purchase report and skips that
     * report while it is still null.
     */
    private DcPayParam dcPayParam;
    private ProxyPluginSDK() {

    }

    /**
     * 实例化入口
     *
     * @return
     */
    public static ProxyPluginSDK getInstance() {
        if (instance == null) {
            instance = new ProxyPluginSDK();
        }
        return instance;
    }

    /**
     * 联运SDK 初始化完成
     *
     * @Method IninSDK()
     */
    public void IninSDK() {
        DcLogUtil.d(TAG, "init  sdk");
        // This is the only place mActivity is assigned.
        mActivity = JyslSDK.getInstance().getActivity();
        DcInit.getInstance().beginInit();
    }

    /**
     * 渠道的初始化
     */
    public void initChannelSDK() {
        DcLogUtil.d(TAG, "init start");
        // hyupInitListener receives the platform's init, login, account and payment results for
        // this class.
        HYUPPlatform.getInstance().init(mActivity, hyupInitListener);
        DcLogUtil.d(TAG, "init end");
    }

    public void ClickEnterGameButton() {
        // 适配渠道的入口按钮方法调用

    }

    /**
     * 渠道的登入
     */
    public void login() {
        DcLogUtil.d(TAG, "开始登录");
        // The outcome arrives in hyupInitListener.onLoginResult; only code 4 continues to backend
        // verification.
        HYUPPlatform.getInstance().login(mActivity);
    }

    /**
     * 渠道的推送初始化
     *
     * @param activity
     */
    public void initPushSDK(Context activity) {
    }


    /**
     * 游戏的应用进入立即初始化方法
     *
     * @Method applicationOnCreate()
     */
    public void applicationOnCreate(Context context) {
        // 游戏的应用进入立即初始化方法,SDK没有的直接忽略.
    }

    /**
     * 游戏的应用进入立即附加声明周期方法
     *
     * @param context
     * @Method attachBaseContext()
     */
    public void attachBaseContext(Context context) {
        // 游戏的应用进入立即附加声明周期方法,SDK没有的可以忽略.
    }


    public void onStop() {
        HYUPSDK.getInstance().onStop();
    }

    public void showTips(boolean isFloat) {
        // 显示关闭SDK浮标
    }

    public void showFloat() {
        // 显示SDK浮标
    }

    public void closeFloat() {
        // 关闭SDK浮标
    }


    public void openIdCheck() {
        // 渠道的openid 校验的方法
    }


    /**
     * Always returns true so the back press counts as handled; the exit dialog opens only when the
     * platform calls onGameExit.
     */
    public boolean onBackPressed() {
        //android 物理返回键适配
        HYUPPlatform.getInstance().exitSDK(new HYUPExitListener() {
            @Override
            public void onGameExit() {
                showExitGameDialog();
            }
        });
        return true;
    }

    public void showMarqueeView(JSONObject info) {
        // 跑马灯的显示

    }

    public void CheckUpdateStart() {
        // 渠道更新开始的方法适配
        // 如有更新主动触发
    }

    public void CheckUpdateFinish() {
        // 渠道更新结束的方法适配

    }

    public void onResume() {
        HYUPSDK.getInstance().onResume();
    }

    public void onDestroy() {
        HYUPSDK.getInstance().onDestroy();
    }

    public void onPause() {
        HYUPSDK.getInstance().onPause();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        HYUPSDK.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    public void onNewIntent(Intent intent) {
        HYUPSDK.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        HYUPSDK.getInstance().onConfigurationChanged(newConfig);

    }

    public void onStart() {
        HYUPSDK.getInstance().onStart();

    }

    public void onRestart() {
        HYUPSDK.getInstance().onRestart();

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //Android 6.0动态权限适配
        HYUPSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onCreate(Bundle savedInstanceState) {
        HYUPAction.getInstance().init();
    }

    public void arriveRole() {
        // 渠道的首次进入游戏适配
    }

    /**
     * Data type 4 selects the levelUp report in submitUserInfo; enterGame uses 3 and createRole 2,
     * each with its matching role snapshot from PrileLorConfig.
     */
    public void roleUpLevel() {
        submitUserInfo(PrileLorConfig.onLevelUpRoleInfo, 4);
    }

    public void enterGame() {
        submitUserInfo(PrileLorConfig.onEnterRoleInfo, 3);
    }

    public void createRole() {
        submitUserInfo(PrileLorConfig.onCreateRoleInfo, 2);
    }

    public void logout() {

        DcLogUtil.d(TAG, "logout");
        HYUPPlatform.getInstance().logout();
    }

    private void loginVerifyToken(SortedMap<String, String> params) {

        // Sends the channel token and user id gathered in onLoginResult to the auth login
        // endpoint; success stores the session, failure may retry login.
        DcHttp.url(HttpContract.SDK_AUTHLOGIN).param(params).post(new BaseJsonResponse() {
            @Override
            public void onSuccess(JSONObject jsondata) {
                DcLogUtil.d("loginVerifyToken", "onSuccess data: " + jsondata);
                // The rest of the success handling runs on the activity's UI thread.
                JyslSDK.getInstance().getActivity().runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        try {
                            // DcPublicPlugin is told first; if user_id or token is then missing,
                            // getString throws and the login flag and channel report below are
                            // skipped.
                            DcPublicPlugin.getInstance().loginSuccessData(jsondata);

                            // sUid, sAccount and sNewUid all take the same user_id; username uses
                            // optString, so a missing one becomes an empty string instead of
                            // aborting.
                            PrileLorConfig.sUid = jsondata.getString("user_id");
                            PrileLorConfig.sAccount = jsondata.getString("user_id");
                            PrileLorConfig.sNewUid = jsondata.getString("user_id");
                            PrileLorConfig.sToken = jsondata.getString("token");
                            PrileLorConfig.sUserName = jsondata.optString("username");

                            mUid = PrileLorConfig.sUid;
                            mAccount = PrileLorConfig.sAccount;
                            PrileLorConfig.getInstance().setIsLogin(true);

                            // 调用渠道的登录接口
                            SDKParams sdkParams = new SDKParams();
                            sdkParams.put("method", "channel");
                            sdkParams.put("isSuccess", true);
                            // Reports the verified login to HYUPAction as a successful channel
                            // login.
                            HYUPAction.getInstance().login(sdkParams);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onSuccess(JSONArray data) {


            }

            @Override
            public void onFail(JSONObject object) {
                // Logs the server message, or an empty string when the response is null or has no
                // msg.
                DcLogUtil.e("loginVerifyToken", "onFaile msg: " + (object != null && object.has("msg") ? object.optString("msg") : ""));

                // Retries login only for the h5 game type, which is also the default when
                // Game_Type is not configured.
                if (PlatformConfig.getInstance().getData("Game_Type", "h5").equals("h5")) {
                    login();
                }
            }

            @Override
            public void onMessage(String message) {
                DcToast.showMessage(JyslSDK.getInstance().getActivity(), message);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 游戏支付
     */
    public void pay(final DcPayParam param) {
        // Without a successful init, pay only starts channel init and drops this payment; the game
        // must call pay again after init code 1 sets the flag.
        boolean isInit = PrileLorConfig.getInstance().isInit();

        if (!isInit) {
            initChannelSDK();
            return;
        }

        // A null uid or empty token means no verified login, so the payment is dropped and a login
        // starts instead.
        if (PrileLorConfig.sUid == null || TextUtils.isEmpty(PrileLorConfig.sToken)) {
            login();return;
        }

        ProxyPayPlugin.payOrderId(PrileLorConfig.sUid, param, new PartnerController.SuccessCallback() {
            @Override
            public void onSuccess(JSONObject jsondata) {

                // The server's orderId becomes the pay extension in startPay and the productID in
                // the purchase report.
                param.setOrderID(jsondata.optString("orderId"));
                // payType 2 and 3 end here without opening channel payment; any other value,
                // including a missing field defaulting to 1, calls startPay.
                int payType = jsondata.optInt("payType", 1);
                DcLogUtil.d("payType = " + payType);
                switch (payType) {
                    case 2:
                    case 3:
                        break;
                    default:
                        startPay(param);

                }
            }

            @Override
            public void onFaile(String msg) {

            }
        });
    }

    /**
     * Submit user info
     *
     * @param param
     * @param dataType
     */
    private void submitUserInfo(DcRoleParam param, int dataType) {
        // Nothing is reported when the matching role snapshot has not been set.
        if (param == null)
            return;

        UserExtraData data = new UserExtraData();
        data.setDataType(dataType);
        data.setMoneyNum(0);
        // Times arrive as millisecond strings and are divided by 1000 into seconds, e.g. "1234567"
        // becomes 1234; a non-numeric string throws NumberFormatException.
        data.setRoleCreateTime(Long.parseLong(param.getRoleCreateTime()) / 1000);
        data.setRoleID(param.getRoleId());
        data.setRoleName(param.getRoleName());
        data.setRoleLevel(param.getRoleLevel() + "");
        data.setRoleLevelUpTime(Long.parseLong(param.getRoleLevelTime()) / 1000);
        data.setServerID(Integer.parseInt(param.getServerId()));
        data.setServerName(param.getServerName());
        data.setPower(param.getRolePower());
        HYUPPlatform.getInstance().submitExtraData(data);

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleID", param.getRoleId());
        sdkParams.put("roleName", param.getRoleName());
        sdkParams.put("roleLevel", param.getRoleLevel());
        sdkParams.put("isSuccess", true);
        // Type 2 reports createRole and then a channel register event on a fresh SDKParams; 3 and
        // 4 report enterGame and levelUp; any other type, such as the 5 sent on exit, goes only
        // through submitExtraData.
        if (dataType == 2) {
            HYUPAction.getInstance().createRole(sdkParams);
            sdkParams = new SDKParams();
            sdkParams.put("method", "channel");
            sdkParams.put("isSuccess", true);
            HYUPAction.getInstance().register(sdkParams);
        } else if (dataType == 3) {
            HYUPAction.getInstance().enterGame(sdkParams);
        } else if (dataType == 4) {
            HYUPAction.getInstance().levelUp(sdkParams);
        }

    }


    private void startPay(DcPayParam param) {

        // Kept so onPayResult can describe this payment when the platform reports success.
        this.dcPayParam = param;
        PayParams payParams = new PayParams();
        payParams.setBuyNum(1);
        payParams.setCoinNum(0);
        // Carries the server order id set in pay.
        payParams.setExtension(param.getOrderID());
        // The cast drops any fraction of the price, e.g. 6.5 becomes 6.
        payParams.setPrice((int) param.getPrice());
        payParams.setProductId(param.getProductId());
        payParams.setProductName(param.getProductName());
        payParams.setProductDesc(param.getProductDesc());
        payParams.setRoleId(param.getRoleId());
        payParams.setRoleLevel(param.getRoleLevel());
        payParams.setRoleName(param.getRoleName());
        payParams.setServerId(param.getServerId());
        payParams.setServerName(param.getServerName());
        payParams.setVip(param.getVip());

        String pkg = PlatformConfig.getInstance().getData("JYSL_GAME_PKG", "");
        // The notify path ends with the partner id and then the package, each an empty string when
        // not configured.
        String GAME_ID = PlatformConfig.getInstance().getData("JYSL_PARTNERID", "");

        payParams.setPayNotifyUrl("http://sdk.partner-pay.example/partner/pay/" + GAME_ID + "/" + pkg);
        HYUPPlatform.getInstance().pay(mActivity, payParams);
    }

    private void showExitGameDialog() {
        // Without an activity no dialog is shown and the game keeps running.
        if (mActivity == null)
            return;

        final ExitGameDailog dialog = new ExitGameDailog(mActivity);
        dialog.setCommitButtonMsgColor("prilelor_gray_666666");
        dialog.setCancelButtonMsgColor("prilelor_orange_FA9601");
        dialog.replaceResource("温馨提示", "退出游戏", "继续游戏");
        dialog.setMessage("您确定要退出游戏么？");
        dialog.setDialogListener(new ExitGameDailog.GameDialogListener() {

            @Override
            public void onclick() { // 确认

                DcLogUtil.e(TAG, "点击了退出游戏");

                // 退出游戏时
                submitUserInfo(PrileLorConfig.onLevelUpRoleInfo,5);
                if (mActivity != null) {
                    mActivity.finish();
                }

                System.exit(0);

            }

            @Override
            public void onCancelclick() { // 取消

                DcLogUtil.e(TAG, "点击了继续游戏");
                // Cancelling only closes the dialog; the game keeps running.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCancelButtonShow(true);

        dialog.show();
    }

    private void reLogin() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", mUid);
            jsonObject.put("account", mAccount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clears the login flag, then sends code 7 with the uid and account from the last verified
        // login, which are not reset here.
        PrileLorConfig.getInstance().setIsLogin(false);
        JyslSDK.getInstance().getResultCallback().onResult(7, jsonObject);
        // As in loginVerifyToken's failure path, only the h5 game type starts a new login
        // automatically.
        if (PlatformConfig.getInstance().getData("Game_Type", "h5").equals("h5")) {
            login();
        }
    }

    private HYUPInitListener hyupInitListener = new HYUPInitListener() {
        @Override
        public void onInitResult(int code, String result) {
            DcLogUtil.d(TAG, "init result.code:" + code + ";msg:" + result);
            switch (code) {
                case 1:
                    // The flag is set before the payload is built, so pay passes its init check
                    // even if the JSON step fails; the code 1 result carries game, partner and
                    // channel ids and the package.
                    PrileLorConfig.getInstance().setIsInit(true);
                    // 初始化成功而且联运sdk初始化成功
                    JSONObject object = new JSONObject();
                    try {
                        object.put("game_id", PrileLorConfig.JYSL_GAMEID);
                        object.put("partner_id", PrileLorConfig.JYSL_PARTNERID);
                        object.put("channel_id", PrileLorConfig.JYSL_CHANNEL_ID);
                        object.put("game_pkg", PlatformConfig.getInstance().getData("JYSL_GAME_PKG", ""));
                        JyslSDK.getInstance().getResultCallback().onResult(1, object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Other init codes leave the flag unset, so the next pay calls initChannelSDK
                // again.
                default:

                    break;
            }
        }

        @Override
        public void onLoginResult(int code, UToken info) {
            DcLogUtil.d(TAG, "Login result.code:" + code);
            switch (code) {
                // Code 4 is the only login result acted on; the TreeMap keeps the params sorted by
                // key when they are posted.
                case 4:
                    // 渠道回调的验证
                    SortedMap params = new TreeMap();
                    params.put("hy_token", info.getToken());
                    params.put("hy_userid", info.getUserID() + "");
                    loginVerifyToken(params);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSwitchAccount(UToken info) {
            // Switching accounts and logging out both reset the session and report code 7 through
            // reLogin.
            reLogin();
        }

        @Override
        public void onLogout() {
            reLogin();
        }

        @Override
        public void onPayResult(int code, String result) {
            DcLogUtil.d(TAG, "pay result.code:" + code + ";orderID:" + result);
            switch (code) {
                // Code 10 is success: HYUPAction gets a purchase report built from the stored
                // payment.
                case 10:
                    // 支付成功
                    if (dcPayParam != null) {
                        SDKParams sdkParams = new SDKParams();
                        sdkParams.put("productType", dcPayParam.getProductDesc());
                        // productID carries the order id set in pay, not the product id.
                        sdkParams.put("productID", dcPayParam.getOrderID());
                        sdkParams.put("productName", dcPayParam.getProductName());
                        sdkParams.put("productCount", "1");
                        sdkParams.put("payType", "channel");
                        sdkParams.put("currency", "CNY");
                        // The price is truncated to whole units before multiplying by 100: 6.5
                        // becomes 6, reported as 600.
                        sdkParams.put("price", String.valueOf((int)dcPayParam.getPrice() * 100 ));
                        sdkParams.put("isSuccess", true);
                        HYUPAction.getInstance().purchase(sdkParams);
                    }
                    // The game gets code 9 for every code 10, even when dcPayParam is null and the
                    // purchase report was skipped.
                    JyslSDK.getInstance().getResultCallback().onResult(9, StringUtil.toJSON("{msg:'支付成功'}"));
                    break;
                // Failure (11) and cancel (33) both reach the game as code 11 and differ only in
                // the message.
                case 11:
                    // 支付失败
                    JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付失败'}"));
                    break;
                case 33:
                    // 支付取消
                    JyslSDK.getInstance().getResultCallback().onResult(11, StringUtil.toJSON("{msg:'支付取消'}"));
                    break;
                // Other payment codes reach neither HYUPAction nor the game.
                default:
                    break;
            }
        }

        @Override
        public void onProductQueryResult(List<ProductQueryResult> list) {
            // 商品查询回调
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public void onResult(int code, String result) {
            // 回调其他的结果
        }

        @Override
        public void onSinglePayResult(int code, HYUPOrder order) {

        }

        @Override
        public void onRealnameResult(URealNameInfo info) {
            //实名制查询
        }
    };
}
