// Stand-in for the game-side framework's HTTP client (com.dcproxy): a form POST to the dcproxy server
// (JYSL_SERVER_URL of the dcproxy config) on a thread of its own; the reply
// {"status":1,"msg":..,"data":..} reaches the callback on the main thread.
package com.dcproxy.framework.funHttp.httputil;

import android.os.Handler;
import android.os.Looper;

import com.dcproxy.framework.util.PlatformConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class DcHttp {
    private final String url;
    private Map<String, String> params = new TreeMap<>();

    private DcHttp(String url) {
        this.url = url;
    }

    public static DcHttp url(String path) {
        return new DcHttp(PlatformConfig.getInstance().getData("JYSL_SERVER_URL", "") + path);
    }

    public DcHttp param(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public void post(final BaseJsonResponse response) {
        new Thread(() -> {
            JSONObject reply = null;
            String error;
            try {
                StringBuilder form = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.append(form.length() > 0 ? "&" : "").append(e.getKey()).append('=')
                            .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                try (InputStream in = conn.getInputStream()) {
                    reply = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                error = reply.optString("msg");
            } catch (Exception e) {
                error = "网络错误: " + e.getMessage();
            }
            deliver(reply, error, response);
        }).start();
    }

    private static void deliver(final JSONObject reply, final String error, final BaseJsonResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reply != null && reply.optInt("status") == 1) {
                Object data = reply.opt("data");
                if (data instanceof JSONArray) {
                    response.onSuccess((JSONArray) data);
                } else {
                    response.onSuccess(data instanceof JSONObject ? (JSONObject) data : new JSONObject());
                }
            } else {
                response.onFail(reply);
                if (!error.isEmpty()) {
                    response.onMessage(error);
                }
            }
            response.onComplete();
        });
    }
}
