/*
 * Copies values out of an AdRequestConfig into final fields at construction. It also keeps mutable
 * listener fields that are set after construction.
 */
package com.valnolix.ads.core.modle;

import android.view.View;

public final class SlotConfig {
    public final boolean autoPlay;
    public CountdownTickListener config;
    public final boolean clickable;
    public final String placement;
    public final String slotId;
    public CountdownListener handler;
    public AdCompleteListener sink;
    public View.OnTouchListener touchListener;
    public final int width;
    public final boolean mute;
    public final int timeout;

    public SlotConfig(AdRequestConfig adRequestConfig) {
        AdRequestConfig.readConnectTimeout(adRequestConfig);
        // Field sources by accessor: width from getReadTimeout, slotId from getEndpoint, placement
        // from getToken, autoPlay from isLogEnabled, mute from isCacheEnabled, timeout from
        // getRetryCount. Changing any of those accessors changes the matching field.
        this.width = AdRequestConfig.getReadTimeout(adRequestConfig);
        this.clickable = AdRequestConfig.isEnabled(adRequestConfig);
        AdRequestConfig.readThreshold(adRequestConfig);
        AdRequestConfig.checkNotNull(adRequestConfig);
        String readConfigString = AdRequestConfig.getEndpoint(adRequestConfig);
        this.slotId = readConfigString;
        String retryUrl = AdRequestConfig.getToken(adRequestConfig);
        this.placement = retryUrl;
        boolean isLogEnabled = AdRequestConfig.isLogEnabled(adRequestConfig);
        this.autoPlay = isLogEnabled;
        boolean isCacheEnabled = AdRequestConfig.isCacheEnabled(adRequestConfig);
        this.mute = isCacheEnabled;
        int retryCount = AdRequestConfig.getRetryCount(adRequestConfig);
        this.timeout = retryCount;
    }

    public final boolean isClickable() {
        return this.clickable;
    }
}
