package com.zalroro.ad.support.util;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ViewAnimator {
    /**
     * Duration is passed through unchanged as a long.
     */
    public static final void fadeIn(View view, long duration) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7285, null, view, duration);
    }

    public static final void fadeOut(View view, long duration) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7288, null, view, duration);
    }
}
