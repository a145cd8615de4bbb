/*
 * Attaches the controller's Surface to the MediaPlayer after the surface is recreated. When
 * playback had completed, it queues a seek near the end to show the last frame. It restarts
 * playback if the ValnoLixVideoPlayer asks for it. Finally it reposts any URL that
 * SetDataSourceTask parked while no surface existed.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

//surface重新创建Runnable
public final class SurfaceRecreateTask implements Runnable {
    public final MediaPlayerController controller;

    public SurfaceRecreateTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Only the player is checked; surface is passed to setSurface without a null check of its
        // own.
        if (this.controller.mediaPlayer != null) {
            try {
                this.controller.mediaPlayer.setSurface(this.controller.surface);
                // If video was completed, seek near the end to show last frame
                if (this.controller.completed) {
                    Logger2.debug("PlayerController", "Video completed, seeking to last frame: " );
                    long duration = this.controller.getDuration();
                    // Seek to a position near the end to show last frame
                    if (duration >= 2000) {
                        this.controller.postToPlayer(new SeekTask(this.controller, duration - 1000));
                    } else {
                        // Video is very short, seek to end
                        this.controller.postToPlayer(new SeekTask(this.controller, duration));
                    }
                }
                // Resume playback if the player asks for it
                if (this.controller.mediaPlayer != null && this.controller.listener != null &&
                    ((ValnoLixVideoPlayer) this.controller.listener).shouldResumeOnSurfaceReady()) {
                    Logger2.debug("PlayerController", "Surface recreated, resuming playback");
                    // Restarts with a direct start, bypassing PlayTask's isPlaying check, and sets
                    // the volume from the muted flag the same way PlayTask does.
                    this.controller.mediaPlayer.start();
                    if (this.controller.muted) {
                        this.controller.mediaPlayer.setVolume(0.0f, 0.0f);
                    } else {
                        this.controller.mediaPlayer.setVolume(1.0f, 1.0f);
                    }
                    this.controller.playing = true;
                    this.controller.paused = false;
                    // NotifyStartedTask only reaches the listener if the controller is still
                    // unreleased when the task runs.
                    this.controller.postToUi(new NotifyStartedTask(this.controller));
                }
            } catch (Exception e) {
                Logger2.debug("PlayerController", "setSurface or resume error", e);
            }
        }

        // Set pending data source
        if (this.controller.sourceUrl != null) {
            Logger2.debug("PlayerController", "Setting pending data source: " + this.controller.sourceUrl);
            String pendingUrl = this.controller.sourceUrl;
            // Cleared before posting, so the pending URL is loaded once even if several surface
            // events follow.
            this.controller.sourceUrl = null;
            this.controller.postToPlayer(new SetDataSourceTask(this.controller, pendingUrl));
        }
    }
}
