/*
 * Downloads one URL for VideoCacheManager on an executor thread and reports the outcome to every
 * callback registered for that URL. The whole HTTP 200 body is buffered in memory and handed to
 * the manager's disk cache as a stream. Success is reported only after the save returns true.
 * Every other path (a non-200 status, an empty body, a failed save or any exception) ends in
 * notifyFailure, and the finally block clears the URL's downloading mark on every path.
 */
package com.valnolix.ads.common.video.cache;

import com.valnolix.ads.common.log.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载任务
 */
public final class DownloadTask2 implements Runnable {
    private static final String TAG = "VideoCacheManager";

    public final VideoCacheManager manager;
    public final String url;

    public DownloadTask2(VideoCacheManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            Logger2.info(TAG, "Starting network download: " + url);

            // 执行网络下载
            URL urlObj = new URL(url);
            connection = (HttpURLConnection) urlObj.openConnection();
            // A connect attempt gives up after 10 seconds, and a read that stalls gives up after
            // 30 seconds; a timeout surfaces as an exception and is reported as a network error.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("GET");

            int responseCode = connection.getResponseCode();
            // Only status 200 is accepted; any other code, including other 2xx codes, is reported
            // as an HTTP error with the number.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                // 读取数据
                inputStream = connection.getInputStream();
                // The full body is collected before anything touches the disk, so a partial
                // download never reaches the cache; memory use grows with the video size.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                byte[] data = outputStream.toByteArray();

                if (data.length > 0) {
                    Logger2.info(TAG, "Network download completed: " + url +
                            ", size: " + data.length / 1024 + "KB");

                    // 保存到磁盘缓存
                    try {
                        ByteArrayInputStream bais = new ByteArrayInputStream(data);
                        // saveToCache reads the stream, writes the .mp4 and .info pair and may
                        // evict older entries before it returns.
                        boolean saved = manager.diskCache.saveToCache(url, bais);
                        bais.close();

                        if (saved) {
                            Logger2.info(TAG, "Saved to disk cache: " + url);
                            // notifySuccess looks the file up again through getCachedFile, so
                            // callbacks receive the cached copy rather than this byte array.
                            VideoCacheManager.notifySuccess(manager, url);
                        } else {
                            Logger2.warn(TAG, "Failed to save to disk cache: " + url);
                            VideoCacheManager.notifyFailure(manager, url, "Failed to save to disk cache");
                        }
                    } catch (IOException e) {
                        Logger2.error(TAG, "Error saving to disk cache: " + url, e);
                        VideoCacheManager.notifyFailure(manager, url, "Error saving to disk cache: " + e.getMessage());
                    }
                } else {
                    VideoCacheManager.notifyFailure(manager, url, "Empty response data");
                }
            } else {
                VideoCacheManager.notifyFailure(manager, url, "HTTP error: " + responseCode);
            }

        } catch (Exception e) {
            Logger2.error(TAG, "Network download failed: " + url, e);
            VideoCacheManager.notifyFailure(manager, url, "Network error: " + e.getMessage());
        } finally {
            // 关闭资源
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger2.error(TAG, "Failed to close input stream", e);
                }
            }
            // After closing, the finally block removes the downloading mark. This happens after
            // the callbacks have been notified, so preload and download see the URL as busy until
            // then.
            if (connection != null) {
                connection.disconnect();
            }

            // 移除正在下载标记
            manager.downloading.remove(url);
        }
    }
}
