/*
 * Holds one lazily created instance. Each report method logs the event name and the text of the
 * params map at info level, but only after init() has set the flag; calls made earlier are
 * dropped, not queued.
 */
package com.cylatix.sdk.plugin;

import com.cylatix.sdk.SDKParams;
import com.cylatix.sdk.log.Log;

/**
 * Stand-in for the analytics service behind the reporting front, which is not rebuilt: after init()
 * each event is logged with its params.
 */
public class HYUPAction {

    private static HYUPAction instance;
    /**
     * Set by init and never cleared, so reporting stays on for the life of the instance.
     */
    private boolean inited;

    public static HYUPAction getInstance() {
        if (instance == null) {
            instance = new HYUPAction();
        }
        return instance;
    }

    public void init() {
        inited = true;
    }

    public void login(SDKParams params) {
        report("login", params);
    }

    public void register(SDKParams params) {
        report("register", params);
    }

    public void createRole(SDKParams params) {
        report("createRole", params);
    }

    public void enterGame(SDKParams params) {
        report("enterGame", params);
    }

    public void levelUp(SDKParams params) {
        report("levelUp", params);
    }

    public void purchase(SDKParams params) {
        report("purchase", params);
    }

    private void report(String event, SDKParams params) {
        if (inited) {
            Log.i("HYUPAction", event + " " + params);
        }
    }
}
