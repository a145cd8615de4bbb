/*
 * Unwraps successful responses that carry a JSON envelope with code and data fields. Unless code
 * is 200 and data is present, the request is reported through EventReporter and failed with an
 * IOException. On success the body is replaced by the serialized data element alone. Unsuccessful
 * responses and responses without a body pass through untouched.
 */
package cn.almenex.vortex.basic.network2

import okio.source
import okio.buffer
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.ext.gson
import com.google.gson.JsonObject
import com.media.vortex.basic.helper.common.MediaCommonHelper
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.io.readText
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okio.Okio

/**
 * @Description 解析返回的数据
 */
class ResponseParseInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val responseBody = response.body

        if (response.isSuccessful && null != responseBody) {
            // Reads and consumes the whole body, so every path after this either throws or builds
            // a new body.
            val strResponse = responseBody.byteStream()?.let { InputStreamReader(it, Charsets.UTF_8).readText() }
            try {
                val jsonObject = gson.fromJson(strResponse, JsonObject::class.java)
                // A missing code, or a body that parses to null, throws a non-IOException and ends
                // up in the 60002 branch below.
                val code = jsonObject["code"].asInt

                // Code 20010 gets its own message. Any other non-200 code, or a 200 without data,
                // gets the generic one. Both are reported as 60003 first.
                if (200 != code || !jsonObject.has("data")) {
                    // value(1) assumes the request body is a FormBody with at least two fields, as
                    // EncryptRequestInterceptor builds it.
                    EventReporter.reportNetworkException(request.url.toString(), (request.body as FormBody).value(1), 60003, "接口请求返回数据异常: Response=$strResponse")
                    if (20010 != code) {
                        // 这里还要处理下线的情况，下线的情况，直接把最新的jsonObject抛出去
                        throw IOException("接口返回数据异常: Response=$jsonObject")
                    } else {
                        throw IOException("聚合广告位已下线: Response=$jsonObject")
                    }
                }
                val data = jsonObject["data"].toString()
                val dataBytes = data.toByteArray(Charsets.UTF_8)
                // {"code":200,"data":{"x":1}} becomes the body {"x":1}, typed application/json.
                response = response.newBuilder().body(RealResponseBody("application/json", dataBytes.size.toLong(), ByteArrayInputStream(dataBytes).source().buffer())).build()
            } catch (e: Throwable) {
                MediaCommonHelper.logException(e)
                // IOExceptions from the checks above are rethrown as is, so they are not reported
                // a second time as 60002.
                if (e is IOException) {
                    throw e
                }
                EventReporter.reportNetworkException(request.url.toString(), (request.body as FormBody).value(1), 60002, "接口请求返回数据无法解析: Response=$strResponse")
                throw IOException("无法解析接口返回数据: Response=$strResponse", e)
            }
        }

        return response
    }

}
