/*
 * Finishes setup once the media player is prepared, for the ValnoLixVideoPlayer attached to the
 * controller as its listener. It marks the player prepared, caches the duration and re-applies the
 * mute state. It then either attempts auto-play or, when dataSource is empty and the activity is
 * visible, shows the first frame by seeking to 0, playing, and running PauseAfterFirstFrameTask
 * 100 ms later.
 */
package com.valnolix.ads.common.video;

import android.text.TextUtils;

import com.valnolix.ads.common.log.Logger2;

/**
 * Handles MediaPlayer prepared state on main thread.
 */
public final class PreparedHandler implements Runnable {

    public final MediaPlayerController controller;

    public PreparedHandler(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        PlayerOwner owner = controller.listener;

        if (owner == null) {
            return;
        }

        // This cast assumes every owner set on the controller is a ValnoLixVideoPlayer.
        ValnoLixVideoPlayer player = (ValnoLixVideoPlayer) owner;

        if (player.released) {
            return;
        }

        Logger2.log("ValnoLixVideoPlayer", "onPrepared");
        // Set first so that the prepared check in the first-frame branch below passes.
        player.prepared = true;

        if (player.controller != null) {
            player.duration = player.controller.getDuration();
        }

        // Calls setMuted with the player's own stored muted value, so a mute choice made before
        // preparation is applied now.
        player.setMuted(player.muted);

        if (player.config.autoPlay) {
            player.tryAutoPlay();
        } else if (TextUtils.isEmpty(player.dataSource) && player.activityVisible) {
            Logger2.log("ValnoLixVideoPlayer", "No auto-play and no cover, rendering first frame");
            Logger2.log("ValnoLixVideoPlayer", "renderFirstFrame");
            MediaPlayerController playerController = player.controller;
            if (playerController != null && player.prepared) {
                playerController.postToPlayer(new SeekTask(playerController, 0L));
                MediaPlayerController startController = player.controller;
                startController.postToPlayer(new PlayTask(startController));
                player.postDelayed(new PauseAfterFirstFrameTask(player), 100L);
            } else {
                Logger2.warn("ValnoLixVideoPlayer", "Cannot render first frame: player not ready");
            }
        }
    }
}
