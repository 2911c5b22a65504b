package com.solmero.vivosdk.log;

/**
 * 日志输出接口
 * <p/>
 */
public interface ILogger {

    /**
     * 控制是否输出日志,true为输出
     *
     * @param showLog
     */
    void showLog(boolean showLog);

    /**
     * Send a {@link Log#DEBUG} log message with tag.
     *
     * @param tag
     * @param message The message you would like logged.
     */
    void d(String tag, String message);

    /**
     * Send a {@link Log#DEBUG} log message.
     *
     * @param message
     */
    void d(String message);

    /**
     * Send a {@link Log#ERROR} log message.
     *
     * @param message
     */
    void e(String message);

    /**
     * Send a {@link Log#INFO} log message.
     *
     * @param tag
     * @param message The message you would like logged.
     */
    void i(String tag, String message);

    /**
     * Send a {@link Log#WARN} log message.
     *
     * @param tag
     * @param message The message you would like logged.
     */
    void w(String tag, String message);

    /**
     * Send a {@link Log#ERROR} log message.
     *
     * @param tag
     * @param message The message you would like logged.
     */
    void e(String tag, String message);

}
