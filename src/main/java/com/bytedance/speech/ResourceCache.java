/*
 * Key-value store for resources: strings, booleans and longs looked up by key, plus byte streams
 * stored under a URL and read back as ByteInputStream.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResourceCache {

    long getLong(@NotNull String key, @NotNull String configKey);

    void clear();

    @Nullable
    String getString(@NotNull String key);

    boolean contains(@NotNull String key);

    long putResource(@NotNull String url, @NotNull ByteInputStream content);

    boolean getBoolean(@NotNull String key);

    @Nullable
    ByteInputStream getResource(@NotNull String key);

    /**
     * Accepts a null key, unlike the other lookups.
     */
    void remove(@Nullable String key);
}
