package com.wj.mobads.manager.model;

/** One platform ad in a load: its config, keys, bidding data and report values. */
public final class SdkSupplier {
    public String id;
    /** Platform id (e.g. "SIGMOB"). */
    public String tag;
    public String mediaAdId;
    public String adspotId;
    public String appId;
    public String appKey;
    public String adType;
    public int boxType = 1;
    /** 2: the platform answers a bid price (price); otherwise priceFloor counts. */
    public int bidding;
    public int price;
    public int priceFloor;
    public double divideRatio = 1;
    public int bidSuccssPrice = -1;
    public int timeout;
    public int platformNotify;
    public long rewardTime;
    public String contextId;
    public int callbackClick;
    public String platformVersion;
    public boolean platformInitSuccess;
    public String platformErrorMsg;

    @Override
    public String toString() {
        return "SdkSupplier{" + tag + ", " + adspotId + ", bidding=" + bidding + ", price=" + price
                + ", priceFloor=" + priceFloor + "}";
    }
}
