package com.wj.mobads.entity;

import java.util.UUID;

/** One platform ad of a stage in the ad config; supplierId keys it during one load. */
public final class AdConfigItem {
    public final String supplierId = UUID.randomUUID().toString();
    public int bidding;
    public int priceFloor;
    public String platformId;
    public String adId;
    public String codeId;
    public int timeout;
    public int platformNotify;
    public double divideRatio = 1;
    public String contextId;
}
