/*
 * Keeps one process-wide registry of video players, held through weak references, and tells the
 * players in an activity when it becomes visible or hidden as the Android activity lifecycle moves
 * on. After register hooks the singleton into the Application, resume notifies matching players
 * that they are visible, and pause and stop both go through pausePlayersFor to mark them
 * invisible. Destroy unregisters the activity's players and releases those flagged for it. Each
 * pass first removes references whose players were garbage collected, and every match is decided
 * by isPlayerInActivity. The players list is shared with PlayerFactory, and all access to it is
 * guarded by synchronizing on the list itself.
 */
package com.valnolix.ads.common.video;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valnolix.ads.common.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 视频播放器生命周期管理器
 * 
 * 用于自动管理视频播放器的生命周期，实现单例模式，在 Activity 生命周期事件发生时
 * 自动暂停/恢复视频播放，避免在后台继续播放
 * 
 * <h3>核心功能</h3>
 * <ul>
 *   <li>响应 Activity 的 onPause/onResume/onStop/onDestroy</li>
 *   <li>跟踪当前可见的 Activity</li>
 *   <li>管理所有需要生命周期管理的播放器</li>
 * </ul>
 * 
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 播放器列表（使用 WeakReference 避免内存泄漏）
     */
    public final ArrayList<WeakReference<ValnoLixVideoPlayer>> players = new ArrayList<WeakReference<ValnoLixVideoPlayer>>();

    /**
     * 当前可见的 Activity（使用 WeakReference 避免内存泄漏）
     */
    public WeakReference<Activity> resumedActivity;

    /**
     * 标记是否已初始化
     */
    public boolean initialized = false;

    /**
     * 单例实例
     */
    public static ActivityLifecycleTracker instance;

    /**
     * 获取单例
     */
    public static ActivityLifecycleTracker getInstance() {
        // Double-checked creation: the outer test avoids locking once the instance exists, and the
        // inner test, under the class lock, stops two threads that both saw null from building two
        // instances.
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                }
            }
        }
        return instance;
    }

    // ==================== Activity.ActivityLifecycleCallbacks 实现 ====================

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger2.debug("VideoPlayerLifecycleManager", "onActivityCreated: " + activity.getClass().getSimpleName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Logger2.debug("VideoPlayerLifecycleManager", "onActivityStarted: " + activity.getClass().getSimpleName());
        // 更新当前可见的 Activity
        resumedActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Logger2.debug("VideoPlayerLifecycleManager", "onActivityResumed: " + activity.getClass().getSimpleName());
        // Set here as well as in onActivityStarted, so the field follows the most recently started
        // or resumed activity; it is cleared only in onActivityDestroyed, and only while it still
        // points at that activity.
        resumedActivity = new WeakReference<Activity>(activity);

        // 通知该 Activity 中的所有播放器恢复播放
        synchronized (players) {
            // 清理已回收的播放器
            Iterator<WeakReference<ValnoLixVideoPlayer>> iterator = players.iterator();
            // Dead references are pruned before notifying, so the list does not keep growing with
            // entries for players that were collected without being unregistered.
            while (iterator.hasNext()) {
                WeakReference<ValnoLixVideoPlayer> ref = iterator.next();
                if (ref.get() == null) {
                    iterator.remove();
                }
            }

            // 通知该 Activity 中的播放器恢复
            for (WeakReference<ValnoLixVideoPlayer> ref : players) {
                ValnoLixVideoPlayer player = ref.get();
                // Players whose config turns lifecycle management off stay registered but are
                // skipped, and only players found in this activity are notified, so resuming
                // activity A leaves players in activity B untouched.
                if (player != null && player.getConfig().lifecycleManagement) {
                    if (isPlayerInActivity(player, activity)) {
                        player.onActivityVisible();
                    }
                }
            }
            Logger2.debug("VideoPlayerLifecycleManager", "Players in activity resumed: " + activity.getClass().getSimpleName());
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Logger2.debug("VideoPlayerLifecycleManager", "onActivityPaused: " + activity.getClass().getSimpleName());
        // Pause and stop share this path, so a player can receive onActivityInvisible once on
        // pause and again on stop.
        pausePlayersFor(activity);
    }

    /**
     * Activity 停止时，通知其中的播放器进入不可见状态
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        Logger2.debug("VideoPlayerLifecycleManager", "onActivityStopped: " + activity.getClass().getSimpleName());
        // 使用与 onActivityResumed 对称的方式，通知播放器进入不可见状态
        pausePlayersFor(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Logger2.debug("VideoPlayerLifecycleManager", "onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Logger2.debug("VideoPlayerLifecycleManager", "onActivityDestroyed: " + activity.getClass().getSimpleName());
        // 先收集需要释放的播放器，避免在遍历时修改列表
        ArrayList<ValnoLixVideoPlayer> toRelease = new ArrayList<ValnoLixVideoPlayer>();
        
        synchronized (players) {
            Iterator<WeakReference<ValnoLixVideoPlayer>> iterator = players.iterator();
            while (iterator.hasNext()) {
                WeakReference<ValnoLixVideoPlayer> ref = iterator.next();
                ValnoLixVideoPlayer player = ref.get();
                if (player == null) {
                    iterator.remove();
                    continue;
                }
                
                // Unlike resume and pause, this step does not check lifecycleManagement: every
                // player in the destroyed activity is unregistered, but only those with
                // releaseOnActivityDestroy set are released.
                if (isPlayerInActivity(player, activity)) {
                    // 标记需要释放的播放器
                    if (player.releaseOnActivityDestroy) {
                        toRelease.add(player);
                    }
                    iterator.remove();
                }
            }
        }
        
        // 释放播放器（在同步块外执行）
        for (ValnoLixVideoPlayer player : toRelease) {
            // Each release has its own try block, so one failing player does not stop the rest
            // from being released.
            try {
                player.release();
            } catch (Throwable e) {
                Logger2.error("VideoPlayerLifecycleManager", "release player on activity destroy error", e);
            }
        }

        // Compared by identity, so destroying an older activity does not clear the reference to a
        // newer one that has already started.
        if (resumedActivity != null && resumedActivity.get() == activity) {
            resumedActivity = null;
        }
    }

    // ==================== 内部方法 ====================

    /**
     * 初始化生命周期管理器，重复调用或 application 为空时不做处理
     * 
     * @param application Application 实例
     */
    public final void register(Application application) {
        // Prevents registering the same callbacks twice, which would make every lifecycle event
        // reach the players twice.
        if (initialized || application == null) {
            return;
        }
        // 注册生命周期回调
        application.registerActivityLifecycleCallbacks(this);
        initialized = true;
        Logger2.debug("VideoPlayerLifecycleManager", "Lifecycle manager initialized");
    }

    /**
     * 暂停指定 Activity 中的所有播放器
     */
    public final void pausePlayersFor(Activity activity) {
        // A null activity returns before taking the lock, so nothing is pruned or notified.
        if (activity == null) {
            return;
        }

        synchronized (players) {
            // 清理已回收的播放器
            Iterator<WeakReference<ValnoLixVideoPlayer>> iterator = players.iterator();
            while (iterator.hasNext()) {
                WeakReference<ValnoLixVideoPlayer> ref = iterator.next();
                if (ref.get() == null) {
                    iterator.remove();
                }
            }

            // 通知该 Activity 中的播放器进入不可见状态
            for (WeakReference<ValnoLixVideoPlayer> ref : players) {
                ValnoLixVideoPlayer player = ref.get();
                if (player != null && player.getConfig().lifecycleManagement) {
                    if (isPlayerInActivity(player, activity)) {
                        player.onActivityInvisible();
                    }
                }
            }
            Logger2.debug("VideoPlayerLifecycleManager", "Players in activity paused: " + activity.getClass().getSimpleName());
        }
    }

    /**
     * 检查播放器是否在指定 Activity 中
     * 
     * 通过播放器的窗口和所附着的上下文来判断
     */
    public static boolean isPlayerInActivity(ValnoLixVideoPlayer player, Activity activity) {
        // A null activity matches nothing, so every caller gets false without touching the player.
        if (activity == null) {
            return false;
        }

        try {
            // 方法1：检查播放器的 Window 是否与 Activity 的 Window 一致
            if (player.getWindowToken() != null && activity.getWindow() != null) {
                View decorView = activity.getWindow().getDecorView();
                // Equal window tokens mean the player is attached to this activity's window; a
                // player that is not attached has a null token and falls through to the context
                // check.
                if (decorView != null && player.getWindowToken() == decorView.getWindowToken()) {
                    return true;
                }
            }

            // 方法2：检查播放器所附着的 Activity
            if (player.getParent() == null) {
                // A player with no parent counts as detached and belongs to no activity.
                return false;
            }
            Context context = player.getAttachActivity();
            if (context instanceof Application) {
                // 播放器属于 Application 级别的 Context，无法确定具体 Activity
                return false;
            }
            // Identity comparison: if getAttachActivity returns a wrapper around the activity
            // rather than the activity itself, there is no match.
            return context == activity;
        } catch (Exception e) {
            // Any failure during the checks counts as "not in this activity", so a lifecycle pass
            // skips that player instead of aborting the whole loop.
            Logger2.error("VideoPlayerLifecycleManager", "Error checking player activity", e);
            return false;
        }
    }
}
