/*
 * Runnable that wraps a ViewTaskP in a second, distinct object; run forwards the wrapper itself,
 * not the wrapped task.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ViewTaskPInner implements Runnable {
    public final ViewTaskP task;

    public ViewTaskPInner(ViewTaskP task) {
        this.task = task;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11453, this, null);
    }
}
