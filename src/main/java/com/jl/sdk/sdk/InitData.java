package com.jl.sdk.sdk;

import android.content.Context;
import android.os.Handler;

import com.jl.sdk.a.b;
import com.jl.sdk.a.d;
import com.jl.sdk.a.f;
import com.jl.sdk.a.m;
import com.jl.sdk.a.t;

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
    public void a(int what, Object obj, Handler handler) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }

    public static Handler a(InitData initData) {
        return initData.handler;
    }

    public static Context b(InitData initData) {
        return initData.context;
    }

    public static class QueryCallback extends d {
        public final InitData initData;
        public QueryCallback(InitData initData) {
            super();
            this.initData = initData;
        }

        /**
         * Calls initData.a with 32 and the bean when c() is true, otherwise with 20 and a().
         */
        @Override
        public void onResponse(String result) {
            if (result != null) {
                try {
                    t dataBean = (t) f.h(result);
                    int i;
                    Object obj;
                    if (dataBean.c()) {
                        i = 32;
                        obj = dataBean;
                    } else {
                        i = 20;
                        obj = dataBean.a();
                    }
                    this.initData.a(i, obj, InitData.a(this.initData));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A null or unparsable result reports 2 with "request_err". A transport failure in
            // onFailure reports 2 with "net_err".
            InitData initData = this.initData;
            initData.a(2, b.a(InitData.b(initData), "request_err"), InitData.a(this.initData));
        }

        @Override
        public void onFailure(int statusCode, String error_msg) {
            InitData initData = this.initData;
            initData.a(2, b.a(InitData.b(initData), "net_err"), InitData.a(this.initData));
        }
    }

    public static class ResultCallback extends d {
        public final InitData initData;
        public ResultCallback(InitData initData) {
            super();
            this.initData = initData;
        }

        /**
         * Calls initData.a with 38 when n() is true, otherwise with 20 and d().
         */
        @Override
        public void onResponse(String result) {
            if (result != null) {
                try {
                    m dataBean = (m) f.c(result);
                    if (dataBean.n()) {
                        this.initData.a(38, dataBean, InitData.a(this.initData));
                        return;
                    } else {
                        this.initData.a(20, dataBean.d(), InitData.a(this.initData));
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Reached on a null result or a JSONException. Both report 20 with b.a(..., "net_err"),
            // the same as onFailure.
            InitData initData = this.initData;
            initData.a(20, b.a(InitData.b(initData), "net_err"), InitData.a(this.initData));
        }

        @Override
        public void onFailure(int statusCode, String error_msg) {
            InitData initData = this.initData;
            initData.a(20, b.a(InitData.b(initData), "net_err"), InitData.a(this.initData));
        }
    }
}
