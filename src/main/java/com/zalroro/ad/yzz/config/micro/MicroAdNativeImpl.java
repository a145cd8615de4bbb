/*
 * Requests reward feed ads on behalf of one Activity, held only weakly. loadRewardFeedAd hands the
 * slot, listener and bid callback to a static helper.
 */
package com.zalroro.ad.yzz.config.micro;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.AdBidCallback;

import java.lang.ref.WeakReference;

/**
 * 广告加载类，实现广告请求
 *
 */
public class MicroAdNativeImpl implements MicroAdNative {
    private static final String TAG = "MicroAdNativeImpl";
    /**
     * Weak, so this loader does not keep the Activity from being garbage collected; get() can
     * return null after the Activity is gone.
     */
    private final WeakReference<Activity> mActivityRef;


    public MicroAdNativeImpl(Activity context) {
        mActivityRef = new WeakReference<>(context);
    }


    @Override
    public void loadRewardFeedAd(final AdSlot adSlot, final RewardFeedAdListener listener, AdBidCallback adBidCallback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14572, this, adSlot, listener, adBidCallback);
    }
}
