/*
 * Stateless click listener shared through INSTANCE; onClick forwards itself and the clicked view,
 * so the one object can be set on any number of views.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskBClickListener implements View.OnClickListener {
    public static final ActivityTaskBClickListener INSTANCE = new ActivityTaskBClickListener();

    @Override
    public final void onClick(View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11358, this, view);
    }
}
