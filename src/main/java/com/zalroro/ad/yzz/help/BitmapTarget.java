package com.zalroro.ad.yzz.help;

import android.graphics.Bitmap;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalroro.ad.support.util.ImageLoader2;

/**
 * Extends the raw SimpleTarget, so Glide hands the resource over typed as Object, not Bitmap.
 */
public class BitmapTarget extends SimpleTarget {

    /**
     * Set once in the constructor and never replaced.
     */
    public final ImageLoader2.BitmapCallback callback;

    public BitmapTarget(ImageLoader2.BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12352, this, resource, transition);
    }

    /**
     * Typed counterpart of onResourceReady, taking the resource already as a Bitmap.
     */
    public void onBitmapReady(Bitmap resource, Transition<? super Bitmap> transition) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12349, this, resource, transition);
    }
}
