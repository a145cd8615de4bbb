/*
 * Loads one splash ad. The constructor builds the SplashAdView and sends the request at once, with
 * SplashLoadCallback as the receiver, so setCallback and setContainer belong right after
 * construction. showAd keeps the lose notices, reports the item's weight and fetches the first
 * image through SplashImageCallback. show checks the cache entry, fills the container, reports the
 * impression, starts the countdown and removes the entry. The view's skip or timeout ends in
 * onDismiss, which reports finish and then dismissal.
 */
package com.wj.mobads.richmob.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.manager.model.PathUtils2;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.process.HuYuSplashLoadListener;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.CacheManager;
import com.wj.mobads.richmob.util.RichUtils;

import java.util.List;

/**
 * Loads one splash ad for a code id at construction and shows it in the container on demand.
 */
public final class SplashAdLoader {
    public Activity activity;
    public String codeId;
    public String slotId;
    /**
     * Key made of a fixed prefix plus the code id.
     */
    public String cacheKey;
    public int code;
    public AdResponse.AdItem adItem;
    public SplashCallback loadListener;
    public ViewGroup container;
    public SplashAdView adView;
    public List<String> loseTracks;

    public SplashAdLoader(Activity activity, String codeId, String slotId) {
        this.activity = activity;
        this.codeId = codeId;
        this.slotId = slotId;
        this.cacheKey = PathUtils2.concat("RICH_SPLASH_LOCAL-", codeId);
        this.adView = new SplashAdView(activity, this);
        try {
            // 1 is the splash ad type; the response arrives on the main thread after the callback is set.
            AdActionHelper.requestAd(activity, codeId, 1, RichUtils.getWindowWidth(activity), RichUtils.getWindowHeight(activity),
                    "CRYPTO_KEY_PLACEHOLDER", new SplashLoadCallback(this, adView));
        } catch (Throwable e) {
            // Catching Throwable turns any failure while setting up the request into an error
            // report; at that point a callback has not yet been set, so it is only logged.
            reportError("广告请求异常");
        }
    }

    public final void setCallback(SplashCallback callback) {
        this.loadListener = callback;
    }

    public final void setContainer(ViewGroup container) {
        this.container = container;
    }

    /**
     * Keeps the lose notices and the bid price, then fetches the first image.
     */
    public static void showAd(SplashAdLoader loader, AdResponse.AdItem item, SplashAdView view) {
        loader.loseTracks = item.sizes;
        // The weight is reported only when a callback exists; the image fetch below goes ahead
        // either way.
        if (loader.loadListener != null) {
            ((HuYuSplashLoadListener) loader.loadListener).listener.onProgress(item.weight);
        }
        // Only the first image URL is used; a null or empty list is reported as an error.
        if (item.imageUrls == null || item.imageUrls.isEmpty()) {
            loader.reportError("广告图片为空");
            return;
        }
        HttpUtils.getBitmap(item.imageUrls.get(0), new SplashImageCallback(loader, view));
    }

    public final void reportError(String message) {
        RichLog.debug("广告错误：" + message);
        if (loadListener != null) {
            ((HuYuSplashLoadListener) loadListener).adapter.onAdError(message);
        }
    }

    public final void onShowError(String message) {
        reportError(message);
    }

    public final void show() {
        // Without a container or a loaded item, show returns quietly and reports nothing.
        if (container == null || adItem == null) return;
        if (!CacheManager.isCacheValid(adItem.title)) {
            reportError("广告失效");
            return;
        }
        container.removeAllViews();
        // The view fills the container, replacing whatever it held.
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RichLog.debug("广告曝光");
        ((HuYuSplashLoadListener) loadListener).adapter.onAdShow();
        AdActionHelper.pingUrls(AdActionHelper.trackUrls(adItem, 1));
        // The countdown runs for the item's priority in seconds; SplashAdView uses 5 when that
        // value is not positive.
        adView.startCountdown(adItem.priority);
        CacheManager.removeEntry(adItem.title);
    }

    public final void onClick() {
        RichLog.debug("广告点击");
        ((HuYuSplashLoadListener) loadListener).adapter.onClick();
    }

    public final void onDismiss() {
        ((HuYuSplashLoadListener) loadListener).listener.onFinish();
        ((HuYuSplashLoadListener) loadListener).adapter.onAdDismissed();
    }
}
