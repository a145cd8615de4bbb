/*
 * Runnable that captures the arguments of one progress step (a title bar, start and end float
 * values, a duration and an OnCompleteListener) and passes itself to the runtime when run.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class ProgressTask implements Runnable {
    public final TitleBarView titleBar;
    public final float startValue;
    public final float endValue;
    public final long duration;
    public final OnCompleteListener callback;

    /**
     * The parameters after titleBar have the same types and order as TitleBarView.startAnimation
     * and animateProgress (float, float, long, OnCompleteListener), so one such call's arguments
     * fit in a single task.
     */
    public ProgressTask(TitleBarView titleBar, float startValue, float endValue, long duration, OnCompleteListener callback) {
        this.titleBar = titleBar;
        this.startValue = startValue;
        this.endValue = endValue;
        this.duration = duration;
        this.callback = callback;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8873, this, null);
    }
}
