package com.jl.sdk.sdk;

import android.content.Context;
import android.os.Handler;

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
}
