package com.valnolix.ads.common.video.cache;

import java.io.File;

/**
 * 缓存回调
 */
public interface CacheCallback {
    /**
     * 缓存就绪
     */
    void onCacheReady(File cacheFile, int source);

    /**
     * 缓存失败
     */
    void onCacheFailed(String error);
}
