package com.mitabex.basic.network.impl

import com.mitabex.basic.config.BaseParamConfig
import com.mitabex.basic.network.YouthApiServiceConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 公共请求头拦截器
 */
internal class YouthHeaderInterceptor(private val apiConfig: YouthApiServiceConfig) : Interceptor {

    /**
     * 公共请求头
     */
    private val commonHeaders: MutableMap<String, String>
        get() {
            // Rebuilt on every read, so the value of BaseParamConfig.appPackage is taken fresh for
            // each request and callers may mutate the returned map freely.
            val headerParams: MutableMap<String, String> = LinkedHashMap()
            headerParams["device-platform"] = "android"
            headerParams["User-Agent"] = "android"
            headerParams["app_pkg"] = BaseParamConfig.appPackage
            return headerParams
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val host = request.url.host
        // Headers are added only when the host is the suffix of some configured entry; for any
        // other host the request is passed on untouched.
        if (apiConfig.needRequestEncryptUrl.firstOrNull { it.endsWith(host) } != null) {
            val builder = request.newBuilder()
            commonHeaders.forEach {
                // addHeader appends rather than replaces, so a header already set by the caller is
                // kept and this value is sent alongside it.
                builder.addHeader(it.key, it.value)
            }
            request = builder.build()
        }
        return chain.proceed(request)
    }

}
