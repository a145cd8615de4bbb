/*
 * A CountDownTimer that holds only a TextView. onTick forwards this and the remaining milliseconds
 * to A0e441261900a35f199a5577b926bef834f80ec68.v, and onFinish forwards this with null. Unlike
 * CountdownDismissTimer, it carries no Activity or DismissCallback.
 */
package com.zalroro.ad.ads.manager;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class CountdownTextTimer extends CountDownTimer {

    public final TextView skipView;

    /**
     * Building the timer does not start it; a caller must call start().
     */
    public CountdownTextTimer(TextView skipView, long durationMillis, long intervalMillis) {
        super(durationMillis, intervalMillis);
        this.skipView = skipView;
    }

    @Override
    public void onFinish() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11269, this, null);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11272, this, millisUntilFinished);
    }
}
