/*
 * Pauses the controller's media player, sets playing false and paused true, then posts a
 * NotifyEndTask through postToUi. With no media player nothing happens.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

/**
 * Pauses player and notifies callbacks.
 */
public final class PausePlayerTask implements Runnable {

    public final MediaPlayerController controller;

    public PausePlayerTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            if (controller.mediaPlayer != null) {
                Logger2.log("PlayerController", "pause ---");
                controller.mediaPlayer.pause();
                // The flags change only after pause() returns, so when it throws they keep their
                // old values and no notification is posted.
                controller.playing = false;
                controller.paused = true;
                controller.postToUi(new NotifyEndTask(this));
            }
        } catch (Exception e) {
            Logger2.log("PlayerController", "pause error", e);
        }
    }
}
