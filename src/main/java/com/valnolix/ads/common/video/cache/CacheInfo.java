/*
 * Holds the metadata of one cached video; lastAccess starts equal to createdAt and is the only
 * field that can change afterwards.
 */
package com.valnolix.ads.common.video.cache;

/**
 * 缓存信息
 * 文件名：hash(url)
 * 文件列表：hash(url).mp4, hash(url).info
 */
public final class CacheInfo {
    public final String url;
    public final long createdAt;
    public long lastAccess;
    public final long size;

    public CacheInfo(String url, long createdAt, long size) {
        this.url = url;
        this.createdAt = createdAt;
        this.lastAccess = createdAt;
        this.size = size;
    }
}
