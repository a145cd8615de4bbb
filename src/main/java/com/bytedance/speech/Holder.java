package com.bytedance.speech;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A mutable slot shared by reference; the value may be null.
 */
public final class Holder<T> {
    public volatile T value;

    public Holder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    /** Hands the current value to the block, e.g. to change its state. */
    public void update(Function1<? super T, Unit> block) {
        block.invoke(value);
    }
}
