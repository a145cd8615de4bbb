/*
 * Parses a decimal long, returning a caller-given default instead of throwing.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.Nullable;

public final class LongParser {
    public static final LongParser INSTANCE = new LongParser();

    public final long parseLongOrDefault(@Nullable String str, long defaultValue) {
        long result = defaultValue;
        if (str != null && str.length() != 0) {
            try {
                // Any failure, such as "abc" or a value past Long.MAX_VALUE, leaves the default in
                // place; "42" gives 42, and null or "" skip parsing.
                result = Long.parseLong(str);
            } catch (Exception ignored) {
            }
        }
        return result;
    }
}
