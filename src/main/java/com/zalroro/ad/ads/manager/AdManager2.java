/*
 * Singleton ad coordinator whose public static state is shared by every caller: the loader, an
 * initialized flag, the creative list and the queue of pending scene holders. Loading, fetching,
 * refreshing, resetting and update handling are all forwarded to the protection SDK. Instance
 * methods pass this as receiver. The static helpers pass a null receiver and take the manager as
 * their first argument instead. Apart from getAds and the two static list getters, every method is
 * void, so results can only reach callers through the two nested callback interfaces or the shared
 * static fields.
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

// Method bodies are resolved at runtime by the protection SDK from the numeric ids.
public final class AdManager2 {
    /**
     * Starts null and is not assigned anywhere in this class.
     */
    public static PageDataStore adLoader;
    /**
     * Starts false; nothing in this class sets it.
     */
    public static boolean initialized;
    public interface AdListCallback {
        void onAdsLoaded(@NotNull List<AdCreative> list);
    }

    public interface AdItemsCallback {
        void onItemsLoaded(@NotNull List<AdData2> list);
    }
    @NotNull
    public static final AdManager2 INSTANCE = new AdManager2();

    /**
     * Built as a raw ArrayList. It is public, non-final and unsynchronized, so any caller can
     * replace or mutate it.
     */
    public static List<AdCreative> adList = new ArrayList();

    /**
     * Final but assigned in the static block rather than at declaration, so it is not a
     * compile-time constant and is not inlined into other classes.
     */
    public static final int loadMode;

    public static List<SceneCallbackHolderV2> pendingList;

    static {
        new ArrayList<>();
        loadMode = 1;
        // Static initializers run in textual order, so INSTANCE and adList already exist when this
        // block runs; the pending queue starts empty.
        pendingList = new ArrayList<>();
    }

    public static final List getPendingList(AdManager2 manager) {
        // The SDK result is cast to a raw List. A null result passes through, and any non-List
        // result throws ClassCastException.
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11555, null, manager);
    }

    public static final List getAdList(AdManager2 manager) {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11556, null, manager);
    }

    /**
     * The cast to List checks no element types, so a wrong element type only fails where an
     * element is used as an AdCreative.
     */
    public final List<AdCreative> getAds() {
        return (List) A0e441261900a35f199a5577b926bef834f80ec68.l(-11577, this, null);
    }

    /**
     * Synchronized on the manager, so two loadAdsForSlot calls on INSTANCE never overlap. The
     * other methods take no lock and can run alongside it.
     */
    public final synchronized void loadAdsForSlot(String slot, Context context, PageConfig config,
                              AdItemsCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11578, this, slot, context, config, callback);
    }

    public final void fetchAds(PageConfig config, AdManager2.AdListCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11584, this, config, callback);
    }

    public final void loadAds(Context context, List<AdCreative> list, PageConfig pageConfig, AdItemsCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11581, this, context, list, pageConfig, callback);
    }

    /**
     * Takes the same arguments as loadAds plus the manager up front, and is sent with a null
     * receiver under its own id.
     */
    public static final void loadAdsFor(AdManager2 manager, Context context, List list, PageConfig pageConfig,
                              AdItemsCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11553, null, manager, context, list, pageConfig, callback);
    }

    public final void refresh() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11582, this, null);
    }

    public static final void refreshAll(AdManager2 manager) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11554, null, manager);
    }

    public final void reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11579, this, null);
    }

    /**
     * Takes the same holder type that pendingList stores.
     */
    public final void handleUpdate(SceneCallbackHolderV2 pendingHolder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11583, this, pendingHolder);
    }

    /**
     * Shares its signature with fetchAds but goes out under a different id, so the two are not
     * interchangeable.
     */
    public final void requestAds(PageConfig config, AdManager2.AdListCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11580, this, config, callback);
    }
}
