/*
 * Click listener built around one view; onClick forwards itself, which still carries that view,
 * together with the view actually clicked, and the two may differ.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskCClickListener implements View.OnClickListener {
    public final View view;

    public ActivityTaskCClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11360, this, clicked);
    }
}
