/*
 * Lifecycle and input hooks that an activity forwards, most with the calling Context so a handler
 * can act on the current screen; the configuration and intent hooks pass only the new value.
 */
package com.solmero.GameCenter.listener;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Activity callbacks that GameCenter hands on to each registered sdk handler.
 */
public interface IActivity {

    void attachBaseContext(Context context);

    void onCreate(Context context);

    void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    void onBackPressed(Context context);

    void onConfigurationChanged(Configuration configuration);

    void onNewIntent(Intent intent);

    void onRestart(Context context);

    void onStart(Context context);

    void onStop(Context context);

    void onPause(Context context);

    void onResume(Context context);

    /**
     * MainActivity calls this only for the back key, and no key code is passed on.
     */
    void onKeyDown(Context context);

    void onDestroy(Context context);
}
