/*
 * Fades the held view from 20% to full opacity over 500 ms with acceleration, and keeps the final
 * alpha once the animation ends.
 */
package com.wj.mobads.richmob.helper.animations;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeInRunnable implements Runnable {
    public final AnimatedViewHolder holder;

    @Override
    public final void run() {
        final Animation fadeIn = new AlphaAnimation(0.2f, 1.0f);
        fadeIn.setDuration(500L);
        // Without fill-after the view would snap back to its unanimated alpha when the 500 ms run
        // ends.
        fadeIn.setFillAfter(true);
        fadeIn.setInterpolator(new AccelerateInterpolator());

        holder.view.startAnimation(fadeIn);
    }

    public FadeInRunnable(AnimatedViewHolder holder) {
        this.holder = holder;
    }
}
