/*
 * Covers the back key and InitData's reply handling. Before init, back shows the game's own
 * ExitGameDailog, and its cancel button closes it. After init, the JL AlertDialog appears instead;
 * its negative button logs an exit failure with message cancel, and the activity keeps running.
 * The last test feeds canned replies to InitData's two callbacks and records the what and obj of
 * each Message they post.
 */
package com.prilelor.huanyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.jl.sdk.model.ResultMsg;
import com.jl.sdk.sdk.InitData;
import com.prilelor.huanyu.util.ExitGameDailog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class ExitTest extends HostHarness {
    @Test
    public void backPressBeforeInitShowsTheGameExitDialog() throws Exception {
        server.appKey = "another-key";
        ProxyPluginSDK.getInstance().IninSDK();
        waitFor(() -> logged("HYUPSDK", "KaLi SDK init failed"));
        // The call must return true in this case, where the SDK shows its own dialog.
        assertTrue(ProxyPluginSDK.getInstance().onBackPressed());
        ExitGameDailog dialog = (ExitGameDailog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.prilelor_dialog_title)).getText().toString());
        assertEquals("您确定要退出游戏么？", ((TextView) dialog.findViewById(R.id.prilelor_dialog_message)).getText().toString());
        Button commit = dialog.findViewById(R.id.prilelor_dialog_commit);
        Button cancel = dialog.findViewById(R.id.prilelor_dialog_cancel);
        assertEquals("退出游戏", commit.getText().toString());
        // Colours are compared as opaque ARGB ints, so the buttons must get exactly these colour
        // resources.
        assertEquals(0xFF666666, commit.getCurrentTextColor());
        assertEquals("继续游戏", cancel.getText().toString());
        assertEquals(0xFFFA9601, cancel.getCurrentTextColor());
        // The dialog's buttons only call the listener, so a closed dialog shows that the SDK's
        // listener dismisses it on cancel.
        cancel.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backPressAfterInitShowsTheJlDialogAndCancelKeepsTheGame() throws Exception {
        initChannel();
        ProxyPluginSDK.getInstance().onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The latest dialog of any kind must be this AlertDialog, so no ExitGameDailog was shown
        // on top of it.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the looper runs the work the click posted, before the log and activity state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("HYUPSDK", "KaLi SDK exit failed! message: cancel"));
        assertFalse(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void initDataCallbacksTurnRepliesIntoMessages() {
        List<Object[]> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(new Object[]{msg.what, msg.obj});
            }
        };
        InitData data = new InitData(activity, handler);
        new InitData.QueryCallback(data).onResponse("{\"result\":true,\"msg\":\"ok\"}");
        new InitData.QueryCallback(data).onResponse("{\"result\":false,\"msg\":\"no\"}");
        new InitData.QueryCallback(data).onResponse("not json");
        new InitData.QueryCallback(data).onFailure(500, "down");
        new InitData.ResultCallback(data).onResponse("{\"result\":true,\"msg\":\"ok\"}");
        new InitData.ResultCallback(data).onResponse("{\"result\":false,\"msg\":\"no\"}");
        new InitData.ResultCallback(data).onFailure(500, "down");
        // The callbacks post to the main looper, so nothing reaches got until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        String requestErr = activity.getString(R.string.request_err);
        String netErr = activity.getString(R.string.net_err);
        // Expected order of messages: a query that succeeds gives 32 with a true ResultMsg; a
        // refused query gives 20 with the server's msg; bad JSON gives 2 with request_err; a
        // network failure gives 2 with net_err. The result callback gives 38, then 20, then 20
        // with net_err, so its network failure shares the refusal code.
        assertEquals(32, got.get(0)[0]);
        assertTrue(((ResultMsg) got.get(0)[1]).isResult());
        assertEquals(List.of(20, "no"), List.of(got.get(1)));
        assertEquals(List.of(2, requestErr), List.of(got.get(2)));
        assertEquals(List.of(2, netErr), List.of(got.get(3)));
        assertEquals(38, got.get(4)[0]);
        assertTrue(((ResultMsg) got.get(4)[1]).isResult());
        assertEquals(List.of(20, "no"), List.of(got.get(5)));
        assertEquals(List.of(20, netErr), List.of(got.get(6)));
    }
}
