/*
 * Runs the same reflection chain as BQTParseManager.handleParseMaterial on a NativeResponse. It
 * tags the map with parser_platform BQT before any check and wraps the extraction in runCatching,
 * so a thrown error becomes a failure entry in the map instead of escaping. Results and failure
 * reasons all go into the params map passed in.
 */
package com.media.vortex.baiQingTeng.parse

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import com.baidu.mobads.sdk.api.NativeResponse
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.fields.MediaParserFieldsHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object BQTParserFlow {

    private val classTarget = BQTParserFlow::class.java.simpleName

    /**
     * params is non-null and is not checked for emptiness, so an empty map is filled as well.
     * Because parser_platform is written first, even a null ad leaves BQT in the map.
     */
    fun handleParseFlow(mediaObject: NativeResponse?, params: ConcurrentHashMap<String, Any>) {
        params["parser_platform"] = "BQT"  // 百青藤

        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "广告对象为Null"
            return
        }

        // 百青藤信息流广告反射提取处理
        runCatching {
            MediaPrivateLogger.logError(classTarget, "开始解析百青藤信息流广告")
            val objectA = MediaParserMethods.getFieldValueByTypeName(
                objectValue = mediaObject, fieldClassName = "com.baidu.mobads.sdk.internal.a"
            )
            // runCatching is inline, so each plain return inside it exits handleParseFlow itself.
            // On these early exits neither onFailure nor onSuccess runs, and the failure pair
            // written just before is the only record.
            if (objectA == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(Instance)"
                return
            }

            val jsonObjectList = MediaParserMethods.getFieldValueListByType(
                objectValue = objectA, fieldClassName = "org.json.JSONObject"
            )
            if (jsonObjectList.isNullOrEmpty()) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(JsonList)"
                return
            }

            // The first JSONObject whose qk is a non-empty string wins. If none qualifies, the
            // null result fails the check below.
            val jsonObject = jsonObjectList.firstOrNull { itemObject ->
                itemObject is JSONObject && itemObject.has("qk") && itemObject.optString("qk", "").isNotEmpty()
            }
            if (jsonObject !is JSONObject) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(Json)"
                return
            }

            // Looked up on each call, so the config must be loaded before parsing for any field to
            // be copied.
            val matchParamsConfig = GlobalConfig.sdkConfig?.jsonParamsBqt
            if (matchParamsConfig == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(Field)"
                return
            }

            MediaParserFieldsHelper.fillParamsFromJson(
                jsonObject = jsonObject, params = params, jsonParams = matchParamsConfig
            )
            MediaPrivateLogger.logError(
                classTarget, "百青藤信息流广告解析结果: ${params.toJson()}"
            )
        }.onFailure { error ->
            MediaCommonHelper.logException(error)
            // Reached by any exception from reflection, the fill helper or the config read. The
            // message is put into the failure reason, so a null message yields the text "null"
            // there.
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "百青藤信息流广告解析错误: Message=${error.message}"
            MediaPrivateLogger.logError(
                classTarget, "百青藤信息流广告解析异常: Message=${error.message}"
            )
        }.onSuccess {
            // Runs only when the block reaches its end, so a successful parse is logged twice:
            // once inside the block and once here with a Result= prefix.
            MediaPrivateLogger.logError(
                classTarget, "百青藤信息流广告解析结果: Result=${params.toJson()}"
            )
        }
    }
}
