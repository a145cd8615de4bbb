package com.zalroro.ad.help.render;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.zalroro.ad.yzz.bean.AdBean;

/**
 * Constructor values are final, so a new listener is needed for each ad and index.
 */
public final class NativeInteractionListener implements TTNativeAd.AdInteractionListener {

    public final AdEventListener listener;
    public final AdBean ad;
    public final int index;

    /**
     * The argument named reward is stored as ad.
     */
    public NativeInteractionListener(final AdEventListener listener, final AdBean reward, final int index) {
        this.listener = listener;
        ad = reward;
        this.index = index;
    }

    @Override
    public void onAdClicked(final View view, final TTNativeAd ttNativeAd) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12527, this, view, ttNativeAd);
    }

    @Override
    public void onAdCreativeClick(final View view, final TTNativeAd ttNativeAd) {
        // Creative clicks arrive separately from onAdClicked and are forwarded separately.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12522, this, view, ttNativeAd);
    }

    @Override
    public void onAdShow(final TTNativeAd ttNativeAd) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12521, this, ttNativeAd);
    }
}
