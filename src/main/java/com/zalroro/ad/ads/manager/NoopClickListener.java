/*
 * A field-less click listener shared through INSTANCE. Each click passes it and the clicked view
 * to A0e441261900a35f199a5577b926bef834f80ec68.v. EmptyClickListener has the same shape and
 * differs only in the constant.
 */
package com.zalroro.ad.ads.manager;

import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class NoopClickListener implements View.OnClickListener {

    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(View v) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11279, this, v);
    }
}
