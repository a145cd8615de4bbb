/*
 * Copies a mediation ad's eCPM info onto a MediaSlotConfig, once when the ad is requested and once
 * when it is shown. The request and show functions run the same steps and differ only in their log
 * text and in the map they fill. Each one first picks a branch from slotPlatform and slotId. In
 * one branch the slot's own id, price and platform go into the actual* fields. In the other, the
 * price comes from the eCPM info, is bid through insertBiddingPrice and checked by GMCommonHelper,
 * and the platform name comes from transformPlatform. Both branches then copy the eCPM fields into
 * an extra-params map.
 */
package com.media.vortex.gromore.util

import cn.almenex.vortex.basic.ext.toFloat
import cn.almenex.vortex.basic.ext.toJson
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.helper.GMCommonHelper

/** 将穿山甲平台转换成业界平台 */
fun MediationAdEcpmInfo?.transformPlatform(): String {
    // A null receiver yields "Unknown" rather than throwing, so callers may pass a missing eCPM
    // object.
    if (this == null) return "Unknown"

    // A non-empty customSdkName takes precedence; sdkName is only consulted when the custom name
    // is null or empty.
    if (customSdkName.isNullOrEmpty()) {
        // Listed sdkName values are renamed, e.g. "gdt" becomes "YLH"; any other value passes
        // through unchanged, and a null sdkName gives "Unknown".
        return when (sdkName) {
            "pangle" -> "CSJ"
            "sigmob" -> "Sigmob"
            "ks" -> "KS"
            "gdt" -> "YLH"
            "baidu" -> "BQT"
            else -> sdkName ?: "Unknown"
        }
    } else {
        // Only "Compound" is renamed here, to "Market"; the other listed names map to themselves,
        // and any unlisted custom name is returned as is.
        return when (customSdkName) {
            "Browse" -> "Browse"
            "DT_C" -> "DT_C"
            "DT_Y" -> "DT_Y"
            "Compound" -> "Market"
            "ZhiTou" -> "ZhiTou"
            else -> customSdkName ?: "Unknown"
        }
    }
}

/** 将请求的穿山甲信息转换赋值给原始正式线的代码位对象 */
fun MediaSlotConfig.transformRequestInformation(mediaType: String, mediaId: String, priceInformation: MediationAdEcpmInfo?, extraParams: Map<String, Any?>? = null) {
    // Without eCPM info nothing is written: the actual* fields, slotPlatIds and the extra-params
    // map keep their previous values.
    if (priceInformation == null) return
    // Only a slot whose slotPlatform is exactly "GM" and whose slotId starts with "10" takes the
    // else branch. For example "GM"/"1023" uses the eCPM info, while "GM"/"2023" or any other
    // platform copies the slot's own values.
    if (slotPlatform != "GM" || !slotId.startsWith("10")) {
        // 当前的代码位为穿山甲竞价线的原始代码位
        MediaPrivateLogger.logError("GroMoreTransform", "请求的${mediaType}广告为穿山甲代码位")
        // Here the actual* fields mirror the configured slot, so the reported price is slotPrice
        // rather than the eCPM.
        actualSlotId = slotId
        actualSlotPrice = slotPrice
        actualSlotPlatform = slotPlatform
        // 策略环境情况
        slotPlatIds = extraParams?.get("PlanIds")?.toString() ?: ""
        // 媒介正式线上报
        mediaSlotLog?.slotPrice = slotPrice
    } else {
        // 当前的代码位为媒介穿透竞价线代码位
        MediaPrivateLogger.logError("GroMoreTransform", "请求的${mediaType}广告信息为: SdkName=${priceInformation.sdkName}, CustomSdkName=${priceInformation.customSdkName}, SlotId=${priceInformation.slotId}, Ecpm=${priceInformation.ecpm}, RequestId=${priceInformation.requestId} CustomData=${priceInformation.customData?.toJson()}")
        // The eCPM is converted to a float and truncated to an Int, so 12.9 becomes 12; a null
        // eCPM gives 0, and that 0 is still bid and stored.
        val ecpm = priceInformation.ecpm?.toFloat()?.toInt() ?: 0
        // 直接进行穿山甲的竞价池竞价
        insertBiddingPrice(mediaId, ecpm)
        // 处理中间广告平台的原始信息
        GMCommonHelper.checkMediaParams(mediaId, priceInformation)
        // 转换成正式线穿山甲竞价信息对象
        actualSlotId = priceInformation.slotId ?: slotId
        // The same truncated ecpm feeds insertBiddingPrice, actualSlotPrice and mediaSlotLog, so
        // all three agree.
        actualSlotPrice = ecpm
        // The platform becomes the renamed source network from transformPlatform, not the slot's
        // "GM".
        actualSlotPlatform = priceInformation.transformPlatform()
        // 策略环境情况
        slotPlatIds = extraParams?.get("PlanIds")?.toString() ?: ""
        // 媒介正式线上报
        mediaSlotLog?.slotPrice = ecpm
    }
    // 穿山甲广告的竞价信息
    try {
        // Each field is stored with a fallback for null, "" for text and 0 for ReqBiddingType, so
        // each key gets a value; ecpm is stored as received, not as the truncated Int.
        mediaResponseExtraParams.put("Ecpm", priceInformation?.ecpm ?: "")
        mediaResponseExtraParams.put("SlotId", priceInformation?.slotId ?: "")
        mediaResponseExtraParams.put("SdkName", priceInformation?.sdkName ?: "")
        mediaResponseExtraParams.put("RitType", priceInformation?.ritType ?: "")
        mediaResponseExtraParams.put("AbTestId", priceInformation?.abTestId ?: "")
        mediaResponseExtraParams.put("RequestId", priceInformation?.requestId ?: "")
        mediaResponseExtraParams.put("CustomSdkName", priceInformation?.customSdkName ?: "")
        mediaResponseExtraParams.put("ReqBiddingType", priceInformation?.reqBiddingType ?: 0)
        mediaResponseExtraParams.put("ErrorMessage", priceInformation?.errorMsg ?: "")
        mediaResponseExtraParams.put("ScenarioId", priceInformation?.scenarioId ?: "")
        mediaResponseExtraParams.put("SegmentId", priceInformation?.segmentId ?: "")
        mediaResponseExtraParams.put("Channel", priceInformation?.channel ?: "")
        mediaResponseExtraParams.put("SubChannel", priceInformation?.subChannel ?: "")
        mediaResponseExtraParams.put("LevelTag", priceInformation?.levelTag ?: "")
        // PlanIds was already read into slotPlatIds above; here the whole extraParams map is
        // serialized to JSON under a single key.
        mediaResponseExtraParams.put("ExtraParams", extraParams.toJson())
    } catch (e: Throwable) {
        // Any throw from a put or from the JSON step is logged and swallowed; keys written before
        // the failure stay in the map and the function returns normally.
        MediaCommonHelper.logException(e)
    }
}

/** 将展示的穿山甲广告信息转换赋值给原始正式线的代码位对象 */
fun MediaSlotConfig.transformShowInformation(mediaType: String, mediaId: String, priceInformation: MediationAdEcpmInfo?, extraParams: Map<String, Any?>? = null) {
    // 给当前的广告价格信息赋值
    if (priceInformation == null) return
    // Same branch rule and steps as transformRequestInformation; only the log text and the target
    // map differ.
    if (slotPlatform != "GM" || !slotId.startsWith("10")) {
        // 当前的代码位为穿山甲竞价线的原始代码位
        MediaPrivateLogger.logError("GroMoreTransform", "展示的${mediaType}广告为穿山甲代码位")
        actualSlotId = slotId
        actualSlotPrice = slotPrice
        actualSlotPlatform = slotPlatform
        // 策略环境情况
        slotPlatIds = extraParams?.get("PlanIds")?.toString() ?: ""
        // 媒介正式线上报
        mediaSlotLog?.slotPrice = slotPrice
    } else {
        // 当前的代码位为媒介穿透竞价线代码位
        MediaPrivateLogger.logError("GroMoreTransform", "展示的${mediaType}广告信息为: SdkName=${priceInformation.sdkName}, CustomSdkName=${priceInformation.customSdkName}, SlotId=${priceInformation.slotId}, Ecpm=${priceInformation.ecpm}, RequestId=${priceInformation.requestId} CustomData=${priceInformation.customData?.toJson()}")
        // Parsed and truncated the same way as at request time, and bid again through
        // insertBiddingPrice for the shown ad.
        val ecpm = priceInformation.ecpm?.toFloat()?.toInt() ?: 0
        // 直接进行穿山甲的竞价池竞价
        insertBiddingPrice(mediaId, ecpm)
        // 处理中间广告平台的原始信息
        GMCommonHelper.checkMediaParams(mediaId, priceInformation)
        // 转换成正式线穿山甲竞价信息对象
        actualSlotId = priceInformation.slotId ?: slotId
        actualSlotPrice = ecpm
        actualSlotPlatform = priceInformation.transformPlatform()
        // 策略环境情况
        slotPlatIds = extraParams?.get("PlanIds")?.toString() ?: ""
        // 媒介正式线上报
        mediaSlotLog?.slotPrice = ecpm
    }
    // 穿山甲广告的竞价信息
    try {
        // Written into mediaShowedExtraParams, so the request-time values in
        // mediaResponseExtraParams are kept separately.
        mediaShowedExtraParams.put("Ecpm", priceInformation?.ecpm ?: "")
        mediaShowedExtraParams.put("SlotId", priceInformation?.slotId ?: "")
        mediaShowedExtraParams.put("SdkName", priceInformation?.sdkName ?: "")
        mediaShowedExtraParams.put("RitType", priceInformation?.ritType ?: "")
        mediaShowedExtraParams.put("AbTestId", priceInformation?.abTestId ?: "")
        mediaShowedExtraParams.put("RequestId", priceInformation?.requestId ?: "")
        mediaShowedExtraParams.put("CustomSdkName", priceInformation?.customSdkName ?: "")
        mediaShowedExtraParams.put("ReqBiddingType", priceInformation?.reqBiddingType ?: 0)
        mediaShowedExtraParams.put("ErrorMessage", priceInformation?.errorMsg ?: "")
        mediaShowedExtraParams.put("ScenarioId", priceInformation?.scenarioId ?: "")
        mediaShowedExtraParams.put("SegmentId", priceInformation?.segmentId ?: "")
        mediaShowedExtraParams.put("Channel", priceInformation?.channel ?: "")
        mediaShowedExtraParams.put("SubChannel", priceInformation?.subChannel ?: "")
        mediaShowedExtraParams.put("LevelTag", priceInformation?.levelTag ?: "")
        mediaShowedExtraParams.put("ExtraParams", extraParams.toJson())
    } catch (e: Throwable) {
        // Errors are only logged, so a failed put leaves the showed map partially filled.
        MediaCommonHelper.logException(e)
    }
}
