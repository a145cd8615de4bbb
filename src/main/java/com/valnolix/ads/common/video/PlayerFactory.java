/*
 * Creates a player preset for autoplaying muted video with render type 1, no automatic resizing,
 * scale type 1 and first-frame blur, then registers it with the shared ActivityLifecycleTracker.
 * Registration takes the tracker's list lock, the same lock the tracker holds while iterating, so
 * a lifecycle event never sees the list while it is being changed. The tracker keeps only a weak
 * reference, so the caller must hold the returned player to keep it alive.
 */
package com.valnolix.ads.common.video;

import android.content.Context;

import com.valnolix.ads.common.log.Logger2;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * 视频播放器工厂类
 * 
 * 说明：提供便捷的播放器创建方法，简化常用场景的配置。
 * 
 * 使用示例：
 * <pre>
 * ValnoLixVideoPlayer player = PlayerFactory.createPlayer(context, sourceUrl);
 * </pre>
 * 
 */
public final class PlayerFactory {

    /**
     * 创建预设配置的播放器，并在启用生命周期管理时注册到生命周期管理器
     * 
     * @param context 上下文
     * @param sourceUrl 视频地址
     */
    public static ValnoLixVideoPlayer createPlayer(Context context, String sourceUrl) {
        PlayerConfigHolder builder = new PlayerConfigHolder();
        PlayerConfig config = builder.config;
        config.renderType = 1;
        config.autoPlay = true;
        config.muted = true;
        config.looping = false;
        config.autoResize = false;
        config.scaleType = 1;
        config.lifecycleManagement = true;
        config.blurFirstFrame = true;
        ValnoLixVideoPlayer player = new ValnoLixVideoPlayer(context, sourceUrl, config);
        // 注册播放器到生命周期管理器
        if (config.lifecycleManagement) {
            ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
            synchronized (tracker.players) {
                // 清理已回收的播放器
                Iterator<WeakReference<ValnoLixVideoPlayer>> iterator = tracker.players.iterator();
                // Dead references are pruned first, so the logged total counts only live players.
                while (iterator.hasNext()) {
                    if (iterator.next().get() == null) {
                        iterator.remove();
                    }
                }
                for (WeakReference<ValnoLixVideoPlayer> ref : tracker.players) {
                    if (ref.get() == player) {
                        Logger2.debug("VideoPlayerLifecycleManager", "Player already registered");
                        return player;
                    }
                }
                // A weak reference is stored, so registration alone does not keep the player from
                // being garbage collected.
                tracker.players.add(new WeakReference<ValnoLixVideoPlayer>(player));
                Logger2.debug("VideoPlayerLifecycleManager",
                        "Player registered, total: " + tracker.players.size());
            }
        }
        return player;
    }
}
