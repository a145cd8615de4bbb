/*
 * Wraps one ad as an id plus four sub-objects (settings, creative info, trackings and video info).
 * The AdDataHandler implementations fill these in place. The sub-objects are final and created
 * with the item, so handlers never receive them as null. Ordering through compareTo and equality
 * through equals both compare creativeInfo.sortOrder.
 */
package com.valnolix.ads.core.modle;

import java.util.List;

public final class AdItem implements Comparable {
    public AppInformation appInformation;
    public final String id;
    public final AdSettings2 settings = new AdSettings2();
    public final CreativeInfo creativeInfo = new CreativeInfo();
    public final TrackingSet trackings = new TrackingSet();
    public final VideoInfo videoInfo = new VideoInfo();


    public AdItem(String id) {
        this.id = id;
        System.currentTimeMillis();
    }

    public final AppInformation getAppInformation() {
        return this.appInformation;
    }

    public final CreativeInfo getCreativeInfo() {
        return this.creativeInfo;
    }

    /**
     * Returns the TrackingSet's icons list itself, not a copy; ValnoLixMaterialData stores it as
     * its loss-tracking list.
     */
    public final List getClickTrackings() {
        return this.trackings.icons;
    }

    /**
     * Returns the TrackingSet's banners list itself; ValnoLixMaterialData stores it as its
     * win-tracking list.
     */
    public final List getImpressionTrackings() {
        return this.trackings.banners;
    }

    public final String getId() {
        return this.id;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Throws ClassCastException for a non-AdItem argument. The result is -1, 0 or 1 for
        // ascending sortOrder.
        AdItem other = (AdItem) obj;
        int sortOrder = this.creativeInfo.sortOrder;
        int otherSortOrder = other.creativeInfo.sortOrder;
        if (sortOrder >= otherSortOrder) {
            return sortOrder > otherSortOrder ? 1 : 0;
        }
        return -1;
    }

    public final AdSettings2 getSettings() {
        return this.settings;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality compares only sortOrder, never the id.
        return (obj instanceof AdItem) && this.creativeInfo.sortOrder == ((AdItem) obj).creativeInfo.sortOrder;
    }
}
