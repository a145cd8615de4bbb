/*
 * A click listener that keeps the Activity given to its constructor and, on every click, passes
 * itself and the clicked view to A0e441261900a35f199a5577b926bef834f80ec68.v with a fixed
 * constant.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;

    public ActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity field is not passed on its own; it can be reached only through the this
     * argument.
     */
    @Override
    public final void onClick(View v) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11270, this, v);
    }
}
