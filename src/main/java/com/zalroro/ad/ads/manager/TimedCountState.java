package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Immutable AdState pairing a timestamp with a count. The getters and toString are served through
 * the dispatcher.
 */
public final class TimedCountState extends AdState {
    public final long timestamp;
    public final int count;

    /**
     * Maps j to timestamp and i to count. For example, new TimedCountState(500L, 3) gives
     * timestamp 500 and count 3.
     */
    public TimedCountState(long j, int i) {
        this.timestamp = j;
        this.count = i;
    }

    public final long getTimestamp() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-12072, this, null);
    }

    public final int getCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12071, this, null);
    }

    @Override
    public String toString() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12066, this, null);
    }
}
