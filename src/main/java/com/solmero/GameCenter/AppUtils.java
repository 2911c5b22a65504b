/*
 * Singleton helper that ends the app and reads meta-data values from the app's manifest entry
 * through PackageManager. exitApp finishes the app's tasks, where the API level allows it, and
 * then stops the process. The four getters each look up one fixed meta-data key.
 */
package com.solmero.GameCenter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

public class AppUtils {
    private static AppUtils mInstance;

    /**
     * Lazily creates the single instance on first use, and every later call returns that same
     * object.
     */
    public static AppUtils getInstance() {
        if (mInstance == null) {
            synchronized (AppUtils.class) {
                if (mInstance == null) {
                    mInstance = new AppUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 退出游戏
     * @param context 上下文
     */
    public void exitApp(Context context) {
        // The service is taken from the application context, so the Context passed in can be any
        // Activity or the Application.
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // ActivityManager.getAppTasks exists only from API 21, so older devices skip straight to
        // System.exit.
        if (Build.VERSION.SDK_INT >= 21) {
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                // mark tasks go to finish
                task.finishAndRemoveTask();
            }
        }
        // Ends the process whether or not tasks were finished, so no code after a call to exitApp
        // runs.
        System.exit(0);
    }

    public static final String LULU_APP_ID = "lulu_app_id";
    public static final String LULU_APP_KEY = "lulu_app_key";
    public static final String LULU_APP_SECRET = "lulu_app_secret";
    public static final String LULU_APP_PRIVATE = "lulu_app_private";

    /**
     * 获取AndroidManifest.xml中配置的metaData数据
     */
    public Bundle getMetaDataInfo(Context context) throws PackageManager.NameNotFoundException {
        // Without the GET_META_DATA flag, PackageManager leaves ApplicationInfo.metaData unset.
        // Throws NameNotFoundException if the package name cannot be resolved.
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
        return appInfo.metaData;
    }

    /**
     * 获取AndroidManifest.xml中配置的appId
     */
    public String getLuluAppId(Context context) throws PackageManager.NameNotFoundException {
        // Each getter repeats the PackageManager lookup on every call. Bundle.getString returns
        // null when the key is absent.
        return AppUtils.getInstance().getMetaDataInfo(context).getString(LULU_APP_ID);
    }

    /**
     * 获取AndroidManifest.xml中配置的appKey
     */
    public String getLuluAppKey(Context context) throws PackageManager.NameNotFoundException {
        return AppUtils.getInstance().getMetaDataInfo(context).getString(LULU_APP_KEY);
    }


    /**
     * 获取AndroidManifest.xml中配置的appPrivate
     */
    public String getLuluAppPrivate(Context context) throws PackageManager.NameNotFoundException {
        return AppUtils.getInstance().getMetaDataInfo(context).getString(LULU_APP_PRIVATE);
    }

    /**
     * 获取AndroidManifest.xml中配置的appSecret
     */
    public String getLuluAppSecret(Context context) throws PackageManager.NameNotFoundException {
        return AppUtils.getInstance().getMetaDataInfo(context).getString(LULU_APP_SECRET);
    }

}
