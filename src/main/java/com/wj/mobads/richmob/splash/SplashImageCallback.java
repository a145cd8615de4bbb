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
        boolean loaded = false;
        try {
            RichLog.debugWithTag("Richmob-Splash", "onResponseImage: --" + bitmap);
            // A null bitmap or a missing load listener is reported as an image load error.
            if (this.loader.loadListener != null && bitmap != null) {
                // A failure before success is reported is reported as an image load error.
                this.splashView.setImageView(bitmap);
                HuYuSplashLoadListener listener = (HuYuSplashLoadListener) this.loader.loadListener;
                loaded = true;
                listener.onLoadSuccess();
            } else {
                this.loader.reportError("广告图片加载异常");
            }
        } catch (Exception e) {
            // An error thrown after success was reported is not reported again.
            if (!loaded) this.loader.reportError("广告图片加载异常");
        }
    }

    @Override
    public final void onError(String str) {
        RichLog.debugWithTag("Richmob-Splash", "onError: " + str);
        this.loader.reportError("广告图片加载异常");
    }
}
