/*
 * Carries a new video size from MediaPlayer to the UI side, records it on the owning player and
 * resizes the render view. A SurfaceVideoView gets its cached size, its scale type and a fixed
 * surface buffer size; a TextureVideoView gets the size and scale type through setVideoSize.
 */
package com.valnolix.ads.common.video;

import android.view.View;

import com.valnolix.ads.common.log.Logger2;

/**
 * 视频尺寸变化处理任务
 * 
 * 由播放器控制器投递执行，处理视频尺寸变化回调
 * 
 */
public final class VideoSizeChangedTask implements Runnable {
    
    /** 播放器实例 */
    public final MediaPlayerController player;
    
    /** 视频宽度 */
    public final int width;
    
    /** 视频高度 */
    public final int height;
    
    /**
     * 构造函数
     * 
     * @param width 视频宽度
     * @param height 视频高度
     */
    public VideoSizeChangedTask(MediaPlayerController player, int width, int height) {
        this.player = player;
        this.width = width;
        this.height = height;
    }
    
    @Override
    public final void run() {
        if (player.listener != null) {
            handleVideoSizeChanged(width, height);
        }
    }
    
    /**
     * 处理视频尺寸变化回调
     * 
     * @param width 视频宽度
     * @param height 视频高度
     */
    private void handleVideoSizeChanged(int width, int height) {
        // Casts the controller's listener to ValnoLixVideoPlayer, so an owner of any other
        // PlayerOwner type would throw here.
        ValnoLixVideoPlayer owner = (ValnoLixVideoPlayer) player.listener;
        if (owner.released) return;
        
        Logger2.debug("ValnoLixVideoPlayer", "onVideoSizeChanged: " + width + "x" + height);
        
        // 更新视频尺寸
        owner.videoWidth = width;
        owner.videoHeight = height;
        
        View renderView = owner.renderView;
        // Sizes of zero, which MediaPlayer reports while the size is unknown or the stream has no
        // video, are recorded on the owner but never applied to the view.
        if (renderView != null && width > 0 && height > 0 && owner.config != null) {
            // 应用视频缩放
            if (renderView instanceof SurfaceVideoView) {
                ((SurfaceVideoView) renderView).setRotation(0);
                SurfaceVideoView surfaceView = (SurfaceVideoView) owner.renderView;
                int videoWidth = owner.videoWidth;
                int videoHeight = owner.videoHeight;
                int scaleType = owner.config.scaleType;
                // 尺寸未变化时不重新设置
                if (videoWidth != surfaceView.videoWidth || videoHeight != surfaceView.videoHeight) {
                    // The view caches the last applied size, so a repeated 1280x720 report skips
                    // this block entirely; the scale type is refreshed only when the size changes.
                    surfaceView.videoHeight = videoHeight;
                    surfaceView.videoWidth = videoWidth;
                    surfaceView.scaleType = scaleType;
                    try {
                        // The surface buffer is set to the video's pixel size; if this throws, the
                        // stack trace is printed and the cached size stays updated.
                        surfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (renderView instanceof TextureVideoView) {
                ((TextureVideoView) renderView).setRotation(0);
                ((TextureVideoView) owner.renderView).setVideoSize(owner.videoWidth, owner.videoHeight,
                        owner.config.scaleType);
            }
        }
    }
}
