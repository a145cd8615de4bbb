/*
 * Animation listener for the success screen. Its start, end and repeat callbacks each pass the
 * animation and this listener to a static call on the imported class, each under a distinct id, in
 * the same way as AnimationEndListener does for the onboarding screen.
 */
package com.zalroro.ad.yzz.ui;

import android.view.animation.Animation;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class SuccessAnimationListener implements Animation.AnimationListener {
    /**
     * This field is final, so the listener stays bound to the screen it was built with.
     */
    public final NewUserOnboardingSuccessActivity activity;

    public SuccessAnimationListener(NewUserOnboardingSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8234, this, animation);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8240, this, animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8239, this, animation);
    }
}
