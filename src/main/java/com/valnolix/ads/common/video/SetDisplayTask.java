/*
 * Attaches the controller's SurfaceHolder to the MediaPlayer. When playback had completed, it
 * queues a seek near the end so the last frame shows. It resumes playback if the
 * ValnoLixVideoPlayer asks for it. Finally it hands any URL parked by SetDataSourceTask back to
 * the player thread.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

//设置display
public final class SetDisplayTask implements Runnable {
    public final MediaPlayerController controller;

    public SetDisplayTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Both the player and the holder must exist; otherwise the display, seek and resume steps
        // are skipped, but the pending-source step below still runs.
        if (this.controller.mediaPlayer != null && this.controller.surfaceHolder != null) {
            try {
                Logger2.debug("PlayerController", "Setting MediaPlayer display ");
                this.controller.mediaPlayer.setDisplay(this.controller.surfaceHolder);

                // If video was completed, seek near the end to show last frame
                if (this.controller.completed) {
                    Logger2.debug("PlayerController", "Video completed, seeking to last frame: ");
                    long duration = this.controller.getDuration();
                    // Seek to a position near the end to show last frame
                    if (duration >= 2000) {
                        // Example: a 5000 ms video seeks to 4000, while a 1500 ms video takes the
                        // branch below and seeks to 1500. The seek is queued behind this task
                        // rather than run inline.
                        this.controller.postToPlayer(new SeekTask(this.controller, duration - 1000));
                    } else {
                        // Video is very short, seek to end
                        this.controller.postToPlayer(new SeekTask(this.controller, duration));
                    }
                }

                // Resume playback if the player asks for it
                if (this.controller.mediaPlayer != null && this.controller.listener != null &&
                    ((ValnoLixVideoPlayer) this.controller.listener).shouldResumeOnSurfaceReady()) {
                    // Resumes with a direct start instead of PlayTask, so PlayTask's isPlaying
                    // check does not apply here and completed keeps its value.
                    Logger2.debug("PlayerController", "Surface recreated, resuming playback");
                    this.controller.mediaPlayer.start();
                    if (this.controller.muted) {
                        this.controller.mediaPlayer.setVolume(0.0f, 0.0f);
                    } else {
                        this.controller.mediaPlayer.setVolume(1.0f, 1.0f);
                    }
                    this.controller.playing = true;
                    this.controller.paused = false;
                    // The UI notice goes through postToUi and is dropped once the controller is
                    // released.
                    this.controller.postToUi(new NotifyStartedTask(this.controller));
                }
            } catch (Exception e) {
                Logger2.debug("PlayerController", "setDisplay or resume error", e);
            }
        }

        // Set pending data source
        if (this.controller.sourceUrl != null) {
            Logger2.debug("PlayerController", "Setting pending data source: " + this.controller.sourceUrl);
            // sourceUrl is cleared before posting, so a later surface event does not load the same
            // URL a second time.
            String url = this.controller.sourceUrl;
            this.controller.sourceUrl = null;
            this.controller.postToPlayer(new SetDataSourceTask(this.controller, url));
        }
    }
}
