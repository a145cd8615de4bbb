/*
 * Reads ad metadata out of Baidu ad SDK objects by reflection and writes it into a params map
 * supplied by the caller. Both methods follow one chain: find a field of a named SDK type on the
 * ad object, gather that object's JSONObject fields, pick the first one carrying a non-empty "qk"
 * string, then let MediaParserFieldsHelper copy the keys chosen by
 * GlobalConfig.sdkConfig.jsonParamsBqt into the map. Any step that finds nothing stops the chain
 * and records media_action_type UNKNOWN plus a parser_fail_reason naming the stage that failed.
 * The map is the only output, so callers read the results from it after the call returns.
 */
package com.media.vortex.baiQingTeng.parse

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.NativeResponse
import com.media.vortex.basic.manager.parse.MediaParserMethods
import com.media.vortex.basic.manager.parse.fields.MediaParserFieldsHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object BQTParseManager {

    /**
     * Simple class name, used as the tag on every log line written here.
     */
    private val classTarget = BQTParseManager::class.java.simpleName

    /**
     * Interstitial chain goes one hop deeper than handleParseMaterial, from the ad through a field
     * of type com.baidu.mobads.sdk.internal.de before reaching the com.baidu.mobads.sdk.internal.a
     * instance. Nothing here catches exceptions, so a throw from the reflection helpers or the
     * fill step reaches the caller.
     */
    fun handleParseInterstitial(
        interstitialAd: ExpressInterstitialAd?,
        params: ConcurrentHashMap<String, Any>?
    ) {
        // A null or empty map is skipped without writing any failure reason, so the caller must
        // pass a map that already holds entries. return@apply leaves only this block, which also
        // ends the method.
        params?.takeIf { it.isNullOrEmpty().not() }?.apply {

            if (interstitialAd == null) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "广告对象为Null"
                return@apply
            }

            // 百青藤插屏广告反射提取处理
            MediaPrivateLogger.logError(classTarget, "开始解析百青藤插屏广告")
            // Each lookup feeds the next one, and a null at any hop means the SDK object did not
            // have the shape expected.
            val objectDe = MediaParserMethods.getFieldValueByTypeName(
                objectValue = interstitialAd, fieldClassName = "com.baidu.mobads.sdk.internal.de"
            )
            if (objectDe == null) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤插屏广告解析异常(Product)"
                return@apply
            }

            val objectA = MediaParserMethods.getFieldValueByTypeName(
                objectValue = objectDe, fieldClassName = "com.baidu.mobads.sdk.internal.a"
            )
            if (objectA == null) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤插屏广告解析异常(Instance)"
                return@apply
            }

            val jsonObjectList = MediaParserMethods.getFieldValueListByType(
                objectValue = objectA, fieldClassName = "org.json.JSONObject"
            )
            if (jsonObjectList.isNullOrEmpty()) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤插屏广告解析异常(JsonList)"
                return@apply
            }

            // Several JSONObject fields can exist, and only the first with a non-empty qk string
            // is used. For example, from [{}, {qk:""}, {qk:"x"}] the third is chosen, and items
            // that are not JSONObject are skipped by the is check.
            val jsonObject = jsonObjectList.firstOrNull { itemObject ->
                itemObject is JSONObject && itemObject.has("qk") && itemObject.optString("qk", "").isNotEmpty()
            }
            // Also covers the case where nothing matched, since firstOrNull then gives null, which
            // is not a JSONObject.
            if (jsonObject !is JSONObject) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤插屏广告解析异常(Json)"
                return@apply
            }

            // Read on every call, so a config that arrives later is picked up. Without it, nothing
            // is copied even though the JSON was found.
            val matchParamsConfig = GlobalConfig.sdkConfig?.jsonParamsBqt
            if (matchParamsConfig == null) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤插屏广告解析异常(Field)"
                return@apply
            }

            // Writes into this same map, so the extracted keys sit beside whatever the caller put
            // there before.
            MediaParserFieldsHelper.fillParamsFromJson(
                jsonObject = jsonObject, params = this, jsonParams = matchParamsConfig
            )
            // Dumps the whole map, including the entries the caller supplied.
            MediaPrivateLogger.logError(
                classTarget, "百青藤插屏广告解析结果: ${this.toJson()}"
            )
        }
    }

    /**
     * Native chain starts directly at the com.baidu.mobads.sdk.internal.a field of the
     * NativeResponse. The remaining steps match handleParseInterstitial one for one, and only the
     * failure texts differ.
     */
    fun handleParseMaterial(
        nativeResponse: NativeResponse?,
        params: ConcurrentHashMap<String, Any>?
    ) {
        params?.takeIf { it.isNullOrEmpty().not() }?.apply {

            if (nativeResponse == null) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "广告对象为Null"
                return@apply
            }

            // 百青藤自渲染信息流广告反射提取处理
            MediaPrivateLogger.logError(
                classTarget, "开始解析百青藤自渲染信息流广告"
            )
            val objectA = MediaParserMethods.getFieldValueByTypeName(
                objectValue = nativeResponse, fieldClassName = "com.baidu.mobads.sdk.internal.a"
            )
            if (objectA == null) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(Instance)"
                return@apply
            }

            val jsonObjectList = MediaParserMethods.getFieldValueListByType(
                objectValue = objectA, fieldClassName = "org.json.JSONObject"
            )
            if (jsonObjectList.isNullOrEmpty()) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(JsonList)"
                return@apply
            }

            val jsonObject = jsonObjectList.firstOrNull { itemObject ->
                itemObject is JSONObject && itemObject.has("qk") && itemObject.optString("qk", "").isNotEmpty()
            }
            if (jsonObject !is JSONObject) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(Json)"
                return@apply
            }

            val matchParamsConfig = GlobalConfig.sdkConfig?.jsonParamsBqt
            if (matchParamsConfig == null) {
                this["media_action_type"] = "UNKNOWN"
                this["parser_fail_reason"] = "百青藤自渲染信息流广告解析异常(Field)"
                return@apply
            }

            MediaParserFieldsHelper.fillParamsFromJson(
                jsonObject = jsonObject, params = this, jsonParams = matchParamsConfig
            )
            MediaPrivateLogger.logError(
                classTarget, "百青藤信息流广告解析结果: ${this.toJson()}"
            )
        }
    }
}
