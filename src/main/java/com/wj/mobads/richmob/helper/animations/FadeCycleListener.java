/*
 * Animation listener that, when an animation ends, posts a FadeOutRunnable for the held view;
 * start and repeat events are ignored.
 */
package com.wj.mobads.richmob.helper.animations;

import android.view.animation.Animation;

public final class FadeCycleListener implements Animation.AnimationListener {
    public final AnimatedViewHolder holder;

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Posting puts the fade-out on the view's message queue, so it starts after this end
        // callback has returned.
        holder.view.post(new FadeOutRunnable(holder));
    }

    public FadeCycleListener(AnimatedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
