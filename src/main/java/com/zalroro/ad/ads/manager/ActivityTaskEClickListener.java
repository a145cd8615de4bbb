/*
 * Click listener that keeps one view from construction; onClick forwards itself plus the view that
 * was clicked, which can be a different view from the stored one.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskEClickListener implements View.OnClickListener {
    public final View view;

    public ActivityTaskEClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11356, this, clicked);
    }
}
