/*
 * Debug-only logging helpers gated by the static AdActionHelper.isDebug flag, so every method
 * returns without logging when that flag is false. Empty or null messages are skipped, and any
 * exception thrown while logging is swallowed, so a logging error never reaches the caller.
 */
package com.wj.mobads.richmob.helper;

import android.text.TextUtils;
import android.util.Log;

import com.wj.mobads.richmob.util.AdActionHelper;

public final class RichLog {
    public static void debug(String message) {
        final String TAG = "Richmob-Log";

        if (AdActionHelper.isDebug) {
            try {
                if (!TextUtils.isEmpty(message)) {
                    Log.d(TAG, message);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Same as debug, but the caller picks the tag.
     */
    public static void debugWithTag(String tag, String message) {
        if (AdActionHelper.isDebug) {

            try {
                if (!TextUtils.isEmpty(message)) {
                    Log.d(tag, message);
                 }

            } catch (Throwable e) {
            }
        }
    }

    /**
     * Logs the length, then the body in at most three pieces: 0 to 2500, 2500 to 5000, and
     * everything after 5000. Example: 6000 characters logs 6000, then pieces of 2500, 2500 and
     * 1000; 3000 characters logs the first 2500 and then the last 500; 2000 characters logs once.
     */
    public static void logResponse(String msg) {
        if (AdActionHelper.isDebug) {

            try {
                if (!TextUtils.isEmpty(msg)) {
                    int sz = msg.length();
                    Log.e("http-response", String.valueOf(sz));

                    if (sz < 2500) {
                        Log.e("http-response", msg);
                    } else {
                        String temp = msg.substring(0, 2500);
                        Log.e("http-response", temp);
                    }

                    if (sz >= 2500) {
                        // Below 5000 the second piece runs to the end, so no character is logged
                        // twice.
                        String temp = sz < 5000 ? msg.substring(2500) : msg.substring(2500, 5000);
                        Log.e("http-response", temp);
                    }

                    if (sz >= 5000) {
                        String temp = msg.substring(5000);
                        Log.e("http-response", temp);
                    }
                }

            } catch (Throwable e) {
            }
        }
    }

}
