/*
 * Writes single strings into named, app-private SharedPreferences stores and clears whole stores.
 * Each change is queued with apply, so the disk write may finish after the call returns.
 */
package com.jl.sdk.utils;

import android.content.Context;

/**
 * Saves strings in named SharedPreferences stores.
 */
public class Seference {
    private final Context context;

    public Seference(Context context) {
        this.context = context.getApplicationContext();
    }

    public void savePreferenceData(String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void clearPreferenceData(String name) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
