/*
 * Wraps a DelayedDismissTask as a DismissCallback. onComplete passes this, and through it the
 * task, to A0e441261900a35f199a5577b926bef834f80ec68.v with a null argument, instead of calling
 * task.run directly.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class DismissCallbackAdapter implements SplashAdManager.DismissCallback {

    public final DelayedDismissTask task;

    public DismissCallbackAdapter(DelayedDismissTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11315, this, null);
    }
}
