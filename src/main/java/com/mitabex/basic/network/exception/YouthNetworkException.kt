package com.mitabex.basic.network.exception

import retrofit2.Response

/**
 * A failed request: an HTTP error status ([code] is the status) or a connection failure
 * ([code] is [NETWORK_ERROR]).
 */
class YouthNetworkException(val code: Int, message: String, cause: Throwable? = null) :
    RuntimeException(message, cause) {

    companion object {
        const val NETWORK_ERROR = -1

        fun httpError(url: String, response: Response<*>): YouthNetworkException =
            YouthNetworkException(response.code(), "HTTP ${response.code()} ${response.message()}: $url")

        fun networkError(throwable: Throwable): YouthNetworkException =
            YouthNetworkException(NETWORK_ERROR, "网络连接异常，请检查网络", throwable)
    }
}
