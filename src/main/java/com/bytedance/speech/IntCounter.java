/*
 * Wraps an AtomicInteger with get, set, increment, decrement, add and compare-and-set, each atomic
 * across threads.
 */
package com.bytedance.speech;

import java.util.concurrent.atomic.AtomicInteger;

public final class IntCounter {
    public final AtomicInteger value;

    public final int getValue() {
        return this.value.get();
    }

    public final void setValue(int value) {
        this.value.set(value);
    }

    /**
     * Returns the new value; for example, from 4 it returns 5.
     */
    public final int increment() {
        return this.value.incrementAndGet();
    }

    public final int decrement() {
        return this.value.decrementAndGet();
    }

    public final boolean compareAndSet(int expectedValue, int newValue) {
        return this.value.compareAndSet(expectedValue, newValue);
    }

    /**
     * Returns the sum after adding. Past Integer.MAX_VALUE it wraps, so MAX_VALUE plus 1 gives
     * MIN_VALUE.
     */
    public final int add(int delta) {
        return this.value.addAndGet(delta);
    }

    public IntCounter(int initialValue) {
        this.value = new AtomicInteger(initialValue);
    }
}
