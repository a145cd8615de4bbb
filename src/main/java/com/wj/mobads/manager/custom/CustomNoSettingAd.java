/*
 * Base for adapters with no dedicated setting type: it only forwards the activity reference and
 * the generic AdCenterBase to the parent adapter.
 */
package com.wj.mobads.manager.custom;

import android.app.Activity;

import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.itf.AdCenterBase;

import java.lang.ref.SoftReference;

/**
 * 无专用设置的广告基类
 */
public abstract class CustomNoSettingAd extends BaseSupplierAdapter {


    public CustomNoSettingAd(SoftReference<Activity> activitySoftReference, AdCenterBase adCenter) {
        super(activitySoftReference, adCenter);
    }
}
