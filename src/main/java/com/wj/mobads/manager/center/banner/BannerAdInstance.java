/*
 * Banner center of the waterfall. It tags itself as ad type 2 and hands adapters the container
 * fixed at construction.
 */
package com.wj.mobads.manager.center.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.manager.center.AdInstance;

/** One platform's banner in the waterfall, shown in the banner container. */
public final class BannerAdInstance extends AdInstance implements BannerSetting {
    public final ViewGroup container;

    public BannerAdInstance(Activity activity, ViewGroup container, BannerAdListener listener) {
        super(activity, listener);
        this.adType = 2;
        this.container = container;
    }

    @Override
    public void initSdkSupplier() {
    }

    @Override
    public ViewGroup getAdContainer() {
        return container;
    }
}
