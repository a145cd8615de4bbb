/*
 * Static registry holding the handler chain and the shared merger instances the handlers look up.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.core.modle.merger.AttributeMerger;
import com.valnolix.ads.core.modle.merger.BasicInfoMerger;
import com.valnolix.ads.core.modle.merger.ExtraMerger;
import com.valnolix.ads.core.modle.merger.MergerRegistry;
import com.valnolix.ads.core.modle.merger.VideoMerger;

import java.util.ArrayList;

public final class HandlerRegistry {
    /**
     * Filled once by the static block in a fixed order: basic info, attributes, video info, then
     * trackings. Anyone iterating it sees that order.
     */
    public static final ArrayList handlers = new ArrayList();
    public static final BasicInfoMerger basicInfoMerger = new BasicInfoMerger();
    public static final VideoMerger videoMerger = new VideoMerger();
    /**
     * TrackingHandler looks up a ListSetter here by TrackingEntry.type.
     */
    public static final MergerRegistry trackingMerger = new MergerRegistry();
    /**
     * Its mergers list is what AttributeHandler walks for each attribute.
     */
    public static final AttributeMerger attributeMerger = new AttributeMerger();
    public static final ExtraMerger extraMerger = new ExtraMerger();

    static {
        handlers.add(new BasicInfoHandler());
        handlers.add(new AttributeHandler());
        handlers.add(new VideoInfoHandler());
        handlers.add(new TrackingHandler());
    }
}
