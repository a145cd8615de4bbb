/*
 * Lets Retrofit service methods return an RxJava Observable, Single, Maybe or Flowable, with
 * errors mapped to YouthNetworkException and delivery moved to the Android main thread. get does
 * not build the Rx source itself. It takes the next matching adapter from Retrofit and wraps it in
 * RxJavaConverterFactoryAdapter, whose adapt calls the delegate and then adds error mapping and
 * observeOn to the result. This factory must be registered ahead of another factory that handles
 * these types; otherwise nextCallAdapter finds no adapter and Retrofit cannot create the service
 * method.
 */
package com.mitabex.basic.network.impl

import com.mitabex.basic.network.exception.YouthNetworkException
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * RxJava CallAdapterFactory
 */
internal class YouthRxJavaCallAdapterFactory : CallAdapter.Factory() {

    /**
     * Matched against the raw type only, so Observable<Foo> and Observable<Response<Foo>> both
     * qualify. Completable is not listed and is left to other factories.
     */
    private val supportedTypes = mutableListOf<Class<*>>(
        Observable::class.java,
        Single::class.java,
        Maybe::class.java,
        Flowable::class.java
    )

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        if (!supportedTypes.contains(rawType)) {
            // Returning null lets Retrofit try the next registered factory for this return type.
            return null
        }
        // Passing this as the factory to skip makes Retrofit search only the factories registered
        // after it, so the wrapper never wraps itself.
        val delegate = retrofit.nextCallAdapter(
            this,
            returnType,
            annotations
        )
        return RxJavaConverterFactoryAdapter(
            delegate as CallAdapter<Any, Any>,
            rawType
        )
    }

    private class RxJavaConverterFactoryAdapter(
        val delegate: CallAdapter<Any, Any>,
        val rawType: Class<*>
    ) : CallAdapter<Any, Any> {

        /**
         * The body type comes from the delegate, so converters see the same type they would see
         * without this wrapper.
         */
        override fun responseType(): Type = delegate.responseType()

        /**
         * A null throwable becomes a RuntimeException. An HttpException with a response becomes
         * httpError carrying the request URL, for example for a 404 from /v1/user; one without a
         * response is kept as it is. The listed socket-level failures become networkError, and any
         * other throwable passes through unchanged.
         */
        private fun Throwable?.toNetworkException(): Throwable {
            val throwable = this
            return if (throwable == null) {
                RuntimeException("异常信息为空")
            } else if (throwable is HttpException) {
                val response = throwable.response() ?: return throwable
                return YouthNetworkException.httpError(response.raw().request.url.toString(), response)
            } else if (
                throwable is ConnectException
                || throwable is NoRouteToHostException
                || throwable is SocketException
                || throwable is SocketTimeoutException
                || throwable is UnknownHostException
                || throwable is UnknownServiceException
            ) {
                YouthNetworkException.networkError(throwable)
            } else {
                throwable
            }
        }

        override fun adapt(call: Call<Any>): Any {
            // The delegate builds the actual Rx source. The branch below is chosen by that
            // source's runtime type, not by rawType.
            val rxJavaSource: Any = delegate.adapt(call)
            return when (rxJavaSource) {
                is Observable<*> -> {
                    (rxJavaSource as Observable<Any>)
                        .onErrorResumeNext(
                            Function<Throwable, Observable<Any>> {
                                // Errors are mapped before observeOn, so subscribers receive the
                                // mapped exception on the main thread.
                                return@Function Observable.error(it.toNetworkException())
                            }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Single<*> -> {
                    (rxJavaSource as Single<Any>)
                        .onErrorResumeNext(
                            Function<Throwable, SingleSource<Any>> {
                                return@Function Single.error(it.toNetworkException())
                            }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Maybe<*> -> {
                    (rxJavaSource as Maybe<Any>)
                        .onErrorResumeNext(
                            Function<Throwable, MaybeSource<Any>> {
                                return@Function Maybe.error(it.toNetworkException())
                            }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                }
                is Flowable<*> -> {
                    (rxJavaSource as Flowable<Any>)
                        .onErrorResumeNext(
                            Function<Throwable, Flowable<Any>> {
                                return@Function Flowable.error(it.toNetworkException())
                            }
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                }
                else -> throw RuntimeException("rxJavaSource 出错(${rxJavaSource?.javaClass})")
            }
        }

    }
}
