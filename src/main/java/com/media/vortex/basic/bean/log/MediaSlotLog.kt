/*
 * Records one ad slot request for reporting. The constructor copies identifiers from the slot
 * config, the loader params and a relevance id. insertSlotRequestTime stamps the start. Then
 * insertSlotRequestSuccess or insertSlotRequestFailed stamps the end, sets the result and passes
 * the object to EventReporter.reportSlotRequest. transformHashMap flattens the same data into a
 * map keyed like the SerializedName fields, adding marker keys and an extras JSON string.
 */
package com.media.vortex.basic.bean.log

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.ext.toJson
import com.google.gson.annotations.SerializedName
import com.media.vortex.basic.bean.MediaSlotConfig
import java.io.Serializable

/**
 * slotConfig stays a property because transformHashMap reads it again; mediaLoaderParams and
 * relevanceId are read only in init.
 */
class MediaSlotLog(val slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams, relevanceId: String) : Serializable {

    //请求id
    @SerializedName("request_id") var requestId: String

    //广告位id
    @SerializedName("position_id") var positionId: String
    //广告位名称
    @SerializedName("position_name") var positionName: String

    //分组id
    @SerializedName("group_id") var groupId: String
    //分组名称
    @SerializedName("group_name") var groupName: String

    //策略Id
    @SerializedName("policy_id") var policyId: String
    //策略名称
    @SerializedName("policy_name") var policyName: String

    //策略id
    @SerializedName("tactics_id") var tacticsId: String
    //策略类型
    @SerializedName("tactics_type") var tacticsType: String

    // 策略嵌套状态
    @SerializedName("nested_state") var nestedState: Int


    //局部关联Id
    @SerializedName("request_substring") var requestSubstring: String

    //广告渠道定义的应用id
    @SerializedName("slot_app_id") var slotAppId: String
    //广告位id
    @SerializedName("slot_id") var slotId: String
    //广告类型
    @SerializedName("slot_type") var slotType: String
    //广告位的bid价格
    @SerializedName("slot_price") var slotPrice: Int
    //广告渠道类型
    @SerializedName("slot_platform") var slotPlatform: String

    //请求开始时间戳
    @SerializedName("slot_request_time") var slotRequestTime: Long = -1
    //广告请求结束时间戳
    @SerializedName("slot_response_time") var slotResponseTime: Long = -1
    // slot响应结果  1：请求成功  ，0：请求失败
    @SerializedName("slot_request_result") var slotRequestResult: Int = 0

    //异常code
    @SerializedName("exception_code") var exceptionCode: Int = -1
    //异常消息
    @SerializedName("exception_message") var exceptionMessage: String = ""


    /**
     * Every field above without an initializer must be assigned here. Values are copied once, so
     * reassigning properties of slotConfig or mediaLoaderParams later does not update these
     * fields.
     */
    init {
        requestId = slotConfig.requestId
        positionId = mediaLoaderParams.positionId
        positionName = mediaLoaderParams.positionName
        groupId = mediaLoaderParams.groupId
        groupName = mediaLoaderParams.groupName
        policyId = mediaLoaderParams.policyId
        policyName = mediaLoaderParams.policyName
        tacticsId = mediaLoaderParams.tacticsId
        tacticsType = mediaLoaderParams.tacticsType
        nestedState = mediaLoaderParams.nestedState
        requestSubstring = relevanceId
        slotAppId = slotConfig.slotAppId
        slotId = slotConfig.slotId
        slotType = slotConfig.slotType
        slotPrice = slotConfig.price
        slotPlatform = slotConfig.slotPlatform
    }

    /**
     * A null message is stored as "Unknown". This reports at once, so calling it after
     * insertSlotRequestSuccess overwrites the result and reports the same object a second time.
     */
    fun insertSlotRequestFailed(code: Int, message: String?) {
        // Timestamps add GlobalConfig.localTimeInterval as seconds: with localTimeInterval = 5 the stored time is
        // the device clock plus 5000 ms. All three stamps use the same offset, so response minus
        // request stays a true duration.
        slotResponseTime = System.currentTimeMillis() + (GlobalConfig.localTimeInterval * 1000)
        slotRequestResult = 0
        exceptionCode = code
        exceptionMessage = message ?: "Unknown"
        EventReporter.reportSlotRequest(this)
    }

    /**
     * Result 1 makes transformHashMap leave out exception_code and exception_message;
     * exceptionCode keeps its default of -1.
     */
    fun insertSlotRequestSuccess() {
        slotResponseTime = System.currentTimeMillis() + (GlobalConfig.localTimeInterval * 1000)
        slotRequestResult = 1
        EventReporter.reportSlotRequest(this)
    }

    /**
     * Only stores the start stamp and reports nothing. If it is never called, slot_request_time is
     * exported as -1, and response minus request is then not a duration.
     */
    fun insertSlotRequestTime() {
        slotRequestTime = System.currentTimeMillis() + (GlobalConfig.localTimeInterval * 1000)
    }


    /**
     * Leaves out the policy, nested state, request substring and exception fields that
     * transformHashMap exports.
     */
    override fun toString(): String {
        return "MobSlotLog(requestId='$requestId', positionId='$positionId', positionName='$positionName', groupId='$groupId', groupName='$groupName', tacticsId='$tacticsId', tacticsType='$tacticsType', slotAppId='$slotAppId', slotId='$slotId', slotType='$slotType', slotPrice=$slotPrice, slotPlatform='$slotPlatform', slotRequestTime=$slotRequestTime, slotResponseTime=$slotResponseTime, slotRequestResult=$slotRequestResult)"
    }

    /**
     * Builds a new HashMap on each call, so key order is not kept. The *_mark keys repeat slot id,
     * price and platform under a second name.
     */
    fun transformHashMap(): MutableMap<out String, Any?> {
        val map = hashMapOf<String, Any?>()
        map["request_id"] = requestId
        map["position_id"] = positionId
        map["position_name"] = positionName
        map["group_id"] = groupId
        map["group_name"] = groupName
        map["policy_id"] = policyId
        map["policy_name"] = policyName
        map["tactics_id"] = tacticsId
        map["tactics_type"] = tacticsType
        map["nested_state"] = nestedState
        map["slot_id"] = slotId
        map["slot_type"] = slotType
        // Reads slotConfig.price at call time, while slot_price_mark below reads the slotPrice
        // field; the two differ only if one was changed after construction.
        map["slot_price"] = slotConfig.price
        map["slot_app_id"] = slotAppId
        map["slot_platform"] = slotPlatform

        map["slot_id_mark"] = slotId
        map["slot_price_mark"] = slotPrice
        map["slot_platform_mark"] = slotPlatform

        map["slot_request_time"] = slotRequestTime
        map["slot_response_time"] = slotResponseTime
        map["slot_request_result"] = slotRequestResult

        map["request_substring"] = requestSubstring
        // Result 0 is also the default, so a log that was never finished exports exception_code -1
        // and an empty exception_message.
        if (slotRequestResult == 0) {
            map["exception_code"] = exceptionCode
            map["exception_message"] = exceptionMessage
        }
        map["slot_extra"] = slotConfig.mediaResponseExtraParams.toJson()

        return map

    }


}
