package com.mitabex.basic.model

/**
 * Totals are non-null strings, but the daily and next-level fields are nullable, so callers must
 * handle null there.
 */
data class IconBonusModel(
    val red: String? = "",//今日可提（红包）奖励
    val score: String? = "",//今日可提（金币）奖励
    val total_red: String = "",//累计红包奖励
    val total_score: String = "",//累计金币奖励
    val total_mini_account: String = "",//累计红包账户（总红包）
    val next_red: String? = "",//下一级红包奖励
    val next_score: String? = "",//下一级金币奖励
    val left_num: String? = "",//到下一级还需开宝箱次数
    val max: String? = ""//满级红包奖励
)
