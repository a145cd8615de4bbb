/*
 * Stores downloaded videos as file pairs in one directory, named by UrlHasher.hash of the URL.
 * Each pair is a .mp4 with the bytes and a .info text file that holds url, createdAt, lastAccess
 * and size on four lines. The constructor only sets the limits and the directory path, then hands
 * a DiskCacheInitTask to the shared executor, which recomputes maxSizeBytes and trims the cache.
 * saveToCache writes a pair and trims again. getCachedFile drops pairs older than maxAgeMillis and
 * rewrites lastAccess on each hit, and eviction removes the least recently accessed entries first.
 */
package com.valnolix.ads.common.video.cache;

import android.content.Context;
import android.os.StatFs;

import com.valnolix.ads.common.cryptor.UrlHasher;
import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.ExecutorHolder;
import com.valnolix.ads.common.utils.FileUtil;
import com.valnolix.ads.common.utils.TaskExecutor;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 视频磁盘缓存
 * 规则：
 * 1.size: 最小50MB，最大100MB，动态计算为可用存储空间的7.5%
 * 2.maxCount: 缓存文件数量上限
 * 3.maxAge: 缓存最大有效期
 */
@SuppressWarnings("UnnecessaryLocalVariableJava")
public final class VideoDiskCache {
    private static final String TAG = "VideoDiskCache";

    /**
     * These bounds are in megabytes and become bytes by multiplying by 1024 * 1024; 50 MB is
     * 52,428,800 bytes.
     */
    private static final long MIN_SIZE_MB = 50;
    private static final long MAX_SIZE_MB = 100;

    /**
     * Stays null if no base cache directory is available. saveToCache, getCachedFile,
     * listCacheEntries, removeExpired and enforceLimits then return early with false, null, an
     * empty list or nothing.
     */
    public File cacheDir;
    /**
     * Starts at the constructor value, raised to at least 50 MB. It is replaced on the background
     * thread by resolveCacheSize, so it can change after the constructor returns.
     */
    public long maxSizeBytes;
    public final int maxFileCount;
    /**
     * Age is measured from createdAt, not from lastAccess, so reading an entry never extends its
     * lifetime.
     */
    public final long maxAgeMillis;

    public static final LastAccessComparator LAST_ACCESS_COMPARATOR = new LastAccessComparator();


    @SuppressWarnings("ConstantConditions")
    public VideoDiskCache(Context context, long maxSizeBytes, int maxFileCount, long maxAgeMillis) {
        // 设置缓存参数
        this.maxFileCount = maxFileCount;
        this.maxAgeMillis = maxAgeMillis;

        // 先初始化默认值，后续在后台线程中动态计算
        this.maxSizeBytes = Math.max(maxSizeBytes, MIN_SIZE_MB * 1024 * 1024);

        // 设置默认缓存目录
        try {
            File externalCacheDir = FileUtil.getCacheDirSafe(context);
            if (externalCacheDir != null) {
                cacheDir = new File(externalCacheDir, "jt_video_cache");
            }
        } catch (Exception e) {
            Logger2.error(TAG, "Error initializing cache", e);
        }
        // Scheduled last, so the task sees the final cacheDir and limits.
        scheduleInit();
    }

    /**
     * Takes 7.5% of the free bytes on the cache volume, clamps it to 50 to 100 MB, and keeps the
     * configured size only if that size is positive and smaller. Example: 1,073,741,824 free bytes
     * give about 80.5 million bytes; a configured 60 MB is smaller and wins, while a configured 0
     * or 150 MB yields the dynamic value. With 400 MB free, 30 MB is raised to 50 MB.
     */
    public static long resolveCacheSize(VideoDiskCache cache, File cacheDir, long defaultSize) {
        try {
            StatFs fs = new StatFs(cacheDir.getAbsolutePath());
            long totalFreeSpace = fs.getAvailableBytes();

            // 动态计算缓存大小（当前可用存储空间的 7.5%）
            long dynamicCacheSize = (long) (totalFreeSpace * 0.075f);

            // 限制在 50MB 到 100MB 之间
            dynamicCacheSize = Math.max(MIN_SIZE_MB * 1024 * 1024, Math.min(MAX_SIZE_MB * 1024 * 1024, dynamicCacheSize));

            // 传入值无效或不小于动态计算值时使用动态计算值，否则使用传入值
            return (defaultSize <= 0 || defaultSize >= dynamicCacheSize) ? dynamicCacheSize : defaultSize;
        } catch (Exception e) {
            // Reached when cacheDir is null or StatFs fails; the method falls back to the
            // configured size, or to 50 MB if that size is not positive.
            Logger2.error(TAG, "Failed to calculate dynamic cache size, using configured value", e);
            // 使用传入值，无效时使用最小值
            return defaultSize > 0 ? defaultSize : MIN_SIZE_MB * 1024 * 1024;
        }
    }

    /**
     * Returns one entry for each .info file that has a matching .mp4 and parses. The lastAccess
     * and size values come from the .info text, not from the file system, and orphaned files are
     * skipped rather than deleted.
     */
    public ArrayList<CacheEntry> listCacheEntries() {
        ArrayList<CacheEntry> entries = new ArrayList<>();
        if (cacheDir == null || !cacheDir.exists()) return entries;

        File[] files = cacheDir.listFiles();
        if (files == null) return entries;

        // 收集所有.info文件和它们对应的视频文件
        for (File file : files) {
            if (file.getName().endsWith(".info")) {
                // 获取对应的视频文件名
                String baseName = file.getName().replace(".info", "");
                File videoFile = new File(cacheDir, baseName + ".mp4");

                if (videoFile.exists()) {
                    CacheInfo info = readCacheInfo(file);
                    if (info != null) {
                        entries.add(new CacheEntry(videoFile, file, info.lastAccess, info.size));
                    }
                }
            }
        }

        return entries;
    }

    public void scheduleInit() {
        TaskExecutor taskExecutor = ExecutorHolder.taskExecutor;
        taskExecutor.executor.execute(new DiskCacheInitTask(this));
    }

    /**
     * Writes the stream to the hashed .mp4, replacing any earlier copy for the URL. It then writes
     * a fresh .info with createdAt and lastAccess set to now and with the size counted from the
     * bytes written.
     */
    public boolean saveToCache(String url, ByteArrayInputStream inputStream) {
        if (cacheDir == null || url == null) {
            Logger2.warn(TAG, "Invalid parameters for disk cache put");
            return false;
        }
        String cacheKey = UrlHasher.hash(url);
        File cacheFile = new File(cacheDir, cacheKey + ".mp4");
        File infoFile = new File(cacheDir, cacheKey + ".info");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(cacheFile);
            long size = 0;
            byte[] buffer = new byte[8192];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, bytesRead);
                size += bytesRead;
            }
            fos.flush();
            // Closed and nulled here so the bytes are on disk before the .info is written, and so
            // the finally block does not close the stream a second time.
            fos.close();
            fos = null;

            saveCacheInfo(infoFile, new CacheInfo(url, System.currentTimeMillis(), size));

            Logger2.info(TAG, "Saved to disk cache: " + cacheKey + ", size: " + size / 1024 + "KB");

            // 检查是否需要清理缓存
            enforceLimits();
            return true;
        } catch (IOException e) {
            Logger2.error(TAG, "Failed to save to disk cache: " + cacheKey, e);
            // 清理不完整的文件
            if (cacheFile.exists()) cacheFile.delete();
            if (infoFile.exists()) infoFile.delete();
            return false;
        } finally {
            // 确保在任何情况下都关闭文件流
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger2.error(TAG, "Failed to close file output stream", e);
                }
            }
        }
    }

    /**
     * Returns the .mp4 when both files exist. Example: with maxAgeMillis of 86,400,000, an entry
     * created 90,000,000 ms ago is deleted and null is returned. If the .info cannot be parsed,
     * the file is returned with no age check and no lastAccess update.
     */
    public File getCachedFile(String url) {
        if (cacheDir == null || url == null) return null;

        String cacheKey = UrlHasher.hash(url);
        File cacheFile = new File(cacheDir, cacheKey + ".mp4");
        File infoFile = new File(cacheDir, cacheKey + ".info");

        if (cacheFile.exists() && infoFile.exists()) {
            CacheInfo info = readCacheInfo(infoFile);
            if (info != null) {
                // 检查是否过期
                if (System.currentTimeMillis() - info.createdAt > maxAgeMillis) {
                    Logger2.info(TAG, "Disk cache expired: " + cacheKey);
                    cacheFile.delete();
                    infoFile.delete();
                    return null;
                }

                // 更新最后访问时间
                info.lastAccess = System.currentTimeMillis();
                saveCacheInfo(infoFile, info);
            }
            return cacheFile;
        } else {
            Logger2.info(TAG, "Disk cache miss: " + cacheKey);
        }
        return null;
    }

    /**
     * Deletes each .info whose createdAt is older than maxAgeMillis, together with its .mp4.
     * Entries whose .info cannot be parsed, and .mp4 files with no .info, are left alone.
     */
    public static void removeExpired(VideoDiskCache cache) {
        if (cache.cacheDir == null || !cache.cacheDir.exists()) return;

        File[] files = cache.cacheDir.listFiles();
        if (files == null) return;

        int expiredCount = 0;
        for (File file : files) {
            if (file.getName().endsWith(".info")) {
                CacheInfo info = readCacheInfo(file);
                if (info != null && System.currentTimeMillis() - info.createdAt > cache.maxAgeMillis) {
                    // 删除信息文件
                    file.delete();

                    // 删除对应的视频文件
                    String baseName = file.getName().replace(".info", "");
                    File videoFile = new File(cache.cacheDir, baseName + ".mp4");
                    if (videoFile.exists()) {
                        videoFile.delete();
                    }

                    expiredCount++;
                }
            }
        }

        if (expiredCount > 0) {
            Logger2.info(TAG, "Cleaned " + expiredCount + " expired cache files");
        }
    }

    /**
     * Runs two passes. In the count pass, a maxFileCount of 10 with 13 entries deletes the 3
     * entries with the oldest lastAccess. In the size pass, with 120 MB on disk, a 100 MB limit
     * and oldest entries of 15 MB and 10 MB, both are deleted and the loop stops at 95 MB.
     */
    public void enforceLimits() {
        if (cacheDir == null || !cacheDir.exists()) return;

        // 获取当前缓存信息
        ArrayList<CacheEntry> entries = listCacheEntries();

        // 检查文件数量限制
        if (entries.size() > maxFileCount) {
            Collections.sort(entries, LAST_ACCESS_COMPARATOR);

            // 删除最久未访问的文件
            int filesToDelete = entries.size() - maxFileCount;
            for (int i = 0; i < filesToDelete; i++) {
                CacheEntry entry = entries.get(i);
                entry.videoFile.delete();
                entry.infoFile.delete();
            }

            Logger2.info(TAG, "Deleted " + filesToDelete + " files due to file count limit");
        }

        // 检查存储空间限制
        long totalSize = 0;
        // The total counts every regular file in the directory, including .info files and orphans,
        // while deletions subtract only the size recorded in each .info.
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    totalSize += file.length();
                }
            }
        }
        if (totalSize > maxSizeBytes) {
            // 重新获取条目（因为可能已经删除了一些文件）
            entries = listCacheEntries();
            Collections.sort(entries, LAST_ACCESS_COMPARATOR);

            long deletedSize = 0;
            int deletedCount = 0;

            for (CacheEntry entry : entries) {
                if (totalSize - deletedSize <= maxSizeBytes) {
                    break;
                }

                deletedSize += entry.size;
                entry.videoFile.delete();
                entry.infoFile.delete();
                deletedCount++;
            }

            Logger2.info(TAG, "Deleted " + deletedCount + " files (" +
                    deletedSize / 1024 / 1024 + "MB) due to size limit");
        }
    }

    /**
     * Writes the four fields one per line, in the order readCacheInfo parses them; write errors
     * are only logged.
     */
    public static void saveCacheInfo(File infoFile, CacheInfo info) {
        try {
            String content = info.url + "\n" +
                    info.createdAt + "\n" +
                    info.lastAccess + "\n" +
                    info.size;

            FileUtil.writeTextFile(infoFile, content);
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to save cache info", e);
        }
    }

    /**
     * Returns null for a blank file, for fewer than four lines or for a non-numeric field; a
     * missing file is first created empty, which also yields null. The constructor sets lastAccess
     * to createdAt, so the stored value is assigned afterwards.
     */
    public static CacheInfo readCacheInfo(File infoFile) {
        try {
            String content = "";
            try {
                if (!infoFile.exists()) {
                    FileUtil.writeTextFile(infoFile, "");
                }
                FileInputStream inputStream = new FileInputStream(infoFile);
                byte[] buffer = new byte[inputStream.available()];
                inputStream.read(buffer);
                // Decoded with the platform default charset; any read error leaves content empty.
                String text = new String(buffer);
                inputStream.close();
                content = text;
            } catch (Exception ignored) {
                // 读取失败时按空内容处理
            }
            if (content.trim().isEmpty()) {
                return null;
            }
            String[] lines = content.split("\n");

            if (lines.length >= 4) {
                String url = lines[0];
                long createdAt = Long.parseLong(lines[1]);
                long lastAccess = Long.parseLong(lines[2]);
                long size = Long.parseLong(lines[3]);

                CacheInfo info = new CacheInfo(url, createdAt, size);
                info.lastAccess = lastAccess;
                return info;
            }
        } catch (Exception e) {
            Logger2.error(TAG, "Failed to load cache info", e);
        }
        return null;
    }

}
