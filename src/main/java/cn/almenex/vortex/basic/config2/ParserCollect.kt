/*
 * Holds per-format lists of ParserConfig entries and three string-to-string maps, which Gson fills
 * from the snake_case keys named in the SerializedName annotations; hasRewardVideoGm is the check
 * callers use before reading the reward-video list.
 */
package cn.almenex.vortex.basic.config2

import com.google.gson.annotations.SerializedName

class ParserCollect(
    @SerializedName("reward_video_gm")
    val rewardVideoGm: ArrayList<ParserConfig>? = null,

    @SerializedName("list_flow_gm")
    val flowGm: ArrayList<ParserConfig>? = null,

    @SerializedName("draw_feed_gm")
    val drawFeedGm: ArrayList<ParserConfig>? = null,

    @SerializedName("json_field_bqt")
    val jsonParamsBqt: HashMap<String, String> = HashMap(),

    @SerializedName("json_field_ylh")
    val jsonParamsYlh: HashMap<String, String> = HashMap(),

    @SerializedName("json_field_ks")
    val jsonParamsKs: HashMap<String, String> = HashMap()
) {
    /**
     * True only when the list is non-null and holds at least one entry, so null and empty both
     * give false.
     */
    fun hasRewardVideoGm(): Boolean {
        return rewardVideoGm?.isNotEmpty() == true
    }

    override fun toString(): String {
        return "MediaParserCollect(rewardVideoGroMore=$rewardVideoGm, flowGroMore=$flowGm, drawFeedGroMore=$drawFeedGm, jsonParamsBQT=$jsonParamsBqt, jsonParamsYLH=$jsonParamsYlh, jsonParamsKS=$jsonParamsKs)"
    }
}
