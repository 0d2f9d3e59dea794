// Stand-in for the sign-in and billing UI (com.f1yx.game, another maker's SDK), which is not rebuilt.
// Login: a dialog with an account field and a login button; the account signs in with a fresh token.
// Billing: logs the order and answers unpaid, it never calls paySuccess.
package com.f1yx.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.f1yx.game.bean.ExternalBean;

import java.util.UUID;

public class GameUI {
    private final Activity activity;
    public final GameUIListener listener;

    public GameUI(Activity activity, GameUIListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void showLogin() {
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity).setTitle("登录").setView(account).setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    String name = account.getText().toString().trim();
                    if (name.isEmpty()) {
                        listener.loginFail("empty account");
                        return;
                    }
                    ExternalBean bean = new ExternalBean();
                    bean.userID = name;
                    bean.account = name;
                    bean.token = UUID.randomUUID().toString();
                    listener.loginSuccess(bean);
                }).show();
    }

    public void setRoleInfo(String serverId, String serverName, String roleName, String roleLevel) {
        Log.i("GameUI", "setRoleInfo serverId=" + serverId + " serverName=" + serverName
                + " roleName=" + roleName + " roleLevel=" + roleLevel);
        listener.setRoleInfoSuccess();
    }

    public void showPay(String amount, String serverId, String price, String productName, String productDesc,
                        String count, String total, String roleName, String roleLevel, String orderId,
                        String notifyUrl) {
        Log.i("GameUI", "showPay amount=" + amount + " orderId=" + orderId + " product=" + productName
                + ": billing is not available here, unpaid");
    }
}
