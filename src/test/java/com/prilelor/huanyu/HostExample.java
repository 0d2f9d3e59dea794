/*
 * A runnable walkthrough on top of HostHarness that prints each stage in turn: start-up, init,
 * lifecycle, login, logout and re-login, an empty-account login, the three role reports, two pays
 * and a cancelled back press. It overrides onGameResult to print every code the game receives, and
 * sets ShadowLog.stream so SDK logs appear as they are written.
 */
package com.prilelor.huanyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.cylatix.sdk.HYUPApplication;
import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The host example (not a test): plays the game framework's part, calls ProxyPluginSDK as it would
 * and prints the SDK's log and each result the game receives.
 * Run: mvn -q test -Dtest=HostExample
 */
public class HostExample extends HostHarness {
    @Override
    protected void onGameResult(int code, JSONObject data) {
        System.out.println(">>> game receives " + code + " " + data);
    }

    private static void step(String what) {
        System.out.println("\n=== " + what);
    }

    @Test
    public void run() throws Exception {
        HYUPApplication app = (HYUPApplication) RuntimeEnvironment.getApplication();
        step("app start: " + app.getClass().getName() + " appCode=" + app.appCode + " serverKey=" + app.serverKey);
        // Start-up logs were written before the stream was set, so they are replayed from
        // ShadowLog first.
        ShadowLog.getLogsForTag("HYUPSDK").forEach(l -> System.out.println("I/HYUPSDK: " + l.msg));
        ShadowLog.stream = System.out;

        step("channel init");
        initChannel();

        step("activity lifecycle");
        ProxyPluginSDK sdk = ProxyPluginSDK.getInstance();
        sdk.onStart();
        sdk.onResume();
        sdk.onPause();
        sdk.onStop();
        sdk.onRestart();

        step("login as alice");
        login("alice");

        step("logout, then login as bob");
        // Clearing results first makes awaitResult(7) and awaitResult(3) wait for new results
        // rather than match the earlier login.
        results.clear();
        sdk.logout();
        awaitResult(7);
        signIn("bob");
        awaitResult(3);

        step("login with an empty account");
        sdk.login();
        // No result is awaited here, because an empty account fails before any server request.
        signIn("");

        step("role reports");
        PrileLorConfig.onCreateRoleInfo = new DcRoleParam("r1", "Hero", "1", "12", "S12", "900",
                "1700000000000", "1700000000000");
        // Entering the game reports the same role record as creating it.
        PrileLorConfig.onEnterRoleInfo = PrileLorConfig.onCreateRoleInfo;
        PrileLorConfig.onLevelUpRoleInfo = new DcRoleParam("r1", "Hero", "2", "12", "S12", "950",
                "1700000000000", "1700000600000");
        sdk.createRole();
        sdk.enterGame();
        sdk.roleUpLevel();

        DcPayParam order = new DcPayParam("gold60", "60元宝", "gold", 6.0, "r1", "Hero", "2", "12", "S12", "0");
        step("pay, paid in the browser (payself 1)");
        results.clear();
        sdk.pay(order);
        awaitResult(9);

        step("pay through the billing UI (payself 0): the stand-in answers unpaid");
        // With payself 0 the order goes to the billing UI instead of the browser. Nothing pays
        // there, so no code 9 arrives and only the showPay log is awaited.
        server.payself = "0";
        sdk.pay(order);
        waitFor(() -> logged("GameUI", "showPay"));

        step("back press, then cancel in the exit dialog");
        sdk.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resets the log stream so later tests in the same JVM stop printing.
        ShadowLog.stream = null;
    }
}
