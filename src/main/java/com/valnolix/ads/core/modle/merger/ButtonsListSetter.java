/*
 * Stores the given list in the TrackingSet's buttons field, replacing the previous reference.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.TrackingSet;

import java.util.List;

public final class ButtonsListSetter implements ListSetter {
    @Override
    public void apply(TrackingSet trackingSet, List list) {
        trackingSet.buttons = list;
    }
}
