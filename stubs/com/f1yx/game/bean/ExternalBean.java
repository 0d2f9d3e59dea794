// Stand-in for the sign-in UI's account data (com.f1yx.game, another maker's SDK).
package com.f1yx.game.bean;

public class ExternalBean {
    public String userID;
    public String account;
    public String token;
}
