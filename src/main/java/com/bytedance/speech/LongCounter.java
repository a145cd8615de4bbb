/*
 * Wraps an AtomicLong with get, set, increment, decrement, add and compare-and-set, each atomic
 * across threads.
 */
package com.bytedance.speech;

import java.util.concurrent.atomic.AtomicLong;

public final class LongCounter {
    public final AtomicLong value;

    public final long getValue() {
        return this.value.get();
    }

    public final void setValue(long value) {
        this.value.set(value);
    }

    public final long increment() {
        return this.value.incrementAndGet();
    }

    /**
     * Returns the new value; for example, from 0 it returns -1.
     */
    public final long decrement() {
        return this.value.decrementAndGet();
    }

    public final boolean compareAndSet(long expectedValue, long newValue) {
        return this.value.compareAndSet(expectedValue, newValue);
    }

    /**
     * Returns the sum after adding. Past Long.MAX_VALUE it wraps, so MAX_VALUE plus 1 gives
     * MIN_VALUE.
     */
    public final long add(long delta) {
        return this.value.addAndGet(delta);
    }

    public LongCounter(long initialValue) {
        this.value = new AtomicLong(initialValue);
    }
}
