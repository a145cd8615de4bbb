/*
 * Runnable holding one WebViewBridge, fixed at construction; run forwards the task itself with a
 * null argument.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptTaskL implements Runnable {
    public final WebViewBridge holder;

    public ScriptTaskL(WebViewBridge holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11435, this, null);
    }
}
