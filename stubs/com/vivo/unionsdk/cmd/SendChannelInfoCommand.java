package com.vivo.unionsdk.cmd;

/**
 * Stand-in for the store SDK's command that carries the channel to the store's service app.
 */
public class SendChannelInfoCommand {
    private String channelInfo;

    public void setParams(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public String toString() {
        return "SendChannelInfoCommand{channelInfo=" + channelInfo + "}";
    }
}
