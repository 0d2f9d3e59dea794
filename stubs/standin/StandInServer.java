// Stand-in for the two servers that the SDK talks to, bound to loopback only:
// the JL server (/jl/init, /jl/login, /jl/pay) and the dcproxy server (/sdk/authlogin, /sdk/payorder).
// Requests are form POSTs, replies JSON. Its settings are the public fields below.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInServer {
    /** The port that the shipped configs name. */
    public static final int PORT = 18080;
    /** The JL app that /jl/init and /jl/pay accept. */
    public volatile String appId = "1001";
    public volatile String appKey = "5d2c8e7f41a96b03";
    /** "1": the order is paid in the browser at purl; anything else: through the billing UI. */
    public volatile String payself = "1";
    /** The user page that a login asks the SDK to open; empty for none. */
    public volatile String valid = "";
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> uids = new HashMap<>();
    private int orders;
    private HttpServer server;

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String reply;
        try {
            reply = answer(path, form).toString();
        } catch (Exception e) {
            reply = "{\"result\":false,\"status\":0,\"msg\":" + JSONObject.quote("bad request: " + e) + "}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(String path, Map<String, String> form) throws Exception {
        String base = "http://127.0.0.1:" + PORT;
        boolean appOk = appId.equals(form.get("appid")) && appKey.equals(form.get("appkey"));
        switch (path) {
            case "/jl/init":
                if (!appOk) {
                    return new JSONObject().put("result", false).put("msg", "appid or appkey wrong");
                }
                return new JSONObject().put("result", true).put("msg", "ok").put("sessid", UUID.randomUUID())
                        .put("token", UUID.randomUUID()).put("qq", "").put("phone", "");
            case "/jl/login": {
                JSONObject user = new JSONArray(form.get("data")).getJSONObject(0);
                String account = user.optString("account");
                if (!appOk || user.optString("token").isEmpty()) {
                    return new JSONObject().put("result", false).put("msg", "login refused");
                }
                uids.putIfAbsent(account, 100000 + uids.size() + 1);
                return new JSONObject().put("result", true).put("msg", "ok").put("data", new JSONObject()
                        .put("time", String.valueOf(System.currentTimeMillis() / 1000))
                        .put("gametoken", UUID.randomUUID()).put("uid", String.valueOf(uids.get(account)))
                        .put("userurl", base + "/jl/user").put("orderurl", base + "/jl/orders").put("uname", account)
                        .put("gameurl", base + "/jl/game").put("valid", valid));
            }
            case "/jl/pay": {
                if (!appOk || form.get("billno").isEmpty()) {
                    return new JSONObject().put("result", false).put("msg", "order refused");
                }
                String orderId = "JL" + (++orders);
                return new JSONObject().put("result", true).put("msg", "ok").put("data", new JSONObject()
                        .put("uid", form.get("uid")).put("orderid", orderId).put("payself", payself)
                        .put("purl", base + "/jl/paypage?orderid=" + orderId)
                        .put("vernotifyUrl", base + "/jl/notify"));
            }
            case "/sdk/authlogin":
                if (form.get("hy_token").isEmpty()) {
                    return new JSONObject().put("status", 0).put("msg", "token is empty");
                }
                String userId = form.get("hy_userid");
                return new JSONObject().put("status", 1).put("msg", "ok").put("data", new JSONObject()
                        .put("user_id", userId).put("token", UUID.randomUUID()).put("username", "player" + userId));
            case "/sdk/payorder":
                if (form.get("uid").isEmpty() || Double.parseDouble(form.get("price")) <= 0) {
                    return new JSONObject().put("status", 0).put("msg", "order refused");
                }
                return new JSONObject().put("status", 1).put("msg", "ok").put("data", new JSONObject()
                        .put("orderId", "DC" + (++orders)).put("payType", 1));
            default:
                return new JSONObject().put("result", false).put("status", 0).put("msg", "no such path");
        }
    }
}
