/*
 * Carries a buffering update from the MediaPlayer callback to the UI side, where run checks
 * whether the controller still has a listener.
 */
package com.valnolix.ads.common.video;

/**
 * 缓冲进度更新处理任务
 * 
 * 由播放器控制器投递执行，处理视频缓冲进度更新
 * 
 */
public final class BufferingUpdateTask implements Runnable {
    
    /** 播放器实例 */
    public final MediaPlayerController player;
    
    /**
     * 构造函数
     * 
     * @param percent 缓冲百分比
     */
    public BufferingUpdateTask(MediaPlayerController player, int percent) {
        this.player = player;
    }
    
    @Override
    public final void run() {
        if (player.listener != null) {
        }
    }
}
