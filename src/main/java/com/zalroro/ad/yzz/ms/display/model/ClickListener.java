/*
 * Handles clicks by keeping a ViewBinder and, when Android calls onClick for a view that has this
 * listener set, forwarding that view with this to a static void call on
 * A0e441261900a35f199a5577b926bef834f80ec68.
 */
package com.zalroro.ad.yzz.ms.display.model;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

// Method bodies are executed by the protection runtime.
public class ClickListener implements View.OnClickListener {

    public final ViewBinder binder;

    public ClickListener(AdViewInfo info, final ViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11650, this, v);
    }
}
