/*
 * A Runnable that carries an Activity, a boolean and a DismissCallback, and on run forwards this
 * with a null argument to A0e441261900a35f199a5577b926bef834f80ec68.v. DismissCallbackAdapter
 * takes an instance of it and exposes it as a DismissCallback.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class DelayedDismissTask implements Runnable {

    public final Activity activity;

    public final boolean dismiss;

    public final SplashAdManager.DismissCallback callback;

    public DelayedDismissTask(Activity activity, boolean dismiss, SplashAdManager.DismissCallback callback) {
        this.activity = activity;
        this.dismiss = dismiss;
        this.callback = callback;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11278, this, null);
    }
}
