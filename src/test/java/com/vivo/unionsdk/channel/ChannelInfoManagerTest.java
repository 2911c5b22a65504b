/*
 * Drives the ChannelInfoManager singleton through several inits in one test: each step rebuilds
 * the APK that the app reports or the stored values, inits again, and appends every channel handed
 * back to results, so each index checks one answer in order. Answers come through the main looper
 * and appear only once it is idled.
 */
package com.vivo.unionsdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.unionsdk.SdkStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ChannelInfoManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same instance for every init, so state from an earlier step carries into the next.
     */
    private final ChannelInfoManager manager = ChannelInfoManager.getInstance();
    private final List<String> results = new ArrayList<>();

    /** Installs an APK whose ZIP comment, where given, is the channel that the store wrote. */
    private void installApk(String name, String channel) throws Exception {
        // TemporaryFolder deletes these files after the test; pointing sourceDir at the file makes
        // it the APK that the app reports.
        File apk = folder.newFile(name);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.closeEntry();
            // A null comment writes none, so plain.apk carries no channel.
            zip.setComment(channel);
        }
        app.getApplicationInfo().sourceDir = apk.getPath();
    }

    @Test
    public void channelIsReadFromTheApkVerifiedStoredAndHandedToQueuedCallbacks() throws Exception {
        installApk("plain.apk", null);
        manager.init(app);
        manager.requestChannelInfo(results::add);
        ShadowLooper.idleMainLooper();
        assertEquals(1, results.size());
        // An APK with no comment gives one answer, null.
        assertNull(results.get(0));

        installApk("store.apk", "channel-A");
        manager.init(app);
        manager.requestChannelInfo(results::add);
        manager.requestChannelInfo(results::add);
        // Two requests made before idling: neither is answered yet, and both wait for the looper.
        assertEquals(1, results.size());
        ShadowLooper.idleMainLooper();
        assertEquals("channel-A", results.get(1));
        assertEquals("channel-A", results.get(2));
        // The verified channel is saved for later starts and sent to the store service client,
        // whose log line carries it.
        assertEquals("channel-A", SdkStorage.getInstance(app).getChannelInfo());
        assertTrue(ShadowLog.getLogsForTag("CommandClient").get(0).msg.contains("channel-A"));

        // Once verified, a request is answered with the verified channel, without a second check.
        manager.channelInfo = "channel-B";
        manager.requestChannelInfo(results::add);
        ShadowLooper.idleMainLooper();
        assertEquals("channel-A", results.get(3));

        // A later start takes the stored channel and reads no APK.
        app.getApplicationInfo().sourceDir = new File(folder.getRoot(), "gone.apk").getPath();
        manager.init(app);
        assertEquals("channel-A", manager.getChannelInfo());

        // A start that restores verify mode 1 answers with the stored channel, without a check.
        app.getSharedPreferences("vivo_union_sdk", 0).edit()
                .putString("channel_info", "channel-C").putInt("verify_mode", 1).commit();
        manager.init(app);
        manager.requestChannelInfo(results::add);
        ShadowLooper.idleMainLooper();
        assertEquals("channel-C", results.get(4));
    }
}
