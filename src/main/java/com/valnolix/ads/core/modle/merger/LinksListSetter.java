/*
 * Stores the given list in the TrackingSet's links field, replacing the previous reference.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.TrackingSet;

import java.util.List;

public final class LinksListSetter implements ListSetter {
    @Override
    public void apply(TrackingSet trackingSet, List list) {
        trackingSet.links = list;
    }
}
