/*
 * Singleton that passes host activity lifecycle callbacks on to a list of IActivity handlers.
 * onCreate builds the list, registers the handlers, and then calls onCreate on each one. After
 * that, pause, resume, destroy and key-down calls loop over the same list in insertion order.
 */
package com.solmero.GameCenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.solmero.GameCenter.listener.IActivity;
import com.solmero.vivosdk.VivoActivity;

import java.util.ArrayList;
import java.util.List;

public class GameCenter {

    private static GameCenter mInstance;

    /**
     * Lazily creates the single instance, which all callers share along with its handler list.
     */
    public static GameCenter getInstance() {
        if (mInstance == null) {
            synchronized (GameCenter.class) {
                if (mInstance == null) {
                    mInstance = new GameCenter();
                }
            }
        }
        return mInstance;
    }

    public void addHandler(IActivity handler) {
        mHandlers.add(handler);
    }

    public void removeHandler(IActivity handler) {
        mHandlers.remove(handler);
    }

    /**
     * This list is null until onCreate runs. Calling addHandler, onPause, onResume, onDestroy or
     * onKeyDown before then throws NullPointerException.
     */
    public  List<IActivity> mHandlers;

    public  void onCreate(Context context) {
        // A second onCreate replaces the list, dropping any handlers added earlier, and registers
        // a fresh set.
        mHandlers = new ArrayList<>();
        // This must follow the list creation, because addHandler writes into mHandlers.
        initHandlers();
        // Handlers get onCreate in the order they were added, so here VivoActivity comes first.
        for (IActivity handler : mHandlers) {
            handler.onCreate(context);
        }
    }

    //在这里添加本次接入的sdk对象
    private  void initHandlers() {

        // Each onCreate call adds one new VivoActivity instance.
        addHandler(new VivoActivity());
    }

    public  void doPay(Context context, String jsonObjectStr) {

    }

    public  void onBackPressed(Context context) {

    }

    public  void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {

    }

    public  void onRestart(Context context) {

    }

    public  void onConfigurationChanged(Configuration configuration) {

    }

    public  void onNewIntent(Intent intent) {

    }

    public  void onJumpMethod(Object... args) {

    }

    public  void onStart(Context context) {

    }

    public  void onStop(Context context) {

    }

    /**
     * Only onCreate, onPause, onResume, onDestroy and onKeyDown forward to the handlers. The other
     * callbacks here do nothing.
     */
    public  void onPause(Context context) {
        for (IActivity handler : mHandlers) {
            handler.onPause(context);
        }
    }

    public  void onResume(Context context) {
        for (IActivity handler : mHandlers) {
            handler.onResume(context);
        }
    }

    public  void onDestroy(Context context) {
        for (IActivity handler : mHandlers) {
            handler.onDestroy(context);
        }
    }

    public  void onKeyDown(Context context) {
        for (IActivity handler : mHandlers) {
            handler.onKeyDown(context);
        }
    }


    public  void attachBaseContext(Context context) {

    }

}
