package com.jl.sdk.a;

import android.content.Context;

public class b {
    /** The string resource of that name. */
    public static String a(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
