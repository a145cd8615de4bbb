/*
 * Base for interstitial adapters; the callback handed to the parent adapter is also stored as
 * InterstitialAdCallback so subclasses can call its interstitial methods without a cast.
 */
package com.wj.mobads.manager.custom;

import android.app.Activity;

import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.center.inter.InterstitialAdCallback;

import java.lang.ref.SoftReference;

/**
 * 插屏广告能力基类
 */
public abstract class CustomInterAd extends BaseSupplierAdapter {

    public InterstitialAdCallback mInterSetting;


    public CustomInterAd(SoftReference<Activity> activitySoftReference, InterstitialAdCallback mSetting) {
        super(activitySoftReference, mSetting);
        this.mInterSetting = mSetting;
    }
}
