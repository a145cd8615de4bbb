package com.zalroro.ad.support.util;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.io.Closeable;
import java.io.File;

public final class FileUtil {

    /**
     * Receives progress as an int.
     */
    public static interface ProgressListener {
        void onProgress(int progress);
    }

    /**
     * Declared to throw Exception, so callers must handle read failures.
     */
    public static String readTextWithProgress(File file, FileUtil.ProgressListener listener) throws Exception {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7535, null, file, listener);
    }

    public static String readString(File file) throws Exception {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7528, null, file);
    }

    /**
     * Takes any Closeable, so streams and readers alike can go through it.
     */
    public static void closeQuietly(Closeable closeable) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7530, null, closeable);
    }

    public static void deleteFile(File file) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7529, null, file);
    }

    public static File getCacheFile(Context context, String name) {
        return (File) A0e441261900a35f199a5577b926bef834f80ec68.l(-7536, null, context, name);
    }

    public static boolean deleteRecursively(File file) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7527, null, file);
    }

    /**
     * total comes before the file and is handed to the dispatcher along with the listener.
     */
    public static byte[] readBytesWithProgress(int total, File file, FileUtil.ProgressListener listener) {
        return (byte[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-7531, null, total, file, listener);
    }

    public static boolean isValidFile(File file) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7525, null, file);
    }

    public static boolean copyFile(File source, File target) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7532, null, source, target);
    }

    public static boolean createDirectory(File directory) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7526, null, directory);
    }
}
