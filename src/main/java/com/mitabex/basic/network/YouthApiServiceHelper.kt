/*
 * Builds Retrofit service proxies. Each call makes a fresh OkHttp client and Retrofit instance
 * from a YouthApiServiceConfig, applying its proxy flag, pool, dispatcher, interceptors,
 * converters and call adapters in that order. Only the logging level depends on Config.Develop;
 * the timeouts are fixed.
 */
package com.mitabex.basic.network

import com.mitabex.basic.net.Config
import com.orhanobut.logger.Logger
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

object YouthApiServiceHelper {

    @JvmStatic
    @JvmOverloads
    fun <T> createService(baseUrl: String, service: Class<T>): T {
        return createServiceWithConfig(baseUrl, service)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> createServiceWithConfig(
        baseUrl: String,
        service: Class<T>,
        config: YouthApiServiceConfig = YouthApiServiceConfig()
    ): T {
        // Nothing is cached here. Connections and threads are reused only because the config hands
        // back shared pool and dispatcher instances.
        val okBuilder = OkHttpClient.Builder()
        // Forces direct connections through both the fixed proxy and the selector, so device proxy
        // settings are not used. Failed connections are not reported through the selector.
        if (config.disableProxy) {
            okBuilder.proxy(Proxy.NO_PROXY)
            okBuilder.proxySelector(object : ProxySelector() {
                override fun select(uri: URI?): List<Proxy> {
                    return mutableListOf(Proxy.NO_PROXY)
                }

                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
            })
        }
        // 连接复用，减少连接建立，多次请求复用同一条已建立好的连接，减少多次请求的时间消耗
        okBuilder.connectionPool(config.connectionPool)
        // 设置请求线程的分发器
        okBuilder.dispatcher(config.dispatcher)
        val loggingInterceptor = HttpLoggingInterceptor { message: String ->
            logApiMessage(
                message
            )
        }
       if (Config.Develop) {
           loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
       }else{
           loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
       }
        // This interceptor is added before the config interceptors, so it is outermost. It logs
        // the request before they change it and the response after they have handled it. With
        // level NONE it logs nothing.
        okBuilder.addInterceptor(loggingInterceptor)
        for (item in config.interceptor) {
            okBuilder.addInterceptor(item)
        }
        okBuilder.connectTimeout(15, TimeUnit.SECONDS)
        okBuilder.readTimeout(15, TimeUnit.SECONDS)
        okBuilder.writeTimeout(20, TimeUnit.SECONDS)
        val okClient = okBuilder.build()
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL whose path does not end with '/'.
        retrofitBuilder.baseUrl(baseUrl)
        retrofitBuilder.client(okClient)
        for (factory in config.converterFactory) {
            retrofitBuilder.addConverterFactory(factory)
        }
        for (factory in config.callAdapters) {
            retrofitBuilder.addCallAdapterFactory(factory)
        }
        val retrofit = retrofitBuilder.build()
        return retrofit.create(service)
    }

    private fun logApiMessage(message: String) {
        // Lines that look like JSON are pretty-printed under tag ApiLog; every other line is
        // logged at error level.
        if (message.startsWith("{") || message.startsWith("[")) {
            Logger.t("ApiLog").json(message)
            return
        }
        Logger.t("ApiLog").e(message)
    }


}
