/*
 * Stateless Runnable kept as one shared static instance. Running it passes only itself, with a
 * null argument, to the runtime dispatch call.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ConfigCompleteTask implements Runnable {
    public static final ConfigCompleteTask INSTANCE = new ConfigCompleteTask();

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12133, this, null);
    }
}
