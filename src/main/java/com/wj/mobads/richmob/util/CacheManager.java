/*
 * Keeps fetched ads in a shared in-memory map keyed by ad slot id, decides whether a slot's ad is
 * still fresh, and can move a slot's ad into the list stored for an app. Freshness reads the
 * item's type field as a lifetime in seconds. Persisting puts the item in front of the ads already
 * stored for the app, then drops it from memory. Every method swallows exceptions, so a failure
 * shows up only as false or as no change.
 */
package com.wj.mobads.richmob.util;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.entity.AdResponse.AdItem;
import com.wj.mobads.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheManager {

    /**
     * 内存中缓存的广告
     */
    public static final ConcurrentHashMap<String, AdItem> entries = new ConcurrentHashMap<>();

    /**
     * An entry is valid while the milliseconds since its timestamp are at most type times 1000.
     * For example, with type 30, an age of 10000 ms gives 10000 <= 30000, which is true, while an
     * age of 31000 ms gives false. A missing slot gives false, and so does a null id, because the
     * concurrent map throws on null keys and the catch turns that into false.
     */
    public static boolean isCacheValid(String adslot_id) {

        try {
            AdItem ad = entries.get(adslot_id);

            if (ad != null && System.currentTimeMillis() - ad.timestamp <= (long) ad.type * 1000) {
                return true;
            }
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    public static void removeEntry(String adslot_id) {

        try {
            AdItem ai;
            int priority;
            priority = entries.get(adslot_id).weight;
            entries.remove(adslot_id);
            Set<String> set = entries.keySet();
            for (String key : set) {
                ai = entries.get(key);
            }

        } catch (Exception e) {
            //ignore
        }

    }

    /**
     * Does nothing unless the slot has an entry. The slot is removed from memory only after
     * cacheAds returns, so an exception while loading or writing leaves it in the map.
     */
    public static void persistEntry(String adslot_id, String appId) {

        try {
            AdItem ai;
            ai = entries.get(adslot_id);
            if (ai != null) {
                ArrayList<AdItem> items = new ArrayList<>();
                items.add(ai);
                AdResponse response = AdJsonHelper.loadCachedAds(appId);
                if (response != null) {
                    if (!CollectionUtils.isEmpty(response.items)) {
                        items.addAll(response.items);
                    }
                }
                AdJsonHelper.cacheAds(items, appId);
                entries.remove(adslot_id);
                Set<String> set = entries.keySet();
                for (String key : set) {
                    ai = entries.get(key);
                }
            }

        } catch (Exception e) {
            //ignore
        }

    }
}
