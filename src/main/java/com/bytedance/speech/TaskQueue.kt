package com.bytedance.speech

import java.util.concurrent.ConcurrentHashMap

/**
 * The callbacks of pending requests, keyed by their request id.
 */
class TaskQueue {
    private val callbacks = ConcurrentHashMap<String, Any>()

    fun put(id: String, callback: Any) {
        callbacks[id] = callback
    }

    fun get(id: String): Any? = callbacks[id]

    @Suppress("UNCHECKED_CAST")
    fun <T> getCallback(id: String): ResponseCallback<T>? = callbacks[id] as? ResponseCallback<T>

    fun remove(id: String) {
        callbacks.remove(id)
    }
}
