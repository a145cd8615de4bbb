/*
 * Runs a request through the handler and turns a missing handler or any non-200 status into
 * NetworkException2.
 */
package com.bytedance.speech

class NetworkRequestExecutor(private val networker: RequestHandler?) : RequestExecutor<NetworkRequest2, NetworkResponse> {
    @Throws(NetworkException2::class)
    override fun execute(param: NetworkRequest2): NetworkResponse {
        if (networker == null) {
            throw NetworkException2(3, "networker is null!")
        }
        val response = networker.intercept(param)
        // Any other status, such as 204 or 404, throws with the response's own code and message.
        if (response.statusCode != 200) {
            throw NetworkException2(response.statusCode, response.statusMessage)
        }
        return response
    }
}
