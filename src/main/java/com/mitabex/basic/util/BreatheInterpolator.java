/*
 * Maps animation progress v to a breathing curve with t = 6v: below about t = 2 a sine rise from 0
 * to 1, then up to t = 6 a squared sine fall back to 0; v outside 0 up to 1 (1 itself included)
 * gives 0.
 */
package com.mitabex.basic.util;

import android.animation.TimeInterpolator;

public class BreatheInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float v) {
        float t = 6.0f * v;
        if (t >= 0.0F && t < (1 - 0.6666666F) * 6.0F) {
            return (float) (0.5 * Math.sin(3.1416F / (0.33333334F * 6.0F) * (t - 6.0F * 0.33333334F / 2.0F - 0.0F)) + 0.5);
        } else if (t >= (1 - 0.6666666F) * 6.0F && t < 6) {
            return (float) Math.pow(0.5 * Math.sin(3.1416F / (0.6666666F * 6.0F) * (t - 2.6666667F * 6.0F / 2.0F - 0)) + 0.5, 2.0);
        }
        return 0F;
    }
}
