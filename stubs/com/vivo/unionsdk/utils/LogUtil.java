package com.vivo.unionsdk.utils;

import android.util.Log;

/**
 * Stand-in for the store SDK's logger: android.util.Log at debug level.
 */
public class LogUtil {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
