/*
 * Conversion factors between seconds, milliseconds, microseconds and nanoseconds; for example, 2 s
 * times NANOS_PER_SECOND gives 2000000000 ns.
 */
package com.bytedance.speech;

public final class TimeUnits {
    public static final long MICROS_PER_MILLI = 1000L;
    public static final long MILLIS_PER_SECOND = 1000L;
    public static final long NANOS_PER_MILLI = 1000000L;
    public static final long NANOS_PER_SECOND = 1000000000L;
    public static final long MICROS_PER_SECOND = 1000000;
    public static final long KILO_UNITS = 1000;
}
