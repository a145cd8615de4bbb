/*
 * Every SDK log call goes through one private printer, which writes to logcat under a single tag
 * only while debug is on. The public overloads differ only in level, optional sub-tag and optional
 * throwable. Each line is prefixed with the calling thread's name.
 */
package com.valnolix.ads.common.log;

import android.util.Log;

import com.valnolix.ads.core.AdSettings;

/**
 * SDK log: writes to logcat only while AdSettings.isDebug() is on.
 */
public final class Logger2 {
    private static final String TAG = "ValnoLixAds";

    public static String getTag() {
        return TAG;
    }

    public static String formatMessage(String msg) {
        // For example, formatMessage("ok") called on the main thread gives "[main] ok".
        return "[" + Thread.currentThread().getName() + "] " + msg;
    }

    private static void print(int level, String tag, String msg, Throwable t) {
        // This check comes first, so with debug off no formatting or stack-trace work is done.
        if (!AdSettings.isDebug()) {
            return;
        }
        // A null tag leaves the message bare; otherwise tag "net" and message "x" on the main
        // thread become "[main] net: x".
        String text = formatMessage(tag == null ? msg : tag + ": " + msg);
        if (t != null) {
            text = text + "\n" + Log.getStackTraceString(t);
        }
        // The caller's tag goes into the text, while logcat always sees the fixed TAG.
        Log.println(level, TAG, text);
    }

    public static void debug(String msg) { print(Log.DEBUG, null, msg, null); }
    public static void debug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, String msg, Throwable t) { print(Log.DEBUG, tag, msg, t); }
    public static void d(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void d(String tag, String msg, Throwable t) { print(Log.DEBUG, tag, msg, t); }
    public static void log(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void log(String tag, String msg, Throwable t) { print(Log.DEBUG, tag, msg, t); }
    public static void info(String msg) { print(Log.INFO, null, msg, null); }
    public static void info(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void logWarning(String msg) { print(Log.WARN, null, msg, null); }
    public static void w(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void warn(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void error(String msg) { print(Log.ERROR, null, msg, null); }
    public static void error(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void error(String tag, String msg, Throwable t) { print(Log.ERROR, tag, msg, t); }
    public static void e(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
}
