/*
 * Polls playback progress and reschedules itself on the player's handler. While the player is
 * prepared, it reads the MediaPlayer position and the controller's duration, stores both on the
 * player, and passes them to playerListener and nativeVideoListener. It then reposts itself 1000
 * ms later as long as the controller is playing and the player is not released.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

//每秒更新进度
public final class ProgressUpdateTask implements Runnable {
    public final ValnoLixVideoPlayer player;

    public ProgressUpdateTask(ValnoLixVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (this.player.controller != null && this.player.prepared) {
            // Stays -1 as the reported position when there is no MediaPlayer or getCurrentPosition
            // throws.
            long currentPosition = -1L;
            if (this.player.controller != null && this.player.controller.mediaPlayer != null) {
                try {
                    currentPosition = (long)this.player.controller.mediaPlayer.getCurrentPosition();
                } catch (Exception ex) {
                    Logger2.debug("PlayerController", "getCurrentPosition error", ex);
                }
            }

            this.player.currentPosition = currentPosition;
            this.player.duration = this.player.controller.getDuration();
            if (this.player.playerListener != null) {
                this.player.playerListener.onProgress(this.player.currentPosition, this.player.duration);
            }

            // Report progress to NativeVideoListener
            if (this.player.nativeVideoListener != null) {
                this.player.nativeVideoListener.onVideoProgressUpdate(this.player.currentPosition, this.player.duration);
            }
        }

        // Continue updating if playing
        if (this.player.controller != null && this.player.controller.playing && !this.player.released) {
            // Rescheduling depends on playing rather than prepared. Once playback stops or the
            // player is released, the loop ends after the current run.
            this.player.handler.postDelayed(this, 1000);
        }

    }
}
