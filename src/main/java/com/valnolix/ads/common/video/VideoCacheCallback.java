/*
 * Receives the outcome of caching a video url for one ValnoLixVideoPlayer and hands the work to
 * the player through player.post. Success posts VideoLoadedNotifier and then CachedVideoSetter
 * with the cached file. Failure posts CacheErrorFallback, which plays the url directly.
 * CachedVideoSetter and CacheErrorFallback both use isPlayerReady as their guard.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.video.cache.CacheCallback;
import com.valnolix.ads.common.video.cache.CacheSource;

import java.io.File;

/**
 * Callback that handles the result of video caching.
 */
public final class VideoCacheCallback implements CacheCallback {

    public final ValnoLixVideoPlayer player;
    public final String url;

    public VideoCacheCallback(ValnoLixVideoPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    /**
     * Returns false for a released player with only a warning. It also returns false for a missing
     * controller, logging an error and calling onError on the listener when one is set. True means
     * a data source can be queued.
     */
    public static boolean isPlayerReady(VideoCacheCallback callback) {
        ValnoLixVideoPlayer player = callback.player;
        if (player.released) {
            Logger2.warn("ValnoLixVideoPlayer",
                    "Player already released, skip cache callback");
            return false;
        }
        if (player.controller == null) {
            Logger2.error("ValnoLixVideoPlayer",
                    "PlayerController is null, cannot set data source");
            if (callback.player.playerListener != null) {
                callback.player.playerListener.onError();
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCacheReady(File file, int source) {
        Logger2.log("ValnoLixVideoPlayer",
                "Video loaded from " + CacheSource.describeSource(source)
                        + ": " + url);

        // Posted before CachedVideoSetter, so the loaded notification is queued ahead of the data
        // source change.
        player.post(new VideoLoadedNotifier(this));

        player.post(new CachedVideoSetter(this, file));
    }

    @Override
    public void onCacheFailed(String error) {
        Logger2.error("ValnoLixVideoPlayer",
                "Failed to load video from cache: " + error
                        + " for URL: " + url);

        player.post(new CacheErrorFallback(this));
    }
}
