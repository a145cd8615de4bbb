/*
 * Stores a boolean as 1 or 0 in an IntCounter, so reads, writes and compare-and-set are atomic
 * across threads.
 */
package com.bytedance.speech;

public final class BooleanCounter {
    public final IntCounter counter;

    public BooleanCounter(boolean initialValue) {
        this.counter = new IntCounter(toInt(initialValue));
    }

    private final int toInt(boolean $this$toInt) {
        return ($this$toInt) ? 1 : 0;
    }

    public final void setValue(boolean value) {
        this.counter.setValue(this.toInt(value));
    }

    public final boolean getValue() {
        // Any non-zero value reads as true, though this class only ever writes 0 or 1.
        return this.counter.getValue() != 0;
    }

    public final boolean compareAndSetValue(boolean expectedValue, boolean newValue) {
        return this.counter.compareAndSet(this.toInt(expectedValue), this.toInt(newValue));
    }
}
