package com.wj.mobads.richmob.nativeexpress;

/**
 * Render listener of a native view; it leads back to the ad that built the view.
 */
public final class NativeExpressRenderHandler implements NativeAdView.RenderListener {
    public final NativeExpressAd2 ad;

    public NativeExpressRenderHandler(NativeExpressAd2 ad) {
        this.ad = ad;
    }
}
