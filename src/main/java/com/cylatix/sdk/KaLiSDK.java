/*
 * Connects the HYUPSDK entry points (init, login, logout, account switch, role data, pay, exit) to
 * the JLApi channel calls. initSDK must come first: it stores the appid and appkey, hooks activity
 * lifecycle forwarding into HYUPSDK, registers the account listener and starts the channel init.
 * The later calls read the stored appid and appkey and take their context from
 * HYUPSDK.getInstance().getContext(). Channel answers return as HYUPSDK.onResult codes, as
 * onLoginResult with a JSON string, or as onSwitchAccount.
 */
package com.cylatix.sdk;

import android.content.Intent;
import android.widget.Toast;

import com.cylatix.sdk.log.Log;
import com.jl.sdk.common.ApiListenerInfo;
import com.jl.sdk.common.ExitListener;
import com.jl.sdk.common.InitListener;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.common.UserApiListenerInfo;
import com.jl.sdk.model.LoginMessageinfo;
import com.jl.sdk.model.PaymentInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges HYUPSDK to JLApi. Results go back through HYUPSDK.onResult: 1 is init success, 2 is init
 * failed, 10 is pay success, 11 is pay failed and 40 is exit success.
 */
public class KaLiSDK {

    /**
     * Created on the first getInstance call and reused after that, so appid and appkey set by
     * initSDK stay in place for later login and pay calls.
     */
    private static KaLiSDK instance;

    /**
     * Holds 0 until parseSDKParams sets it from KALI_APPID; init, login and pay all pass it to
     * JLApi.
     */
    private int appid;
    /**
     * Holds null until parseSDKParams sets it from KALI_APPKEY.
     */
    private String appkey;

    public static KaLiSDK getInstance() {
        if (instance == null) {
            instance = new KaLiSDK();
        }
        return instance;
    }

    /**
     * 初始化接口，进行联运SDK/第三方服务的一些初始化工作
     */
    public void initSDK(SDKParams data) {
        try {
            // Params are parsed first because initInterface, login and pay all read appid and
            // appkey. If anything in this block throws, the trace is printed and init is reported
            // as failed.
            parseSDKParams(data);
            // Each override calls the adapter's super method first and then the matching JLApi
            // lifecycle method with the HYUPSDK context; onNewIntent passes only the intent.
            HYUPSDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {

                @Override
                public void onCreate() {
                    super.onCreate();
                    JLApi.onCreate(HYUPSDK.getInstance().getContext());
                }

                @Override
                public void onStart() {
                    super.onStart();
                    JLApi.onStart(HYUPSDK.getInstance().getContext());
                }

                @Override
                public void onPause() {
                    super.onPause();
                    JLApi.onPause(HYUPSDK.getInstance().getContext());
                }

                @Override
                public void onRestart() {
                    super.onRestart();
                    JLApi.onRestart(HYUPSDK.getInstance().getContext());
                }

                @Override
                public void onResume() {
                    super.onResume();
                    JLApi.onResume(HYUPSDK.getInstance().getContext());
                }

                @Override
                public void onStop() {
                    super.onStop();
                    JLApi.onStop(HYUPSDK.getInstance().getContext());
                }

                @Override
                public void onDestroy() {
                    super.onDestroy();
                    JLApi.onDestroy(HYUPSDK.getInstance().getContext());
                }

                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(requestCode, resultCode, data);
                    JLApi.onActivityResult(HYUPSDK.getInstance().getContext(), requestCode, resultCode, data);
                }

                @Override
                public void onNewIntent(Intent intent) {
                    super.onNewIntent(intent);
                    JLApi.onNewIntent(intent);
                }
            });
            // The account listener is set before the JLApi init call is made.
            setUserListener();
            initKaLiSDK();
        } catch (Exception e) {
            e.printStackTrace();
            HYUPSDK.getInstance().onResult(2, "init failed");
        }
    }

    /**
     * 初始化KaLi SDK
     */
    private void initKaLiSDK() {
        // The result comes back through the listener: Success reports code 1 and fail reports code
        // 2, each with the channel's message logged.
        JLApi.initInterface(HYUPSDK.getInstance().getContext(), appid, appkey, new InitListener() {

            @Override
            public void Success(String response) {
                Log.i("HYUPSDK", "KaLi SDK init success! message: " + response);
                HYUPSDK.getInstance().onResult(1, "init success");
            }

            @Override
            public void fail(String response) {
                Log.i("HYUPSDK", "KaLi SDK init failed! message: " + response);
                HYUPSDK.getInstance().onResult(2, "init failed");

            }
        });
    }

    private void setUserListener() {
        JLApi.setUserListener(new UserApiListenerInfo() {
            @Override
            public void onLogout(Object backData) {
                // Shows backData's text plus a fixed suffix as a long toast, then tells HYUPSDK
                // the account is switching.
                Toast.makeText(HYUPSDK.getInstance().getContext(),
                        backData.toString()+"切换账号", Toast.LENGTH_LONG).show();
                Log.i("HYUPSDK", "KaLi SDK logout or switchLogin!");
                HYUPSDK.getInstance().onSwitchAccount();
            }
        });
    }

    /**
     * 登陆SDK
     */
    public void login() {
        try {
            // An exception thrown while starting the login is only printed; no result is reported
            // in that case.
            JLApi.login(HYUPSDK.getInstance().getContext(), appid, appkey, new ApiListenerInfo() {

                @Override
                public void onSuccess(Object response) {
                    if (response != null) {
                        // The non-null response is cast straight to LoginMessageinfo, so any other
                        // type would throw a ClassCastException here.
                        LoginMessageinfo loginMessageinfo = (LoginMessageinfo) response;
                        String result = loginMessageinfo.getResult();
                        String msg = loginMessageinfo.getMsg();
                        String gametoken = loginMessageinfo.getGametoken();
                        String time = loginMessageinfo.getTime();
                        String uid = loginMessageinfo.getUid();
                        String sessid = loginMessageinfo.getSessid();
                        Log.i("HYUPSDK", "KaLi SDK login result: " + result + "|msg: " + msg + "|time: " + time + "|uid: " + uid);
                        // Only a result of exactly "success" reaches HYUPSDK; any other result is
                        // only logged, and no failure code is sent.
                        if (result.equals("success")) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                // appid is put as an int, so it is written as a JSON number, e.g.
                                // 1001 gives {"appid":1001,...}, while uid, token, time and sessid
                                // are written as strings.
                                jsonObject.put("appid", appid);
                                jsonObject.put("uid", uid);
                                jsonObject.put("token", gametoken);
                                jsonObject.put("time", time);
                                jsonObject.put("sessid",sessid);
                                HYUPSDK.getInstance().onLoginResult(jsonObject.toString());
                            } catch (JSONException e) {
                                // If building the JSON fails, the error is printed and
                                // onLoginResult is not called.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.i("HYUPSDK", "KaLi SDK login failed! The return Object is NULL!");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注销，即切换帐号
     */
    public void logout() {
        // Makes the same JLApi.switchAccount call as switchAccount below.
        JLApi.switchAccount(HYUPSDK.getInstance().getContext());
    }

    /**
     * 切换帐号
     */
    public void switchAccount() {
        JLApi.switchAccount(HYUPSDK.getInstance().getContext());
    }

    /**
     * 上传角色（玩家）信息
     */
    public void submitExtraData(UserExtraData data) {
        // The data type picks the event name: 2 sends createRole, 1 or 3 sends enterServer, and 4
        // sends levelUp. Any other type sends nothing. Server ID, money, create time and level-up
        // time are turned into strings with "" +, e.g. server ID 7 becomes "7".
        if (data.getDataType() == 2) {
            JLApi.setExtData(HYUPSDK.getInstance().getContext(), "createRole",
                    data.getRoleID(), data.getRoleName(),
                    data.getRoleLevel(), "" + data.getServerID(),
                    data.getServerName(), "" + data.getMoneyNum(), data.getVip(), data.getPartyName(), "" + data.getRoleCreateTime(), "" + data.getRoleLevelUpTime());

        }
        if (data.getDataType() == 1
                || data.getDataType() == 3) {
            JLApi.setExtData(HYUPSDK.getInstance().getContext(), "enterServer",
                    data.getRoleID(), data.getRoleName(),
                    data.getRoleLevel(), "" + data.getServerID(),
                    data.getServerName(), "" + data.getMoneyNum(), data.getVip(), data.getPartyName(), "" + data.getRoleCreateTime(), "" + data.getRoleLevelUpTime());
        }
        if (data.getDataType() == 4) {
            JLApi.setExtData(HYUPSDK.getInstance().getContext(), "levelUp",
                    data.getRoleID(), data.getRoleName(),
                    data.getRoleLevel(), "" + data.getServerID(),
                    data.getServerName(), "" + data.getMoneyNum(), data.getVip(), data.getPartyName(), "" + data.getRoleCreateTime(), "" + data.getRoleLevelUpTime());
        }
    }

    /**
     * 发送支付请求
     */
    public void pay(PayParams data) {
        try {
            // Builds the channel order from PayParams. Agent, uid and istest are set to empty
            // strings, and price and role level are passed as their string forms. An exception
            // while building or sending the order is printed, and no pay result is reported.
            PaymentInfo info = new PaymentInfo();
            info.setAppid(appid);
            info.setAppKey(appkey);
            info.setAgent("");
            info.setBillno(data.getOrderID());
            info.setAmount(data.getPrice()+"");
            info.setSubject(data.getProductName());
            info.setExtrainfo(data.getExtension());
            info.setUid("");
            info.setIstest("");
            info.setRoleid(data.getRoleId());
            info.setRolename(data.getRoleName());
            info.setRolelevel(data.getRoleLevel()+"");
            info.setServerid(data.getServerId());
            JLApi.payment(HYUPSDK.getInstance().getContext(), info, new ApiListenerInfo() {
                @Override
                public void onSuccess(Object response) {
                    // "fail" (the order was not created) reports code 11, any other non-null
                    // response code 10. A null response reports nothing.
                    if ("fail".equals(response)) {
                        HYUPSDK.getInstance().onResult(11, "pay failed");
                    } else if (response != null) {
                        Log.i("HYUPSDK", "KaLi SDK pay success! message: " + response.toString());
                        HYUPSDK.getInstance().onResult(10, "pay success");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出SDK
     */
    public void exit() {
        // The channel shows its own exit flow; only ExitSuccess reports anything back.
        JLApi.exit(HYUPSDK.getInstance().getContext(), new ExitListener( ) {
            @Override
            public void ExitSuccess(String response) {
                Log.i("HYUPSDK", "KaLi SDK exit success! message: " + response);
                // onResult is called before System.exit(0) ends the process, so any work that has
                // to happen at exit must finish inside that callback.
                HYUPSDK.getInstance().onResult(40, response);
                System.exit(0);
            }

            @Override
            public void fail(String response) {
                // A failed exit is only logged; HYUPSDK gets no code, and the process keeps
                // running.
                Log.i("HYUPSDK", "KaLi SDK exit failed! message: " + response);
            }
        });
    }

    /**
     * 解析KaLi SDK的初始化参数
     */
    private void parseSDKParams(SDKParams data) {
        // Logs the full params object, then reads KALI_APPID as an int and KALI_APPKEY as a string
        // into the fields.
        Log.i("HYUPSDK", "KaLi sdk init params: " + data.toString());
        appid = data.getInt("KALI_APPID");
        appkey = data.getString("KALI_APPKEY");
    }
}
