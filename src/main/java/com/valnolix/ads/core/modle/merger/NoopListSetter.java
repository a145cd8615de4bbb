/*
 * Does nothing with the list: the TrackingSet is left unchanged.
 */
package com.valnolix.ads.core.modle.merger;

import com.valnolix.ads.core.modle.TrackingSet;

import java.util.List;

public final class NoopListSetter implements ListSetter {
    @Override
    public void apply(TrackingSet trackingSet, List list) {
    }
}
