/*
 * Banner adapter for the Baidu network whose lifecycle and bidding hooks are all empty, so it
 * never loads or shows anything, always reports not ready and always returns -1 as its eCPM.
 */
package com.wj.mobads.manager.plat.baidu;

import android.app.Activity;

import com.wj.mobads.manager.center.banner.BannerSetting;
import com.wj.mobads.manager.custom.CustomNoSettingAd;

import java.lang.ref.SoftReference;

//百青藤 应用：横幅
public class BDBannerAdapter extends CustomNoSettingAd {
    private BannerSetting setting;

    public BDBannerAdapter(SoftReference<Activity> activity, BannerSetting setting) {
        super(activity,setting);
        this.setting = setting;

    }

    @Override
    public boolean isAdReady() {
        // Always false, because doLoadAD never creates an ad.
        return false;
    }

    @Override
    public void doLoadAD() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doShowAD() {

    }

    @Override
    public void thirdPlatformBiddingResult(boolean winStatus, int winPrice) {

    }

    @Override
    public void biddingSuccess(long winPrice, long secondPrice) {

    }

    @Override
    public void biddingFailed(String bidder, int failReason, int winPrice, String supplierCallbackToken) {

    }

    @Override
    public int getECPM() {
        // -1 is the same no-price result the other Baidu adapters return.
        return -1;
    }
}
