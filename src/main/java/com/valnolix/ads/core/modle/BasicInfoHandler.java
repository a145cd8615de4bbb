package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.utils.JsonUtils;
import com.valnolix.ads.core.modle.merger.BasicInfoMerger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Copies the basic fields of one parsed ad into the item's creative info.
 */
public final class BasicInfoHandler implements AdDataHandler {
    @Override // com.valnolix.ads.core.modle.AdDataHandler
    public final void handle(AdItem adItem, AdInfo2 adInfo2) {
        BasicInfoMerger basicInfoMerger = HandlerRegistry.basicInfoMerger;
        CreativeInfo creativeInfo = adItem.creativeInfo;
        // Fails with a NullPointerException if the shared merger is null.
        basicInfoMerger.getClass();
        if (creativeInfo != null) {
            creativeInfo.ecpm = adInfo2.price;
            creativeInfo.creativeId = adInfo2.crid;
            creativeInfo.sourceType = adInfo2.formatStyle;
            // The source fields land in differently named targets, for example deepLinkUrl into
            // appName and dspId into duration; keep the mapping as is when renaming.
            creativeInfo.appName = adInfo2.deepLinkUrl;
            creativeInfo.appVersion = adInfo2.link;
            creativeInfo.clickUrl = adInfo2.downloadUrl;
            creativeInfo.duration = adInfo2.dspId;
            creativeInfo.videoPackage = adInfo2.id;
            JSONObject extra = adInfo2.extra;
            if (extra != null) {
                try {
                    // A parse failure only leaves extraData unchanged; the other fields stay
                    // copied.
                    creativeInfo.extraData = JsonUtils.parseMap(extra.toString(), String.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
