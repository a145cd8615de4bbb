/*
 * Thin wrapper over android.util.Log that writes every line under the WJAds tag; its many aliases
 * funnel into three levels: debug, info and error.
 */
package com.wj.mobads.manager.utils;

import android.util.Log;

import com.wj.mobads.AdInitConfig;

/** SDK log; debug and info lines only when AdInitConfig debug is on. */
public final class LogUtil {
    private static final String TAG = "WJAds";

    public static void log(String msg) {
        if (AdInitConfig.isDebug()) Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // Formats as "tag: msg", so logHttp("x") writes "http: x".
        if (AdInitConfig.isDebug()) Log.d(TAG, tag + ": " + msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void logDebug(String msg) {
        log(msg);
    }

    public static void logAd(String msg) {
        log("ad", msg);
    }

    public static void logHttp(String msg) {
        log("http", msg);
    }

    public static void info(String msg) {
        if (AdInitConfig.isDebug()) Log.i(TAG, msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }

    public static void error(String msg) {
        // Error lines skip the debug check and are written whatever the debug setting.
        Log.e(TAG, msg);
    }

    public static void logError(String msg) {
        error(msg);
    }
}
