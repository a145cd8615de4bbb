/*
 * Holds the view whose alpha the fade runnables and listener animate.
 */
package com.wj.mobads.richmob.helper.animations;

import android.view.View;

public final class AnimatedViewHolder {
    public View view;

    public AnimatedViewHolder(View view) {
        this.view = view;
    }
}
