/*
 * Base for full-screen video adapters that keeps the center given to the parent adapter also typed
 * as FullAdCenter, so handleCached can report an expose for the current supplier.
 */
package com.wj.mobads.manager.custom;

import android.app.Activity;

import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.center.full.FullAdCenter;

import java.lang.ref.SoftReference;

/**
 * 全屏视频，有setting的广告能力基类
 */
public abstract class CustomFullAd extends BaseSupplierAdapter {

    public FullAdCenter mFullSetting;


    public CustomFullAd(SoftReference<Activity> activitySoftReference, FullAdCenter mSetting) {
        super(activitySoftReference, mSetting);
        this.mFullSetting = mSetting;
    }

    /**
     * Skips when no center was given, and prints and swallows any Throwable the callback raises.
     */
    public void handleCached() {
        try {
            if (mFullSetting != null) {
                mFullSetting.onAdExpose(sdkSupplier);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
