/*
 * Provides static wrappers over the Logger library. The format, object, error, debug and trace
 * variants print only while the shared enabled flag is true. logDefault, logWithTag, logInfo, i,
 * logInfoWithTag, logWarn, logVerbose and logSevere print regardless of the flag.
 */
package com.ixvomex.dianxiaogua.util;

import com.orhanobut.logger.Logger;

public class LogUtil {

    /**
     * A single static switch for the whole process, true by default; only the methods that call
     * isEnabled() check it.
     */
    private static boolean enabled = true;

    /**
     * 默认
     */
    public static void logDefault(String msg) {
        Logger.d(msg);
    }

    public static void logWithTag(String tag, String msg) {
        // Logger.t is called first so that the following message is printed under this tag.
        Logger.t(tag);
        Logger.d(msg);
    }

    public static void logObject(Object msg) {
        if (isEnabled()) {
            Logger.d(msg);
        }
    }

    public static void logFormat(String format, Object... args) {
        if (isEnabled()) {
            Logger.d(format, args);
        }
    }

    public static void logInfo(String msg) {
        Logger.i(msg);
    }

    public static void i(String tag, String msg) {
        // Delegates to logInfoWithTag, so it is not gated by the enabled flag.
        logInfoWithTag(tag, msg);
    }

    public static void logInfoWithTag(String tag, String msg) {
        Logger.t(tag);
        Logger.i(msg);
    }

    public static void logInfoFormat(String format, Object... args) {
        if (isEnabled()) {
            Logger.i(format, args);
        }
    }

    public static void logError(Throwable t, String format, Object... args) {
        if (isEnabled()) {
            // Passes the throwable to Logger.e along with the formatted message.
            Logger.e(t, format, args);
        }
    }

    public static void logWarn(String msg) {
        Logger.w(msg);
    }

    public static void logWarnFormat(String format, Object... args) {
        if (isEnabled()) {
            Logger.w(format, args);
        }
    }

    /**
     * 启用或禁用日志<br>
     * 适用于线上环境,可以关闭log
     */
    public static void setEnabled(boolean enable) {
        // Turning logging off silences only the gated methods; the ungated wrappers keep printing.
        enabled = enable;
    }

    /**
     * 判断是否启用日志,默认为启用
     */
    private static boolean isEnabled() {
        return enabled;
    }

    public static void logDebug(String msg) {
        if (isEnabled()) {
            Logger.d(msg);
        }
    }

    public static void logVerbose(String msg) {
        Logger.v(msg);
    }

    public static void logVerboseFormat(String format, Object... args) {
        if (isEnabled()) {
            Logger.v(format, args);
        }
    }

    public static void logSevere(String msg) {
        Logger.e(msg);
    }

    public static void logSevereFormat(String format, Object... args) {
        if (isEnabled()) {
            Logger.e(format, args);
        }
    }

    public static void logTrace(String msg) {
        if (isEnabled()) {
            Logger.v(msg);
        }
    }
}
