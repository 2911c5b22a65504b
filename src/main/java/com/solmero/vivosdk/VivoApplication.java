/*
 * Singleton application hook that starts the vivo union SDK from the manifest's "lulu_app_id"
 * meta-data value. If the lookup throws, the stack trace is printed and initSdk still runs with
 * the empty default.
 */
package com.solmero.vivosdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solmero.GameCenter.AppUtils;
import com.solmero.GameCenter.listener.IApplication;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoApplication implements IApplication {

    private static VivoApplication mInstance;

    public static VivoApplication get() {
        if (mInstance == null) {
            synchronized (VivoApplication.class) {
                if (mInstance == null) {
                    mInstance = new VivoApplication();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(Context context) {
        String appId = "";
        try {
            // getLuluAppId returns null when the key is missing, and TextUtils.isEmpty treats null
            // as empty.
            appId = AppUtils.getInstance().getLuluAppId(context);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(appId))
            appId = appId.replace("lulu", "");
        VivoUnionSDK.initSdk(context, appId, false);
    }

    @Override
    public void attachBaseContext(Context context) {

    }
}
