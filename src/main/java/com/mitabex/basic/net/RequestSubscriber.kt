package com.mitabex.basic.net

/**
 * Callback of the repository factories' requests.
 */
abstract class RequestSubscriber<T> {

    abstract fun onNext(t: T?)

    abstract fun onError(message: String)

    fun onError(throwable: Throwable) {
        onError(throwable.message ?: "")
    }
}
