/*
 * Runnable that captures an Activity at construction; run forwards the task object with a null
 * argument, so the Activity travels only as a field.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskD implements Runnable {
    public final Activity activity;

    public ActivityTaskD(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11353, this, null);
    }
}
