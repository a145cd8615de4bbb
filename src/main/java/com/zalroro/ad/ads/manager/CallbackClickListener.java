/*
 * A click listener that holds a DismissCallback and, on each click, passes itself and the clicked
 * view to A0e441261900a35f199a5577b926bef834f80ec68.v. Its fields and body match
 * DismissClickListener except for the constant.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class CallbackClickListener implements View.OnClickListener {

    public final SplashAdManager.DismissCallback callback;

    public CallbackClickListener(SplashAdManager.DismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11277, this, v);
    }
}
