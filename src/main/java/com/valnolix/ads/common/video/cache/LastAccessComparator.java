/*
 * Orders cache entries by lastAccess, oldest first, so the eviction loops delete the least
 * recently accessed entries first.
 */
package com.valnolix.ads.common.video.cache;

import java.util.Comparator;

/**
 * 按最后访问时间升序排序
 */
public final class LastAccessComparator implements Comparator<CacheEntry> {
    @Override
    public int compare(CacheEntry e1, CacheEntry e2) {
        return Long.compare(e1.lastAccess, e2.lastAccess);
    }
}
