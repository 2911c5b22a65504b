package com.vivo.unionsdk.channel;

/**
 * Stand-in for the store's server check of a channel, which can't be reached here: every channel
 * is accepted with code 0.
 */
public class ChannelVerifier {

    public static void verify(String packageName, String channel, ChannelInfoManager.ResultCallback callback) {
        callback.onResult(0, channel);
    }
}
