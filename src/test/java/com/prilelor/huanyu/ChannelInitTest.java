/*
 * Drives the channel init through HostHarness. A matching app key gives the game code 1 with the
 * dcproxy ids and sets the init flag, AppConfig.appId and FApi.gameUI; a wrong key gives no code
 * 1. Lifecycle calls are forwarded, and BackgroundTaskQueue runs tasks in submission order off the
 * main thread.
 */
package com.prilelor.huanyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alipay.u60f3u8981u6b7bu4ea1u5374u53c8u4e0du6562.u60f3u8981u6b7bu4ea1u8fd8u662fu4e0du6562.BackgroundTaskQueue;
import com.dcproxy.framework.PrileLorConfig;
import com.jl.sdk.common.FApi;
import com.jl.sdk.config.AppConfig;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelInitTest extends HostHarness {
    @Test
    public void initGivesTheGameCode1WithItsIds() throws Exception {
        initChannel();
        JSONObject ids = result(1);
        assertEquals("208", ids.getString("game_id"));
        assertEquals("36", ids.getString("partner_id"));
        assertEquals("1101", ids.getString("channel_id"));
        assertEquals("com.prilelor.huanyu.game", ids.getString("game_pkg"));
        assertTrue(PrileLorConfig.getInstance().isInit());
        assertEquals(1001, AppConfig.appId);
        assertNotNull(FApi.gameUI);
    }

    @Test
    public void aWrongAppKeyIsRefused() throws Exception {
        // The server's expected key is changed before init, so the channel rejects it. The failure
        // log is the only signal, so the test waits for it before checking that neither code 1 nor
        // the init flag appeared.
        server.appKey = "another-key";
        ProxyPluginSDK.getInstance().IninSDK();
        waitFor(() -> logged("HYUPSDK", "KaLi SDK init failed"));
        assertNull(result(1));
        assertFalse(PrileLorConfig.getInstance().isInit());
    }

    @Test
    public void lifecycleCallsReachFApi() throws Exception {
        initChannel();
        ProxyPluginSDK.getInstance().onStart();
        ProxyPluginSDK.getInstance().onRestart();
        ProxyPluginSDK.getInstance().onStop();
        assertTrue(logged("kk", "onStart"));
        assertTrue(logged("kk", "onRestart"));
        // Matching is a case-sensitive substring check, so this expects the lower-case text
        // exactly as logged.
        assertTrue(logged("kk", "onstop"));
    }

    @Test
    public void queuedTasksRunInOrderOffTheMainThread() throws Exception {
        List<Integer> order = new CopyOnWriteArrayList<>();
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 5; i++) {
            final int n = i;
            BackgroundTaskQueue.getInstance().execute(() -> {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
                order.add(n);
            });
        }
        // Tasks run on other threads, so both lists are copy-on-write and the test polls until all
        // five have run. Any task that ran on the main looper fails the last check.
        waitFor(() -> order.size() == 5);
        assertEquals(List.of(0, 1, 2, 3, 4), order);
        assertFalse(onMain.contains(true));
    }
}
