/*
 * Callback used for preloads, where nothing plays the file; it only logs success or the failure
 * message, tagged with the URL it was created for.
 */
package com.valnolix.ads.common.video.cache;

import com.valnolix.ads.common.log.Logger2;

import java.io.File;

/**
 * 预加载回调
 */
public final class PreloadCallback implements CacheCallback {
    private static final String TAG = "VideoCacheManager";

    public final String url;


    public PreloadCallback(String url) {
        this.url = url;
    }

    @Override
    public void onCacheReady(File file, int source) {
        Logger2.info(TAG, "Video preloaded successfully: " + url);
    }

    @Override
    public void onCacheFailed(String error) {
        Logger2.warn(TAG, "Failed to preload video: " + url + ", error: " + error);
    }
}
