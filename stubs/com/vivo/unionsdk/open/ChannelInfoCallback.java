package com.vivo.unionsdk.open;

/**
 * Stand-in for the store SDK's channel callback: gets the channel, or null where there is none.
 */
public interface ChannelInfoCallback {

    void onReadResult(String channel);
}
