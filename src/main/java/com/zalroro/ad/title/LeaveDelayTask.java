/*
 * Runnable that pairs a title bar with a whole number of seconds, the same int type taken by
 * startLeaveCountdown and runInterval; run passes itself to the runtime.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class LeaveDelayTask implements Runnable {
    public final TitleBarView titleBar;
    public final int seconds;

    public LeaveDelayTask(TitleBarView titleBar, int seconds) {
        this.titleBar = titleBar;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8787, this, null);
    }
}
