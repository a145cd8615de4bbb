/*
 * Subscribes RxJava streams of result wrappers and routes their events to optional caller lambdas.
 * Each Flowable variant runs its upstream on the io scheduler and delivers on the Android main
 * thread. It passes an item to success only if checkResultAvailable() holds, and after any error
 * it calls error, then complete. The returned ResourceSubscriber is also handed to start, so
 * either handle can dispose the request. The Observable variant switches no threads and checks no
 * items.
 */
package com.mitabex.basic.net

import com.mitabex.basic.bean.BasicBookResult
import com.mitabex.basic.bean.BasicResult
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.ext.logDebug
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber

fun <T> Flowable<BasicResultV5<T>>.subscribeResultV5(
    start: YouthObserverStart? = null,
    success: YouthBasicResultV5Success<T>? = null,
    error: YouthObserverError? = null,
    complete: YouthObserverComplete? = null
): ResourceSubscriber<BasicResultV5<T>> {
    // Upstream work runs on the io scheduler, and observeOn puts every callback below on the
    // Android main thread.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : ResourceSubscriber<BasicResultV5<T>>() {

            override fun onStart() {
                // super.onStart() makes the unbounded request that ResourceSubscriber issues by
                // default. Without it the Flowable gets no demand and no item ever arrives.
                super.onStart()
                // start receives this subscriber as a Disposable, so the caller can cancel the
                // request before it ends.
                start?.invoke(this)
            }

            override fun onNext(t: BasicResultV5<T>) {
                // An item that fails checkResultAvailable is turned into an error, so success only
                // sees results that passed the check. complete follows so the caller's finishing
                // step also runs on this path.
                if (!t.checkResultAvailable()) {
                    error?.invoke(Throwable("data is null"))
                    complete?.invoke()
                } else {
                    success?.invoke(t)
                }
            }

            override fun onComplete() {
                complete?.invoke()
            }

            // A failed stream never reaches onComplete, so complete is invoked here after error.
            // The failure is logged first, even when no error lambda is given.
            override fun onError(throwable: Throwable) {
                logDebug(this, "YouthApiException", throwable)
                error?.invoke(throwable)
                complete?.invoke()
            }

        })
}

/**
 * Same flow as subscribeResultV5, but for BasicBookResult items.
 */
fun <T> Flowable<BasicBookResult<T>>.subscribeBookResult(
    start: YouthObserverStart? = null,
    success: YouthBookObserverSuccess<T>? = null,
    error: YouthObserverError? = null,
    complete: YouthObserverComplete? = null
): ResourceSubscriber<BasicBookResult<T>> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : ResourceSubscriber<BasicBookResult<T>>() {

            override fun onStart() {
                super.onStart()
                start?.invoke(this)
            }

            override fun onNext(t: BasicBookResult<T>) {
                if (!t.checkResultAvailable()) {
                    error?.invoke(Throwable("data is null"))
                    complete?.invoke()
                } else {
                    success?.invoke(t)
                }
            }

            override fun onComplete() {
                complete?.invoke()
            }

            override fun onError(throwable: Throwable) {
                logDebug(this, "YouthApiException", throwable)
                error?.invoke(throwable)
                complete?.invoke()
            }

        })
}

/**
 * Same flow for BasicResult items; success receives the whole wrapper, not an unwrapped payload.
 */
fun <T> Flowable<BasicResult<T>>.subscribeResult(
    start: YouthObserverStart? = null,
    success: YouthObserverSuccess<T>? = null,
    error: YouthObserverError? = null,
    complete: YouthObserverComplete? = null
): ResourceSubscriber<BasicResult<T>> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(object : ResourceSubscriber<BasicResult<T>>() {

            override fun onStart() {
                super.onStart()
                start?.invoke(this)
            }

            override fun onNext(t: BasicResult<T>) {
                if (!t.checkResultAvailable()) {
                    error?.invoke(Throwable("data is null"))
                    complete?.invoke()
                } else {
                    success?.invoke(t)
                }
            }

            override fun onComplete() {
                complete?.invoke()
            }

            override fun onError(throwable: Throwable) {
                logDebug(this, "YouthApiException", throwable)
                error?.invoke(throwable)
                complete?.invoke()
            }

        })
}

/**
 * Returns nothing and applies no schedulers, so callbacks run on whatever threads the source
 * Observable uses. The Disposable reaches the caller only through start.
 */
fun <T> Observable<out BasicResult<T>>.subscribeObservableResult(
    start: YouthObserverStart? = null,
    success: YouthObserverSuccess<T>? = null,
    error: YouthObserverError? = null,
    complete: YouthObserverComplete? = null
) {

    this.subscribe(object : YouthObserver<BasicResult<T>>() {

        override fun onSubscribe(d: Disposable) {
            start?.invoke(d)
        }

        override fun onNext(t: BasicResult<T>) {
            // There is no checkResultAvailable test, so every item goes straight to success.
            success?.invoke(t)
        }

        override fun onError(throwable: Throwable) {
            logDebug(this, "YouthApiException", throwable)
            error?.invoke(throwable)
            complete?.invoke()
        }

        override fun onComplete() {
            complete?.invoke()
        }
    })
}
