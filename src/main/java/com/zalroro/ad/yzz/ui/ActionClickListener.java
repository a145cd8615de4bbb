/*
 * Click handler bound to a NewUserOnboardingActivity; each click passes this listener and the
 * clicked view to a static call on the imported class, keyed by a fixed negative id.
 */
package com.zalroro.ad.yzz.ui;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ActionClickListener implements View.OnClickListener {
    public final NewUserOnboardingActivity activity;

    public ActionClickListener(NewUserOnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9167, this, view);
    }
}
