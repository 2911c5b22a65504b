package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.vivo.unionsdk.utils.LogUtil;

/**
 * Stand-in for the store's union SDK entry, which can't be had here: init only logs the app id it
 * is given, and exit asks through a plain dialog whether to leave the game.
 */
public class VivoUnionSDK {

    public static void initSdk(Context context, String appId, boolean isDebug) {
        LogUtil.log("VivoUnionSDK", "initSdk, appId=" + appId);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
