/*
 * Fades the held view from 80% down to 20% opacity over 700 ms and posts a FadeInRunnable when
 * that ends, so one run gives a dim-then-brighten sequence. Both steps share the same holder, so
 * they act on one view.
 */
package com.wj.mobads.richmob.helper.animations;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeOutRunnable implements Runnable {
    public final AnimatedViewHolder holder;

    @Override
    public final void run() {
        final Animation fadeOut = new AlphaAnimation(0.8f, 0.2f);
        fadeOut.setDuration(700L);
        // Keeps alpha at 0.2 after the fade, so the fade-in, which starts at 0.2, continues
        // without a jump.
        fadeOut.setFillAfter(true);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                // Posted rather than started here, so the fade-in begins after this end callback
                // has returned.
                holder.view.post(new FadeInRunnable(holder));
            }
        });

        holder.view.startAnimation(fadeOut);
    }

    public FadeOutRunnable(AnimatedViewHolder holder) {
        this.holder = holder;
    }
}
