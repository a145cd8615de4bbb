/*
 * Copies the app asset's format and properties into the item's VideoInfo. For format 3 it also
 * pulls the packet string out of the properties JSON.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.utils.JsonUtils;
import com.valnolix.ads.core.modle.merger.VideoMerger;

import org.json.JSONObject;

public final class VideoInfoHandler implements AdDataHandler {
    @Override // com.valnolix.ads.core.modle.AdDataHandler
    public final void handle(AdItem adItem, AdInfo2 adInfo2) {
        VideoMerger videoMerger = HandlerRegistry.videoMerger;
        VideoInfo videoInfo = adItem.videoInfo;
        videoMerger.getClass();
        if (videoInfo == null) {
            return;
        }
        VideoAsset videoAsset = adInfo2.app;
        // Without an app asset, VideoInfo keeps its previous values.
        if (videoAsset != null) {
            videoInfo.properties = videoAsset.properties;
            videoInfo.format = videoAsset.format;
            // Empty properties skip JSON parsing. Malformed JSON is printed and leaves packet
            // unset, while format and properties are already copied.
            if (!JsonUtils.isNullOrEmpty(videoInfo.properties)) {
                try {
                    JSONObject json = new JSONObject(videoInfo.properties);
                    int format = videoInfo.format;
                    // With format 3 and properties {"packet":"abc"}, packet becomes abc; a missing
                    // packet key gives the empty string.
                    if (format == 3) {
                        videoInfo.packet = json.optString("packet");
                    } else if (format == 2) {
                        json.optInt("dur");
                        json.optInt("height");
                        json.optInt("width");
                    } else {
                        json.optInt("height");
                        json.optInt("width");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
