/*
 * Holds loaded ad objects in static pools, one per type: KsDrawAd, KsInterstitialAd,
 * KsRewardVideoAd, KsNativeAd and KsFeedAd. Each pool maps a String key to a
 * ConcurrentLinkedQueue, so producers and consumers on different threads can offer and poll in
 * FIFO order without extra locking. The maps are public static fields, and the INSTANCE getters
 * return those same objects, so both routes read and write one shared state for the whole process.
 */
package cn.almenex.vortex.kuaiShou.cache;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

public final class KsAdCache {
    @NotNull
    public static final KsAdCache INSTANCE = new KsAdCache();
    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsDrawAd>> drawAdCache = new ConcurrentHashMap<>();

    @NotNull
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsDrawAd>> getDrawAdCache() {
        return drawAdCache;
    }

    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsInterstitialAd>> interstitialAdCache = new ConcurrentHashMap<>();

    @NotNull
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsInterstitialAd>> getInterstitialAdCache() {
        return interstitialAdCache;
    }

    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsRewardVideoAd>> rewardVideoAdCache = new ConcurrentHashMap<>();

    /**
     * Declared above its field, but static initialization finishes before this getter can run, so
     * it never returns null.
     */
    @NotNull
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsNativeAd>> getNativeAdCache() {
        return nativeAdCache;
    }

    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsNativeAd>> nativeAdCache = new ConcurrentHashMap<>();

    @NotNull
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsRewardVideoAd>> getRewardVideoAdCache() {
        return rewardVideoAdCache;
    }
    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsFeedAd>> feedAdCache = new ConcurrentHashMap<>();
    @NotNull
    public final ConcurrentHashMap<String, ConcurrentLinkedQueue<KsFeedAd>> getFeedAdCache() {
        return feedAdCache;
    }
}
