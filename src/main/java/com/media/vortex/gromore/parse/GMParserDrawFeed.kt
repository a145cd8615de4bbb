/*
 * Extracts details from a GroMore Draw feed ad. It picks the parse config that matches the
 * installed plugin version, unwraps the inner mediated object with a class config list, and reads
 * that object's slot and platform. It then hands off to a per-network handler that unwraps the
 * network's own object and copies fields into params. The caller's params map is both input and
 * output: media_slot_id must be present beforehand, and failures normally record media_action_type
 * UNKNOWN plus a parser_fail_reason instead of propagating.
 */
package com.media.vortex.gromore.parse

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.bean.MediaParserClass
import com.media.vortex.basic.manager.parse.fields.MediaParserFieldsHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object GMParserDrawFeed {

    /**
     * Used as the log tag for every MediaPrivateLogger call below.
     */
    private val classTarget = GMParserDrawFeed::class.java.simpleName

    /**
     * 该方法用于处理Draw信息流广告的解析逻辑
     * @param mediaObject Draw信息流广告对象
     * @param params 解析的参数集合对象（主要用于最后的结果存储以及方法之间的数据传递）
     */
    fun handleParseDrawFeed(mediaObject: TTDrawFeedAd?, params: ConcurrentHashMap<String, Any>) {
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "GroMoreDraw信息流广告对象为Null"
            return
        }
        // The ad manager may be null, so the version is nullable; this string is the only key for
        // choosing a parse config.
        val pluginVersion = TTAdSdk.getAdManager()?.pluginVersion
        if (pluginVersion.isNullOrEmpty()) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "GroMoreDraw信息流广告插件版本号为空"
            params["parser_plugin_version"] = "UNKNOWN"
            return
        }
        // The version is stored before the config checks, so later failures still report which
        // version was seen.
        params["parser_plugin_version"] = pluginVersion
        val jsonConfigDrawFeedGm = GlobalConfig.sdkConfig ?: run {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        val parseConfig = jsonConfigDrawFeedGm.drawFeedGm?.find { it.pluginVersion == pluginVersion }
        if (parseConfig == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        // runCatching catches any Throwable, including errors from reflective access. Each
        // return@runCatching only leaves the lambda, so those early exits still count as success
        // and reach the onSuccess logging.
        runCatching {
            val classConfigGm = parseConfig.classConfigGm
            if (classConfigGm.isNullOrEmpty()) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = ""
                return@runCatching
            }
            // The result is the inner mediated object whose slot and platform fields are read
            // below.
            val gmMediaObject = GMParserHelper.handleParseClassConfigList("", "", mediaObject, params, classConfigGm)
            if (gmMediaObject == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = ""
            }
            val fieldConfigGm = parseConfig.fieldConfigGm
            if (fieldConfigGm == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = ""
                return@runCatching
            }
            // The field names come from fieldConfigGm under the keys "slot" and "platform"; if a
            // key is missing, a null name is passed to the lookup.
            val slotInGm = MediaParserMethods.getFieldValueByName(gmMediaObject, fieldConfigGm["slot"])
            val platform = MediaParserMethods.getFieldValueByName(gmMediaObject, fieldConfigGm["platform"])
            // This is a plain equality check on two Any? values. If params has no media_slot_id,
            // the check passes only when the slot read is also null.
            if (params["media_slot_id"] != slotInGm) {
                // 广告位ID不对齐找不到对应的平台就直接抛弃。
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = ""
                return@runCatching
            }
            if (platform == null) {
                params["media_action_type"] = "UNKNOWN"
                params["parser_fail_reason"] = "解析到的广告平台为Null"
                return@runCatching
            }
            // The match uses equals against string literals, so a platform value that is not a
            // String always falls to the else branch.
            when (platform) {
                "" -> {
                    params["parser_platform"] = ""
                    // parser_platform is set before the config check, so it is recorded even when
                    // this network's config is missing.
                    val classConfigYlh = parseConfig.classConfigYlh
                    if (classConfigYlh.isNullOrEmpty()) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = ""
                        return@runCatching
                    }
                    handleParseDrawFeedYLH(gmMediaObject, params, classConfigYlh)
                }
                "baidu" -> {
                    params["parser_platform"] = ""
                    val classConfigBqt = parseConfig.classConfigBqt
                    if (classConfigBqt == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = ""
                        return@runCatching
                    }
                    handleParseDrawFeedBQT(gmMediaObject, params, classConfigBqt)
                }
                "pangle" -> {
                    params["parser_platform"] = ""
                    val classConfigCsj = parseConfig.classConfigCsj
                    if (classConfigCsj == null) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = ""
                        return@runCatching
                    }
                    // This may be null; the CSJ handler checks it only after unwrapping its
                    // object.
                    val fieldConfigCsj = parseConfig.fieldConfigCsj
                    handleParseDrawFeedCSJ(gmMediaObject, params, classConfigCsj, fieldConfigCsj)
                }
                "" -> {
                    params["parser_platform"] = ""
                    val classConfigKs = parseConfig.classConfigKs
                    if (classConfigKs.isNullOrEmpty()) {
                        params["media_action_type"] = "UNKNOWN"
                        params["parser_fail_reason"] = ""
                        return@runCatching
                    }
                    handleParseDrawFeedKS(gmMediaObject, params, classConfigKs)
                }
                else -> {
                    // parser_fail_type "Ignored" separates a deliberately skipped platform from a
                    // parse error, and the reason holds the platform value.
                    MediaPrivateLogger.logError(classTarget, "暂时不解析其他联盟的广告对象：Platform=$platform")
                    params["media_action_type"] = "UNKNOWN"
                    params["parser_fail_type"] = "Ignored"
                    params["parser_fail_reason"] = "$platform"
                }
            }
        }.onFailure { throwable ->
            MediaPrivateLogger.logError(classTarget, "${throwable.message}")
            MediaCommonHelper.logException(throwable)
            params["media_action_type"] = "UNKNOWN"
            // For an OutOfMemoryError, a collection is requested and the reason leaves out the
            // throwable's message.
            params["parser_fail_reason"] = if (throwable is OutOfMemoryError) {
                System.gc()
                ""
            } else {
                "${throwable.message}"
            }
        }.onSuccess {
            // Logs the whole params map as JSON at error level after every run that did not throw,
            // including runs that exited early with a fail reason.
            MediaPrivateLogger.logError(classTarget, "${params.toJson()}")
        }

    }

    /**
     * The unwrapped Baidu value must be a non-empty List. The first JSONObject element that has
     * the required key with a non-empty string value supplies the fields, which are copied
     * according to the jsonParamsBqt mapping from the global SDK config.
     */
    private fun handleParseDrawFeedBQT(
        mediaObject: Any?,
        params: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>
    ) {
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "百青藤Draw信息流广告对象为Null"
            return
        }
        val bqtMediaObject = GMParserHelper.handleParseClassConfigList("", "", mediaObject, params, parseClassList)
        if (bqtMediaObject !is List<*> || bqtMediaObject.isEmpty()) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        // find returns Any?; the type check below lets the compiler treat the match as a
        // JSONObject.
        val jsonObject = bqtMediaObject.find { it is JSONObject && it.has("") && !it.optString("", "").isNullOrEmpty() } ?: run {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        if (jsonObject !is JSONObject) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        val jsonParamsBqt = GlobalConfig.sdkConfig?.jsonParamsBqt
        if (jsonParamsBqt == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        MediaParserFieldsHelper.fillParamsFromJson(jsonObject, params, jsonParamsBqt)
    }

    /**
     * Unlike the other handlers, this one takes its field mapping from the Draw feed parse config
     * rather than from the global SDK config, and it reads values straight from the unwrapped
     * object's fields.
     */
    private fun handleParseDrawFeedCSJ(
        mediaObject: Any?,
        params: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>,
        fieldParseConfig: HashMap<String, ArrayList<String>>?
    ) {
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "穿山甲Draw信息流广告对象为Null"
            return
        }
        val csjMediaObject = GMParserHelper.handleParseClassConfigList("", "", mediaObject, params, parseClassList)
        if (csjMediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        if (fieldParseConfig == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        MediaParserFieldsHelper.fillParamsFromMediaObject(csjMediaObject, params, fieldParseConfig)
    }

    /**
     * Unwraps the Kuaishou object, then fills params through fillParamsFromAdInfo using the
     * jsonParamsKs mapping from the global SDK config.
     */
    private fun handleParseDrawFeedKS(
        mediaObject: Any?,
        params: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>
    ) {
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "快手联盟Draw信息流广告对象为Null"
            return
        }
        val ksMediaObject = GMParserHelper.handleParseClassConfigList("", "", mediaObject, params, parseClassList)
        if (ksMediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "快手联盟Draw信息流广告对象类型异常"
            return
        }
        val jsonParamsKs = GlobalConfig.sdkConfig?.jsonParamsKs
        if (jsonParamsKs == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        MediaParserFieldsHelper.fillParamsFromAdInfo("", ksMediaObject, params, jsonParamsKs)
    }

    /**
     * Unwraps the YLH object and fills params from it as generic JSON. An empty jsonParamsYlh
     * mapping is treated the same as a missing one.
     */
    private fun handleParseDrawFeedYLH(
        mediaObject: Any?,
        params: ConcurrentHashMap<String, Any>,
        parseClassList: ArrayList<MediaParserClass>
    ) {
        if (mediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = "优量汇Draw信息流广告对象为Null"
            return
        }
        val ylhMediaObject = GMParserHelper.handleParseClassConfigList("", "", mediaObject, params, parseClassList)
        if (ylhMediaObject == null) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        val jsonParamsYlh = GlobalConfig.sdkConfig?.jsonParamsYlh
        if (jsonParamsYlh.isNullOrEmpty()) {
            params["media_action_type"] = "UNKNOWN"
            params["parser_fail_reason"] = ""
            return
        }
        MediaParserFieldsHelper.fillParamsFromGenericJson(ylhMediaObject, params, jsonParamsYlh)
    }

}
