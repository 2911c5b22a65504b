/*
 * Checks the helpers against the assets, manifest and resources that Robolectric loads for the
 * app, so the expected values are those of the packaged files; one test writes to the real file
 * system of the machine running it and removes what it made, and another replaces the shared
 * static logger.
 */
package com.solmero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;

import com.solmero.GameCenter.AppUtils;
import com.solmero.singlecenter.R;
import com.solmero.vivosdk.extra.Consts;
import com.solmero.vivosdk.log.DefaultLogger;
import com.solmero.vivosdk.utils.AssetsResourceUtils;
import com.solmero.vivosdk.utils.LogUtils;
import com.solmero.vivosdk.utils.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/** The helpers that the shell hands out: first-launch seed, settings, assets, resources, logging. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void playerPrefsAreSeededOnTheFirstLaunchOnly() throws Exception {
        // The code writes the device's fixed data path, which Android makes at install.
        Path data = Paths.get("/data/data/com.solmero.singlecenter");
        // The root that the finally block walks and deletes: only the app folder when its parent
        // already existed, otherwise the whole /data tree.
        Path created = Files.exists(data.getParent()) ? data : Paths.get("/data");
        Files.createDirectories(data);
        try {
            // The target lies in shared_prefs, so once seeded the app can open it by its name
            // before .xml; the asset it comes from has another name.
            File seeded = data.resolve("shared_prefs/com.solmero.singlecenter.v2.playerprefs.xml").toFile();
            AssetsUtils.copyAssetsFileToData(app);
            assertEquals(AssetsResourceUtils.getAssetsToString(app, "com0.Company.ProductName1.v2.playerprefs.xml"),
                    new String(Files.readAllBytes(seeded.toPath()), "UTF-8"));
            // Deleting the file and seeding again shows the copy happens once, not whenever the
            // file is missing.
            assertTrue(seeded.delete());
            AssetsUtils.copyAssetsFileToData(app);
            assertFalse(seeded.exists());
        } finally {
            try (Stream<Path> walk = Files.walk(created)) {
                // Reverse path order puts children before their folders, since File.delete fails
                // on a folder that is not empty.
                walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    @Test
    public void manifestSettingsAreReadFromMetaData() throws Exception {
        // Both values come from this app's manifest meta-data; with this manifest, the key lookup
        // gives null rather than throwing.
        assertEquals("luluYOUR_VIVO_APP_ID", AppUtils.getInstance().getLuluAppId(app));
        assertNull(AppUtils.getInstance().getLuluAppKey(app));
    }

    @Test
    public void assetsOpenAsTextAndBitmapsAndAMissingBitmapIsNull() throws Exception {
        // "<map />" is an empty SharedPreferences map, so seeding gives the game empty player
        // prefs.
        assertTrue(AssetsResourceUtils.getAssetsToString(app, "com0.Company.ProductName1.v2.playerprefs.xml")
                .contains("<map />"));
        Bitmap logo = AssetsResourceUtils.getAssetsBitmap(app, Consts.MOB_GAME_LOGO);
        assertEquals(64, logo.getWidth());
        // A path with no asset gives null, not an exception.
        assertNull(AssetsResourceUtils.getAssetsBitmap(app, "oppoRes/floatView/none.png"));
    }

    @Test
    public void resourceIdsAreLookedUpByName() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertEquals(R.string.vivo_name, ViewUtils.getResourceId(activity, "string", "vivo_name"));
        // An unknown name and a null activity both give 0, the value Resources.getIdentifier uses
        // for not found.
        assertEquals(0, ViewUtils.getResourceId(activity, "string", "no_such_name"));
        assertEquals(0, ViewUtils.getResourceId(null, "string", "vivo_name"));
    }

    @Test
    public void loggerIsSilentUntilTheDebugFileOrShowLog() throws Exception {
        // The logger in place when the test starts prints nothing at debug level.
        LogUtils.logger.d("hidden");
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.equals("hidden")));

        // createNewFile gives false if the file is already there, which fails the test; the logger
        // is replaced only after the file exists.
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".debug_xj_api").createNewFile());
        LogUtils.logger = new DefaultLogger();
        // An empty tag is logged under SDKCenter, and a given tag is kept.
        LogUtils.logger.d("", "shown");
        LogUtils.logger.d("Game", "tagged");
        assertEquals("shown", ShadowLog.getLogsForTag("SDKCenter").get(0).msg);
        assertEquals("tagged", ShadowLog.getLogsForTag("Game").get(0).msg);

        LogUtils.logger.showLog(false);
        LogUtils.logger.d("Game", "silenced");
        // After showLog(false) the message is dropped, so Game still has only its first entry.
        assertEquals(1, ShadowLog.getLogsForTag("Game").size());
    }
}
