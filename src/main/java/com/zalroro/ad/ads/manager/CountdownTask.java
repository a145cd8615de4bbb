/*
 * Runnable bound at construction to one PageView. When run, it passes only itself to the runtime
 * dispatch call, so the view is reachable through its final field.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class CountdownTask implements Runnable {
    public final PageView pageView;

    public CountdownTask(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12140, this, null);
    }
}
