package com.jt.gm.adapter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Threads for the custom network adapters: loads and readiness checks run on a shared pool, SDK
 * calls that need the main thread are posted to it.
 */
public final class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnThreadPool(Runnable task) {
        POOL.execute(task);
    }

    public static <T> Future<T> runOnThreadPool(Callable<T> task) {
        return POOL.submit(task);
    }

    /** Posts the task to the main thread. */
    public static void runOnUIThreadByThreadPool(Runnable task) {
        MAIN.post(task);
    }
}
