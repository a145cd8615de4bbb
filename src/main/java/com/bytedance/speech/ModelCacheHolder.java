/*
 * Process-wide slot for one UrlFilter: the field is static, so the getter and setter on INSTANCE
 * or on any other object share it, and it stays null until setCache is called.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.Nullable;

public final class ModelCacheHolder {

    @Nullable
    public static UrlFilter cache;

    @Nullable
    public final UrlFilter getCache() {
        return cache;
    }

    public final void setCache(@Nullable UrlFilter urlFilter) {
        cache = urlFilter;
    }

    public static final ModelCacheHolder INSTANCE;

    static {
        ModelCacheHolder modelCacheHolder = new ModelCacheHolder();
        INSTANCE = modelCacheHolder;
    }
}
