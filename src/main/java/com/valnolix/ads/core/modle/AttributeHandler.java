/*
 * Applies each parsed attribute of an ad to the item's CreativeInfo through the ordered element
 * mergers of the shared AttributeMerger.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.core.modle.merger.AttributeMerger;
import com.valnolix.ads.core.modle.merger.ElementMerger;

import java.util.List;

public final class AttributeHandler implements AdDataHandler {
    @Override // com.valnolix.ads.core.modle.AdDataHandler
    public final void handle(AdItem adItem, AdInfo2 adInfo2) {
        List list = adInfo2.attrs;
        // A null or empty attrs list leaves the creative untouched.
        if (list == null || list.isEmpty()) {
            return;
        }
        AttributeMerger attributeMerger = HandlerRegistry.attributeMerger;
        CreativeInfo creativeInfo = adItem.creativeInfo;
        attributeMerger.getClass();
        if (creativeInfo == null) {
            return;
        }
        // Null entries are skipped, and an attribute that no merger accepts is silently ignored.
        // Because the search stops at the first match, the order of the mergers list decides which
        // one wins when several accept.
        for (AttributeEntry attributeEntry : (List<AttributeEntry>) list) {
            if (attributeEntry == null) {
                continue;
            }
            // The first merger that accepts the attribute applies it
            for (ElementMerger elementMerger : (List<ElementMerger>) attributeMerger.mergers) {
                if (elementMerger.accepts(attributeEntry)) {
                    elementMerger.merge(creativeInfo, attributeEntry);
                    break;
                }
            }
        }
    }
}
