/*
 * Drives one richmob interstitial. load builds the view and sends the ad request with the window
 * size, and loadCreative records the tracking lists and fetches the first image. Errors, clicks
 * and dismissal go to the adapter inside the callback, which is cast to HuYuInterstitialListener,
 * so setCallback must receive that type before any of them run.
 */
package com.wj.mobads.richmob.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wj.mobads.manager.model.PathUtils2;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.process.HuYuInterstitialListener;
import com.wj.mobads.richmob.util.AdActionHelper;
import com.wj.mobads.richmob.util.RichUtils;

import java.util.List;

/**
 * One interstitial ad: request, creative load, dialog display and close.
 */
public final class InterstitialAd2 {
    public Activity activity;
    public String placementId;
    public String slotId;
    public String placementKey;
    public int code;
    public AdResponse.AdItem adItem;
    public AdCallback adListener;
    public InterstitialAdView adView;
    public InterstitialDialog dialog;
    public boolean shown;
    public List<String> showInfo;
    public List<String> lossUrls;
    // Message 1 (sent once the dialog shows) reveals the close button after the ad's close delay.
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1 && adView != null) {
                // closeDelay is in seconds, so 3 gives a 3000 ms delay; without an item the close
                // button shows at once.
                adView.postDelayed(adView::showClose, adItem == null ? 0 : adItem.closeDelay * 1000L);
            }
        }
    };

    public InterstitialAd2(Activity activity, String placementId, String slotId) {
        this.activity = activity;
        this.placementId = placementId;
        this.slotId = slotId;
        // The prefix plus the placement id: placement "p1" gives "RICH_INTERSTITIAL_LOCAL-p1".
        this.placementKey = PathUtils2.concat("RICH_INTERSTITIAL_LOCAL-", placementId);
    }

    public final void setCallback(AdCallback callback) {
        this.adListener = callback;
    }

    public final void load(Activity activity) {
        // Each load replaces the previous view, so a view from an earlier load is no longer
        // referenced here.
        adView = new InterstitialAdView(activity, this);
        try {
            // 2 is the interstitial ad type.
            AdActionHelper.requestAd(activity, placementId, 2, RichUtils.getWindowWidth(activity), RichUtils.getWindowHeight(activity),
                    "YOUR_RESPONSE_KEY", new InterstitialRequestCallback(this, adView));
        } catch (Throwable e) {
            // Any throwable raised while starting the request becomes a load error instead of
            // propagating.
            onLoadError("广告请求异常");
        }
    }

    public static void loadCreative(InterstitialAd2 ad, AdResponse.AdItem item, InterstitialAdView view) {
        ad.lossUrls = item.sizes;
        ad.showInfo = AdActionHelper.trackUrls(item, 1);
        // With no images the load fails and no download starts; only the first image is ever
        // fetched.
        if (item.imageUrls == null || item.imageUrls.isEmpty()) {
            ad.onLoadError("广告图片为空");
            return;
        }
        HttpUtils.getBitmap(item.imageUrls.get(0), new InterstitialImageCallback(ad, item, view));
    }

    /**
     * Keeps the item and hands its bid price to the status listener.
     */
    public final void bindAdItem(AdResponse.AdItem item) {
        // The cast below requires the callback to be a HuYuInterstitialListener, and item.weight
        // is passed on as the progress value.
        this.adItem = item;
        ((HuYuInterstitialListener) adListener).listener.onProgress(item.weight);
    }

    public final void onLoadError(String message) {
        RichLog.debug("广告错误：" + message);
        // Only this path tolerates a missing callback; onClick, close and bindAdItem dereference
        // it directly.
        if (adListener != null) {
            ((HuYuInterstitialListener) adListener).adapter.onAdError(message);
        }
    }

    public final void onClick() {
        RichLog.debug("广告点击");
        ((HuYuInterstitialListener) adListener).adapter.onClick();
    }

    public final void close() {
        // The adapter is told of the dismissal even when no dialog was created.
        if (dialog != null) dialog.dismiss();
        ((HuYuInterstitialListener) adListener).adapter.onAdDismissed();
    }
}
