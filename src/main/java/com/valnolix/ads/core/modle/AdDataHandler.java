/*
 * Contract for copying the data of one parsed AdInfo2 into the sub-objects of an AdItem.
 */
package com.valnolix.ads.core.modle;

public interface AdDataHandler {
    void handle(AdItem adItem, AdInfo2 adInfo2);
}
