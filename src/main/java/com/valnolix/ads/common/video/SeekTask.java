/*
 * Seeks the controller's MediaPlayer to a position in milliseconds. It uses SEEK_CLOSEST on API 26
 * and later and the one-argument seekTo before that. A null player is ignored and errors are only
 * logged.
 */
package com.valnolix.ads.common.video;

import android.media.MediaPlayer;
import android.os.Build;

import com.valnolix.ads.common.log.Logger2;

//跳转到指定位置
public final class SeekTask implements Runnable {
    public final MediaPlayerController controller;
    public final long position;

    public SeekTask(MediaPlayerController controller, long position) {
        this.controller = controller;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            if (this.controller.mediaPlayer != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    // The cast to int keeps only the low 32 bits, so a position above
                    // Integer.MAX_VALUE wraps around.
                    this.controller.mediaPlayer.seekTo((int)this.position, MediaPlayer.SEEK_CLOSEST);
                } else {
                    this.controller.mediaPlayer.seekTo((int)this.position);
                }
            }
        } catch (Exception ex) {
            Logger2.debug("PlayerController", "seekTo error", ex);
        }

    }
}
