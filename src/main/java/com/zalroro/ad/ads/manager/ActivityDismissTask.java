/*
 * Runnable that fixes one activity at construction. When run, it passes only itself, with a null
 * argument, to the runtime dispatch call.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityDismissTask implements Runnable {
    public final Activity activity;

    public ActivityDismissTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12086, this, null);
    }
}
