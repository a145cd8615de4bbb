/*
 * Shared handler for posting callbacks onto the main thread from background tasks.
 */
package com.valnolix.ads.common.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThread2 {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
