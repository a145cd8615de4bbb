/*
 * One red-packet task entry whose fields are nullable apart from two display flags.
 * isShowCountDown starts true and isShowOpenAnimation starts false.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class SimpleMobRoi10Item {
    /**
     * These vals start as null, and Gson sets them through reflection during parsing.
     */
    val id: Int? = null
    var status: Int? = null//红包领取状态
    var score: Int? = null
    var isShowCountDown = true//是否显示倒计时

    /**
     * Despite its name, this holds an integer code read from the type key, not a Boolean.
     */
    @SerializedName("type")
    val isBigBag: Int? = null//1 大红包 2 普通红包

    /**
     * SimpleMobRoi10Config.getTaskSimplePositionConfig switches on this value.
     */
    @SerializedName("ad_type")
    val adType: String? = null // 可选值：reward_video(激励视频) interstitial(插屏) splash(开屏) full_screen_interstitial， 根据此值获取对应的广告位ID

    @SerializedName("extra_score")
    val extraScore: Int? = null

    @SerializedName("extra_reward_action")
    val extraRewardAction: String? = null

    @SerializedName("reward_action")
    val rewardAction: String? = null

    var isShowOpenAnimation: Boolean = false
}
