/*
 * Handles the creative image download for an interstitial ad. When a bitmap arrives, it binds the
 * ad item, fills the ad view with the creative and the image, and tells the listener the load
 * succeeded. A missing listener, a null bitmap, a failed download, or an exception before the
 * success call each ends in the ad's image load error.
 */
package com.wj.mobads.richmob.interstitial;

import android.graphics.Bitmap;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler;
import com.wj.mobads.richmob.process.HuYuInterstitialListener;

public final class InterstitialImageCallback extends ResponseHandler.BitmapHandler {
    public final InterstitialAd2 ad;
    public final AdResponse.AdItem creative;
    public final InterstitialAdView loadListener;

    public InterstitialImageCallback(InterstitialAd2 interstitialAd2, AdResponse.AdItem adItem, InterstitialAdView interstitialAdView) {
        this.ad = interstitialAd2;
        this.creative = adItem;
        this.loadListener = interstitialAdView;
    }

    @Override
    public final void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        boolean loaded = false;
        try {
            RichLog.debugWithTag("ArSspInterstitialAd", "onResponseImage: --" + bitmap);
            // With no listener or no bitmap an image load error is reported.
            if (this.ad.adListener == null || bitmap == null) {
                this.ad.onLoadError("广告图片加载异常");
                return;
            }
            // Binding comes first, so the ad holds the item even if setting up the view throws.
            this.ad.bindAdItem(this.creative);
            this.loadListener.setIvAdDownContent(this.creative);
            this.loadListener.setImageView(bitmap);
            // This cast throws for a listener of any other type. That lands in the catch while
            // loaded is still false, so an error is reported.
            HuYuInterstitialListener listener = (HuYuInterstitialListener) this.ad.adListener;
            loaded = true;
            listener.onLoadSuccess();
        } catch (Exception unused) {
            // An error thrown after success was reported is not reported again.
            if (!loaded) this.ad.onLoadError("广告图片加载异常");
        }
    }

    @Override
    public final void onError(String error) {
        RichLog.debugWithTag("ArSspInterstitialAd", "onError: ");
        this.ad.onLoadError("广告图片加载异常");
    }
}
