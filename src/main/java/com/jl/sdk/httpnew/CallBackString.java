package com.jl.sdk.httpnew;

/**
 * Gets a JL server reply on the main thread: its body, or the failure.
 */
public abstract class CallBackString {
    public abstract void onResponse(String result);

    public abstract void onFailure(int statusCode, String error_msg);
}
