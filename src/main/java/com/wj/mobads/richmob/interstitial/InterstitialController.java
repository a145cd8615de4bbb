/*
 * Owns one interstitial ad. The constructor creates the ad and starts loading it, isAdValid checks
 * that its creative is still cached, and showAd displays it in a dialog. Both checks look up the
 * cache by the ad item's title, and showAd removes that entry after showing. reportClose writes
 * the entry back under the ad's placement key. If the constructor gets a null activity or
 * placement, ad stays null, and every method then does nothing or returns false.
 */
package com.wj.mobads.richmob.interstitial;

import android.app.Activity;
import android.os.Handler;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.process.HuYuInterstitialListener;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.CacheManager;

public final class InterstitialController {
    public InterstitialAd2 ad;

    public InterstitialController(Activity activity, AdCallback adCallback, String placementId, String adSlotId) {
        if (activity == null || placementId == null) {
            return;
        }
        InterstitialAd2 interstitialAd2 = new InterstitialAd2(activity, placementId, adSlotId);
        this.ad = interstitialAd2;
        interstitialAd2.setCallback(adCallback);
        // setCallback comes before load, so the callback is already in place for any result the
        // load produces.
        this.ad.load(activity);
    }

    public final void reportClose(Boolean isClose) {
        InterstitialAd2 interstitialAd2 = this.ad;
        // A TRUE isClose skips persisting. A null isClose throws when it is unboxed, but only
        // after ad and adItem have both been found non-null.
        if (interstitialAd2 == null || interstitialAd2.adItem == null || isClose.booleanValue()) {
            return;
        }
        CacheManager.persistEntry(interstitialAd2.adItem.title, interstitialAd2.placementKey);
    }

    public final boolean isAdValid() {
        InterstitialAd2 interstitialAd2 = this.ad;
        if (interstitialAd2 == null) {
            return false;
        }
        try {
            AdResponse.AdItem adItem = interstitialAd2.adItem;
            if (adItem != null) {
                // An exception from the cache lookup makes the ad count as invalid.
                return CacheManager.isCacheValid(adItem.title);
            }
        } catch (Exception e) {
        }
        return false;
    }

    public final void showAd() {
        InterstitialAd2 interstitialAd2 = this.ad;
        if (interstitialAd2 == null) {
            return;
        }
        try {
            String str = "广告加载失败";
            // Code, item and view must all be set. A non-200 code stored earlier by the request
            // callback ends up in this error branch.
            if (interstitialAd2.code != 200 || interstitialAd2.adItem == null || interstitialAd2.adView == null) {
                interstitialAd2.onLoadError(str);
                return;
            }
            Activity activity = interstitialAd2.activity;
            if (activity != null) {
                // A finishing activity returns silently, with no error callback, because a dialog
                // cannot be shown on it.
                if (activity.isFinishing()) {
                    return;
                }
                boolean z = false;
                try {
                    AdResponse.AdItem adItem = interstitialAd2.adItem;
                    if (adItem != null) {
                        z = CacheManager.isCacheValid(adItem.title);
                    }
                } catch (Exception unused) {
                }
                if (z) {
                    // The cast expects a HuYuInterstitialListener. Any other type throws, and the
                    // outer catch swallows it without any callback.
                    HuYuInterstitialListener huYuInterstitialListener = (HuYuInterstitialListener) interstitialAd2.adListener;
                    RichLog.debugWithTag("Interstitialad  InterstitialApi", "onShow");
                    RichLog.debug("广告曝光");
                    huYuInterstitialListener.listener.onExposure();
                    huYuInterstitialListener.adapter.onAdShow();
                    AdResponse.AdItem adItem2 = interstitialAd2.adItem;
                    // The sensor is registered only when autoPlay and showClose are both 0.
                    if (adItem2.autoPlay == 0 && adItem2.showClose == 0) {
                        interstitialAd2.adView.registerSensor();
                    }
                    InterstitialDialog interstitialDialog = new InterstitialDialog(interstitialAd2.activity, interstitialAd2.adView);
                    interstitialAd2.dialog = interstitialDialog;
                    interstitialDialog.show();
                    Handler handler = interstitialAd2.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(1);
                    }
                    // shown is set and impressions are pinged only after the dialog's show() has
                    // returned without throwing.
                    interstitialAd2.shown = true;
                    AdActionHelper.pingUrls(interstitialAd2.showInfo);
                    // The cache entry is removed last, after the exposure callbacks and the
                    // impression pings.
                    CacheManager.removeEntry(interstitialAd2.adItem.title);
                    return;
                }
                // A missing or stale cache entry reports an expiry error through the ad instead of
                // showing it.
                interstitialAd2.onLoadError("广告失效");
            }
        } catch (Throwable unused) {
        }
    }
}
