/*
 * Stateless Runnable kept as one shared instance. run forwards to the protection SDK with this and
 * a null argument, so reposting INSTANCE reuses a single object.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class CheckRunnable implements Runnable {
    public static final CheckRunnable INSTANCE = new CheckRunnable();

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11535, this, null);
    }
}
