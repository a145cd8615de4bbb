package com.bytedance.common.utility;

import android.util.Log;

/**
 * Debug log of the ByteDance common libraries.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
