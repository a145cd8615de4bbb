package com.valnolix.ads.core.utils;

import com.valnolix.ads.core.modle.AdItem;

/** What a registered shake detector reports to: the ad, its click state and the click action. */
public final class ShakeListener {
    public final AdItem adItem;
    public final AdClickState clickState;
    public final OnShakeListener clickListener;

    public ShakeListener(AdItem adItem, AdClickState clickState, OnShakeListener clickListener) {
        this.adItem = adItem;
        this.clickState = clickState;
        this.clickListener = clickListener;
    }

    public interface OnShakeListener {
        void onShake(float x, float y, float z);
    }
}
