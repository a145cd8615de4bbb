package com.mitabex.basic.bean

import com.google.gson.annotations.SerializedName

/**
 * The shop page (v1/dy/shop/data): the ad slot, the user's coins and the browse tasks.
 */
data class MobDyShopConfig(
    @SerializedName("position_id") val positionId: String? = null,
    val score: Int? = null,
    val list: List<MobDyShopRedTask>? = null
)

/**
 * A browse task of the shop page; status 1 claimable, 2 done.
 */
data class MobDyShopRedTask(
    val title: String? = null,
    @SerializedName("title_num") val titleNum: Int? = null,
    @SerializedName("title_total") val titleTotal: Int? = null,
    val status: Int? = null,
    val score: Int? = null,
    val time: Int? = null,
    @SerializedName("reward_action") val rewardAction: String? = null
)
