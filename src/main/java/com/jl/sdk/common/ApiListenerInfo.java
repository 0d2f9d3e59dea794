package com.jl.sdk.common;

/**
 * Gets the outcome of a JL login (a LoginMessageinfo) or pay (a String).
 */
public interface ApiListenerInfo {
    void onSuccess(Object response);
}
