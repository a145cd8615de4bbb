package com.zalroro.ad.help.render;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdBean;

/**
 * {@link com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener}实现类
 * <p>
 **/
public final class BaiduInteractionListener implements NativeResponse.AdInteractionListener {

    /**
     * All three values are fixed at construction. One listener serves one ad at one position, so a
     * different position needs a new listener.
     */
    public final AdBean ad;
    public final AdEventListener listener;
    public final int position;

    public BaiduInteractionListener(final AdBean ad, final AdEventListener listener, final int position) {
        this.ad = ad;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void adActReward(int value) {
        // The value from the SDK is passed on unchanged.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12423, this, value);
    }

    @Override
    public void adActRewardSuccess() {
        // Callbacks without parameters pass null in the argument slot.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12418, this, null);
    }

    @Override
    public void onADExposed() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12417, this, null);
    }

    @Override
    public void onADExposureFailed(int reason) {
        // The reason code from the SDK is passed on unchanged.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12420, this, reason);
    }

    @Override
    public void onADStatusChanged() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12419, this, null);
    }

    @Override
    public void onAdClick() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12446, this, null);
    }

    @Override
    public void onAdUnionClick() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12445, this, null);
    }
}
