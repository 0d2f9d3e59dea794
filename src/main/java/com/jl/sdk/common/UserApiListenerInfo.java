package com.jl.sdk.common;

/**
 * Told when the player logs out or switches account.
 */
public interface UserApiListenerInfo {
    void onLogout(Object backData);
}
