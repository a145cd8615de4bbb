/*
 * Routes each parsed tracking entry to the setter registered for its type in the shared
 * MergerRegistry. That setter stores the entry's URL list in the item's TrackingSet.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.core.modle.merger.ListSetter;
import com.valnolix.ads.core.modle.merger.MergerRegistry;

import java.util.Iterator;
import java.util.List;

public final class TrackingHandler implements AdDataHandler {
    @Override // com.valnolix.ads.core.modle.AdDataHandler
    public final void handle(AdItem adItem, AdInfo2 adInfo2) {
        MergerRegistry mergerRegistry = HandlerRegistry.trackingMerger;
        TrackingSet trackingSet = adItem.trackings;
        mergerRegistry.getClass();
        if (trackingSet == null) {
            return;
        }
        List list = adInfo2.trackings;
        if (list == null) {
            // No trackings array means nothing to route.
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TrackingEntry trackingEntry = (TrackingEntry) it.next();
            // A type with no registered setter, including an empty type string, is dropped. urls
            // can be null when the JSON url value was not an array.
            ListSetter listSetter = (ListSetter) mergerRegistry.handlersByType.get(trackingEntry.type);
            if (listSetter != null) {
                listSetter.apply(trackingSet, trackingEntry.urls);
            }
        }
    }
}
