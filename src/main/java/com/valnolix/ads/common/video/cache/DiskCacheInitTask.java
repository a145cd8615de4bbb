/*
 * Runs the slow part of VideoDiskCache setup on an executor thread. It creates the cache
 * directory, replaces maxSizeBytes with the value from resolveCacheSize, deletes expired entries
 * and then trims to the count and size limits. Trimming comes after expiry removal, so expired
 * files are not counted against the limits.
 */
package com.valnolix.ads.common.video.cache;

import com.valnolix.ads.common.log.Logger2;

/**
 * 磁盘缓存初始化任务
 */
public final class DiskCacheInitTask implements Runnable {
    private static final String TAG = "VideoDiskCache";

    public final VideoDiskCache cache;

    public DiskCacheInitTask(VideoDiskCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        try {
            // 确保缓存目录存在
            if (this.cache.cacheDir != null && !this.cache.cacheDir.exists()) {
                this.cache.cacheDir.mkdirs();
            }

            // 动态计算缓存大小
            this.cache.maxSizeBytes = VideoDiskCache.resolveCacheSize(this.cache, this.cache.cacheDir, this.cache.maxSizeBytes);
            Logger2.info(TAG, "Cache size set to: " + this.cache.maxSizeBytes / 1024 / 1024 + "MB");

            // 清理过期缓存
            VideoDiskCache.removeExpired(this.cache);
            // 检查并执行缓存限制
            this.cache.enforceLimits();

            Logger2.info(TAG, "VideoDiskCache background initialization completed");
        } catch (Exception e) {
            // Any failure is logged and ends the task, so the steps after it are skipped.
            Logger2.error(TAG, "Error during background cache initialization", e);
        }
    }
}
