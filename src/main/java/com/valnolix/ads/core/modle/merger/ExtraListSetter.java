/*
 * Stores the given list in the TrackingSet's extras field, replacing the previous reference.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.TrackingSet;

import java.util.List;

public final class ExtraListSetter implements ListSetter {
    @Override
    public void apply(TrackingSet trackingSet, List list) {
        trackingSet.extras = list;
    }
}
