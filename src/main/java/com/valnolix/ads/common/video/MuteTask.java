/*
 * Sets both stereo channels of the controller's media player to volume 0 when muted and 1
 * otherwise. With no media player it does nothing, and errors from setVolume are logged rather
 * than rethrown.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

/**
 * Applies mute state to media player volume.
 */
public final class MuteTask implements Runnable {

    public final MediaPlayerController controller;
    public final boolean muted;

    public MuteTask(MediaPlayerController controller, boolean muted) {
        this.controller = controller;
        this.muted = muted;
    }

    @Override
    public void run() {
        try {
            if (controller.mediaPlayer != null) {
                controller.mediaPlayer.setVolume(muted ? 0f : 1f, muted ? 0f : 1f);
            }
        } catch (Exception e) {
            Logger2.log("PlayerController", "apply mute error", e);
        }
    }
}
