// Stand-in for the game-side framework's paths on the dcproxy server (com.dcproxy).
package com.dcproxy.framework.funHttp.httputil;

public class HttpContract {
    public static final String SDK_AUTHLOGIN = "/sdk/authlogin";
    public static final String SDK_PAYORDER = "/sdk/payorder";
}
