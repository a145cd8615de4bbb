/*
 * Main-thread helpers that run work on the UI thread and test whether a soft-held activity is
 * still usable.
 */
package com.wj.mobads.manager.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wj.mobads.manager.itf.BaseEnsureListener;

import java.lang.ref.SoftReference;

public final class WJUtil {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void switchMainThread(BaseEnsureListener runnable) {
        // On the main thread the work runs synchronously; otherwise it is queued, and this returns
        // before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static boolean isActivityDestroyed(SoftReference<Activity> ref) {
        Activity activity = ref == null ? null : ref.get();
        // A cleared soft reference counts as destroyed, the same as a finishing activity.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
