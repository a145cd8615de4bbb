/*
 * A CountDownTimer that holds a skip TextView, an Activity and a DismissCallback. Each tick
 * forwards this and the remaining milliseconds to A0e441261900a35f199a5577b926bef834f80ec68.v, and
 * finishing forwards this with null.
 */
package com.zalroro.ad.ads.manager;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class CountdownDismissTimer extends CountDownTimer {

    public final TextView skipView;

    public final Activity activity;

    public final SplashAdManager.DismissCallback callback;

    /**
     * super only configures the timer. Nothing counts until start() is called; after that, onTick
     * runs about every intervalMillis and onFinish runs once when durationMillis has passed,
     * unless cancel() stops it first.
     */
    public CountdownDismissTimer(TextView skipView, Activity activity, SplashAdManager.DismissCallback callback, long durationMillis, long intervalMillis) {
        super(durationMillis, intervalMillis);
        this.skipView = skipView;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * While the timer runs it holds these three references, so the Activity stays reachable until
     * the timer finishes or is cancelled.
     */
    @Override
    public void onFinish() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11273, this, null);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11276, this, millisUntilFinished);
    }
}
