package com.bytedance.speech;

/**
 * Wall-clock and monotonic time readings.
 */
public interface TimeSource {
    long wallTimeMillis();

    long monotonicMillis();

    long monotonicNanos();
}
