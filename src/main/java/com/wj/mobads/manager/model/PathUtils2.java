/*
 * String joining for keys and file paths.
 */
package com.wj.mobads.manager.model;

import java.io.File;

public final class PathUtils2 {
    public static String concat(String a, String b) {
        return a + b;
    }

    public static String join(String dir, String name) {
        // Adds a separator only when it is missing: with "/" as separator, join("/a", "b") and
        // join("/a/", "b") both give "/a/b".
        return dir.endsWith(File.separator) ? dir + name : dir + File.separator + name;
    }
}
