/*
 * Base for media controllers that run player work on a dedicated HandlerThread and deliver
 * callbacks on the main looper. startThread must run before postToPlayer, or the task is dropped
 * with an error log. stopThread clears both queues and ends the thread. Once released is set, both
 * post methods drop new tasks, and UI tasks that are already queued are skipped when they run.
 */
package com.valnolix.ads.common.video;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.valnolix.ads.common.log.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 播放器控制器基类
 * <p>提供统一的线程管理和生命周期控制</p>
 */
public abstract class BasePlayerController implements TextureView.SurfaceTextureListener, SurfaceHolder.Callback {
    
    // 回调
    public final PlayerOwner listener;
    
    // 双线程架构
    public HandlerThread playerThread;
    public Handler playerHandler;  // 播放器线程的 Handler
    public final Handler mainHandler;  // 主线程的 Handler
    /**
     * Read and written from both threads, and shared with GuardedUiCallback and ReleaseTask.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);
    
    // 播放状态
    public final AtomicBoolean prepared = new AtomicBoolean(false);
    /**
     * Volatile so that a write made on one thread, such as PlayTask on the player thread, is seen
     * by readers on other threads.
     */
    public volatile boolean playing = false;
    public volatile boolean paused = false;
    public volatile boolean muted = false;
    public volatile boolean completed = false;  // Video playback completed
    
    // Surface
    public SurfaceHolder surfaceHolder;
    
    public BasePlayerController(PlayerOwner listener) {
        // Initialize listener - can be null
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * 启动播放器线程
     */
    public final void startThread() {
        // A live thread is reused, so repeated calls start at most one thread. A dead or
        // never-started thread is replaced together with its handler.
        if (playerThread == null || !playerThread.isAlive()) {
            playerThread = new HandlerThread("JTPlayerThread-" + hashCode());
            playerThread.start();
            playerHandler = new Handler(playerThread.getLooper());
        }
    }
    
    /**
     * 停止播放器线程并清理资源
     */
    public final void stopThread() {
        // 清理 Handler 上的消息
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
        }
        
        // 停止播放器线程
        if (playerThread != null && playerThread.isAlive()) {
            // The queue was just emptied, so quitting runs none of the removed tasks. Nulling the
            // handler makes later postToPlayer calls log an error instead of posting.
            playerThread.quitSafely();
            playerThread = null;
            playerHandler = null;
        }
    }
    
    /**
     * 在主线程执行 UI 回调
     * <p>守护 UI 回调，避免在已释放的 Controller 上执行操作</p>
     */
    public final void postToUi(Runnable task) {
        // 检查是否已释放
        if (released.get()) {
            Logger2.warn("BasePlayerController", "Player is released, UI callback ignored");
            return;
        }
        
        // 在 UI 回调执行前再次检查
        if (mainHandler != null) {
            // Wrapping the task checks released again when it runs, which catches a release
            // between posting and execution.
            mainHandler.post(new GuardedUiCallback(this, task));
        }
    }
    
    /**
     * 在播放器线程执行操作
     */
    public final void postToPlayer(Runnable task) {
        if (released.get()) {
            Logger2.warn("BasePlayerController", "Player is released, operation ignored");
            return;
        }
        if (playerHandler != null) {
            playerHandler.post(task);
        } else {
            Logger2.error("BasePlayerController", "PlayerHandler is null");
        }
    }
}
