/*
 * Tests pay after init and login. With payself 1 the order ends in a browser pay page and code 9.
 * With payself 0 it goes to FApi.gameUI, and code 9 waits for that UI's paySuccess. Amounts reach
 * the UI in hundredths. A refused order gives code 11, pay before init only restarts init, and a
 * zero price stops after payorder.
 */
package com.prilelor.huanyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.bean.DcRoleParam;
import com.jl.sdk.common.FApi;
import com.jl.sdk.common.JLApi;
import com.jl.sdk.model.PaymentInfo;

import org.junit.Test;

public class PayTest extends HostHarness {
    private static DcPayParam order(double price) {
        return new DcPayParam("gold60", "60元宝", "gold", price, "r1", "Hero", "10", "12", "S12", "0");
    }

    @Test
    public void anOrderPaidInTheBrowserGivesCode9AndAPurchaseReport() throws Exception {
        initChannel();
        login("dave");
        ProxyPluginSDK.getInstance().pay(order(6.0));
        awaitResult(9);
        // A price of 6.0 is reported as 600, in hundredths.
        assertTrue(logged("HYUPAction", "price=600"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().contains("/jl/paypage?orderid="));
    }

    @Test
    public void anOrderForTheBillingUiWaitsForItsPaySuccess() throws Exception {
        server.payself = "0";
        initChannel();
        login("erin");
        ProxyPluginSDK.getInstance().pay(order(6.0));
        waitFor(() -> logged("GameUI", "showPay amount=600"));
        // Code 9 does not arrive until the UI reports payment. paySuccess(600) then delivers it
        // synchronously, since the next assert does not wait.
        assertNull(result(9));
        FApi.gameUI.listener.paySuccess(600);
        assertNotNull(result(9));
    }

    @Test
    public void aFractionalAmountReachesTheBillingUiInHundredths() throws Exception {
        server.payself = "0";
        initChannel();
        login("hana");
        PaymentInfo info = new PaymentInfo();
        info.setBillno("B1");
        // The string amount "6.50" becomes 650, so the fraction is kept rather than truncated.
        info.setAmount("6.50");
        JLApi.payment(activity, info, response -> { });
        waitFor(() -> logged("GameUI", "showPay amount=650"));
    }

    @Test
    public void anOrderTheJlServerRefusesGivesCode11() throws Exception {
        initChannel();
        login("ivan");
        // The key changes only after init and login, so just the pay request is refused.
        server.appKey = "another-key";
        ProxyPluginSDK.getInstance().pay(order(6.0));
        awaitResult(11);
        assertNull(result(9));
    }

    @Test
    public void payBeforeInitOnlyStartsInit() throws Exception {
        initChannel();
        login("frank");
        // Clearing the flag after login makes pay restart init, so code 1 arrives again and no
        // order is created.
        PrileLorConfig.getInstance().setIsInit(false);
        results.clear();
        ProxyPluginSDK.getInstance().pay(order(6.0));
        awaitResult(1);
        assertFalse(server.requests.contains("/sdk/payorder"));
    }

    @Test
    public void aRefusedOrderSendsNothingToTheChannel() throws Exception {
        initChannel();
        login("gina");
        ProxyPluginSDK.getInstance().pay(order(0));
        waitFor(() -> server.requests.contains("/sdk/payorder"));
        // Nothing happens, so there is no event to wait for. The looper is idled for about 200 ms
        // before checking that no channel pay request or code 9 followed.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(server.requests.contains("/jl/pay"));
        assertNull(result(9));
    }

    @Test
    public void createRoleReportsAndReachesTheSignInUi() throws Exception {
        initChannel();
        PrileLorConfig.onCreateRoleInfo = new DcRoleParam("r1", "Hero", "1", "12", "S12", "900",
                "1700000000000", "1700000000000");
        ProxyPluginSDK.getInstance().createRole();
        // The role's server and level fields must reach GameUI.setRoleInfo, and both createRole
        // and register must be logged.
        assertTrue(logged("GameUI", "setRoleInfo serverId=12 serverName=S12 roleName=Hero roleLevel=1"));
        assertTrue(logged("HYUPAction", "createRole"));
        assertTrue(logged("HYUPAction", "register"));
    }
}
