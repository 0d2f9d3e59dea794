/*
 * Tests login through the sign-in dialog. A verified login gives the game code 3 with the uid, the
 * token and a username built from the uid. An empty account fails before any login request. A
 * valid URL from the server opens JlUserinfoActivity, and logout gives code 7 with the uid and
 * clears the gameuser store.
 */
package com.prilelor.huanyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dcproxy.framework.PrileLorConfig;
import com.jl.sdk.activity.JlUserinfoActivity;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends HostHarness {
    @Test
    public void loginIsVerifiedAndHandedToTheGame() throws Exception {
        initChannel();
        login("alice");
        JSONObject user = result(3);
        assertEquals(user.getString("user_id"), PrileLorConfig.sUid);
        assertEquals(user.getString("token"), PrileLorConfig.sToken);
        // The username is "player" followed by the uid, so uid 5 gives "player5".
        assertEquals("player" + PrileLorConfig.sUid, user.getString("username"));
        assertTrue(server.requests.contains("/sdk/authlogin"));
        assertTrue(logged("HYUPAction", "login"));
    }

    @Test
    public void anEmptyAccountFailsWithoutVerify() throws Exception {
        initChannel();
        ProxyPluginSDK.getInstance().login();
        signIn("");
        assertTrue(logged("HYUPSDK", "KaLi SDK login result: fail"));
        // Neither the JL login request nor the dcproxy authlogin request may reach the server.
        assertFalse(server.requests.contains("/jl/login"));
        assertFalse(server.requests.contains("/sdk/authlogin"));
    }

    @Test
    public void aValidUrlOpensTheUserPage() throws Exception {
        // Set before init and login so the server returns this URL, which the page receives as its
        // url extra.
        server.valid = "http://127.0.0.1:18080/jl/user";
        initChannel();
        login("bob");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(JlUserinfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.valid, page.getStringExtra("url"));
    }

    @Test
    public void logoutGivesCode7AndClearsTheGameUser() throws Exception {
        initChannel();
        login("carol");
        SharedPreferences gameuser = activity.getSharedPreferences("gameuser", Context.MODE_PRIVATE);
        // Login must have stored gameurl, so its absence after logout shows the store was cleared.
        assertTrue(gameuser.contains("gameurl"));
        String uid = PrileLorConfig.sUid;
        ProxyPluginSDK.getInstance().logout();
        JSONObject out = result(7);
        assertEquals(uid, out.getString("uid"));
        assertFalse(gameuser.contains("gameurl"));
    }
}
