/*
 * Lets Robolectric build the application named in the manifest, whose creation already inits the
 * store SDK, then launches MainActivity and checks that it both starts and binds the music
 * service.
 */
package com.solmero.singlecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.solmero.GameCenter.ShellApplication;
import com.solmero.vivosdk.server.MusicPlayService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's start: the manifest's application and launcher activity, as Android runs them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startInitsTheSdkWithTheManifestAppIdAndStartsTheMusicService() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ShellApplication);
        // The SDK init is logged while the application is created, before any activity exists.
        assertTrue(ShadowLog.getLogsForTag("VivoUnionSDK").stream()
                .anyMatch(log -> log.msg.equals("initSdk, appId=YOUR_VIVO_APP_ID")));

        Robolectric.buildActivity(MainActivity.class).setup();

        // getNextStartedService gives the earliest start not yet read, so MusicPlayService is the
        // first service started.
        assertEquals(MusicPlayService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
    }
}
