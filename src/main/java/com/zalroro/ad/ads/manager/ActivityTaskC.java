/*
 * Runnable holding one Activity, fixed when built; run hands the task itself and a null argument
 * to the dispatcher under its own code.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskC implements Runnable {
    public final Activity activity;

    public ActivityTaskC(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11359, this, null);
    }
}
