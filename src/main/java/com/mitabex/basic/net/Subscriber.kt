/*
 * Base subscriber that passes each item to onRequestSuccess and each error to onRequestError
 * before logging it. onFinish, empty by default, runs only on normal completion, not after an
 * error.
 */
package com.mitabex.basic.net

import com.orhanobut.logger.Logger
import io.reactivex.subscribers.ResourceSubscriber

/**
 * 网络请求
 */
abstract class Subscriber<T> : ResourceSubscriber<T>() {

    override fun onComplete() {
        onFinish()
    }

    override fun onError(throwable: Throwable) {
        onRequestError(throwable)
        Logger.e("请求接口异常: $throwable")
    }

    override fun onNext(t: T) {
        onRequestSuccess(t)
    }

    open fun onFinish() {}

    abstract fun onRequestError(throwable: Throwable)

    abstract fun onRequestSuccess(t: T)
}
