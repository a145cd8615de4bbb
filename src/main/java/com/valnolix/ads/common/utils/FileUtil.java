package com.valnolix.ads.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class FileUtil {
    /** The external cache dir, or the internal one when external storage is unavailable. */
    public static File getCacheDirSafe(Context context) {
        File dir = null;
        try {
            dir = context.getExternalCacheDir();
        } catch (Throwable ignore) {
        }
        return dir != null ? dir : context.getCacheDir();
    }

    public static void writeTextFile(File file, String text) throws java.io.IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    /** A video file is valid when it is non-empty and starts with an MP4 box ("ftyp" at byte 4). */
    public static boolean isValidVideoFile(File file) {
        if (file == null || !file.isFile() || file.length() < 8) {
            return false;
        }
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(file)) {
            if (in.read(head) < 8) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return head[4] == 'f' && head[5] == 't' && head[6] == 'y' && head[7] == 'p';
    }
}
