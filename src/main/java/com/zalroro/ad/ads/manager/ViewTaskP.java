/*
 * Runnable holding an Activity, a view and a flag, all fixed when built; run forwards just the
 * task itself, and ViewTaskPInner wraps an instance of this class.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ViewTaskP implements Runnable {
    public final Activity activity;
    public final View view;
    public final boolean flag;

    public ViewTaskP(Activity activity, View view, boolean flag) {
        this.activity = activity;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11456, this, null);
    }
}
