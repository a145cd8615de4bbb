/*
 * Sends three kinds of asynchronous OkHttp requests: platform config, a fetch of collected SDK
 * config, and per-position ad config. Each request has its own Callback class that closes the
 * response, checks the HTTP status and body, parses JSON with the shared gson instance, and then
 * calls the caller's failure or success lambda. The SDK config fetch has no lambdas and instead
 * stores its result in GlobalConfig. Callbacks run on OkHttp's dispatcher threads, so the caller's
 * lambdas run there too.
 */
package cn.almenex.vortex.basic.network

import cn.almenex.vortex.basic.config.ErrorClassifier
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.config2.ParserCollect
import cn.almenex.vortex.basic.ext.gson
import com.google.gson.reflect.TypeToken
import com.media.vortex.basic.bean.MediaConfig
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.dispatcher.helper.MediaPolicyParamsManager
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.network.MediaApiService
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response

internal object ConfigRequester {

    private val TAG = ConfigRequester::class.java.simpleName

    /**
     * 获取平台配置
     */
    internal fun fetchConfig(failedCallback: () -> Unit, successCallback: (MediaConfig) -> Unit) {
        val normalBody = FormBody.Builder().build()
        // Sends a POST with an empty form through mediaHttpClient, unlike pingUrl, which uses
        // resourceHttpClient.
        val normalRequest =
            Request.Builder().url(MediaApiService.PLATFORM_CONFIG_URL).post(normalBody).build()
        MediaApiService.mediaHttpClient
            .newCall(normalRequest).enqueue(ConfigCallback(failedCallback, successCallback))
    }

    internal fun pingUrl(url: String) {
        // Once GlobalConfig.sdkConfig is set, later calls send nothing; CollectCallback sets it
        // only after a valid parse, so a failed fetch lets the next call try again.
        if (GlobalConfig.sdkConfig != null) return

        // Sends a plain GET; the result is handled by CollectCallback and is not returned to the
        // caller.
        val pingRequest = Request.Builder().url(url).build()
        MediaApiService.resourceHttpClient.newCall(pingRequest).enqueue(CollectCallback())
    }

    /**
     * 获取广告位配置
     */
    internal fun fetchPositionConfig(
        positionId: String,
        failedCallback: (Int, String) -> Unit,
        successCallback: (MediaPositionConfig) -> Unit,
    ) {
        val formBuilder = FormBody.Builder()
        formBuilder.add("position_id", positionId)
        // Saved policy parameters for this position are sent with the request; with none saved,
        // policy_id defaults to an empty string and tactics_index to "-1".
        val policyParams = MediaPolicyParamsManager.getPolicyParams(positionId)
        formBuilder.add("policy_id", policyParams?.policyId ?: "")
        formBuilder.add("tactics_index", (policyParams?.tacticsIndex ?: -1).toString())

        val request = Request.Builder().url(MediaApiService.AD_LIST_URL)
            .post(formBuilder.build()).build()
        MediaApiService.mediaHttpClient.newCall(request)
            .enqueue(PositionCallback(positionId, failedCallback, successCallback))
    }

    /**
     * Turns the platform config response into a MediaConfig, or calls failedCallback without any
     * detail.
     */
    private class ConfigCallback(
        private val failedCallback: () -> Unit,
        private val successCallback: (MediaConfig) -> Unit,
    ) : Callback {
        override fun onFailure(call: Call, exception: IOException) {
            // A transport failure has no HTTP status, so it is classified from the exception with
            // -1 and logged before the caller is told.
            val errCode = ErrorClassifier.INSTANCE.classifyError(exception, -1)
            MediaCommonHelper.logSilentException(errCode, "", exception)
            failedCallback.invoke()
        }

        override fun onResponse(call: Call, resultResponse: Response) {
            // use closes the response and its body on every path, including the early returns.
            resultResponse.use {
                if (!resultResponse.isSuccessful) {
                    val errCode = ErrorClassifier.INSTANCE.classifyError(null, resultResponse.code)
                    MediaCommonHelper.logSilentException(errCode, "${resultResponse.code}")
                    failedCallback.invoke()
                    return
                }

                try {
                    // Loads the whole body into memory as UTF-8 text; a missing body gives null.
                    val content = resultResponse.body?.byteStream()?.reader()?.readText()
                    MediaPrivateLogger.verbose(TAG, "$content")
                    // A null or empty body is logged with code 60009 and handled as a failure.
                    if (content == null || content.isEmpty()) {
                        MediaCommonHelper.logSilentException(60009, "")
                        failedCallback.invoke()
                        return
                    }

                    // A parse error lands in the catch below and is logged with code 60002.
                    val config = gson.fromJson(content, MediaConfig::class.java)
                    successCallback.invoke(config)
                } catch (e: Throwable) {
                    MediaCommonHelper.logSilentException(60002, "", e)
                    failedCallback.invoke()
                }
            }
        }
    }

    /**
     * Fills GlobalConfig.sdkConfig from the ping response; every failure is only logged and leaves
     * the config unset.
     */
    private class CollectCallback : Callback {
        override fun onFailure(call: Call, exception: IOException) {
            MediaPrivateLogger.logError(TAG, "${exception.message}")
        }

        override fun onResponse(call: Call, resultResponse: Response) {
            resultResponse.use {
                try {
                    val content = resultResponse.body?.byteStream()?.reader()?.readText()
                    MediaPrivateLogger.verbose(TAG,"")

                    if (content.isNullOrEmpty()) {
                        MediaPrivateLogger.logError(TAG, "$content")
                        return
                    }

                    // The TypeToken gives gson the full target type; a body that parses but fails
                    // hasRewardVideoGm is rejected and logged like an empty one.
                    val sdkConfig = gson.fromJson<ParserCollect>(content, object : TypeToken<ParserCollect>(){}.type)
                    if (!sdkConfig.hasRewardVideoGm()) {
                        MediaPrivateLogger.logError(TAG, "$content")
                        return
                    }

                    // Only a config that passes the check is stored, which makes later pingUrl
                    // calls return early.
                    GlobalConfig.sdkConfig = sdkConfig
                } catch (e: Throwable) {
                    MediaCommonHelper.logException(e)
                }
            }
        }
    }

    /**
     * Reports results to the caller as (code, message) pairs, where the message always starts with
     * the position ID.
     */
    private class PositionCallback(
        private val positionId: String,
        private val failedCallback: (Int, String) -> Unit,
        private val successCallback: (MediaPositionConfig) -> Unit,
    ) : Callback {
        override fun onFailure(call: Call, exception: IOException) {
            val errCode = ErrorClassifier.INSTANCE.classifyError(exception, -1)
            MediaCommonHelper.logSilentException(errCode, "$positionId", exception)
            // An IOException whose message begins with the "aggregated ad position is offline"
            // text maps to code 30001; any other failure passes on the classified errCode.
            if (exception.message?.startsWith("聚合广告位已下线") == true) {
                failedCallback.invoke(
                    30001,
                    "聚合广告位已下线: PositionID=${positionId}, Exception=${exception.message}"
                )
            } else {
                failedCallback.invoke(errCode, "$positionId, Exception=$exception")
            }
        }

        override fun onResponse(call: Call, resultResponse: Response) {
            resultResponse.use {
                // For a non-2xx status, the classified code is both logged and passed to the
                // caller, with a message such as "p1, HTTP=500".
                if (!resultResponse.isSuccessful) {
                    val errCode = ErrorClassifier.INSTANCE.classifyError(null, resultResponse.code)
                    val message = "$positionId, HTTP=${resultResponse.code}"
                    MediaCommonHelper.logSilentException(errCode, message)
                    failedCallback.invoke(errCode, message)
                    return
                }

                try {
                    val content = resultResponse.body?.byteStream()?.reader()?.readText()
                    MediaPrivateLogger.verbose(TAG, "$positionId, Result=$content")
                    // An empty body is logged as 60009 but reported to the caller as 30003.
                    if (content == null || content.isEmpty()) {
                        MediaCommonHelper.logSilentException(60009, "$positionId")
                        failedCallback.invoke(
                            30003,
                            "$positionId, Result=$content"
                        )
                        return
                    }
                    val config = gson.fromJson(content, MediaPositionConfig::class.java)
                    // A parsed config that fails checkParamsValidity is reported as 30002 and gets
                    // no silent-exception log.
                    if (!config.checkParamsValidity()) {
                        failedCallback.invoke(
                            30002,
                            "$positionId, Result=$content"
                        )
                        return
                    }

                    successCallback.invoke(config)
                    // The policy ID is stored under the positionId taken from the response, not
                    // the requested one, and only after successCallback returns.
                    MediaPolicyParamsManager.putPolicyId(config.positionId, config.policyId)
                } catch (e: Throwable) {
                    // Parse errors and exceptions thrown after parsing are logged as 60002 and
                    // reported as 30004 with the exception message.
                    MediaCommonHelper.logSilentException(60002, "$positionId", e)
                    failedCallback.invoke(30004, "$positionId, Exception=${e.message}")
                }
            }
        }
    }

}
