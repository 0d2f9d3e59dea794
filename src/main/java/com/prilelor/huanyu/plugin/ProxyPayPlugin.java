/*
 * Asks the dcproxy server to create a pay order. It posts the player's uid and the order's
 * product, price, role and server fields to HttpContract.SDK_PAYORDER, then relays the reply to a
 * PartnerController callback: the JSON data on success, or only its msg text on failure.
 */
package com.prilelor.huanyu.plugin;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.funHttp.httputil.BaseJsonResponse;
import com.dcproxy.framework.funHttp.httputil.DcHttp;
import com.dcproxy.framework.funHttp.httputil.HttpContract;
import com.dcproxy.framework.httpcontroller.PartnerController;

import org.json.JSONObject;

import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Creates the pay order on the dcproxy server; its data (orderId, payType) goes to the callback.
 */
public class ProxyPayPlugin {

    public static void payOrderId(String uid, DcPayParam param, final PartnerController.SuccessCallback callback) {
        SortedMap<String, String> params = new TreeMap<>();
        params.put("uid", uid);
        params.put("product_id", param.getProductId());
        params.put("product_name", param.getProductName());
        // Price goes as Double's string form, so 6.0 is sent as "6.0" and 0 as "0.0".
        params.put("price", String.valueOf(param.getPrice()));
        params.put("role_id", param.getRoleId());
        params.put("role_name", param.getRoleName());
        params.put("server_id", param.getServerId());
        params.put("server_name", param.getServerName());
        DcHttp.url(HttpContract.SDK_PAYORDER).param(params).post(new BaseJsonResponse() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(JSONObject object) {
                // A null failure body gives the callback an empty message instead of throwing.
                callback.onFaile(object == null ? "" : object.optString("msg"));
            }
        });
    }
}
