/*
 * Click listener holding the view given at construction; onClick passes itself and the clicked
 * view, so both views are available and need not be the same.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskDClickListener implements View.OnClickListener {
    public final View view;

    public ActivityTaskDClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11354, this, clicked);
    }
}
