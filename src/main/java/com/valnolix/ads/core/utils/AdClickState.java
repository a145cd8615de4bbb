package com.valnolix.ads.core.utils;

import com.valnolix.ads.common.utils.ShakeDetector;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shake state of one ad: the trigger threshold and its detector. The statics hold the values of
 * the last shake that clicked an ad, shared by all detectors.
 */
public final class AdClickState {
    public static volatile float lastShakeX = Float.NaN;
    public static volatile float lastShakeY = Float.NaN;
    public static volatile float lastShakeZ = Float.NaN;
    public static final AtomicBoolean shakeHandled = new AtomicBoolean(false);

    public volatile double threshold;
    public ShakeDetector detector;

    public AdClickState(double threshold, ShakeDetector detector) {
        this.threshold = threshold;
        this.detector = detector;
    }
}
