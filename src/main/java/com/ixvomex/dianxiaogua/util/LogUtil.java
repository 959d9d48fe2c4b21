package com.ixvomex.dianxiaogua.util;

import a.e.a.j;

/**
 * Some methods check the enabled flag and some do not. Turning the flag off silences only the
 * checked ones.
 */
public class LogUtil {

    private static boolean enabled = true;

    /**
     * 默认
     */
    public static void logDefault(String msg) {
        // This call ignores the enabled flag.
        j.c(msg);
    }

    public static void logWithTag(String tag, String msg) {
        // The tag call comes before the message, and neither checks the enabled flag.
        j.k(tag);
        j.c(msg);
    }

    public static void logObject(Object msg) {
        if (isEnabled()) {
            j.c(msg);
        }
    }

    public static void logFormat(String format, Object... args) {
        if (isEnabled()) {
            j.d(format, args);
        }
    }

    public static void logInfo(String msg) {
        // This ignores the enabled flag, unlike logInfoFormat.
        j.e(msg);
    }

    public static void logInfoWithTag(String tag, String msg) {
        j.k(tag);
        j.e(msg);
    }

    public static void logInfoFormat(String format, Object... args) {
        if (isEnabled()) {
            j.e(format, args);
        }
    }

    public static void logError(Throwable t, String format, Object... args) {
        if (isEnabled()) {
            j.f(t, format, args);
        }
    }

    public static void logWarn(String msg) {
        j.g(msg);
    }

    public static void logWarnFormat(String format, Object... args) {
        if (isEnabled()) {
            j.g(format, args);
        }
    }

    /**
     * 启用或禁用日志<br>
     * 适用于线上环境,可以关闭log
     */
    public static void setEnabled(boolean enable) {
        // This is static and shared by every caller. It stays in force until it is set again.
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
            j.h(msg);
        }
    }

    public static void logVerbose(String msg) {
        // This ignores the enabled flag, unlike logVerboseFormat.
        j.l(msg);
    }

    public static void logVerboseFormat(String format, Object... args) {
        if (isEnabled()) {
            j.l(format, args);
        }
    }

    public static void logSevere(String msg) {
        // This ignores the enabled flag, unlike logSevereFormat.
        j.m(msg);
    }

    public static void logSevereFormat(String format, Object... args) {
        if (isEnabled()) {
            j.m(format, args);
        }
    }

    public static void logTrace(String msg) {
        if (isEnabled()) {
            j.o(msg);
        }
    }
}
