/*
 * Mutable creative data for one ad. The handlers and mergers fill it, and ValnoLixMaterialData
 * reads it through the getters.
 */
package com.valnolix.ads.core.modle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class CreativeInfo {
    public String link;
    public int dspId;
    /**
     * Set by BasicInfoHandler from the ad's extra JSON through JsonUtils.parseMap; null when there
     * was no extra object.
     */
    public HashMap extraData;
    public String adId;
    public String slotId;
    public int adMaterialType;
    public ArrayList imageInfoList;
    public String imageUrl;
    public String downloadUrl;
    public String description;
    public String creativeId;
    public int formatStyle;
    /**
     * Copied from the parsed price by BasicInfoHandler.
     */
    public int ecpm;
    public String videoUrl;
    public String videoCoverUrl;
    public String advertiser;
    public String title;
    public String logoUrl;
    public String deepLinkUrl;
    /**
     * The same constant -1 on every instance; AdItem.compareTo and equals compare only this field.
     */
    public final int sortOrder = -1;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getCreativeId() {
        return this.creativeId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final List getImageInfoList() {
        List list = this.imageInfoList;
        // A null list is returned as an immutable empty list, so callers need no null check but
        // must not add to the result.
        return list == null ? Collections.emptyList() : list;
    }

    public final String getLogoUrl() {
        return this.logoUrl;
    }

    public final int getAdMaterialType() {
        return this.adMaterialType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getVideoCoverUrl() {
        return this.videoCoverUrl;
    }

    public final String getVideoUrl() {
        return this.videoUrl;
    }

    /**
     * Returned as int; ValnoLixMaterialData widens it to long.
     */
    public final int getEcpm() {
        return this.ecpm;
    }
}
