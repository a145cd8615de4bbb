/*
 * Sends trace records to MediaApiService.TRACE_CALLBACK_URL as a JSON POST without blocking the
 * caller. reportTrace adds app and device fields to the caller's map, serializes the map, and
 * enqueues the request on MediaApiService.parserHttpClient. TraceCallback only logs the result,
 * and nothing is reported back to the caller.
 */
package cn.almenex.vortex.basic.trace

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.device.DeviceInfo
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.network.MediaApiService
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

object TraceReporter {

    private val TAG = TraceReporter::class.java.simpleName


    /*
        上报广告解析日志
     */
    fun reportTrace(mediaParams : ConcurrentHashMap<String,Any>) {
        // Writes into the caller's own map, so these keys stay in it after the call; a null uid is
        // sent as an empty string.
        mediaParams["media_app_id"] = GlobalConfig.appId
        mediaParams["uid"] = GlobalConfig.uid ?: ""
        mediaParams["partner_package_name"] = DeviceInfo.packageName
        mediaParams["partner_version_name"] = DeviceInfo.versionName
        val mediaType = "application/json".toMediaTypeOrNull() //ConType-传输内容
        val mediaBody = RequestBody.create(mediaType, mediaParams.toJson())
        //请求发送
        val request = Request.Builder().url(MediaApiService.TRACE_CALLBACK_URL).post(mediaBody).build()
        // enqueue returns at once, and the callback later runs on an OkHttp worker thread.
        MediaApiService.parserHttpClient.newCall(request).enqueue(TraceCallback(mediaParams));
    }

    private class TraceCallback(private val mediaParams : ConcurrentHashMap<String,Any>) : Callback {

        override fun onFailure(call: Call, exception: IOException) {
            MediaPrivateLogger.logError(TAG, "上报广告解析日志失败: Exception=${exception.message}");
        }

        override fun onResponse(call: Call, response: Response) {
            // Only status 200 counts as success, so any other code, including other 2xx codes, is
            // logged as a failure.
            if (response.code == 200) {
                MediaPrivateLogger.logError(TAG, "上报广告解析日志成功: MediaParams=${mediaParams.toJson()}");
            } else {
                MediaPrivateLogger.logError(TAG, "上报广告解析日志失败: ResponseCode=${response.code}, MediaParams=${mediaParams.toJson()}");
            }
            // Closing the response releases its body and connection, since nothing else here reads
            // or closes it.
            response.close()
        }
    }


}
