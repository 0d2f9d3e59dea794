package com.jl.sdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The JL SDK's session: the app, the init reply and the logged-in user.
 */
public class AppConfig {
    public static int appId;
    public static String appKey;
    public static String Sessid;
    public static String Token;
    public static Map<String, String> initMap = new HashMap<>();
    public static String gametoken;
    public static String time;
    public static String uid;
    public static String USERURL;
    public static String ORDERURL;
    public static String userName;
    public static boolean show;
}
