package com.cylatix.sdk.platform;

/**
 * Asked to show the game's own exit dialog when the channel has none to show.
 */
public interface HYUPExitListener {
    void onGameExit();
}
