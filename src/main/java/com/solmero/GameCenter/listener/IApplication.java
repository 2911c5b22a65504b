/*
 * Hooks tied to the application's own start, each given the Context to set up with.
 */
package com.solmero.GameCenter.listener;

import android.content.Context;

/**
 * Application callbacks of an sdk, called from ShellApplication.
 */
public interface IApplication {

    void onCreate(Context context);

    void attachBaseContext(Context context);
}
