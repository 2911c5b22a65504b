/*
 * IActivity handler that GameCenter registers, tying the shared MusicPlayController to activity
 * create, pause, resume and destroy. It also opens the vivo exit dialog on key-down. Its
 * account-callback and other lifecycle methods are empty.
 */
package com.solmero.vivosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.solmero.GameCenter.AppUtils;
import com.solmero.GameCenter.listener.IActivity;
import com.solmero.vivosdk.control.MusicPlayController;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoActivity implements IActivity, VivoAccountCallback {


    @Override
    public void attachBaseContext(Context context) {

    }

    @Override
    public void onCreate(Context context) {
        // The controller is a shared singleton, so it is also initialized if StandApi.onCreate
        // runs in the same process.
        MusicPlayController.getInstance().init(context);

    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onBackPressed(Context context) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRestart(Context context) {

    }

    @Override
    public void onStart(Context context) {

    }

    @Override
    public void onStop(Context context) {

    }

    @Override
    public void onPause(Context context) {
        // Pause and resume go straight to the controller without checking whether init has already
        // run.
        MusicPlayController.getInstance().onPause();
    }

    @Override
    public void onResume(Context context) {
        MusicPlayController.getInstance().onResume();
    }

    @Override
    public void onKeyDown(Context context) {
        // No key code is passed in, so every onKeyDown call shows the exit dialog. The context
        // must be an Activity, or the cast throws ClassCastException.
        VivoUnionSDK.exit((Activity) context, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // Confirming ends the app through AppUtils.exitApp, which finishes all app tasks
                // and calls System.exit.
                AppUtils.getInstance().exitApp(context);
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    @Override
    public void onDestroy(Context context) {
        // Destroy is the last controller call in the cycle that onCreate started.
        MusicPlayController.getInstance().onDestroy();
    }

    
    /**
     * The login, logout and cancel callbacks receive vivo account events but ignore them.
     */
    @Override
    public void onVivoAccountLogin(String openid, String authtoken, String userinfo) {
    }

    @Override
    public void onVivoAccountLogout(int i) {

    }

    @Override
    public void onVivoAccountLoginCancel() {

    }


}
