/*
 * Holds two process-wide caches of Baidu ad SDK responses, one for native and one for express
 * responses, each mapping a String key to a concurrent queue. Both maps are static, and the
 * getters on INSTANCE hand them out directly, so every caller reads and mutates the same live
 * maps.
 */
package cn.almenex.vortex.baiQingTeng.cache;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

/**
 * 广告响应缓存 {@link #getNativeResponses()} / {@link #getExpressResponses()}。
 */
public final class AdResponseCache {

    @NotNull
    public static final AdResponseCache INSTANCE = new AdResponseCache();

    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<NativeResponse>> nativeResponses =
            new ConcurrentHashMap<>();

    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<ExpressResponse>> expressResponses =
            new ConcurrentHashMap<>();

    /**
     * Returns the map itself rather than a copy, so changes made through it reach the cache.
     */
    @NotNull
    public ConcurrentHashMap<String, ConcurrentLinkedQueue<NativeResponse>> getNativeResponses() {
        return nativeResponses;
    }

    @NotNull
    public ConcurrentHashMap<String, ConcurrentLinkedQueue<ExpressResponse>> getExpressResponses() {
        return expressResponses;
    }
}
