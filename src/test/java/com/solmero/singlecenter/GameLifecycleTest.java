/*
 * Runs MainActivity through Robolectric's ActivityController and watches MusicPlayService's
 * MediaPlayer and the dialogs Robolectric records; time moves only when the main looper is idled,
 * which is how the five-second music delay is stepped through. hostMusicService must run before
 * the activity is built, and exitStatusOf catches the process exit.
 */
package com.solmero.singlecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.KeyEvent;

import com.solmero.vivosdk.server.MusicPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

/** The game activity's lifecycle reaching the music, and the back key reaching the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class GameLifecycleTest {

    /** Plays the Android system's part: binds the music service and knows the copied music file. */
    public static MusicPlayService hostMusicService(Application app) {
        // Robolectric builds the service, and its binder is handed to every bindService for
        // MusicPlayService, so the code under test talks to this instance and the test can read
        // its player.
        MusicPlayService service = Robolectric.buildService(MusicPlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayService.class), service.onBind(null));
        // By default Robolectric's unbind also calls onServiceDisconnected; turning that off makes
        // an unbind behave as on a device.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        Uri music = Uri.fromFile(new File(app.getFilesDir(), "music/bgmusic.wav"));
        // ShadowMediaPlayer only accepts sources registered with it, so this registers the copied
        // file as 1000 ms long with no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        return service;
    }

    @Test
    public void musicPlaysFiveSecondsAfterStartAndFollowsTheActivity() {
        Application app = RuntimeEnvironment.getApplication();
        MusicPlayService service = hostMusicService(app);
        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();

        // Four seconds in, the delayed start has not run; the fifth second runs it, after the
        // music file has been copied into files/music.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(service.mMediaPlayer.isPlaying());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(new File(app.getFilesDir(), "music/bgmusic.wav").isFile());
        MediaPlayer player = service.mMediaPlayer;
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());

        game.pause();
        assertFalse(player.isPlaying());
        game.resume();
        assertTrue(player.isPlaying());
        game.pause().stop().destroy();
        // END is the state after release, so destroy releases the player, and exactly one
        // connection was unbound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void destroyingTheGameBeforeTheMusicStartsOrAfterTheServiceDiesCrashesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        MusicPlayService service = hostMusicService(app);
        // Destroyed within the five seconds, so the delayed start must do nothing once it comes
        // due.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(service.mMediaPlayer.isPlaying());

        ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
        // Calls the recorded connection's onServiceDisconnected by hand, as when the service dies,
        // before the activity is destroyed.
        shadowOf(app).getBoundServiceConnections().get(0)
                .onServiceDisconnected(new ComponentName(app, MusicPlayService.class));
        game.pause().stop().destroy();
        // Destroy must still leave no bound connection, and must not throw.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void withDebugMusicOffNothingStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Overrides the debug_music meta-data in the package info Robolectric serves, so code
        // reading the manifest sees false.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("debug_music", false);

        Robolectric.buildActivity(MainActivity.class).setup().pause().resume();

        // Nothing is started or bound, even after pause and resume.
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void backKeyOpensTheExitDialogAndOnlyConfirmEndsTheProcess() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();

        // dispatchKeyEvent reaches MainActivity.onKeyDown, which passes the back key to
        // GameCenter.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The button's callback and the dismiss are posted to the looper, so it must be idled
        // before checking.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());

        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm callback is posted, so idling the looper is the action run under the exit
        // trap; the test expects exit status 0.
        assertEquals(Integer.valueOf(0), exitStatusOf(ShadowLooper::idleMainLooper));
    }

    /** Runs the action with System.exit trapped; gives the status it exited with, or null. */
    @SuppressWarnings("removal")
    static Integer exitStatusOf(Runnable action) {
        // A SecurityException subclass, so it escapes from checkExit out through System.exit and
        // carries the status to the catch.
        class ExitTrap extends SecurityException {
            final int status;

            ExitTrap(int status) {
                this.status = status;
            }
        }
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new ExitTrap(status);
            }

            // Left empty so every other check passes, including setting the manager back to null
            // in finally.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            action.run();
            return null;
        } catch (ExitTrap exit) {
            return exit.status;
        } finally {
            // Removing the manager means later exits in the JVM are no longer trapped.
            System.setSecurityManager(null);
        }
    }
}
