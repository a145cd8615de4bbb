package com.bytedance.speech

/**
 * Exposes the counter's Long value as a property.
 */
inline var LongCounter.value: Long
    get() = this.getValue()
    set(value) = this.setValue(value)
