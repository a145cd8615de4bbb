/*
 * Singleton that loads ads for a page or a named slot and then processes, caches and reports them.
 * All of its state lives in static fields: a retry counter, the current slot, the loaded ads and a
 * network client. Every method body forwards to the static dispatcher with a fixed selector.
 * Context and PageConfig travel together through loadAd, processAds and cacheAds, so callers must
 * supply both.
 */
package com.zalroro.ad.ads.manager;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.PageDataStore;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AdLoadManager {
    @NotNull
    public static final AdLoadManager INSTANCE = new AdLoadManager();

    /**
     * A static int that defaults to 0. It is shared by every caller, with no synchronization
     * shown.
     */
    public static int retryCount;
    public static String currentSlot;
    /**
     * Typed with a wildcard, so items can be read as AdBean but no element can be added.
     */
    public static List<? extends AdBean> loadedAds;
    public static PageDataStore networkClient;

    public final void loadAd(Context context, PageConfig pageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12018, this, context, pageConfig);
    }

    public final void loadAdForSlot(Context context, String slot, PageConfig pageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12017, this, context, slot, pageConfig);
    }

    public final void reportLoad(PageConfig pageConfig) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12020, this, pageConfig);
    }

    /**
     * Static form of the handling step. The manager goes in as an argument and the receiver is
     * null, and the list is raw.
     */
    public static final void handleAds(AdLoadManager adLoadManager, List list, PageConfig pageConfig, Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12023, null, adLoadManager, list, pageConfig, context);
    }

    public final void processAds(List<AdCreative> list, PageConfig pageConfig, Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12019, this, list, pageConfig, context);
    }

    public final void cacheAds(List<AdCreative> list, PageConfig pageConfig, Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11982, this, list, pageConfig, context);
    }
}
