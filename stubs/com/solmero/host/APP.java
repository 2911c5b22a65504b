package com.solmero.host;

import android.app.Application;

/**
 * Stand-in for the host game's application class, which can't be had here: its setup in onCreate
 * is the platform's, nothing more.
 */
public class APP extends Application {

    public APP(int mode) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
