/*
 * Starts the controller's MediaPlayer, sets the volume from the muted flag, updates the playing,
 * paused and completed flags, and notifies the UI through NotifyPlayingTask. Any exception becomes
 * an ErrorNotifyTask with code -1.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

//开始播放
public final class PlayTask implements Runnable {
    public final MediaPlayerController controller;

    public PlayTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            // Skipped when the player is already playing, so a repeated play request neither
            // restarts playback nor notifies again.
            if (controller.mediaPlayer != null && !controller.mediaPlayer.isPlaying()) {
                Logger2.debug("PlayerController", "start play");
                controller.mediaPlayer.start();
                // The muted flag is applied at each start: 0 on both channels when muted, full
                // volume otherwise.
                if (controller.muted) {
                    controller.mediaPlayer.setVolume(0.0f, 0.0f);
                } else {
                    controller.mediaPlayer.setVolume(1.0f, 1.0f);
                }

                controller.playing = true;
                controller.paused = false;
                controller.completed = false;  // Reset completed flag when playing starts
                controller.postToUi(new NotifyPlayingTask(this));
            }
        } catch (Exception ex) {
            Logger2.debug("PlayerController", "play error", ex);
            controller.postToUi(new ErrorNotifyTask(controller, -1, "播放失败"));
        }
    }
}
