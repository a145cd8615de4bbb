package com.wj.mobads.richmob.nativeexpress;

import android.graphics.Bitmap;

import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler;

/**
 * Finishes a native express load once its image arrives.
 */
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
        try {
            RichLog.debugWithTag("ArSspNativeAd", "onResponseImage: --" + bitmap);
            // With no listener or no bitmap it returns without any callback.
            if (this.ad.adListener == null || bitmap == null) {
                return;
            }
            // The ready notice comes before the view is filled and rendered.
            this.ad.onImageReady();
            this.view.setIvAdDownContent(this.ad.adItem);
            this.view.showImageAd(bitmap, this.ad.adItem);
            this.ad.renderView(this.view);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onError(String str) {
        RichLog.debugWithTag("ArSspNativeAd", "onError: ");
        this.ad.onLoadError("广告图片加载异常");
    }
}
