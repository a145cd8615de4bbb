/*
 * Declares start and stop callbacks, a callback receiving a non-null request config, and one
 * receiving a non-null BannerCallback.
 */
package com.zalroro.ad.yzz.gudie.listener;

import com.zalroro.ad.yzz.adrequest.model.AdRequestConfig;
import com.zalroro.ad.yzz.gudie.banner.BannerCallback;

import org.jetbrains.annotations.NotNull;

public interface GuideCallback {
    void onStart();
    void onRequest(@NotNull AdRequestConfig config);
    void onConfigured(@NotNull BannerCallback callback);
    void onStop();
}
