package com.jl.sdk.sdk;

import com.jl.sdk.a.b;
import com.jl.sdk.a.d;
import com.jl.sdk.a.f;
import com.jl.sdk.a.m;

import org.json.JSONException;

public class InitData$ResultCallback extends d {
    public final InitData initData;
    public InitData$ResultCallback(InitData initData) {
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
