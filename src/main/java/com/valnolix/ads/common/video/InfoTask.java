/*
 * Carries a MediaPlayer info event to the UI side and acts only on the first-rendered-frame code,
 * calling applyFirstFrameBlur while the owning player is not released.
 */
package com.valnolix.ads.common.video;

import android.media.MediaPlayer;

/**
 * 信息处理任务
 * 
 * 由播放器控制器投递执行，处理视频信息回调
 * 
 */
public final class InfoTask implements Runnable {
    
    /** 播放器实例 */
    public final MediaPlayerController player;
    
    /** 信息代码 */
    public final int what;
    
    /**
     * 构造函数
     * 
     * @param what 信息代码
     * @param extra 信息扩展参数
     */
    public InfoTask(MediaPlayerController player, int what, int extra) {
        this.player = player;
        this.what = what;
    }
    
    @Override
    public final void run() {
        if (player.listener != null) {
            handleInfo(what);
        }
    }
    
    /**
     * 处理系统信息回调
     * 
     * @param what 信息代码
     */
    private void handleInfo(int what) {
        // Casts the controller's listener to ValnoLixVideoPlayer, so an owner of any other
        // PlayerOwner type would throw here.
        ValnoLixVideoPlayer owner = (ValnoLixVideoPlayer) player.listener;
        if (owner.released) return;

        // 首帧开始渲染
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            owner.applyFirstFrameBlur();
        }
    }
}
