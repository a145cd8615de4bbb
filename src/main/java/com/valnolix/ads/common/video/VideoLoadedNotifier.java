package com.valnolix.ads.common.video;

/**
 * Notifies native listener on main thread when video is loaded from cache.
 */
public final class VideoLoadedNotifier implements Runnable {

    public final VideoCacheCallback callback;

    public VideoLoadedNotifier(VideoCacheCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ValnoLixVideoPlayer player = callback.player;

        // The task is posted and may run after release, so the listener is skipped once the player
        // is released.
        if (player.released) {
            return;
        }

        if (player.nativeVideoListener != null) {
            player.nativeVideoListener.onVideoLoaded();
        }
    }
}
