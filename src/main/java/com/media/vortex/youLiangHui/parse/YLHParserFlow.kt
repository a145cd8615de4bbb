package com.media.vortex.youLiangHui.parse

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.fields.MediaParserFieldsHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.qq.e.ads.nativ.NativeUnifiedADData
import java.util.concurrent.ConcurrentHashMap

/**
 * Fills the caller's map in place. Every failure path sets media_action_type to UNKNOWN and a
 * parser_fail_reason, so callers can check those keys rather than a return value.
 */
object YLHParserFlow {

    private val classTarget = YLHParserFlow::class.java.simpleName

    fun handleParseFlow(mediaObject: NativeUnifiedADData?, params: ConcurrentHashMap<String, Any?>) {
        // Set before the null check so even a null ad is tagged with its platform.
        params["parser_platform"] = "YLH"
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "广告对象为Null"
            return
        }
        // runCatching is inline, so the early returns below leave handleParseFlow outright and
        // skip both onFailure and onSuccess. Only the full path and thrown exceptions reach the
        // result logs.
        runCatching {
            MediaPrivateLogger.logError(classTarget, "开始解析优量汇信息流广告")
            val nativUnifiedADDataInstance = MediaParserMethods.getFieldValueByTypeName(mediaObject, "com.qq.e.ads.nativ.NativeUnifiedADData")
            if (nativUnifiedADDataInstance == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇信息流广告解析异常(Instance)"
                return
            }
            // The SDK's data holder class name differs between SDK versions
            var targetDataObject = MediaParserMethods.getFieldValueByTypeName(nativUnifiedADDataInstance, "com.qq.e.comm.plugin.is")
            // The first name that resolves wins. Later names are only tried when earlier ones give
            // null.
            if (targetDataObject == null) {
                targetDataObject = MediaParserMethods.getFieldValueByTypeName(nativUnifiedADDataInstance, "com.qq.e.comm.plugin.ps")
            }
            if (targetDataObject == null) {
                targetDataObject = MediaParserMethods.getFieldValueByTypeName(nativUnifiedADDataInstance, "com.qq.e.comm.plugin.du")
            }
            if (targetDataObject == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇信息流广告解析异常(Target)"
                return
            }
            val jsonObject = MediaParserMethods.getFieldValueByTypeName(targetDataObject, "org.json.JSONObject")
            if (jsonObject == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇信息流广告解析异常(Json)"
                return
            }
            val mappings = GlobalConfig.getSdkConfig()?.jsonParamYLH
            if (mappings == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇信息流广告解析异常(Field)"
                return
            }
            // If this throws partway, params keeps whatever fields were already written, and
            // onFailure then adds the failure keys on top.
            MediaParserFieldsHelper.extractFields(jsonObject, params, mappings)
            MediaPrivateLogger.logError(classTarget, "优量汇信息流广告解析结果: ${params.toJson()}")
        }.onFailure { throwable ->
            MediaCommonHelper.logException(throwable)
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "优量汇信息流广告解析错误: Message=${throwable.message}"
            MediaPrivateLogger.logError(classTarget, "优量汇信息流广告解析异常: Message=${throwable.message}")
        }.onSuccess {
            MediaPrivateLogger.logError(classTarget, "优量汇信息流广告解析结果: Result=${params.toJson()}")
        }
    }
}
