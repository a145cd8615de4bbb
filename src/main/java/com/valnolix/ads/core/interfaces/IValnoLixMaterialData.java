package com.valnolix.ads.core.interfaces;

import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

import java.util.List;
import java.util.Map;

/** Material of a loaded ad as shown to the host app. */
public interface IValnoLixMaterialData extends IValnoLixBiddingAdData {
    int getAdMaterialType();

    String getCreativeId();

    String getDescription();

    Map getExtra();

    List getImageInfoList();

    String getLogoUrl();

    String getTitle();
}
