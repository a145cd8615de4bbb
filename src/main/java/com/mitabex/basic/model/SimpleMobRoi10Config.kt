/*
 * Configuration for a red-packet task list, parsed by Gson, covering daily caps, popup timing, the
 * task items and a youth_media_config that holds the position IDs and scene ID. Callers pass a
 * task item back in to get the position ID that matches its ad type.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class SimpleMobRoi10Config {
    @SerializedName("auto_open_mob")
    var autoOpenMob: Int? = null//动画是否自动弹出

    /**
     * Read from the last_time key, not from a key named interval.
     */
    @SerializedName("last_time")
    var intervalTime: Int? = null//弹框间隔时间

    @SerializedName("total_score")
    var rewardScore: Int? = null//每天上限多少金币

    @SerializedName("total_red")
    var rewardTotalTimes: Int? = null//每天上限多少次

    @SerializedName("complete_red")
    var rewardTimes: Int? = null//达到几次结束任务

    @SerializedName("list")
    var tasks: List<SimpleMobRoi10Item>? = null

    @SerializedName("youth_media_config")
    var youthMediaConfig: YouthMediaConfig? = null

    /**
     * Both interstitial kinds share interstitialPositionId. An unknown or null adType, or a
     * missing youthMediaConfig, gives null. For example, a task with adType reward_video returns
     * mixedPositionId.
     */
    fun getTaskSimplePositionConfig(task: SimpleMobRoi10Item): String? {
        return when (task.adType) {
            "splash" -> youthMediaConfig?.splashPositionId
            "interstitial" -> youthMediaConfig?.interstitialPositionId
            "full_screen_interstitial" -> youthMediaConfig?.interstitialPositionId
            "reward_video" -> youthMediaConfig?.mixedPositionId
            else -> null
        }
    }

    fun getTaskSimpleSceneId(): String? {
        return youthMediaConfig?.mediaSceneId
    }
}
