package com.vivo.unionsdk.channel;

import android.content.Context;

import com.vivo.unionsdk.open.ChannelInfoCallback;
import com.vivo.unionsdk.utils.LogUtil;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Stand-in for the store SDK's channel reader: the channel is the ZIP comment of the installed
 * APK, null where there is none or the file can't be read.
 */
public class ChannelReader {

    public static void read(Context context, ChannelInfoCallback callback) {
        String channel = null;
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            channel = apk.getComment();
        } catch (IOException e) {
            LogUtil.log("ChannelReader", "read failed: " + e);
        }
        callback.onReadResult(channel);
    }
}
