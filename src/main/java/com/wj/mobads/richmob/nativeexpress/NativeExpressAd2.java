/*
 * Drives one native express ad. load builds the view and sends the ad request, with
 * NativeExpressRequestCallback as the receiver. loadCreative reads adItem, so adItem must already
 * be set, and fetches the first image through NativeExpressImageCallback. onImageReady and
 * renderView report progress and hand the view to the adapter. show checks the cache entry,
 * attaches the view to the container, pings the impression URLs and then removes the entry. Every
 * listener call casts adListener to HuYuNativeExpressListener, so setCallback must be given that
 * type before the callbacks fire.
 */
package com.wj.mobads.richmob.nativeexpress;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.manager.model.PathUtils2;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.process.HuYuNativeExpressListener;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.CacheManager;
import com.wj.mobads.richmob.util.RichUtils;

import java.util.Collections;
import java.util.List;

/**
 * One native express ad: request, creative load, render into the container and show.
 */
public final class NativeExpressAd2 {
    public Activity activity;
    public String placementId;
    public String slotId;
    public String placementKey;
    public int width;
    public int height;
    public int code;
    public AdResponse.AdItem adItem;
    public NativeAdCallback adListener;
    public NativeAdView nativeAdView;
    public ViewGroup container;
    public List<String> lossUrls;

    public NativeExpressAd2(Activity activity, String placementId, String slotId, int width, int height) {
        this.activity = activity;
        this.placementId = placementId;
        this.slotId = slotId;
        this.width = width;
        this.height = height;
        // Key made of a fixed prefix plus the placement id.
        this.placementKey = PathUtils2.concat("RICH_NATIVE_LOCAL-", placementId);
    }

    public final void setCallback(NativeAdCallback callback) {
        this.adListener = callback;
    }

    public final void load(ViewGroup container) {
        this.container = container;
        nativeAdView = new NativeAdView(activity, this);
        // A non-positive width falls back to the window width, and a non-positive height is sent
        // as 0. Example: width 0 on a 1080px-wide window requests 1080 by 0.
        int w = width > 0 ? width : RichUtils.getWindowWidth(activity);
        int h = height > 0 ? height : 0;
        try {
            // 4 is the native ad type.
            AdActionHelper.requestAd(activity, placementId, 4, w, h, "YOUR_RESPONSE_KEY", new NativeExpressRequestCallback(this, nativeAdView));
        } catch (Throwable e) {
            // Catching Throwable turns any failure while setting up the request into a load error
            // instead of letting it reach the caller.
            onLoadError("广告请求异常");
        }
    }

    public static void loadCreative(NativeExpressAd2 ad, NativeAdView view) {
        AdResponse.AdItem item = ad.adItem;
        // The lose notice URLs are taken from the item's sizes list.
        ad.lossUrls = item.sizes;
        // Only the first image URL is fetched; a null or empty list is reported as a load error
        // and nothing is fetched.
        if (item.imageUrls == null || item.imageUrls.isEmpty()) {
            ad.onLoadError("广告图片为空");
            return;
        }
        HttpUtils.getBitmap(item.imageUrls.get(0), new NativeExpressImageCallback(ad, view));
    }

    /**
     * Hands the bid price to the status listener once the creative is in.
     */
    public final void onImageReady() {
        ((HuYuNativeExpressListener) adListener).listener.onProgress(adItem.weight);
    }

    public final void renderView(NativeAdView view) {
        view.renderListener = new NativeExpressRenderHandler(this);
        RichLog.debug("广告加载成功");
        ((HuYuNativeExpressListener) adListener).adapter.onAdLoad(Collections.singletonList(view));
    }

    public final boolean isAdValid() {
        try {
            // A null item, or any exception from the cache lookup, makes the ad count as invalid.
            return adItem != null && CacheManager.isCacheValid(adItem.title);
        } catch (Exception e) {
            return false;
        }
    }

    public final void onLoadError(String message) {
        RichLog.debug("广告错误：" + message);
        // Errors are only logged when no callback has been set.
        if (adListener != null) {
            ((HuYuNativeExpressListener) adListener).adapter.onAdError(message);
        }
    }

    public final void onShowError(String message) {
        onLoadError(message);
    }

    public final void show() {
        if (!isAdValid()) {
            onShowError("广告失效");
            return;
        }
        // The view is added only while it has no parent, so a repeated show does not add it twice;
        // removeAllViews clears earlier content first.
        if (container != null && nativeAdView.getParent() == null) {
            container.removeAllViews();
            container.addView(nativeAdView);
        }
        RichLog.debug("广告曝光");
        ((HuYuNativeExpressListener) adListener).adapter.onAdShow();
        // Impression URLs are pinged before the cache entry for the item is removed.
        AdActionHelper.pingUrls(AdActionHelper.trackUrls(adItem, 1));
        CacheManager.removeEntry(adItem.title);
    }

    public final void onClick() {
        RichLog.debug("广告点击");
        ((HuYuNativeExpressListener) adListener).adapter.onClick();
    }

    public final void close() {
        ((HuYuNativeExpressListener) adListener).adapter.onAdDismissed();
    }
}
