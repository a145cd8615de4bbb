/*
 * Shared, field-free Runnable whose run forwards to the protection SDK with this and a null
 * argument; with no state, one instance can be posted repeatedly.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class RetryRunnable implements Runnable {
    public static final RetryRunnable INSTANCE = new RetryRunnable();

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11530, this, null);
    }
}
