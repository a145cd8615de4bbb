/*
 * Stateless Runnable exposed as one shared INSTANCE; run forwards itself with a null argument
 * under its own code.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class NoopTaskN implements Runnable {
    public static final NoopTaskN INSTANCE = new NoopTaskN();

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11427, this, null);
    }
}
