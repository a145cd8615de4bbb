package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

/**
 * Seek 完成处理任务
 * 
 * 由播放器控制器投递执行，处理视频 Seek 完成
 * 
 */
public final class SeekCompleteTask implements Runnable {
    
    /** 播放器实例 */
    public final MediaPlayerController player;

    public SeekCompleteTask(MediaPlayerController player) {
        this.player = player;
    }
    
    @Override
    public final void run() {
        // The listener is assumed to be a ValnoLixVideoPlayer; a released owner logs nothing.
        if (player.listener != null && !((ValnoLixVideoPlayer) player.listener).released) {
            Logger2.debug("ValnoLixVideoPlayer", "onSeekComplete");
        }
    }
}
