package com.zalroro.ad.yzz.help;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 监听
 **/
public final class OrientationListener extends OrientationEventListener {
    public final OrientationHelper helper;

    /**
     * Android delivers no callbacks until enable() is called on this listener, and stops after
     * disable().
     */
    public OrientationListener(final OrientationHelper orientationHelper, final Activity activity, final Context context) {
        super(context);
        helper = orientationHelper;
    }

    @Override
    public void onOrientationChanged(final int orientation) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12361, this, orientation);
    }
}
