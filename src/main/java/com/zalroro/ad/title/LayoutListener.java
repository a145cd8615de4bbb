/*
 * Global layout listener that stores a title bar, a width and height as doubles and an animation
 * flag, and passes itself to the runtime on each layout pass.
 */
package com.zalroro.ad.title;

import android.view.ViewTreeObserver;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TitleBarView titleBar;
    public final double width;
    public final double height;
    public final boolean animated;

    public LayoutListener(TitleBarView titleBar, double width, double height, boolean animated) {
        this.titleBar = titleBar;
        this.width = width;
        this.height = height;
        this.animated = animated;
    }

    /**
     * Android calls onGlobalLayout on every global layout change until the listener is removed
     * from its ViewTreeObserver, so this can run many times for one registration.
     */
    @Override
    public void onGlobalLayout() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8866, this, null);
    }
}
