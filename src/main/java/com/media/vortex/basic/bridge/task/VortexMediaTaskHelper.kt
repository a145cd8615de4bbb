/*
 * Decides whether an ad object from one of three SDK types qualifies as a flow task, with one
 * overload per type. Each overload reads that SDK's extra fields and matches them against fixed
 * sets of accepted values. Every check is stateless and returns false instead of throwing when
 * data is missing.
 */
package com.media.vortex.basic.bridge.task

import com.baidu.mobads.sdk.api.NativeResponse
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.qq.e.ads.nativ.NativeUnifiedADData

object VortexMediaTaskHelper {

    private val classTarget = VortexMediaTaskHelper::class.java.simpleName

    private val SUPPORTED_INTERACTION_TYPES = setOf(2, 4, 3)
    private val SUPPORTED_TASK_TYPES = setOf(1, 2, 4)
    private val SUPPORTED_ACTION_TYPES = setOf("1", "6", "7")

    fun checkFlowTaskAvailable(nativeResponse: NativeResponse):Boolean {
        // The value stored under act_url must be one of SUPPORTED_ACTION_TYPES; a null or any
        // other string gives false.
        val interactionType = nativeResponse.getAdDataForKey("act_url")
        return SUPPORTED_ACTION_TYPES.contains(interactionType)
    }

    fun checkFlowTaskAvailable(feedAd: TTFeedAd): Boolean {
        val params = feedAd.mediaExtraInfo
        if (params == null) {
            MediaPrivateLogger.info(classTarget,"GroMore信息流广告额外信息为空～")
            return false
        }
        val interactionType = feedAd.interactionType
        if (!SUPPORTED_INTERACTION_TYPES.contains(interactionType)) {
            return false
        }
        // Type 4 also needs a non-empty ad_package_name string, while types 2 and 3 pass without
        // it.
        if (interactionType == 4) {
            val packageName = params["ad_package_name"] as? String
            return !packageName.isNullOrEmpty()
        }
        return true
    }

    fun checkFlowTaskAvailable(unifiedADData: NativeUnifiedADData):Boolean {
        // Only a missing, empty or "0" value fails here; any other string passes, because
        // SUPPORTED_ACTION_TYPES is not consulted.
        val actionType = unifiedADData.extraInfo["task_action"] as? String
        return !(actionType.isNullOrEmpty() || actionType == "0")
    }

    fun checkFlowInteractTask(feedAd: TTFeedAd): Boolean {
        val params = feedAd.mediaExtraInfo
        if (params == null) {
            MediaPrivateLogger.info(classTarget,"GroMore信息流广告额外信息为空～")
            return false
        }
        // A present value of another type counts as missing.
        val rewardTaskType = params["reward_task_type"] as? Int
        return rewardTaskType != null && SUPPORTED_TASK_TYPES.contains(rewardTaskType)
    }
}
