package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Listener kept as one shared INSTANCE, so every view can reuse it; the skip-button instances fix
 * their activity and views at construction, so one instance always acts on the same ones.
 */
public final class SkipClickListener implements View.OnClickListener {
    public static final SkipClickListener INSTANCE = new SkipClickListener();

    public final boolean autoDismiss;

    public final Activity activity;

    public final FrameLayout container;

    public final View adView;

    public SkipClickListener() {
        this(false, null, null, null);
    }

    public SkipClickListener(boolean autoDismiss, Activity activity, FrameLayout container, View adView) {
        this.autoDismiss = autoDismiss;
        this.activity = activity;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onClick(View it) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12089, this, it);
    }
}
