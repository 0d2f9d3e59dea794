package com.cylatix.sdk;

/**
 * An order of a single pay, as HYUPInitListener.onSinglePayResult reports it.
 */
public class HYUPOrder {
}
