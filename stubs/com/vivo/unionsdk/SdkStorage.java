/*
 * Unsaved values read as null for the channel and 0 for the verify mode.
 */
package com.vivo.unionsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the store SDK's storage: its values in the app's own SharedPreferences.
 */
public class SdkStorage {
    private final SharedPreferences prefs;

    private SdkStorage(Context context) {
        prefs = context.getSharedPreferences("vivo_union_sdk", Context.MODE_PRIVATE);
    }

    public static SdkStorage getInstance(Context context) {
        return new SdkStorage(context);
    }

    public String getChannelInfo() {
        return prefs.getString("channel_info", null);
    }

    public void saveChannelInfo(String channel) {
        prefs.edit().putString("channel_info", channel).apply();
    }

    public int getVerifyMode() {
        return prefs.getInt("verify_mode", 0);
    }
}
