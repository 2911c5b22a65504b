/*
 * Loads files bundled in the app's assets folder, either decoded as a Bitmap or read into a String
 * through FileUtils.
 */
package com.solmero.vivosdk.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class AssetsResourceUtils {


    public static Bitmap getAssetsBitmap(Context context, String file) {
        Bitmap bit = null;
        // The try-with-resources closes the stream. The result stays null if opening throws or if
        // BitmapFactory cannot decode the data.
        try (InputStream in = context.getAssets().open(file)) {
            bit = BitmapFactory.decodeStream(in);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return bit;
    }

    public static String getAssetsToString(Context context, String fileName) throws Exception {
        // Exceptions from opening or reading pass through to the caller.
        return FileUtils.readFileToString(context.getAssets().open(fileName));
    }

}
