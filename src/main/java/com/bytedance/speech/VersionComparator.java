/*
 * Compares two version strings and returns the result as an int.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface VersionComparator {
    int compareVersions(@NotNull String version1, @NotNull String version2);
}
