/*
 * Reacts to the end of playback for the ValnoLixVideoPlayer attached to the controller as its
 * listener. Progress updates are stopped first. A looping, prepared player is then sought back to
 * 0 and restarted if it is not already playing. A non-looping player is marked completed, both
 * listeners are notified and the control views are synced.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

/**
 * Handles completion/loop state on main thread.
 */
public final class CompletionHandler implements Runnable {

    public final MediaPlayerController controller;

    public CompletionHandler(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PlayerOwner owner = controller.listener;

        if (owner == null) {
            return;
        }

        ValnoLixVideoPlayer player = (ValnoLixVideoPlayer) owner;

        if (player.released) {
            return;
        }

        Logger2.log("ValnoLixVideoPlayer", "onCompletion");
        // Removing progressTask from the handler stops progress callbacks from running against a
        // finished stream.
        player.handler.removeCallbacks(player.progressTask);

        if (player.looping) {
            if (!player.released && player.prepared) {
                Logger2.log("ValnoLixVideoPlayer", "replay");
                MediaPlayerController playerController = player.controller;
                if (playerController != null) {
                    playerController.postToPlayer(new SeekTask(playerController, 0L));

                    // startPlayback is called only when the controller does not report playing, so
                    // a player that is already running is not started twice.
                    if (!player.controller.playing) {
                        player.startPlayback();
                    }
                }
            }
        } else {
            player.completed = true;
            if (player.playerListener != null) {
                player.playerListener.onCompletion();
            }

            // Notify native listener
            if (player.nativeVideoListener != null) {
                player.nativeVideoListener.onVideoComplete();
            }

            player.syncControlViews();
        }
    }
}
