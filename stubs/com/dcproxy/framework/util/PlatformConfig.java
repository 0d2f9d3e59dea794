// Stand-in for the game-side framework's PlatformConfig (com.dcproxy): serves the dcproxy config,
// assets/dcproxy_config.properties.
package com.dcproxy.framework.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PlatformConfig {
    private static final PlatformConfig instance = new PlatformConfig();
    private final Properties data = new Properties();

    public static PlatformConfig getInstance() {
        return instance;
    }

    public void load(Context context) {
        try (InputStream in = context.getAssets().open("dcproxy_config.properties")) {
            data.load(in);
        } catch (IOException e) {
            DcLogUtil.e("PlatformConfig", "no dcproxy config: " + e);
        }
    }

    public String getData(String key, String defaultValue) {
        return data.getProperty(key, defaultValue);
    }
}
