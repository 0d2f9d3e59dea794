package com.cylatix.sdk.verify;

/**
 * The player's real-name state, as HYUPInitListener.onRealnameResult reports it.
 */
public class URealNameInfo {
}
