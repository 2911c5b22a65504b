package com.vivo.unionsdk.cmd;

import com.vivo.unionsdk.utils.LogUtil;

/**
 * Stand-in for the client of the store's service app on the device, which isn't here: it logs
 * what it is sent.
 */
public class CommandClient {
    private static final CommandClient INSTANCE = new CommandClient();

    public static CommandClient getInstance() {
        return INSTANCE;
    }

    public void sendCommandToServer(String packageName, SendChannelInfoCommand command) {
        LogUtil.log("CommandClient", "send " + command + " for " + packageName);
    }
}
