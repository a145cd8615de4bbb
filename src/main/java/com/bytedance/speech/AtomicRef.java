/*
 * Wraps an AtomicReference so a value can be read, replaced or swapped atomically across threads.
 */
package com.bytedance.speech;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRef<V> {
    public final AtomicReference<V> value;

    public final V getValue() {
        return this.value.get();
    }

    public final void setValue(V value) {
         this.value.set(value);
    }

    /**
     * Compares by reference identity rather than equals, so an equal but distinct object makes the
     * swap fail.
     */
    public final boolean compareAndSet(V expectedValue, V newValue) {
         return this.value.compareAndSet(expectedValue,newValue);
    }

    public AtomicRef(V initialValue) {
        this.value = new AtomicReference<>(initialValue);
    }
}
