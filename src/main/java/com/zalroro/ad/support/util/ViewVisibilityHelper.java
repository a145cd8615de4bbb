package com.zalroro.ad.support.util;

import android.app.Activity;
import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ViewVisibilityHelper {

    /**
     * The show flag decides the direction of the toggle. The activity is passed along with the
     * view.
     */
    public static void toggleView(Activity activity, View view, boolean show) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7242, null, activity, view, show);
    }

}
