/*
 * Runnable that keeps an Activity from construction and, when run, passes only itself and a null
 * argument to the com.baidu.protect.sdk dispatcher class under a fixed code.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ActivityTaskB implements Runnable {
    public final Activity activity;

    public ActivityTaskB(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11357, this, null);
    }
}
