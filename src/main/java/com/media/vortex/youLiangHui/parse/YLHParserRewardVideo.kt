package com.media.vortex.youLiangHui.parse

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.fields.MediaParserFieldsHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.qq.e.ads.rewardvideo.RewardVideoAD
import java.util.concurrent.ConcurrentHashMap

/**
 * Same contract as YLHParserFlow: results and failure reasons go into the caller's map, and
 * nothing is returned.
 */
object YLHParserRewardVideo {

    private val classTarget = YLHParserRewardVideo::class.java.simpleName

    fun handleParseRewardVideo(mediaObject: RewardVideoAD?, params: ConcurrentHashMap<String, Any?>) {
        // Tagged before any check, so every outcome carries the platform.
        params["parser_platform"] = "YLH"
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "广告对象为Null"
            return
        }
        // runCatching is inline: each early return exits handleParseRewardVideo directly,
        // bypassing onFailure and onSuccess, so those paths log nothing beyond the start message.
        runCatching {
            MediaPrivateLogger.logError(classTarget, "开始解析优量汇激励视频广告")
            // Looks for a field of type java.lang.Object declared on com.qq.e.ads.AbstractAD, not
            // on the subclass. The chain then goes instance, then product, then data holder, then
            // JSONObject.
            val rvadiInstance = MediaParserMethods.getFieldValueByTypeAndDeclarer(mediaObject, "java.lang.Object", "com.qq.e.ads.AbstractAD")
            if (rvadiInstance == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇激励视频广告解析异常(Instance)"
                return
            }
            val adProductObject = MediaParserMethods.getFieldValueByTypeName(rvadiInstance, "com.qq.e.comm.pi.RVADI")
            if (adProductObject == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇激励视频广告解析异常(Product)"
                return
            }
            // The SDK's data holder class name differs between SDK versions
            var targetDataObject = MediaParserMethods.getFieldValueByTypeName(adProductObject, "com.qq.e.comm.plugin.uy")
            // Candidates are tried in order and the first non-null one is used.
            if (targetDataObject == null) {
                targetDataObject = MediaParserMethods.getFieldValueByTypeName(adProductObject, "com.qq.e.comm.plugin.iy")
            }
            if (targetDataObject == null) {
                targetDataObject = MediaParserMethods.getFieldValueByTypeName(adProductObject, "com.qq.e.comm.plugin.ay")
            }
            if (targetDataObject == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇激励视频广告解析异常(Target)"
                return
            }
            val jsonObject = MediaParserMethods.getFieldValueByTypeName(targetDataObject, "org.json.JSONObject")
            if (jsonObject == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇激励视频广告解析异常(Json)"
                return
            }
            val mappings = GlobalConfig.getSdkConfig()?.jsonParamYLH
            if (mappings == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "优量汇激励视频广告解析异常(Field)"
                return
            }
            // An exception here leaves any fields already extracted in params. onFailure then
            // overwrites only media_action_type and parser_fail_reason.
            MediaParserFieldsHelper.extractFields(jsonObject, params, mappings)
            MediaPrivateLogger.logError(classTarget, "优量汇激励视频广告解析结果: ${params.toJson()}")
        }.onFailure { throwable ->
            MediaCommonHelper.logException(throwable)
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "优量汇激励视频广告解析错误: Message=${throwable.message}"
            MediaPrivateLogger.logError(classTarget, "优量汇激励视频广告解析异常: Message=${throwable.message}")
        }.onSuccess {
            MediaPrivateLogger.logError(classTarget, "优量汇激励视频广告解析结果: Result=${params.toJson()}")
        }
    }
}
