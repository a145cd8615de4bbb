/*
 * Orders files by last-modified time, oldest first; ImageLoader2 refreshes that time on each cache
 * hit, so this ordering puts the least recently used files first.
 */
package com.valnolix.ads.common.utils;

import java.io.File;
import java.util.Comparator;

/** Oldest modified first. */
public final class FileModifiedComparator implements Comparator<File> {
    @Override
    public int compare(File f1, File f2) {
        return Long.compare(f1.lastModified(), f2.lastModified());
    }
}
