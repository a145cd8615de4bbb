/*
 * Null-tolerant emptiness check: true for null or zero-length strings.
 */
package com.bytedance.common.utility;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
