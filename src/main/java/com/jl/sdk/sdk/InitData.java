/*
 * Turns a JL server reply into one Handler message. Each of the two callbacks is built on an
 * InitData, which pairs the Context used to look up error strings with the Handler that gets the
 * outcome. The body is parsed with JSONParse.parseResultMsg, and the message's what code and obj
 * depend on whether the body parsed and whether its result is true. On success obj is the
 * ResultMsg, otherwise a String, so a Handler must check what before casting obj.
 */
package com.jl.sdk.sdk;

import android.content.Context;
import android.os.Handler;

import com.jl.sdk.httpnew.CallBackString;
import com.jl.sdk.httpnew.JSONParse;
import com.jl.sdk.model.ResultMsg;
import com.jl.sdk.utils.Utils;

import org.json.JSONException;

/**
 * A JL request's context and the Handler that gets its outcome as a message.
 */
public class InitData {
    private final Context context;
    private final Handler handler;

    public InitData(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** Sends the message what, with obj, to handler. */
    public void sendMessage(int what, Object obj, Handler handler) {
        // Sends to the Handler passed in, not to this.handler; every caller here passes the
        // Handler of the same InitData, so the two are the same.
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public static Handler getHandler(InitData initData) {
        return initData.handler;
    }

    public static Context getContext(InitData initData) {
        return initData.context;
    }

    public static class QueryCallback extends CallBackString {
        public final InitData initData;
        public QueryCallback(InitData initData) {
            super();
            this.initData = initData;
        }

        /**
         * Sends 32 with the reply when its result is true, otherwise 20 with its msg.
         */
        @Override
        public void onResponse(String result) {
            if (result != null) {
                try {
                    // A JSONException from parseResultMsg is caught below and falls through to the
                    // request_err message, the same as a null body.
                    ResultMsg dataBean = JSONParse.parseResultMsg(result);
                    int what;
                    Object obj;
                    // For a reply whose result is false and whose msg is "sold out", the Handler
                    // gets what 20 with obj "sold out"; a true result gives what 32 with the
                    // ResultMsg itself.
                    if (dataBean.isResult()) {
                        what = 32;
                        obj = dataBean;
                    } else {
                        what = 20;
                        obj = dataBean.getMsg();
                    }
                    // Without this return, the fallback below would send a second message after a
                    // reply that parsed.
                    this.initData.sendMessage(what, obj, InitData.getHandler(this.initData));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Needs a string resource named request_err in the app's package: getIdentifier gives
            // 0 for an unknown name, and getString(0) then throws.
            initData.sendMessage(2, Utils.getStringByName(InitData.getContext(initData), "request_err"),
                    InitData.getHandler(this.initData));
        }

        @Override
        public void onFailure(int statusCode, String error_msg) {
            initData.sendMessage(2, Utils.getStringByName(InitData.getContext(initData), "net_err"),
                    InitData.getHandler(this.initData));
        }
    }

    /**
     * Unlike QueryCallback, every failure here arrives as 20 with a String obj: a false result, an
     * unreadable body and a transport error.
     */
    public static class ResultCallback extends CallBackString {
        public final InitData initData;
        public ResultCallback(InitData initData) {
            super();
            this.initData = initData;
        }

        /**
         * Sends 38 with the reply when its result is true, otherwise 20 with its msg.
         */
        @Override
        public void onResponse(String result) {
            if (result != null) {
                try {
                    ResultMsg dataBean = JSONParse.parseResultMsg(result);
                    if (dataBean.isResult()) {
                        this.initData.sendMessage(38, dataBean, InitData.getHandler(this.initData));
                        return;
                    } else {
                        this.initData.sendMessage(20, dataBean.getMsg(), InitData.getHandler(this.initData));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reached on a null result or a JSONException. Both report 20 with the "net_err" string,
            // the same as onFailure.
            initData.sendMessage(20, Utils.getStringByName(InitData.getContext(initData), "net_err"),
                    InitData.getHandler(this.initData));
        }

        @Override
        public void onFailure(int statusCode, String error_msg) {
            initData.sendMessage(20, Utils.getStringByName(InitData.getContext(initData), "net_err"),
                    InitData.getHandler(this.initData));
        }
    }
}
