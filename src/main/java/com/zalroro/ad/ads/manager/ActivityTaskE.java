/*
 * Runnable keeping an Activity in a final field; run passes only the task itself and null to the
 * dispatcher under a code distinct from the other Activity tasks.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskE implements Runnable {
    public final Activity activity;

    public ActivityTaskE(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11355, this, null);
    }
}
