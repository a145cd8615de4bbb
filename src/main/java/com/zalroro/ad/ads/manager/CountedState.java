package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Immutable AdState holding a timestamp, a count and a limit. The getters and toString go through
 * the dispatcher rather than reading the fields directly.
 */
public final class CountedState extends AdState {
    public final int limit;
    public final long timestamp;
    public final int count;

    /**
     * Maps j to timestamp, i to count and i2 to limit. For example, new CountedState(1000L, 2, 5)
     * gives timestamp 1000, count 2 and limit 5.
     */
    public CountedState(long j, int i, int i2) {
        this.timestamp = j;
        this.count = i;
        this.limit = i2;
    }

    public final int getCount() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12073, this, null);
    }

    public final long getTimestamp() {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-12076, this, null);
    }

    public final int getLimit() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12075, this, null);
    }

    @Override
    public String toString() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12070, this, null);
    }
}
