/*
 * Wraps an Android MediaPlayer and acts both as its event listener and as the surface callback for
 * SurfaceView or TextureView rendering. MediaPlayer callbacks do no work themselves: each one is
 * wrapped in a small task and posted with postToUi, so the owning player is updated on the UI
 * side. Surface availability is sent with postToPlayer to the player thread started in the
 * constructor, where the display is attached. The playing, paused and completed flags from the
 * base class are reset on release, set on completion, and updated when a surface goes away during
 * playback.
 */
package com.valnolix.ads.common.video;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.valnolix.ads.common.log.Logger2;

/**
 * 播放器控制器
 * 
 * 核心控制逻辑，采用 MediaPlayer (系统原生) 播放器实现
 * 
 */
public final class MediaPlayerController extends BasePlayerController implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * 系统原生播放器实例
     */
    public MediaPlayer mediaPlayer;

    /**
     * Surface 实例
     */
    public Surface surface;

    /**
     * 视频数据源地址
     */
    public String sourceUrl;

    public MediaPlayerController(PlayerOwner listener) {
        super(listener);
        // The thread is started here because the surface callbacks post their display tasks to it.
        startThread();
    }

    /**
     * 获取视频总时长
     * 
     * @return 视频时长（毫秒），如果播放器未初始化或出错返回 0
     */
    public final long getDuration() {
        if (mediaPlayer != null) {
            try {
                // MediaPlayer reports milliseconds; a call in an invalid state can throw, and that
                // is mapped to 0, the same as having no player.
                return mediaPlayer.getDuration();
            } catch (Exception e) {
                Logger2.error("PlayerController", "getDuration error", e);
                return 0;
            }
        }
        return 0;
    }

    /**
     * 初始化 MediaPlayer
     */
    public final void initPlayer() {
        try {
            Logger2.debug("PlayerController", "initPlayer");
            // Any earlier instance is torn down first, so the old player's listeners and native
            // resources do not outlive a repeat call to initPlayer.
            releasePlayer();

            mediaPlayer = new MediaPlayer();
            // Set as soon as the object exists, before any data source is given.
            prepared.set(true);
            Logger2.debug("PlayerController", "MediaPlayer created successfully");
        } catch (Exception e) {
            Logger2.error("PlayerController", "initPlayer error", e);
        }
    }

    /**
     * 释放 MediaPlayer 资源
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // 清除所有监听器
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnBufferingUpdateListener(null);
                mediaPlayer.setOnSeekCompleteListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnInfoListener(null);
                mediaPlayer.setOnVideoSizeChangedListener(null);

                // 清除显示
                mediaPlayer.setDisplay(null);

                // 重置播放器（停止播放）
                mediaPlayer.reset();

                // 释放播放器资源
                mediaPlayer.release();
            } catch (Exception e) {
                Logger2.error("PlayerController", "releaseMediaPlayer error", e);
            }
            // Set to null even when release threw, so later calls see no player instead of a
            // half-released one.
            mediaPlayer = null;
        }
        // The flags are reset even when there was no player to release.
        playing = false;
        paused = false;
        completed = false;
    }

    // ==================== MediaPlayer.OnPreparedListener ====================

    @Override
    public final void onPrepared(MediaPlayer mp) {
        postToUi(new PreparedHandler(this));
    }

    // ==================== MediaPlayer.OnCompletionListener ====================

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Logger2.info("PlayerController", "onCompletion  ---");
        // The flags are set on the callback thread before posting, so any reader after this point
        // sees completed even before CompletionHandler runs.
        playing = false;
        paused = false;
        completed = true;
        postToUi(new CompletionHandler(this));
    }

    // ==================== MediaPlayer.OnBufferingUpdateListener ====================

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        postToUi(new BufferingUpdateTask(this, percent));

    }

    // ==================== MediaPlayer.OnSeekCompleteListener ====================

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        postToUi(new SeekCompleteTask(this));
    }

    // ==================== MediaPlayer.OnErrorListener ====================

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        final String errorMessage = "播放器错误: what=" + what + ", extra=" + extra;
        postToUi(new ErrorNotifyTask(this, what, errorMessage));
        // Returning true marks the error as handled, which by the MediaPlayer contract keeps it
        // from also invoking onCompletion.
        return true;
    }

    // ==================== MediaPlayer.OnInfoListener ====================

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        postToUi(new InfoTask(this, what, extra));
        // Returning false tells MediaPlayer the info was not handled; the task is posted either
        // way.
        return false;
    }

    // ==================== MediaPlayer.OnVideoSizeChangedListener ====================

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        postToUi(new VideoSizeChangedTask(this, width, height));
    }

    // ==================== SurfaceHolder.Callback ====================

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Logger2.debug("PlayerController", "surfaceCreated");
        // The holder is stored before posting, so SetDisplayTask can read it on the player thread.
        this.surfaceHolder = holder;
        postToPlayer(new SetDisplayTask(this));
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Logger2.debug("PlayerController", "surfaceChanged");
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Logger2.debug("PlayerController", "surfaceDestroyed");
        boolean needPause = false;
        // isPlaying is read first, so only running video is paused and dispatched; a player that
        // is already paused gets no extra dispatch.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            needPause = true;
        }

        // 如果正在播放，暂停播放器
        if (mediaPlayer != null && needPause) {
            try {
                mediaPlayer.pause();
                playing = false;
                paused = true;
                // The owner learns of the forced pause on the UI side through
                // ListenerDispatchTask.
                postToUi(new ListenerDispatchTask(this));
            } catch (Exception e) {
                Logger2.error("PlayerController", "pause on surface destroy error", e);
            }
        }
        surfaceHolder = null;
    }

    // ==================== TextureView.SurfaceTextureListener ====================

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Logger2.debug("PlayerController", "onSurfaceTextureAvailable");
        // A new Surface wraps each SurfaceTexture, and SurfaceRecreateTask attaches it on the
        // player thread.
        surface = new Surface(surfaceTexture);
        postToPlayer(new SurfaceRecreateTask(this));

    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Logger2.debug("PlayerController", "onSurfaceTextureSizeChanged");
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Logger2.debug("PlayerController", "onSurfaceTextureDestroyed");
        boolean needPause = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            needPause = true;
        }

        if (mediaPlayer != null) {
            try {
                mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                Logger2.error("PlayerController", "getCurrentPosition error", e);
            }
        }

        // 如果正在播放，暂停播放器
        if (mediaPlayer != null && needPause) {
            try {
                mediaPlayer.pause();
                playing = false;
                paused = true;
                // Same forced pause as surfaceDestroyed, so both render paths report an
                // interrupted playback in the same way.
                postToUi(new ListenerDispatchTask(this));
            } catch (Exception e) {
                Logger2.error("PlayerController", "pause on surface destroy error", e);
            }
        }
        surface = null;
        // Returning true tells TextureView that the SurfaceTexture may be released as soon as this
        // returns.
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
