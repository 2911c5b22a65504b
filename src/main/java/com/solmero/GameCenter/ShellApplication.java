/*
 * Application subclass that passes its attachBaseContext and onCreate callbacks to the shared
 * VivoApplication instance, each after the superclass call.
 */
package com.solmero.GameCenter;

import android.app.Application;
import android.content.Context;

import com.solmero.vivosdk.VivoApplication;

public class ShellApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        VivoApplication.get().onCreate(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        VivoApplication.get().attachBaseContext(this);
    }
}
