package com.wj.mobads.entity;

/** A bidding result reported to the server; winStatus 2 marks the winner. */
public final class AdPriceEntity {
    public String mediaAdId;
    public String adspotId;
    public int price;
    public String supplierId;
    public int winStatus = 1;
}
