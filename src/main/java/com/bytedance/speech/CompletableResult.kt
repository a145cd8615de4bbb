/*
 * Delivers one value to callbacks: listeners added before onComplete are queued and run in order
 * once it stores the value, and later listeners run at once.
 */
package com.bytedance.speech

class CompletableResult<T> {
    @JvmField
    var completed = false
    @JvmField
    var value: T? = null
    @JvmField
    val listeners = mutableListOf<((T) -> Unit)>()

    fun onComplete(value: T) {
        // A second call throws, so queued listeners run only once.
        if (completed) throw IllegalStateException("onComplete should be invoke only once")
        completed = true
        this.value = value
        listeners.forEach { it(value) }
        listeners.clear()
    }

    fun whenComplete(listener: (T) -> Unit) {
        if (isComplete()) {
            listener.invoke(value!!)
        } else {
            listeners.add(listener)
        }
    }

    fun isComplete(): Boolean {
        return completed
    }
}
