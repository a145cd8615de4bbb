/*
 * Gson-mapped task entry whose adType drives SimpleMobRoi12Config's position lookup. The private
 * setters leave index, the extra reward fields and adType to deserialization.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class SimpleMobRoi12Item {
    var status: Int? = null

    val score_type = 1

    var index: Int? = null
        private set

    var score: String? = null

    @SerializedName("total_score_show")
    var totalScoreShow: String? = null

    @SerializedName("extra_score")
    var extraScore: Int? = null
        private set

    @SerializedName("extra_reward_action")
    var extraRewardAction: String? = null
        private set

    var tip: String? = null

    @SerializedName("ad_type")
    var adType: String? = null
        private set

    /**
     * These keep their defaults when the JSON omits them.
     */
    var isShowOpenAnimation: Boolean = false
    var isShowCountDown: Boolean = true
}
