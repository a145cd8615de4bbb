/*
 * A click listener that holds a FrameLayout and a View and, on each click, passes itself and the
 * clicked view to A0e441261900a35f199a5577b926bef834f80ec68.v. The clicked view v is a separate
 * argument from the stored adView, so the two need not be the same object.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class LayoutClickListener implements View.OnClickListener {

    /**
     * Both fields are strong references, so they stay alive for as long as this listener stays
     * registered.
     */
    public final FrameLayout container;

    public final View adView;

    public LayoutClickListener(FrameLayout container, View adView) {
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onClick(View v) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11280, this, v);
    }
}
