package com.mitabex.basic.util;

import android.content.Context;

import com.torbebex.basic.BasicApplication;

import java.io.File;

/**
 * Storage paths of the app, under its own files directory.
 */
public class ReplaceConstants {

    private static volatile ReplaceConstants instance;

    public static ReplaceConstants getInstance() {
        if (instance == null) {
            synchronized (ReplaceConstants.class) {
                if (instance == null) {
                    instance = new ReplaceConstants(BasicApplication.Companion.getApplication());
                }
            }
        }
        return instance;
    }

    // Book folders (one per bookId) with the chapter cache; ends with a separator.
    public final String APP_CACHE_DIRS;
    public final String bookPath;
    public final String bookCachePath;

    // Speech engine: resources, licence and downloaded voices.
    public final String filePath;
    public final String speechDirectory;
    public final String speechDirPath;
    public final String appCode;

    private ReplaceConstants(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        APP_CACHE_DIRS = new File(root, "book").getAbsolutePath() + File.separator;
        bookPath = APP_CACHE_DIRS;
        bookCachePath = APP_CACHE_DIRS;
        filePath = new File(root, "speech").getAbsolutePath();
        speechDirectory = filePath;
        speechDirPath = filePath;
        appCode = filePath;
    }
}
