/*
 * Routes task execution through YouthThreadUtils, YouthCatchHelper and RxJava. Most deprecated
 * entry points delegate directly, with runAsync, runOnBlockingThread and runOnWorker all calling
 * YouthThreadUtils.runAsync. runWithFallback and runWithoutFallback run the task asynchronously
 * through runGuarded, and runAfterSeconds schedules a one-shot RxJava timer.
 */
package com.talrovan.reader.util;

import com.renrezo.base.utils.YouthLogger;
import com.renrezo.base.utils.YouthThreadUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 执行任务统一工具类
 */
public class RunUtils {
    public static final String TAG = "RunUtils";

    /**
     * Catches Throwable, so Errors are logged as well as exceptions; a null fallback is skipped,
     * and anything the fallback itself throws escapes.
     */
    private static void runGuarded(Runnable task, Runnable fallback) {
        try {
            task.run();
        } catch (Throwable e) {
            YouthLogger.error(TAG, "runByCpuThread error -->" + e.getMessage());
            if (fallback != null) {
                fallback.run();
            }
        }
    }

    /**
     * Declared to throw Exception so it fits RxJava's Action for doOnComplete; a null action does
     * nothing.
     */
    private static void runSafely(Runnable action) throws Exception {
        if (action != null) action.run();
    }

    @Deprecated
    public static void runAsync(Runnable task) {
        YouthThreadUtils.runAsync(task);
    }

    @Deprecated
    public static void runCaught(Runnable task) {
        YouthCatchHelper.INSTANCE.tryCatch(task);
    }

    @Deprecated
    public static void runOnUiThread(Runnable task) {
        YouthThreadUtils.runOnUiThread(task);
    }

    @Deprecated
    public static void runOnBlockingThread(Runnable task) {
        YouthThreadUtils.runAsync(task);
    }

    @Deprecated
    public static void runWithoutFallback(Runnable task) {
        runWithFallback(task, null);
    }

    /** Runs the task; if it throws, the error is logged and the fallback is run. */
    @Deprecated
    public static void runWithFallback(Runnable task, Runnable fallback) {
        YouthThreadUtils.runAsync(() -> runGuarded(task, fallback));
    }

    @Deprecated
    public static void runDelayed(Runnable task, long delayMillis) {
        YouthThreadUtils.postDelayed(task, delayMillis);
    }

    @Deprecated
    public static void runOnWorker(Runnable task) {
        YouthThreadUtils.runAsync(task);
    }

    /**
     * 执行任务（rx）
     *
     * @param block   待执行任务
     * @param seconds 秒后执行
     */
    public static Disposable runAfterSeconds(Runnable block, int seconds) {
        // The timer emits once and then completes, so the block runs on the shared
        // single-scheduler thread after the delay; seconds=3 runs it about three seconds later.
        // Disposing the result first cancels it, and a throw from the block is logged by the error
        // consumer.
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.single())
                .observeOn(Schedulers.single())
                .doOnComplete(() -> runSafely(block))
                .subscribe(t -> { }, e -> YouthLogger.error(TAG, "runAfterSeconds error -->" + e.getMessage()));
    }

}
