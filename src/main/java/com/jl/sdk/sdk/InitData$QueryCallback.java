package com.jl.sdk.sdk;

import com.jl.sdk.a.b;
import com.jl.sdk.a.d;
import com.jl.sdk.a.f;
import com.jl.sdk.a.t;

import org.json.JSONException;

public class InitData$QueryCallback extends d {
    public final InitData initData;
    public InitData$QueryCallback(InitData initData) {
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
