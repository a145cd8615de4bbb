/*
 * Load result listener that captures a holder, a context and a page config when it is created. It
 * forwards onError and onSuccess along with those values. Because all three fields are final, a
 * listener always reports for the holder it was built with.
 */
package com.zalroro.ad.yzz.gudie.banner;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.gudie.GuideController.GuideListener;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;

public final class LoadListener implements GuideListener {
    public LoadListener(BottomBannerAd.AdItemHolder holder, Context context, PageConfig config) {
        this.holder = holder;
        this.context = context;
        this.config = config;
    }


    @Override
    public void onError(int errorCode, String errorMsg) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12997, this, errorCode, errorMsg);
    }

    @Override
    public void onSuccess(AdData2 adData2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13000, this, adData2);
    }

    public final Context context;
    public final BottomBannerAd.AdItemHolder holder;
    public final PageConfig config;

}
