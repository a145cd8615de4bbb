/*
 * Rewrites every non-multipart POST so its only fields are the app id and one encrypted parameter
 * value. It then hands each response to RequestCodec.decryptResponse. The encrypted value carries
 * DeviceInfo.deviceInfo merged with any form fields. The rewritten request's headers are replaced
 * by deviceHeaders.
 */
package cn.almenex.vortex.basic.network2

import okhttp3.Headers.Companion.toHeaders
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.crypto.RequestCodec
import cn.almenex.vortex.basic.device.DeviceInfo
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response

/**
 * @Description 设置通用参数
 */
class EncryptRequestInterceptor : Interceptor {

    @JvmField
    val tag = EncryptRequestInterceptor::class.java.simpleName
    fun deviceHeaders(): Headers {
        val headers: HashMap<String, String> = hashMapOf()
        // These headers replace the request's headers rather than adding to them, because
        // .headers(...) below sets the whole header set.
        headers["device-platform"] = "android"
        return headers.toHeaders()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return encryptAndProceed(chain)
    }

    @Throws(IOException::class)
    fun encryptAndProceed(chain: Interceptor.Chain): Response {
        var request = chain.request()

        val method = request.method
        val body = request.body

        val deviceInfo = DeviceInfo.deviceInfo
        // GET requests, multipart uploads and bodiless POSTs go out unchanged, but their responses
        // still pass through decryptResponse.
        if ("POST" == method && body != null && body !is MultipartBody) {
            // Device values go in first, so a form field with the same name overwrites them.
            val params = mutableMapOf<String, String>().apply { putAll(deviceInfo) }

            // Bodies that are not FormBody add no fields, and their content is dropped when the
            // body is replaced.
            val formBody = if (body is FormBody) body else null
            if (formBody != null) {
                for (i in 0 until formBody.size) {
                    val key = formBody.name(i)
                    val value = formBody.value(i)
                    params[key] = value
                }
            }
            MediaPrivateLogger.debug(tag, "NetworkRequest Params: " + params.toJson())
            val encryptParams = RequestCodec.encryptParams(params)
            MediaPrivateLogger.debug(tag, "NetworkRequest Encrypt: " + encryptParams.second)
            val formBuilder = FormBody.Builder().apply {
                // Field order matters: media_app_id is index 0 and the encrypted value is index 1,
                // the index ResponseParseInterceptor reads with value(1).
                add("media_app_id", GlobalConfig.appId)
                add(encryptParams.first, encryptParams.second)
            }
            request = request
                    .newBuilder()
                    .headers(deviceHeaders())
                    .post(formBuilder.build())
                    .build()
        }

        val proceed = chain.proceed(request)
        return RequestCodec.decryptResponse(proceed)
    }
}
