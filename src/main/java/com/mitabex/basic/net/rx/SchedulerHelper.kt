package com.mitabex.basic.net.rx

import io.reactivex.FlowableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Thread switching of the request streams.
 */
object SchedulerHelper {

    /** Requests on the IO pool, results on the main thread. */
    @JvmStatic
    fun <T> schedulerHelper(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun <T> observableHelper(): ObservableTransformer<T, T> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /** Requests and results both on the IO pool. */
    @JvmStatic
    fun <T> schedulerIOHelper(): FlowableTransformer<T, T> = FlowableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
    }
}
