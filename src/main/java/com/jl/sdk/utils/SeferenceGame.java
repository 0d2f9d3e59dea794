package com.jl.sdk.utils;

import android.content.Context;

/**
 * The stores of the game's session, as a Seference.
 */
public class SeferenceGame extends Seference {
    private SeferenceGame(Context context) {
        super(context);
    }

    public static SeferenceGame getInstance(Context context) {
        return new SeferenceGame(context);
    }
}
