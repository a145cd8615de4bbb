/*
 * Holds the settings that YouthApiServiceHelper uses to build each OkHttp client and Retrofit
 * instance: interceptors, converter and call-adapter factories, connection pool, dispatcher, and
 * the proxy and encryption flags. Subclasses override the open properties to change one piece and
 * keep the defaults for the rest. The pool and dispatcher come from companion-level singletons, so
 * every config that does not override them shares one pool and one dispatcher.
 */
package com.mitabex.basic.network

import com.blankj.utilcode.util.ThreadUtils
import com.mitabex.basic.network.impl.YouthHeaderInterceptor
import com.mitabex.basic.network.impl.YouthNetworkInterceptor
import com.mitabex.basic.network.impl.YouthResponseConverterFactory
import com.mitabex.basic.network.impl.YouthRxJavaCallAdapterFactory
import com.mitabex.basic.util.YouthJsonUtils
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

open class YouthApiServiceConfig {

    /**
     * These are built lazily on first read, after construction, so the interceptors receive this
     * config with any subclass overrides already set.
     */
    open val interceptor: List<Interceptor> by lazy { getInterceptor(this) }

    open val converterFactory: List<Converter.Factory> by lazy { getConverterFactories() }

    open val callAdapters: List<CallAdapter.Factory> by lazy { getCallAdapters() }

    open val connectionPool: ConnectionPool = getSharedConnectionPool()

    open val dispatcher: Dispatcher = getSharedDispatcher()

    open val needRequestEncryptUrl: List<String> = emptyList()

    open val disableProxy: Boolean = true

    open val skipRequestEncrypt: Boolean = true

    /**
     * Returns true when any listed entry ends with host. For example, entry "api.b.com" with host
     * "b.com" gives true. An empty list always gives false.
     */
    fun needRequestEncryptUrl(host: String): Boolean {
        for (url in needRequestEncryptUrl) {
            if (url.endsWith(host)) {
                return true
            }
        }
        return false
    }

    companion object {

        val safeGson: Gson = YouthJsonUtils.getGson()

        fun getSharedConnectionPool(): ConnectionPool {
            return connectionPool
        }

        /**
         * At most 5 idle connections are kept, each for up to 5 minutes.
         */
        private val connectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)

        fun getSharedDispatcher(): Dispatcher {
            return dispatcher
        }

        private val dispatcher = Dispatcher(ThreadUtils.getIoPool())

        /**
         * Retrofit asks call-adapter factories in the order they were added, so the custom factory
         * gets the first chance. The RxJava2 factory, subscribing on Schedulers.io(), handles what
         * the custom one declines.
         */
        private fun getCallAdapters(): List<CallAdapter.Factory> {
            return listOf(
                YouthRxJavaCallAdapterFactory(),
                RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
            )
        }

        private fun getConverterFactories(): List<Converter.Factory> {
            return listOf(YouthResponseConverterFactory(safeGson))
        }

        private fun getInterceptor(config: YouthApiServiceConfig): List<Interceptor> {
            return listOf(YouthHeaderInterceptor(config), YouthNetworkInterceptor(config))
        }
    }
}
