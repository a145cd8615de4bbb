/*
 * Finds, reads and deletes cached chapter text, stored as one file per chapter under the base path
 * from ReplaceConstants and nested by book id and catalog id.
 */
package com.mitabex.basic.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;

import com.torbebex.basic.bean.Chapter;

import java.io.File;

public class DataCache {

    public static void deleteCache(Chapter chapter){
        String path = getCachePath(chapter);
        File file = new File(path);
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    /**
     * No separator is added after bookCachePath, so it must end with one: base "/cache/" with ids
     * 1, 2 and 3 gives "/cache/1/2/3".
     */
    public static String getCachePath(Chapter chapter) {
        return ReplaceConstants.getInstance().bookCachePath + chapter.getBookId() +
                "/" + chapter.getCatalogId() +
                "/" + chapter.getChapterId();
    }

    public static String readCache(Chapter chapter) {
        String path = getCachePath(chapter);
        File file = new File(path);
        byte[] data = null;
        if (file.exists()) {
            data = FileIOUtils.readFile2BytesByStream(path);
        }
        String content = null;
        if (data != null) {
            // Any Throwable from decoding, such as running out of memory, triggers a
            // garbage-collection request and one retry; a second failure propagates to the caller.
            // The bytes become text with the platform default charset.
            try {
                content = new String(MultiInputStreamHelper.decode(data));
            } catch (Throwable e) {
                e.printStackTrace();
                System.gc();
                content = new String(MultiInputStreamHelper.decode(data));
            }
        }

        // A missing file or empty content is returned as is, null or "", before the cleanup below.
        if(TextUtils.isEmpty(content)) {
            return content;
        }

        // Literal backslash-n sequences become real newlines, and every remaining backslash is
        // removed, e.g. a\nb\t becomes a, a newline, then bt.
        content = content.replace("\\n", "\n")
                .replace("\\n\\n", "\n")
                .replace("\\n \\n", "\n")
                .replace("\\", "");
        return content;
    }
}
