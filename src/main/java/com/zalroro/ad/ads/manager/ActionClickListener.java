/*
 * Click listener kept as one shared static instance. On a click it hands itself and the clicked
 * view to the runtime dispatch call.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActionClickListener implements View.OnClickListener {
    public static final ActionClickListener INSTANCE = new ActionClickListener();

    @Override
    public final void onClick(View it) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12092, this, it);
    }
}
