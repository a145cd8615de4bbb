/*
 * Implements TimeSource with the JVM clocks: wall time from currentTimeMillis, and monotonic time
 * from nanoTime.
 */
package com.bytedance.speech;

import java.util.concurrent.TimeUnit;

public final class SystemClock2 implements TimeSource {

    public static final SystemClock2 INSTANCE = new SystemClock2();

    @Override
    public long wallTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public long monotonicMillis() {
        long nanos = System.nanoTime();
        // Truncates, so 1999999 ns gives 1 ms. Only differences between readings are meaningful.
        return TimeUnit.NANOSECONDS.toMillis(nanos);
    }

    @Override
    public long monotonicNanos() {
        return System.nanoTime();
    }
}
