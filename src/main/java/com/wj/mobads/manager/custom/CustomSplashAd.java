/*
 * Base for splash adapters that keeps the splash setting and reads its ad container at
 * construction; show fills in the container only when the setting supplied none.
 */
package com.wj.mobads.manager.custom;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.center.splash.SplashSetting;

import java.lang.ref.SoftReference;

/**
 * 开屏广告基类，持有开屏设置
 */
public abstract class CustomSplashAd extends BaseSupplierAdapter {

    public SplashSetting mSplashSetting;


    public ViewGroup adContainer;


    public CustomSplashAd(SoftReference<Activity> activitySoftReference, SplashSetting mSetting) {
        super(activitySoftReference, mSetting);
        this.mSplashSetting = mSetting;
        if (mSplashSetting != null) {
            try {
                adContainer = mSplashSetting.getAdContainer();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show(ViewGroup adContainer) {
        // A container already stored is kept, yet super.show still receives the argument rather
        // than this.adContainer.
        if (this.adContainer == null) {
            this.adContainer = adContainer;
        }
        super.show(adContainer);
    }
}
