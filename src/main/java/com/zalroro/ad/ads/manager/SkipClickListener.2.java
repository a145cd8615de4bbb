package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Skip-button listener; its fields are fixed at construction, so one instance always acts on the
 * same activity and views.
 */
public final class SkipClickListener implements View.OnClickListener {

    public final boolean autoDismiss;

    public final Activity activity;

    public final FrameLayout container;

    public final View adView;

    public SkipClickListener(boolean autoDismiss, Activity activity, FrameLayout container, View adView) {
        this.autoDismiss = autoDismiss;
        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onClick(View v) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11316, this, v);
    }
}
