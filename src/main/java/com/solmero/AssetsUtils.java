/*
 * Copies a bundled asset into this app's shared_prefs directory as "<package>.v2.playerprefs.xml",
 * but only while the IS_FIRST preference is still false. The flag is set before the copy, so later
 * calls skip the copy even when it failed.
 */
package com.solmero;

import android.content.Context;
import android.content.res.AssetManager;

import com.solmero.vivosdk.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class AssetsUtils  {
	
	public static final String IS_FIRST = "IS_FIRST";
	public static void copyAssetsFileToData(Context c) {
        if ( !PreferencesUtils.getBoolean(c, IS_FIRST) ){
        	   PreferencesUtils.putBoolean(c, IS_FIRST, true);
            AssetManager assets = c.getAssets();
            String path = "/data/data/" + c.getPackageName() + "/shared_prefs"; 
             File file = new File(path);
            // mkdir creates only the last directory of the path, which is enough here because the
            // package's data directory already exists.
            if (!file.isDirectory()) {
                file.mkdir();
            }
             String fileName = path + "/" + c.getPackageName() + ".v2.playerprefs.xml";
            try {
                FileUtils.copyFileTo(assets.open("com0.Company.ProductName1.v2.playerprefs.xml"), fileName);
            } catch (IOException e) {
                e.printStackTrace();
            } 
        }
       
    }
}
