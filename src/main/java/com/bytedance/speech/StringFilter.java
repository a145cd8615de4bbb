/*
 * Single-method test that answers true or false for a non-null string.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface StringFilter {
    boolean accept(final @NotNull String string);
}
