/*
 * Glide request listener for a NewUserOnboardingActivity. onLoadFailed and onResourceReady are the
 * RequestListener callbacks and return whatever boolean the imported class's call yields.
 * onDrawableReady is an extra Drawable-typed method with no override annotation.
 */
package com.zalroro.ad.yzz.ui;

import android.graphics.drawable.Drawable;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * RequestListener is used as a raw type, so the resource arrives as an Object.
 */
public class GlideLoadListener implements RequestListener {
    public final NewUserOnboardingActivity activity;

    public GlideLoadListener(NewUserOnboardingActivity activity) {
        this.activity = activity;
    }

    public boolean onDrawableReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9162, this, resource, model, target, dataSource, isFirstResource);
    }

    /**
     * In Glide, returning true stops the failure from being passed on to the target; returning
     * false lets the target handle it.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9161, this, e, model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-9164, this, resource, model, target, dataSource, isFirstResource);
    }
}
