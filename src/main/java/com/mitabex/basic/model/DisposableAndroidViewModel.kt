/*
 * Lets a view model collect Rx subscriptions so that they end together with the view model.
 */
package com.mitabex.basic.model

import com.torbebex.basic.BasicViewModel
import io.reactivex.disposables.Disposable

open class DisposableAndroidViewModel : BasicViewModel() {

    public fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    /**
     * onCleared runs once when the view model is destroyed, so any subscription still running is
     * dropped here.
     */
    override fun onCleared() {
        super.onCleared()
        unSubscribe()
    }

    /**
     * Can also be called earlier to drop every subscription added so far.
     */
    public fun unSubscribe() {
        compositeDisposable.clear()
    }
}
