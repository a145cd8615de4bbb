/*
 * Process-wide coordinator that turns a URL into a cached video file. preload skips a URL that is
 * already on disk and within maxAgeMillis, or that is already downloading; otherwise it starts a
 * download with a logging callback. download registers the callback, marks the URL and submits a
 * DownloadTask2 to the shared executor. That task saves through diskCache and calls notifySuccess
 * or notifyFailure, which remove and invoke each callback registered for the URL.
 */
package com.valnolix.ads.common.video.cache;

import com.valnolix.ads.common.cryptor.UrlHasher;
import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.ExecutorHolder;
import com.valnolix.ads.common.utils.JsonUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 视频缓存管理器（单例）
 */
public final class VideoCacheManager {
    private static final String TAG = "VideoCacheManager";

    public static final Object lock = new Object();
    public static VideoCacheManager instance;

    /**
     * Must be assigned before preload runs or a download finishes, because preload and
     * notifySuccess use it without a null check.
     */
    public VideoDiskCache diskCache;
    /**
     * Holds the URLs that have an in-flight DownloadTask2; the value is unused and only the
     * presence of the key matters.
     */
    public final ConcurrentHashMap<String, Boolean> downloading = new ConcurrentHashMap<>();
    /**
     * The first caller's callback is stored under the bare URL and later callers' callbacks under
     * url_<millis>, so several callbacks can wait on one download.
     */
    public final ConcurrentHashMap<String, CacheCallback> callbacks = new ConcurrentHashMap<>();

    /**
     * Lazily creates the single instance and takes the lock only while the instance is still
     * unset.
     */
    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    public void preload(String url) {
        if (JsonUtils.isNullOrEmpty(url) || url.trim().isEmpty()) return;

        // 检查是否已在缓存中，如果已缓存且未过期则跳过预加载，已过期则删除
        VideoDiskCache cache = diskCache;
        if (cache.cacheDir != null) {
            String cacheKey = UrlHasher.hash(url);
            File videoFile = new File(cache.cacheDir, cacheKey + ".mp4");
            File infoFile = new File(cache.cacheDir, cacheKey + ".info");
            if (videoFile.exists() && infoFile.exists()) {
                CacheInfo info = VideoDiskCache.readCacheInfo(infoFile);
                // An unreadable or incomplete .info file counts as fresh and skips the preload.
                // Example: with maxAgeMillis of 86,400,000, an entry created 90,000,000 ms ago
                // fails this test, and its two files are deleted before it is downloaded again.
                if (info == null || System.currentTimeMillis() - info.createdAt <= cache.maxAgeMillis) {
                    Logger2.info(TAG, "Video already cached, skip preload: " + url);
                    return;
                }
                videoFile.delete();
                infoFile.delete();
            }
        }

        // 检查是否正在下载
        if (downloading.containsKey(url)) {
            Logger2.info(TAG, "Video already downloading, skip preload: " + url);
            return;
        }

        // 只下载到缓存，不需要播放
        Logger2.info(TAG, "Preloading video: " + url);
        download(url, new PreloadCallback(url));
    }

    public void download(String url, CacheCallback callback) {
        // 检查是否已经在下载
        if (downloading.containsKey(url)) {
            // 已经在下载，添加回调
            Logger2.info(TAG, "Video already downloading, adding callback: " + url);
            // A request that arrives while the URL is busy only joins the existing download; its
            // key gets a timestamp suffix so it does not replace the first callback.
            callbacks.put(url + "_" + System.currentTimeMillis(), callback);
            return;
        }

        // 标记为正在下载
        downloading.put(url, true);
        callbacks.put(url, callback);

        // 开始下载任务
        ExecutorHolder.taskExecutor.executor.execute(new DownloadTask2(this, url));
    }

    // 通知下载成功
    public static void notifySuccess(VideoCacheManager manager, String url) {
        File cacheFile = null;
        // Removing entries while iterating a ConcurrentHashMap key set is allowed. A null result
        // from remove means another thread already took that callback, so each registration is
        // handled at most once.
        for (String key : manager.callbacks.keySet()) {
            if (key.equals(url) || key.startsWith(url + "_")) {
                CacheCallback callback = manager.callbacks.remove(key);
                if (callback != null) {
                    try {
                        // 获取缓存文件
                        cacheFile = manager.diskCache.getCachedFile(url);
                        if (cacheFile != null) {
                            // 来源：网络
                            callback.onCacheReady(cacheFile, 2);
                        } else {
                            callback.onCacheFailed("Failed to get from disk cache after download");
                        }
                    } catch (Exception e) {
                        Logger2.error(TAG, "Error in download success callback", e);
                        // If onCacheReady throws, the same callback then also receives
                        // onCacheFailed.
                        callback.onCacheFailed("Callback error: " + e.getMessage());
                    }
                }
            }
        }
    }

    // 通知下载失败
    public static void notifyFailure(VideoCacheManager manager, String url, String errorMsg) {
        // Uses the same matching as notifySuccess: the bare URL key and every url_ suffixed key
        // are removed, and each callback receives the error message.
        for (String key : manager.callbacks.keySet()) {
            if (key.equals(url) || key.startsWith(url + "_")) {
                CacheCallback callback = manager.callbacks.remove(key);
                if (callback != null) {
                    callback.onCacheFailed(errorMsg);
                }
            }
        }
    }
}
