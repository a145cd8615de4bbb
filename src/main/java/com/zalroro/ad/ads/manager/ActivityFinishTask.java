/*
 * A Runnable that stores an Activity and a boolean when it is built. When run, it passes itself
 * with a null argument to A0e441261900a35f199a5577b926bef834f80ec68.v.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityFinishTask implements Runnable {

    public final Activity activity;

    /**
     * Both fields are final, so one instance always carries the same Activity and flag pair.
     */
    public final boolean dismiss;

    public ActivityFinishTask(Activity activity, boolean dismiss) {
        this.activity = activity;
        this.dismiss = dismiss;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11313, this, null);
    }
}
