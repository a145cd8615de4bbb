package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Activity 生命周期追踪器
 */
public final class ActivityTracker {

    /** 单例实例 */
    @NotNull
    public static final ActivityTracker instance = new ActivityTracker();

    // ===== 核心状态 =====

    /** 栈顶 Activity 弱引用 */
    @Nullable
    public static WeakReference<Activity> topActivityRef;

    /** 可见 Activity 计数 */
    public static int activityCount;

    /** 是否在前台 */
    public static boolean isForeground;

    /** 当前页面名称 */
    @NotNull
    public static String pageName = "";

    // ===== 状态跟踪 =====

    /** 主线程 Handler */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Static state shared across all tracker calls. These fields start at false and 0 until the
     * lifecycle callbacks change them.
     */
    public static boolean isPaused;

    public static int resumeCount;

    /** Activity 生命周期回调 */
    public static LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();

    /**
     * Static accessor that takes the tracker as an argument instead of using this. Callers pass
     * the single instance.
     */
    public static final int getCount(ActivityTracker tracker) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12175, null, tracker);
    }

    /**
     * Returns the shared Handler bound to the main Looper. Runnables posted to it run on the UI
     * thread whatever thread posts them.
     */
    public static final Handler getMainHandler(ActivityTracker tracker) {
        return (Handler) A0e441261900a35f199a5577b926bef834f80ec68.l(-12170, null, tracker);
    }

    public static final void refresh(ActivityTracker tracker) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12176, null, tracker);
    }

    /**
     * Instance-level counterpart of setTopActivity. Both feed the same static state.
     */
    public final void setCurrentActivity(Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12172, this, activity);
    }

    public static final void update(ActivityTracker tracker) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12209, null, tracker);
    }

    /**
     * Sets the visible-Activity count directly. A value that drifts from the real start/stop
     * pairing would skew foreground and background checks.
     */
    public static final void setCount(ActivityTracker tracker, int count) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12212, null, tracker, count);
    }

    public static final void setTopActivity(ActivityTracker tracker, Activity activity) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12211, null, tracker, activity);
    }

    public static final void setPageName(ActivityTracker tracker, String name) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12174, null, tracker, name);
    }

    public static final void setFlag(ActivityTracker tracker, boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12173, null, tracker, flag);
    }

    public final void setState(boolean flag) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12166, this, flag);
    }

    /**
     * 获取当前页面名称
     */
    @NotNull
    public final String getPageName() {
        // Annotated as never null. The field it backs starts as an empty string, not null.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12162, this, null);
    }

    /**
     * 判断 Activity 是否可见
     */
    public final boolean isActivityVisible() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12161, this, null);
    }

    /**
     * 判断是否进入后台
     */
    public final boolean isInBackground() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12164, this, null);
    }

    /**
     * 通知前后台状态变化
     */
    public final void notifyStateChanged() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12163, this, null);
    }

    /**
     * 检查当前状态
     */
    public final void checkState() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12190, this, null);
    }

    /**
     * 清理状态信息
     */
    public final void clearState() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12165, this, null);
    }

    /**
     * 注册到 Application
     */
    public final void register(@NotNull Application app) {
        // Registers the shared lifecycleCallbacks with the Application. Calling this twice without
        // unregister would register the same object twice, and each lifecycle event would then be
        // delivered twice.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12171, this, app);
    }

    /**
     * 取消注册
     */
    public final void unregister() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12169, this, null);
    }

    /**
     * 获取栈顶 Activity
     */
    @Nullable
    public final Activity getTopActivity() {
        return (Activity) A0e441261900a35f199a5577b926bef834f80ec68.l(-12168, this, null);
    }

    /**
     * 判断是否在前台
     */
    public final boolean isForeground() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12167, this, null);
    }

    /**
     * Activity 生命周期回调
     */
    public static final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Android calls these callbacks on the main thread, in lifecycle order, for every Activity
         * in the process.
         */
        @Override
        public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12220, this, activity, savedInstanceState);
        }

        @Override
        public void onActivityDestroyed(@NotNull Activity activity) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12219, this, activity);
        }

        @Override
        public void onActivityPaused(@NotNull Activity activity) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12214, this, activity);
        }

        @Override
        public void onActivityResumed(@NotNull Activity activity) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12213, this, activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12216, this, activity, outState);
        }

        @Override
        public void onActivityStarted(@NotNull Activity activity) {
            // Started and stopped come in pairs for each Activity. The count of visible Activities
            // depends on that pairing.
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12215, this, activity);
        }

        @Override
        public void onActivityStopped(@NotNull Activity activity) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12210, this, activity);
        }

        /**
         * Holds the Activity strongly until it runs. Posting it delays release of that Activity by
         * the length of the delay.
         */
        public static final class LifecycleTask implements Runnable {
            public final Activity targetActivity;

            public LifecycleTask(@NotNull Activity activity) {
                super();
                this.targetActivity = activity;
            }

            @Override
            public final void run() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-12217, this, null);
            }
        }
    }
}
