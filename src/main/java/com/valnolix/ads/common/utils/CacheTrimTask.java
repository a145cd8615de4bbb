/*
 * Keeps the image loader's cache directory at no more than 50 entries. It lists the directory and
 * sorts it with FileModifiedComparator, then deletes entries from the front of that order while
 * more than 50 remain, so the comparator decides which files go. If the directory can't be
 * resolved, the task ends; listing or sorting errors count as an empty directory, and any error
 * while deleting stops the loop silently.
 */
package com.valnolix.ads.common.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CacheTrimTask implements Runnable {
    public final ImageLoader2 imageLoader;

    public CacheTrimTask(ImageLoader2 imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public void run() {
        File cacheRoot;
        try {
            cacheRoot = new File(imageLoader.getCacheDir().getAbsolutePath());
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        File[] files;
        try {
            files = cacheRoot.listFiles();
            if (files != null) {
                Arrays.sort(files, new FileModifiedComparator());
            } else {
                files = null;
            }
        } catch (Throwable e) {
            files = null;
        }
        try {
            if (files == null || files.length == 0) {
                return;
            } else {
                // Example: with 53 files, the first three existing files in sorted order are
                // deleted; the list then holds 50 and the size check returns.
                final int MAX_FILES = 50;
                List<File> filesList = new ArrayList<File>(Arrays.asList(files));
                for (int i = 0; i < filesList.size(); i++) {
                    File file = filesList.get(i);
                    if (filesList.size() <= MAX_FILES) {
                        return;
                    }
                    // After removing from the list, i steps back so the next element is not
                    // skipped. Each pass therefore deletes a contiguous run in sorted order.
                    if (file.exists()) {
                        // A file that no longer exists is neither deleted nor removed from the
                        // list, so it still counts toward the limit and the index moves past it.
                        file.delete();
                        filesList.remove(file);
                        i--;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
    }
}
