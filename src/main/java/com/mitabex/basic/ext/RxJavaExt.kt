/*
 * Treats a missing Disposable like a disposed one, so callers can test both cases at once.
 */
package com.mitabex.basic.ext

import io.reactivex.disposables.Disposable

/**
 * 判断RxJava的Disposable是否为null或destroy了
 */
fun isDisposedOrNull(disposable: Disposable?): Boolean {
    return disposable == null || disposable.isDisposed()
}
