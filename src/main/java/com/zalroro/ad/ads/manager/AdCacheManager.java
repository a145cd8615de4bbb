/*
 * Singleton that holds process-wide ad state in static fields: cached creatives, pending scene
 * callbacks, a network client, and paused and loading flags. Every operation forwards to the
 * static dispatcher A0e441261900a35f199a5577b926bef834f80ec68 with a fixed integer selector, the
 * receiver and the arguments. Instance methods pass this as the receiver. The static variants pass
 * null and hand the manager in as an ordinary argument. Results come back through the nested
 * AdListListener and AdBeanListListener callbacks rather than return values. Only prepareAds and
 * requestAdsBySlot are synchronized.
 */
package com.zalroro.ad.ads.manager;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.PageDataStore;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdCacheManager {
    /**
     * The sole instance is created during class initialization, before the static block runs. Its
     * implicit constructor reads none of the fields set there.
     */
    @NotNull
    public static final AdCacheManager INSTANCE = new AdCacheManager();

    /**
     * Static and shared by all callers. The static block sets it to an empty ArrayList, which does
     * no locking of its own.
     */
    public static List<SceneCallbackHolder> pendingListeners;
    public static PageDataStore networkClient;
    public static boolean paused;
    /**
     * Starts empty and is shared across the process like the other static fields.
     */
    public static List<AdCreative> cachedAds = new ArrayList<>();
    /**
     * Assigned 8 in the static block rather than at its declaration. That makes it not a
     * compile-time constant, so other classes read it at runtime instead of inlining the value.
     */
    public static final int MAX_CACHE_SIZE;
    public static boolean loading;

    /**
     * Returns the dispatcher's result cast to a raw List. The manager is passed as an argument
     * with a null receiver.
     */
    public static final List getPendingList(AdCacheManager adCacheManager) {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11999, null, adCacheManager);
    }

    public final void clearCache() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11994, this, null);
    }

    /**
     * The caller receives results through the AdBeanListListener, as AdData2 items, not through a
     * return value.
     */
    public final void requestAds(Context context, List<AdCreative> list, PageConfig pageConfig, AdBeanListListener adBeanListListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11993, this, context, list, pageConfig, adBeanListListener);
    }

    public final void flushPending() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11992, this, null);
    }

    /**
     * Synchronized on the instance, so it cannot overlap requestAdsBySlot. The unsynchronized
     * methods can still run alongside it.
     */
    public final synchronized void prepareAds(PageConfig pageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11996, this, pageConfig);
    }

    public final void fetchAds(PageConfig pageConfig, AdListListener adListListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11991, this, pageConfig, adListListener);
    }

    public final void loadAds(PageConfig pageConfig, AdListListener adListListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11995, this, pageConfig, adListListener);
    }

    public final void addListener(SceneCallbackHolder sceneCallbackHolder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11990, this, sceneCallbackHolder);
    }

    /**
     * This and the static methods below take the manager explicitly and pass null as the
     * dispatcher receiver. The instance methods above pass this instead.
     */
    public static final void pauseCache(AdCacheManager adCacheManager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11971, null, adCacheManager);
    }

    public static final void requestAdsFor(AdCacheManager adCacheManager, Context context, List list, PageConfig pageConfig, AdBeanListListener adBeanListListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11998, null, adCacheManager, context, list, pageConfig, adBeanListListener);
    }

    public static final void loadAdsFor(AdCacheManager adCacheManager, PageConfig pageConfig, AdListListener adListListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11997, null, adCacheManager, pageConfig, adListListener);
    }

    public static final void setPaused(AdCacheManager adCacheManager, boolean z) {
        // The flag is boxed with Boolean.valueOf so it fits the dispatcher's object arguments.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12000, null, adCacheManager, Boolean.valueOf(z));
    }

    /**
     * Holds the same instance lock as prepareAds for the whole slot request.
     */
    public final synchronized void requestAdsBySlot(String str, Context context, PageConfig pageConfig, AdBeanListListener adBeanListListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11989, this, str, context, pageConfig, adBeanListListener);
    }

    static {
        new ArrayList<>();
        MAX_CACHE_SIZE = 8;
        pendingListeners = new ArrayList<>();
    }

    /**
     * Delivers raw AdCreative results. AdBeanListListener below delivers AdData2 items instead.
     */
    public interface AdListListener {
        void onAdList(@NotNull List<AdCreative> list);
    }

    public interface AdBeanListListener {
        void onAdBeanList(@NotNull List<AdData2> list);
    }
}
