package com.zalroro.ad.yzz.ms.params.model;

/** The values an ad request sends: slot, device, app and the ad's own texts and urls. */
public interface RequestParams {
    String getAdType();

    String getContentType();

    String[] getSources();

    String[] getLabels();

    String[] getExtras();

    String getAdSlotId();

    String getAppVersion();

    String getSdkVersion();

    String getNetwork();

    String getCarrier();

    String getOsVersion();

    String getTimezone();

    String getModel();

    String getBrand();

    String getUserAgent();

    String[] getIds();

    String getTitle();

    String[] getKeywords();

    String[] getClickUrls();

    String[] getImageUrls();

    String[] getIconUrls();

    String[] getVideoUrls();

    void setSegments(String[] segments);
}
