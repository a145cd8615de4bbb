/*
 * Immutable record of a cached video file, its info file, a last-access time and a size.
 */
package com.valnolix.ads.common.video.cache;

import java.io.File;

/** A cached video with its info file. */
public final class CacheEntry {
    public final File videoFile;
    public final File infoFile;
    public final long lastAccess;
    public final long size;

    public CacheEntry(File videoFile, File infoFile, long lastAccess, long size) {
        this.videoFile = videoFile;
        this.infoFile = infoFile;
        this.lastAccess = lastAccess;
        this.size = size;
    }
}
