/*
 * Pauses the player and refreshes its control views, but only while the player still has a
 * controller and is not released.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

public final class PauseAfterFirstFrameTask implements Runnable {
    public final ValnoLixVideoPlayer player;

    public PauseAfterFirstFrameTask(ValnoLixVideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        if (player.controller != null && !player.released) {
            Logger2.debug("ValnoLixVideoPlayer", "Pausing after rendering first frame");
            player.pausePlayback();
            player.syncControlViews();
        }
    }
}
