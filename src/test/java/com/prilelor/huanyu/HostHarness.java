/*
 * Base class for these Robolectric tests. Before each test it starts the loopback server, builds a
 * game Activity, hands it to JyslSDK with a callback that records each result code and payload,
 * clears the init flag and calls ProxyPluginSDK.onCreate; afterwards it stops the server. Helpers
 * poll the main looper for results and logs, and play the player in the sign-in dialog.
 */
package com.prilelor.huanyu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.openapi.JyslSDK;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Plays the game-side framework: Robolectric starts the app from the manifest and a game Activity,
 * which is handed to JyslSDK with a result callback; the stand-in server runs on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostHarness {
    /**
     * JUnit creates a new instance for each test, so settings a test changes, such as appKey or
     * payself, start fresh.
     */
    protected final StandInServer server = new StandInServer();
    /** What the game received: code and payload. */
    protected final List<Object[]> results = new CopyOnWriteArrayList<>();
    protected Activity activity;

    @Before
    public void startHost() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        JyslSDK.getInstance().setActivity(activity);
        JyslSDK.getInstance().setResultCallback((code, data) -> {
            results.add(new Object[]{code, data});
            onGameResult(code, data);
        });
        // The init flag lives in a static singleton that outlives each test, so it is cleared
        // before onCreate.
        PrileLorConfig.getInstance().setIsInit(false);
        ProxyPluginSDK.getInstance().onCreate(null);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    protected void onGameResult(int code, JSONObject data) {
    }

    /** Runs the main looper until cond holds, while replies come in from other threads. */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Each pass idles the main looper so posted callbacks run, then sleeps 10 ms. After 10
        // seconds the assertion fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!cond.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected JSONObject awaitResult(int code) throws InterruptedException {
        waitFor(() -> result(code) != null);
        return result(code);
    }

    protected JSONObject result(int code) {
        // Returns the first payload with that code, or null. Older entries match first, so tests
        // clear the list before waiting on a code that repeats.
        for (Object[] r : results) {
            if ((int) r[0] == code) return (JSONObject) r[1];
        }
        return null;
    }

    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    protected void initChannel() throws InterruptedException {
        ProxyPluginSDK.getInstance().IninSDK();
        awaitResult(1);
    }

    /** Types the account into the sign-in dialog and presses its login button. */
    protected static void signIn(String account) {
        // Takes the newest AlertDialog, which must be the sign-in dialog that login opened, with
        // the account EditText as its view.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void login(String account) throws InterruptedException {
        // Cleared first so that an earlier login cannot satisfy awaitResult(3).
        results.clear();
        ProxyPluginSDK.getInstance().login();
        signIn(account);
        awaitResult(3);
    }
}
