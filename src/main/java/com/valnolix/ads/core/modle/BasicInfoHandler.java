/*
 * Copies the scalar fields of an AdInfo2 (price, creative id, format style, links, dsp id and ad
 * id) onto the item's CreativeInfo. It also converts the raw extra JSON into a map.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.utils.JsonUtils;
import com.valnolix.ads.core.modle.merger.BasicInfoMerger;

import org.json.JSONException;
import org.json.JSONObject;

public final class BasicInfoHandler implements AdDataHandler {
    @Override // com.valnolix.ads.core.modle.AdDataHandler
    public final void handle(AdItem adItem, AdInfo2 adInfo2) {
        BasicInfoMerger basicInfoMerger = HandlerRegistry.basicInfoMerger;
        CreativeInfo creativeInfo = adItem.creativeInfo;
        basicInfoMerger.getClass();
        if (creativeInfo != null) {
            // price becomes ecpm unchanged; a missing price was already parsed as 0.
            creativeInfo.ecpm = adInfo2.price;
            creativeInfo.creativeId = adInfo2.crid;
            creativeInfo.formatStyle = adInfo2.formatStyle;
            creativeInfo.deepLinkUrl = adInfo2.deepLinkUrl;
            creativeInfo.link = adInfo2.link;
            creativeInfo.downloadUrl = adInfo2.downloadUrl;
            creativeInfo.dspId = adInfo2.dspId;
            creativeInfo.adId = adInfo2.id;
            JSONObject extra = adInfo2.extra;
            // The extra object is serialized and reparsed through JsonUtils.parseMap. On failure
            // the error is printed, extraData keeps its previous value, and the fields above stay
            // copied.
            if (extra != null) {
                try {
                    creativeInfo.extraData = JsonUtils.parseMap(extra.toString(), String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
