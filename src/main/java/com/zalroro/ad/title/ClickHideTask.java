/*
 * Runnable holding only a TitleBarView; run passes the instance to the runtime, so it can be
 * posted to a Handler and run later.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ClickHideTask implements Runnable {
    public final TitleBarView titleBar;

    public ClickHideTask(TitleBarView titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8878, this, null);
    }
}
