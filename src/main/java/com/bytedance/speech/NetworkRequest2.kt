package com.bytedance.speech

enum class HttpMethod { GET, POST }

/**
 * One HTTP request of the effect platform.
 */
class NetworkRequest2(
    val url: String,
    val httpMethod: HttpMethod = HttpMethod.GET,
    val body: String? = null,
    val useCache: Boolean = false,
)

/**
 * The answer to a NetworkRequest2: status, body stream and its length.
 */
class NetworkResponse(val statusCode: Int, private val body: ByteReader, val contentLength: Long, val statusMessage: String?) {
    fun body(): ByteReader = body
}
