package com.vivo.unionsdk.manager;

/**
 * Stand-in for the store SDK's manager: server commands are never disabled.
 */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public boolean isServerCommandDisabled() {
        return false;
    }
}
