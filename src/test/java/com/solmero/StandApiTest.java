/*
 * Drives StandApi from a plain Activity, as a game with its own activity would, and reuses
 * GameLifecycleTest's service setup so the music binds to a real instance; the last test has
 * Robolectric build StandApp as the application.
 */
package com.solmero;

import static com.solmero.singlecenter.GameLifecycleTest.hostMusicService;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.solmero.vivosdk.server.MusicPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** StandApi called statically from a host's own activity, and StandApp as the host's application. */
@RunWith(RobolectricTestRunner.class)
public class StandApiTest {

    @Test
    public void hostActivityDrivesTheMusicThroughStandApi() {
        MusicPlayService service = hostMusicService(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        StandApi.onCreate(host, null);
        // Idling five seconds of looper time runs the delayed music start, as it does with
        // MainActivity.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(service.mMediaPlayer.isPlaying());
        StandApi.onPause(host);
        assertFalse(service.mMediaPlayer.isPlaying());
        StandApi.onResume(host);
        assertTrue(service.mMediaPlayer.isPlaying());
    }

    @Test
    public void dispatchKeyEventConsumesBackKeysAndOpensTheExitDialogOnKeyDownOnly() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        // A key other than back is not consumed: false, and no dialog.
        assertFalse(StandApi.dispatchKeyEvent(host, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // A back key-up is consumed too, but only a key-down opens the exit dialog.
        assertTrue(StandApi.dispatchKeyEvent(host, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(StandApi.dispatchKeyEvent(host, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    @Config(application = StandApp.class)
    public void standAppInitsTheSdkAfterTheHostSetup() {
        // The Config makes Robolectric create StandApp in place of the manifest's application, and
        // its start must log the SDK init with the manifest's app id.
        assertTrue(RuntimeEnvironment.getApplication() instanceof StandApp);
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").stream()
                .anyMatch(log -> log.msg.equals("initSdk, appId=YOUR_VIVO_APP_ID")));
    }
}
