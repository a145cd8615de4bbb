/*
 * Extension helpers that simply forward to Holder's get and set.
 */
package com.bytedance.speech

fun <T> Holder<T>.setValue(newValue: T?) {
    this.set(newValue)
}

fun <T> Holder<T>.getValue(): T {
    return this.get()
}
