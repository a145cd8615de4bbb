package com.zalroro.ad.support.util;

import android.graphics.Bitmap;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Holds the image getter that receives the bitmap once it has loaded.
 */
public class HtmlBitmapCallback implements ImageLoader2.BitmapCallback {

    public final HtmlImageGetter imageGetter;

    public HtmlBitmapCallback(HtmlImageGetter imageGetter) {
        this.imageGetter = imageGetter;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7537, this, bitmap);
    }
}
