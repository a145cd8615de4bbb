/*
 * Gson-mapped ad task configuration that pairs a media config with a list of SimpleMobRoi12Item
 * tasks. loadTaskSimplePositionConfig reads each task's adType to pick a position id from that
 * media config. Fields with private setters are filled only by deserialization.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class SimpleMobRoi12Config {
    @SerializedName("param")
    val params: String = ""

    @SerializedName("youth_media_config")
    var youthMediaConfig: YouthMediaConfig? = null
        private set

    @SerializedName("list")
    var tasks: List<SimpleMobRoi12Item>? = null
        private set

    val taskSimpleSceneId: String?
        get() = youthMediaConfig?.mediaSceneId

    var thumb: String? = null
        private set

    @SerializedName("reward_action")
    var rewardAction: String? = null
        private set

    @SerializedName("last_time")
    var intervalTime: Int? = null
        private set

    @SerializedName("auto_open_mob")
    var autoOpenMob: Int? = null
        private set


    /**
     * Both interstitial types share one id. A null or unlisted adType, such as "banner", falls
     * back to the mixed id, and a missing media config returns null.
     */
    fun loadTaskSimplePositionConfig(task: SimpleMobRoi12Item): String? {
        task.adType?.let {
            when (it) {
                "splash" -> return youthMediaConfig?.splashPositionId
                "reward_video" -> return youthMediaConfig?.mixedPositionId
                "interstitial" -> return youthMediaConfig?.interstitialPositionId
                "full_screen_interstitial" -> return youthMediaConfig?.interstitialPositionId
            }
        }
        return youthMediaConfig?.mixedPositionId
    }
}
