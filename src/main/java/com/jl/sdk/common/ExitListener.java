package com.jl.sdk.common;

/**
 * Gets the player's answer to the JL exit dialog.
 */
public interface ExitListener {
    void ExitSuccess(String msg);

    void fail(String msg);
}
