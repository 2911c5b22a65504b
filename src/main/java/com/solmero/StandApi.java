/*
 * Static hooks that a host activity calls from its own lifecycle and key methods. Only onCreate,
 * onResume, onPause and dispatchKeyEvent do any work. The first three drive the shared
 * MusicPlayController. dispatchKeyEvent opens the vivo exit dialog on back and calls exitApp if
 * the user confirms.
 */
package com.solmero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.solmero.GameCenter.AppUtils;
import com.solmero.vivosdk.control.MusicPlayController;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class StandApi {
    public static void onCreate(Context ctx, Bundle bd) {
        // init must run here before onResume or onPause reach the same controller instance.
        MusicPlayController.getInstance().init(ctx);
    }

    public static void onTrimMemory(Context context, int level) {
    }

    public static void onLowMemory(Context context) {
    }

    public static void onConfigurationChanged(Context context, Configuration newConfig) {
    }

    public static void onNewIntent(Context context, Intent intent) {
    }

    public static void onRestart(Context context) {
    }

    public static void onWindowFocusChanged(Context context, boolean hasFocus) {
    }

    public static void onStart(Context context) {
    }

    /**
     * Each resume and pause of the host goes on to the music controller, keeping playback tied to
     * whether the activity is visible.
     */
    public static void onResume(Context context) {
        MusicPlayController.getInstance().onResume();
    }

    public static void onPause(Context context) {
        MusicPlayController.getInstance().onPause();
    }

    public static void onStop(Context context) {
    }

    public static void onDestroy(Context context) {
    }

    /**
     * Always returns false, so every key-down is left to the host's default handling.
     */
    public static boolean onKeyDown(Context context, KeyEvent event) {
        return false;
    }

    /**
     * A back key-down event opens the vivo exit dialog. Returning true consumes every back key
     * event, including key-up; other keys are left to the host. The context must be an Activity,
     * or the cast throws ClassCastException.
     */
    public static boolean dispatchKeyEvent(Context context, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            VivoUnionSDK.exit((Activity) context, new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    // The callback uses the context passed to dispatchKeyEvent, and exitApp then
                    // finishes the app's tasks and ends the process.
                    AppUtils.getInstance().exitApp(context);
                }

                @Override
                public void onExitCancel() {

                }
            });
        }
        return event.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }
}
