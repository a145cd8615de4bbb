/*
 * Stateless Runnable shared through INSTANCE, which AdViewManager stores in loadTask; run forwards
 * itself with a null argument.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class NoopTaskH implements Runnable {
    public static final NoopTaskH INSTANCE = new NoopTaskH();

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11351, this, null);
    }
}
