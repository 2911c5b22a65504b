package com.vivo.unionsdk.open;

/**
 * Stand-in for the store SDK's account callback; the stand-in SDK has no sign-in and never calls it.
 */
public interface VivoAccountCallback {

    void onVivoAccountLogin(String openid, String authtoken, String userinfo);

    void onVivoAccountLogout(int code);

    void onVivoAccountLoginCancel();
}
