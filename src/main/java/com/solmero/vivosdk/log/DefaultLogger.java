/*
 * Implements ILogger on top of android.util.Log and stays silent unless logging is switched on.
 * Logging turns on when a hidden marker path exists at the external storage root at construction,
 * or when showLog(true) is called. Calls with an empty tag fall back to the default tag.
 */
package com.solmero.vivosdk.log;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

/**
 * Android默认日志类
 */
public class DefaultLogger implements ILogger {

    /**
     * Checked by every log method. It is set only by the constructor's marker-file check and by
     * showLog.
     */
    boolean isShowLog = false;
    private String defaultTag = "SDKCenter";

    public DefaultLogger() {
        isShowLog = false;
        File file = Environment.getExternalStorageDirectory();
        // Builds the marker path by string-concatenating the storage directory's toString with the
        // name.
        String path = file + "/.debug_xj_api";
        if (new File(path).exists()) {
            isShowLog = true;
        }
    }

    /**
     * 获取SDcard路径
     */
    public String getSDPath() {
        File sdDir = null;
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);

        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();
        }

        return sdDir.toString();
    }


    @Override
    public void showLog(boolean showLog) {
        // Overrides whatever the constructor's marker-file check decided, in either direction.
        isShowLog = showLog;
    }

    @Override
    public void d(String tag, String message) {
        if (isShowLog) {
            // TextUtils.isEmpty is true for both null and "", so either one logs under the default
            // tag.
            Log.d(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, message);
        }
    }

    @Override
    public void d(String message) {
        if (isShowLog) {
            Log.d(getDefaultTag(), message);
        }

    }

    @Override
    public void e(String message) {
        if (isShowLog) {
            Log.e(getDefaultTag(), message);
        }
    }

    @Override
    public void i(String tag, String message) {
        if (isShowLog) {
            Log.i(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, message);
        }
    }

    @Override
    public void w(String tag, String message) {
        if (isShowLog) {
            Log.w(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, message);
        }
    }

    @Override
    public void e(String tag, String message) {
        if (isShowLog) {
            Log.e(TextUtils.isEmpty(tag) ? getDefaultTag() : tag, message);
        }
    }

    public String getDefaultTag() {
        return defaultTag;
    }
}
