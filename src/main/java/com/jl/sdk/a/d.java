package com.jl.sdk.a;

import com.jl.sdk.httpnew.CallBackString;

/**
 * The JL reply callback under its short name.
 */
public abstract class d extends CallBackString {
}
