/*
 * Runs after the video cache reports failure and points the player at the remote URL instead, by
 * queuing a SetDataSourceTask with the callback's url on the player's controller. It does nothing
 * once the player is released or when VideoCacheCallback.isPlayerReady rejects it. Any exception
 * is logged and reported to the player listener as onError.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

/**
 * Falls back to direct URL when cache fails completely.
 */
public final class CacheErrorFallback implements Runnable {

    public final VideoCacheCallback callback;

    public CacheErrorFallback(VideoCacheCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Checked here as well as inside isPlayerReady, so a released player returns with this
            // recovery-specific warning instead.
            if (callback.player.released) {
                Logger2.warn("ValnoLixVideoPlayer",
                        "Player already released, skipping cache error recovery");
                return;
            }
            if (!VideoCacheCallback.isPlayerReady(callback)) {
                return;
            }
            Logger2.log("ValnoLixVideoPlayer",
                    "Fallback to direct URL due to cache error: " + callback.url);
            MediaPlayerController controller = callback.player.controller;
            controller.postToPlayer(new SetDataSourceTask(controller, callback.url));
        } catch (Exception e) {
            Logger2.log("ValnoLixVideoPlayer",
                    "Error during cache error recovery", e);
            if (callback.player.playerListener != null) {
                callback.player.playerListener.onError();
            }
        }
    }
}
