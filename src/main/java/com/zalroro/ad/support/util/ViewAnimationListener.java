package com.zalroro.ad.support.util;

import android.view.animation.Animation;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ViewAnimationListener implements Animation.AnimationListener {

    /**
     * The listener passes itself as the receiver, so the dispatcher can reach this instance's
     * state.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7286, this, animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7292, this, animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7291, this, animation);
    }
}
