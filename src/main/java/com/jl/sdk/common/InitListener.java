package com.jl.sdk.common;

/**
 * Gets the outcome of the JL init.
 */
public interface InitListener {
    void Success(String response);

    void fail(String response);
}
