/*
 * Sends the init, login and pay requests as URL-encoded form POSTs to the url from jl_config.json
 * with a path appended. Each request reads the config on the calling thread, runs the HTTP
 * exchange as a task on BackgroundTaskQueue, and posts the callback to the main looper. Callers
 * get onResponse with the body only on HTTP 200, and onFailure for any other status or any
 * exception.
 */
package com.jl.sdk.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.u60f3u8981u6b7bu4ea1u5374u53c8u4e0du6562.u60f3u8981u6b7bu4ea1u8fd8u662fu4e0du6562.BackgroundTaskQueue;
import com.jl.fsdk.utils.ConfigUtils;
import com.jl.sdk.config.AppConfig;
import com.jl.sdk.httpnew.CallBackString;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The "fusion" requests to the JL server (url of the JL config): form POSTs run one after another on
 * BackgroundTaskQueue; the reply reaches the callback on the main thread.
 */
public class JlSDK {
    private static JlSDK instance;
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever thread ran the
     * request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static JlSDK get() {
        if (instance == null) {
            instance = new JlSDK();
        }
        return instance;
    }

    /** Keeps appId and appKey in AppConfig for the later requests. */
    public void startFusionInit(Context context, int appId, String appKey, String agent, CallBackString callBack) {
        AppConfig.appId = appId;
        AppConfig.appKey = appKey;
        post(context, "/init", callBack, "appid", appId, "appkey", appKey, "agent", agent);
    }

    /** data is a JSON array with the sign-in UI's account: userid, account, token. */
    public void startFusionLogin(Context context, int appId, String appKey, String agent, String data, String ext,
                                 CallBackString callBack) {
        post(context, "/login", callBack, "appid", appId, "appkey", appKey, "agent", agent, "data", data,
                "ext", ext);
    }

    public void startFusionPay(Context context, int appId, String appKey, String agent, String uid, String billno,
                               String amount, String extrainfo, String serverId, String istest, String roleName,
                               String roleLevel, String roleId, String ext, String subject, CallBackString callBack) {
        post(context, "/pay", callBack, "appid", appId, "appkey", appKey, "agent", agent, "uid", uid,
                "billno", billno, "amount", amount, "extrainfo", extrainfo, "serverid", serverId, "istest", istest,
                "rolename", roleName, "rolelevel", roleLevel, "roleid", roleId, "ext", ext, "subject", subject);
    }

    /**
     * form holds names and values in turn, so its length must be even. An odd length throws inside
     * the task, and the catch turns that into onFailure(-1, ...).
     */
    private void post(Context context, String path, final CallBackString callBack, final Object... form) {
        JSONObject config = ConfigUtils.getConfigData(context);
        // A missing or unreadable config leaves only the path, such as "/init". new URL then
        // throws inside the task, and the caller gets onFailure with status -1.
        final String url = (config == null ? "" : config.optString("url")) + path;
        BackgroundTaskQueue.getInstance().execute(() -> {
            try {
                StringBuilder body = new StringBuilder();
                // Values go through String.valueOf, so a null becomes the text "null"; names are
                // not encoded. For example, appid 7 and agent "a b" give appid=7&agent=a+b.
                for (int i = 0; i < form.length; i += 2) {
                    body.append(i > 0 ? "&" : "").append(form[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(form[i + 1]), "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                final int status = conn.getResponseCode();
                // Any status other than 200, other 2xx codes included, is reported as a failure
                // with the status and the server's reason phrase.
                if (status != HttpURLConnection.HTTP_OK) {
                    final String message = conn.getResponseMessage();
                    mainHandler.post(() -> callBack.onFailure(status, message));
                    return;
                }
                try (InputStream in = conn.getInputStream()) {
                    final String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    mainHandler.post(() -> callBack.onResponse(reply));
                }
            } catch (Exception e) {
                // Network, URL and encoding errors all arrive here. -1 sets them apart from HTTP
                // statuses, and the exception's text becomes the message.
                mainHandler.post(() -> callBack.onFailure(-1, String.valueOf(e)));
            }
        });
    }
}
