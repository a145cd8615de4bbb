/*
 * Handles the creative image download for a native express ad. When a bitmap arrives, it marks the
 * image ready, fills the view with the download content and the image from the ad's own item, and
 * renders the view. A missing listener or bitmap, a failed download, or an exception before
 * rendering reports the image load error.
 */
package com.wj.mobads.richmob.nativeexpress;

import android.graphics.Bitmap;

import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler;

public final class NativeExpressImageCallback extends ResponseHandler.BitmapHandler {
    public final NativeExpressAd2 ad;
    public final NativeAdView view;

    public NativeExpressImageCallback(NativeExpressAd2 nativeExpressAd2, NativeAdView nativeAdView) {
        this.ad = nativeExpressAd2;
        this.view = nativeAdView;
    }

    @Override
    public final void onSuccess(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        boolean loaded = false;
        try {
            RichLog.debugWithTag("ArSspNativeAd", "onResponseImage: --" + bitmap);
            // With no listener or no bitmap an image load error is reported.
            if (this.ad.adListener == null || bitmap == null) {
                this.ad.onLoadError("广告图片加载异常");
                return;
            }
            this.ad.onImageReady();
            // Uses the item the request callback stored on the ad; the callback is not given an
            // item of its own.
            this.view.setIvAdDownContent(this.ad.adItem);
            this.view.showImageAd(bitmap, this.ad.adItem);
            loaded = true;
            // Exceptions from rendering are swallowed without any error callback.
            this.ad.renderView(this.view);
        } catch (Exception unused) {
            // An error thrown after success was reported is not reported again.
            if (!loaded) this.ad.onLoadError("广告图片加载异常");
        }
    }

    @Override
    public final void onError(String str) {
        RichLog.debugWithTag("ArSspNativeAd", "onError: ");
        this.ad.onLoadError("广告图片加载异常");
    }
}
