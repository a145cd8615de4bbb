/*
 * Builds one log record for a single ad-position request and turns it into a key/value map for
 * reporting. The constructor copies position, group and policy identity from MediaPositionConfig,
 * draws a fresh random request ID, and stamps the request time with the global offset.
 * handleRequestFailed or handleRequestSuccess then records the response time and sets
 * requestResult, and the success handler also fills the slot and tactics fields. transformHashMap
 * reads requestResult to choose which extra keys to add: slot and tactics data on success,
 * exception data otherwise. Every field is a public var, so other code can also set the dynamic
 * fields directly.
 */
package com.media.vortex.basic.bean.log

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.ext.toJson

import com.google.gson.annotations.SerializedName
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.MediaSlotConfig

import java.io.Serializable
import java.util.UUID

/**
 * 广告位请求数据封装类
 * @param positionConfig 广告位配置数据封装类
 */
class MediaPositionLog(

    positionConfig: MediaPositionConfig,

) : Serializable {

    /*
        请求事件参数
     */
    /**
     * 请求事件，每次请求均有一个独立ID
     */
    @SerializedName("request_id")
    var requestId: String = UUID.randomUUID().toString()

    /**
     * 广告位ID
     */
    @SerializedName("position_id")
    var positionId: String = positionConfig.positionId

    /**
     * 广告位名字
     */
    @SerializedName("position_name")
    var positionName: String = positionConfig.positionName

    /**
     * 广告组ID
     */
    @SerializedName("group_id")
    var groupId: String = positionConfig.groupId

    /**
     * 广告组名字
     */
    @SerializedName("group_name")
    var groupName: String = positionConfig.groupName

    /**
     * 策略ID
     */
    @SerializedName("policy_id")
    var policyId: String = positionConfig.policyId

    /**
     * 策略名字
     */
    @SerializedName("policy_name")
    var policyName: String = positionConfig.policyName

    /**
     * 广告位嵌套状态
     */
    @SerializedName("nested_state")
    var nestedState: Int = positionConfig.nestedState

    /**
     * 广告位的动态状态
     */
    @SerializedName("dynamic_state")
    var dynamicState: Int = 0

    /**
     * 广告在广告组中展示或顺延的起始序号
     */
    @SerializedName("dynamic_start_index")
    var dynamicStartIndex: Int = -1

    /**
     * 广告在广告组中展示或顺延的结束序号
     */
    @SerializedName("dynamic_result_index")
    var dynamicResultIndex: Int = -1

    /**
     * 广告的最初展示状态
     */
    @SerializedName("dynamic_initial_state")
    var dynamicInitialState: Int = -1

    /**
     * 请求开始时间，加上全局配置中的时间偏移（秒）
     */
    @SerializedName("request_time")
    var requestTime: Long = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000

    /*
        响应事件参数
     */
    /**
     * 响应时间
     */
    @SerializedName("response_time")
    var responseTime: Long = -1

    /**
     * 广告请求结果，0表示失败，1表示成功，默认为0
     */
    @SerializedName("request_result")
    var requestResult: Int = 0

    /**
     * 广告是否来自缓存
     */
    @SerializedName("response_from_cache")
    var responseFromCache: Int = 0

    /**
     * 请求失败时返回异常编号，-1默认未开始请求状态
     */
    @SerializedName("exception_code")
    var exceptionCode: Int = -1

    /**
     * 请求失败时返回异常信息，""默认为未开始请求状态
     */
    @SerializedName("exception_message")
    var exceptionMessage: String = ""

    /**
     * 策略组ID
     */
    @SerializedName("tactics_id")
    var tacticsId: String = ""

    /**
     * 策略组类型，默认为Parallel
     */
    @SerializedName("tactics_type")
    var tacticsType: String = "Parallel"

    /**
     * 竞中策略的索引
     */
    @SerializedName("tactics_index")
    var tacticsIndex: Int = -1

    /**
     * 广告单元ID，即广告ID
     */
    @SerializedName("slot_id")
    var slotId: String = ""

    /**
     * 广告单元类型
     */
    @SerializedName("slot_type")
    var slotType: String = ""

    /**
     * 广告流量方提供的APP ID
     */
    @SerializedName("slot_app_id")
    var slotAppId: String = ""

    /**
     * 广告投放平台名字
     */
    @SerializedName("slot_platform")
    var slotPlatform: String = ""

    /**
     * 广告竞胜价格
     */
    @SerializedName("slot_price")
    var slotPrice: Int = 0

    /**
     * 额外的扩展字段Map JsonString
     */
    @SerializedName("slot_extra")
    var slotExtra: String = ""

    /**
     * 请求出错时调用
     * @param code 错误码
     * @param message 错误信息
     */
    fun handleRequestFailed( code: Int, message: String ) {
        // Response time uses the same offset as requestTime (localTimeInterval seconds times 1000), so the
        // two stay comparable; for example, localTimeInterval 5 adds 5000 ms to both.
        responseTime     = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // Writing 0 explicitly means a later failure overrides an earlier success, because
        // transformHashMap picks its branch from this value alone.
        requestResult    = 0
        // The code and message are only emitted while requestResult is not 1, and slot or tactics
        // values already set are left in place but are no longer emitted.
        exceptionCode    = code
        exceptionMessage = message
    }

    /**
     * 请求成功时调用
     * @param mobSlotConfig 广告单元配置数据封装类
     * @param mediaLoaderParams 广告请求参数封装类
     */
    fun handleRequestSuccess(
        mobSlotConfig: MediaSlotConfig?,
        mediaLoaderParams: MediaLoaderParams?
    ) {
        // Success stamps the time the same way as failure, so response_time minus request_time is
        // the latency in milliseconds; for example, 1000 and 1350 give 350.
        responseTime  = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
        // Setting 1 switches transformHashMap to emit the slot and tactics keys instead of the
        // exception keys.
        requestResult = 1

        // A null slot config leaves the slot fields at their defaults (empty strings and price 0),
        // and those defaults are still emitted because requestResult is already 1.
        mobSlotConfig?.let { slotConfig ->
            slotId       = slotConfig.slotId
            slotType     = slotConfig.slotType
            // This price is emitted twice, under slot_price and slot_price_mark.
            slotPrice    = slotConfig.price
            slotAppId    = slotConfig.slotAppId
            // The extra response parameters are kept as the string that toJson returns, so the map
            // holds a single string here and not a nested map.
            slotExtra    = slotConfig.mediaResponseExtraParams.toJson()
            slotPlatform = slotConfig.slotPlatform
        }
        // Null loader params keep tacticsId empty, tacticsType as "Parallel" and tacticsIndex as
        // -1 in the success output.
        mediaLoaderParams?.let { loaderParams ->
            tacticsId    = loaderParams.tacticsId
            tacticsType  = loaderParams.tacticsType
            tacticsIndex = loaderParams.tacticsIndex
        }

    }

    /**
     * The label reads "MobPositionLog", and nestedState, the three tactics fields and slotExtra
     * are left out of the text.
     */
    override fun toString(): String =
        "MobPositionLog(" +
                "requestId='$requestId', " +
                "positionId='$positionId', " +
                "positionName='$positionName', " +
                "groupId='$groupId', " +
                "groupName='$groupName', " +
                "policyId='$policyId', " +
                "policyName='$policyName', " +
                "dynamicState=$dynamicState, " +
                "dynamicStartIndex=$dynamicStartIndex, " +
                "dynamicResultIndex=$dynamicResultIndex, " +
                "dynamicInitialState=$dynamicInitialState, " +
                "requestTime=$requestTime, " +
                "responseTime=$responseTime, " +
                "requestResult=$requestResult, " +
                "responseFromCache=$responseFromCache, " +
                "exceptionCode=$exceptionCode, " +
                "exceptionMessage='$exceptionMessage', " +
                "slotId='$slotId', " +
                "slotType='$slotType', " +
                "slotAppId='$slotAppId', " +
                "slotPlatform='$slotPlatform', " +
                "slotPrice=$slotPrice" +
                ")"

    /**
     * A new HashMap is built on each call, so callers can change it without affecting this record.
     * The keys match the SerializedName names, plus three extra "_mark" keys on success.
     */
    fun transformHashMap():HashMap<String,Any> {

        // These 16 keys are present on every call; success adds 12 more for 28 in total, and
        // failure adds 2 for 18.
        return hashMapOf<String,Any>(
            "request_id" to requestId,
            "position_id" to positionId,
            "position_name" to positionName,
            "group_id" to groupId,
            "group_name" to groupName,
            "policy_id" to policyId,
            "policy_name" to policyName,
            "nested_state" to nestedState,
            "dynamic_state" to dynamicState,
            "dynamic_start_index" to dynamicStartIndex,
            "dynamic_result_index" to dynamicResultIndex,
            "dynamic_initial_state" to dynamicInitialState,
            "request_time" to requestTime,
            "response_time" to responseTime,
            "request_result" to requestResult,
            "response_from_cache" to responseFromCache
        ).also {
            // Any value other than 1 takes the failure branch, including the default 0 before
            // either handler runs; that branch then yields exception_code -1 and an empty
            // exception_message.
            if( requestResult == 1 ) {
                it["slot_id"]          = slotId
                it["slot_type"]        = slotType
                it["slot_price"]       = slotPrice
                it["slot_app_id"]      = slotAppId
                it["slot_platform"]    = slotPlatform
                it["slot_extra"]       = slotExtra
                // The "_mark" keys repeat the slot id, price and platform under separate names, so
                // the same three values appear twice in the map.
                it["slot_id_mark"]     = slotId
                it["slot_price_mark"]  = slotPrice
                it["slot_platform_mark"] = slotPlatform

                // Tactics keys are emitted only in the success branch, so a failed request carries
                // no tactics data even if the fields were set.
                it["tactics_id"] = tacticsId
                it["tactics_type"] = tacticsType
                it["tactics_index"] = tacticsIndex
            } else {
                // Only these two keys describe a failure; the slot and tactics fields are omitted
                // whatever they hold.
                it["exception_code"]    = exceptionCode
                it["exception_message"] = exceptionMessage
            }
        }

    }

}
