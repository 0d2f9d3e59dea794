/*
 * Declares the callbacks the game implements. HYUPSDK.onResult sorts codes so that 1 and 2 reach
 * onInitResult, 10, 11 and 33 reach onPayResult, and every other code reaches onResult.
 */
package com.cylatix.sdk.platform;

import com.cylatix.sdk.HYUPOrder;
import com.cylatix.sdk.ProductQueryResult;
import com.cylatix.sdk.verify.URealNameInfo;
import com.cylatix.sdk.verify.UToken;

import java.util.List;

/**
 * The game side's listener for every channel result; HYUPSDK routes the results to it.
 */
public interface HYUPInitListener {
    void onInitResult(int code, String result);

    /**
     * HYUPSDK calls this with code 4 and a UToken built from the reply's uid and token.
     */
    void onLoginResult(int code, UToken info);

    void onSwitchAccount(UToken info);

    void onLogout();

    void onPayResult(int code, String result);

    void onProductQueryResult(List<ProductQueryResult> list);

    void onDestroy();

    void onResult(int code, String result);

    void onSinglePayResult(int code, HYUPOrder order);

    void onRealnameResult(URealNameInfo info);
}
