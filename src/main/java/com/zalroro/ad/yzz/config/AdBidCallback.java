/*
 * Single callback that receives an estimated price as a string, not a number.
 */
package com.zalroro.ad.yzz.config;

public interface AdBidCallback {
    void onEstimatePrice(String price);
}
