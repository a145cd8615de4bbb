/*
 * Runnable pairing an Activity with a URL string, both fixed at construction; run passes only
 * itself and null, so the two values travel with the task object rather than as arguments.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityUrlTask implements Runnable {
    public final Activity activity;
    public final String url;

    public ActivityUrlTask(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11350, this, null);
    }
}
