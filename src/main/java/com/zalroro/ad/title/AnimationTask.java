/*
 * Bundles a title bar with delay, duration, interval and total times into a Runnable whose run
 * passes the whole instance to the runtime.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class AnimationTask implements Runnable {
    public final TitleBarView titleBar;
    public final long delay;
    public final long duration;
    public final long interval;
    /**
     * The four longs have the types of the long parameters of TitleBarView.animateOut and
     * startCountdown, and no unit is fixed here.
     */
    public final long total;

    public AnimationTask(TitleBarView titleBar, long delay, long duration, long interval, long total) {
        this.titleBar = titleBar;
        this.delay = delay;
        this.duration = duration;
        this.interval = interval;
        this.total = total;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8874, this, null);
    }
}
