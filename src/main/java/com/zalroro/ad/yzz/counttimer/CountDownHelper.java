/*
 * Counts down a whole number of seconds with an Android CountDownTimer that ticks once per second,
 * and exposes start and cancel through CountDownController. The timer's tick and finish callbacks,
 * start, cancel and the static accessors all pass a fixed key and their arguments to a static
 * helper. The static accessors take the helper as an argument, so code outside this object can
 * read or set its finished flag, callback and duration.
 */
package com.zalroro.ad.yzz.counttimer;

import android.os.CountDownTimer;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;

public final class CountDownHelper implements CountDownController {
    public final CountDownTimer timer;
    /**
     * 时长
     */
    public final long durationMs;
    /**
     * 回调
     */
    public final CountDownController.CountDownCallback callback;
    /**
     * 是否完成
     */
    public boolean finished = false;


    /**
     * The callback may be null, so code that uses it must handle its absence.
     */
    public CountDownHelper(long seconds, @Nullable CountDownController.CountDownCallback callback) {
        super();
        this.callback = callback;
        // Seconds become milliseconds, for example 5 seconds gives 5000 ms.
        this.durationMs = seconds * 1000;
        // With 5000 ms and a 1000 ms interval, Android calls onTick about once a second with the
        // time left, then calls onFinish when the time runs out. The timer does not run until
        // start is called.
        this.timer = new CountDownTimer(durationMs, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-14586, this, millisUntilFinished);
            }

            @Override
            public void onFinish() {
                A0e441261900a35f199a5577b926bef834f80ec68.v(-14591, this, null);
            }
        };
    }

    public static final void setFinished(CountDownHelper helper, boolean finished) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14585, null, helper, finished);
    }

    public static final boolean isFinished(CountDownHelper helper) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14588, null, helper);
    }

    public static final CountDownController.CountDownCallback getCallback(CountDownHelper helper) {
        return (CountDownController.CountDownCallback) A0e441261900a35f199a5577b926bef834f80ec68.l(-14587, null, helper);
    }

    public static final long getDurationMs(CountDownHelper helper) {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-14582, null, helper);
    }

    @Override
    public void start() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14581, this, null);
    }

    @Override
    public void cancel() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14584, this, null);
    }
}
