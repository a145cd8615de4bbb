/*
 * Gives out increasing text tokens from one shared LongCounter that starts at 0, rendered as
 * decimal strings.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public final class TimestampProvider {
    public static final TimestampProvider instance;

    public static final LongCounter clock;

    @NotNull
    public final String getTimestamp() {
        // The counter is static, so every caller shares one sequence.
        return String.valueOf(clock.increment());
    }

    static {
        instance = new TimestampProvider();
        clock = new LongCounter(0L);
    }
}
