/*
 * Holds the media backend's endpoint URLs and builds the OkHttp clients that call them. Hosts come
 * from the "app.mediaUrl" system property or fallback hosts and are fixed when the object
 * initializes, except logUrl, which checks BiddingConfig.loadFlag on every read. Every client is
 * built by createHttpClient, so all clients share the current dispatcher and connection pool and
 * connect without a proxy. Clients are lazy, so updateDispatcher and updateConnectionPool only
 * affect clients first accessed after those calls.
 */
package com.media.vortex.basic.network

import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.network2.EncryptRequestInterceptor
import cn.almenex.vortex.basic.network2.ResponseParseInterceptor
import com.media.vortex.basic.helper.MediaThreadExecutors
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

object MediaApiService {

    // 基础域名：根据 BiddingConfig 标志选择
    // The hosts: the "app.mediaUrl" setting (a system property) where given
    val BASE_URL_SECONDARY: String = System.getProperty("app.mediaUrl") ?: "https://tbc-svc.media-backend.example"
    val BASE_URL: String = System.getProperty("app.mediaUrl") ?: "https://tbc-svc.media-backend.example"
    val LOG_HOST: String = System.getProperty("app.mediaUrl") ?: "http://log.media-backend.example"
    val LOG_BASE_URL: String = "$LOG_HOST/"

    // 平台配置接口
    const val PLATFORM_CONFIG_PATH = "v1/qm/platform/config"
    /**
     * Evaluated once when the object initializes, so later changes to BiddingConfig.loadFlag()
     * do not change this URL.
     */
    val PLATFORM_CONFIG_URL: String =
        "$BASE_URL/$PLATFORM_CONFIG_PATH".let { baseUrl ->
            if (BiddingConfig.loadFlag) {
                "$BASE_URL_SECONDARY/$PLATFORM_CONFIG_PATH"
            } else {
                baseUrl
            }
        }

    // 广告列表接口
    const val AD_LIST_PATH = "v1/qm/ad/list"
    /**
     * Like PLATFORM_CONFIG_URL, this is fixed at initialization: loadFlag selects the secondary
     * host, otherwise the base host.
     */
    val AD_LIST_URL: String =
        "$BASE_URL/$AD_LIST_PATH".let { baseUrl ->
            if (BiddingConfig.loadFlag) {
                "$BASE_URL_SECONDARY/$AD_LIST_PATH"
            } else {
                baseUrl
            }
        }

    const val LOG_PATH = "cl/log"

    /**
     * Recomputed on each read, so it follows the current value of loadFlag.
     */
    val logUrl: String
        get() =
            if (BiddingConfig.loadFlag) {
                "$LOG_BASE_URL/$LOG_PATH"
            } else {
                "$LOG_HOST/$LOG_PATH"
            }

    /**
     * Appends a fixed path to the property value or to its own fallback host.
     */
    val TRACE_CALLBACK_URL = (System.getProperty("app.mediaUrl") ?: "https://meta-in.media-backend.example") + "/ade/v1/trace/callback"

    var dispatcher: Dispatcher = Dispatcher(MediaThreadExecutors.executorServiceHttpDispatcher)

    /**
     * Keeps up to 5 idle connections, each for up to 5 minutes.
     */
    var connectionPool: ConnectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)

    /**
     * A null pool is ignored and the current one stays.
     */
    fun updateConnectionPool(pool: ConnectionPool?) {
        if (pool != null) {
            connectionPool = pool
        }
    }

    /**
     * A null dispatcher is ignored and the current one stays.
     */
    fun updateDispatcher(newDispatcher: Dispatcher?) {
        if (newDispatcher != null) {
            dispatcher = newDispatcher
        }
    }

    private fun createHttpClient(
        connectTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long,
        configure: (OkHttpClient.Builder.() -> Unit)? = null
    ): OkHttpClient {
        // Timeouts are in seconds. configure runs after the shared settings, so it can override
        // them, but the proxy settings are applied after it.
        return OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .connectTimeout(connectTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .connectionPool(connectionPool)
            .dispatcher(dispatcher)
            .apply {
                // 使用apply函数来应用自定义配置
                configure?.invoke(this)
            }
            .proxy(Proxy.NO_PROXY)
            .proxySelector(NoProxySelector())
            .build()
    }

    /**
     * Interceptors run in the order added, so EncryptRequestInterceptor sees each request first
     * and ResponseParseInterceptor sees each response first.
     */
    val mediaHttpClient: OkHttpClient by lazy {
        createHttpClient(45, 30, 30) {
            addInterceptor(EncryptRequestInterceptor())
            addInterceptor(ResponseParseInterceptor())
        }
    }

    /**
     * Shorter timeouts than the media client (30 s connect, 20 s read and write) and no
     * interceptors.
     */
    val reportHttpClient: OkHttpClient by lazy {
        createHttpClient(30, 20, 20)
    }

    val resourceHttpClient: OkHttpClient by lazy {
        createHttpClient(45, 30, 30)
    }

    /**
     * Has the shortest connect timeout of the four clients, 10 s.
     */
    val parserHttpClient: OkHttpClient by lazy {
        createHttpClient(10, 20, 20)
    }

    // 始终直连，不使用任何代理
    class NoProxySelector : ProxySelector() {
        /**
         * Returns a direct connection for every URI, including null, and connectFailed records
         * nothing.
         */
        override fun select(uri: URI?): List<Proxy> {
            return mutableListOf(Proxy.NO_PROXY)
        }

        override fun connectFailed(
            uri: URI?,
            sa: SocketAddress?,
            ioe: IOException?,
        ) {
        }
    }
}
