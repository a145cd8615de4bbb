package com.wj.mobads.richmob.splash;

import android.graphics.Bitmap;

import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler.BitmapHandler;
import com.wj.mobads.richmob.process.HuYuSplashLoadListener;

/**
 * Shows the downloaded splash image, then signals a successful load.
 */
public final class SplashImageCallback extends BitmapHandler {
    public final SplashAdLoader loader;
    public final SplashAdView splashView;

    public SplashImageCallback(SplashAdLoader loader, SplashAdView splashView) {
        this.loader = loader;
        this.splashView = splashView;
    }

    @Override
    public final void onSuccess(Object data) {
        Bitmap bitmap = (Bitmap) data;
        try {
            RichLog.debugWithTag("Richmob-Splash", "onResponseImage: --" + bitmap);
            // A null bitmap or a missing load listener is silently ignored. No error is reported
            // in that case.
            if (this.loader.loadListener != null && bitmap != null) {
                // The listener is cast to HuYuSplashLoadListener, and a cast failure is swallowed.
                this.splashView.setImageView(bitmap);
                ((HuYuSplashLoadListener) this.loader.loadListener).onLoadSuccess();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(String str) {
        RichLog.debugWithTag("Richmob-Splash", "onError: " + str);
        this.loader.reportError("广告图片加载异常");
    }
}
