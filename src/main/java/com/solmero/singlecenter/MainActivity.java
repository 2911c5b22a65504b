/*
 * Forwards each lifecycle step to the GameCenter singleton: setup steps reach it after the
 * platform's own, and teardown steps before, so GameCenter acts while the activity is still
 * running.
 */
package com.solmero.singlecenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.solmero.GameCenter.GameCenter;

/**
 * Stand-in for the host game's activity: it hands its lifecycle and the back key to GameCenter.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameCenter.getInstance().onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameCenter.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        GameCenter.getInstance().onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        GameCenter.getInstance().onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without super means the key is not tracked, so the platform's own back
        // handling, which would finish the activity, does not run and GameCenter's exit dialog
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameCenter.getInstance().onKeyDown(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
