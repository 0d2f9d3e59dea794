/*
 * Checks that application start-up reads appCode and serverKey from the JL config, and logs them
 * along with the channel's app id and key.
 */
package com.prilelor.huanyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cylatix.sdk.HYUPApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppStartTest extends HostHarness {
    @Test
    public void appStartReadsTheJlConfigAndTheChannelParams() {
        // Robolectric creates the manifest's application class, so this cast holds only if the
        // manifest names HYUPApplication.
        HYUPApplication app = (HYUPApplication) RuntimeEnvironment.getApplication();
        assertEquals("jl_game_10086", app.appCode);
        assertEquals("a8f3c2d94e1b7065", app.serverKey);
        assertTrue(logged("GameSDK", "appCode=jl_game_10086 serverKey=a8f3c2d94e1b7065"));
        assertTrue(logged("HYUPSDK", "KALI_APPID=1001"));
        assertTrue(logged("HYUPSDK", "KAWI_SELLBW=0u2j1q6w94h24j21"));
    }
}
