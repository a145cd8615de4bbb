/*
 * Snapshot of one AdItem exposed through IValnoLixMaterialData. The constructor copies the ecpm,
 * ids, texts and images, plus two tracking lists. notifyWin and notifyLoss each send a
 * BidPriceEvent to one of those lists through EventTracker. Scalars are read once, so later
 * changes to the item's CreativeInfo scalar fields are not reflected. The tracking lists and a
 * non-null image list are the item's own list objects, so their contents stay shared.
 */
package com.valnolix.ads.core.modle;

import com.valnolix.ads.common.track.EventTracker;
import com.valnolix.ads.common.track.event.BidPriceEvent;
import com.valnolix.ads.core.interfaces.IValnoLixMaterialData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ValnoLixMaterialData implements IValnoLixMaterialData {
    public final long ecpm;
    /**
     * Taken from getImpressionTrackings, which returns TrackingSet.banners.
     */
    public final List winTrackings;
    /**
     * Taken from getClickTrackings, which returns TrackingSet.icons.
     */
    public final List lossTrackings;
    public final String requestId;
    public final String creativeId;
    public final int adMaterialType;
    public final String description;
    public final String title;
    public final List imageInfoList;
    public final String logoUrl;

    public ValnoLixMaterialData(AdItem adItem) {
        // The int ecpm is widened to long.
        this.ecpm = adItem.getCreativeInfo().getEcpm();
        this.winTrackings = adItem.getImpressionTrackings();
        this.lossTrackings = adItem.getClickTrackings();
        this.requestId = adItem.getId();
        this.creativeId = adItem.getCreativeInfo().getCreativeId();
        this.adMaterialType = adItem.getCreativeInfo().getAdMaterialType();
        this.description = adItem.getCreativeInfo().getDescription();
        this.title = adItem.getCreativeInfo().getTitle();
        // Never null, because CreativeInfo substitutes an immutable empty list.
        this.imageInfoList = adItem.getCreativeInfo().getImageInfoList();
        this.logoUrl = adItem.getCreativeInfo().getLogoUrl();
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final int getAdMaterialType() {
        return this.adMaterialType;
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final String getCreativeId() {
        return this.creativeId;
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final String getDescription() {
        return this.description;
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final long getEcpm() {
        return this.ecpm;
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final Map getExtra() {
        // Always an empty immutable map; the item's extraData is not exposed here.
        return Collections.emptyMap();
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final List getImageInfoList() {
        return this.imageInfoList;
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final String getLogoUrl() {
        return this.logoUrl;
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final String getTitle() {
        return this.title;
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final void notifyLoss(float price, IValnoLixBiddingAdData.LOSS_REASON reason, String winner) {
        // The price is truncated to int, for example 12.9 becomes 12. It is sent together with the
        // reason's code, the bid_fail label and the request id.
        EventTracker.track(this.lossTrackings, new BidPriceEvent((int) price, reason.code, "bid_fail", this.requestId));
    }

    @Override // com.valnolix.ads.core.interfaces.IValnoLixMaterialData
    public final void notifyWin(float price) {
        // The event uses this.ecpm cast to int, code 1, the bid_win label and the request id.
        EventTracker.track(this.winTrackings, new BidPriceEvent((int) this.ecpm, 1, "bid_win", this.requestId));
    }
}
