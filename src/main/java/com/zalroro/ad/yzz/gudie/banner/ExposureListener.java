/*
 * Ad event listener tied to one AdItemHolder. It overrides only the show and progress events and
 * forwards them with the holder-bound listener. Every other event keeps the behavior of
 * AdEventAdapter.
 */
package com.zalroro.ad.yzz.gudie.banner;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;
import com.zalroro.ad.yzz.help.event.AdEventAdapter;

public final class ExposureListener extends AdEventAdapter {
    public ExposureListener(BottomBannerAd.AdItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShow(AdBean ad, int position) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13018, this, ad, position);
    }

    @Override
    public void onAdProgress(AdBean ad, int progress, int total) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13017, this, ad, progress, total);
    }

    public final BottomBannerAd.AdItemHolder holder;
}
