package com.mitabex.basic.bean

/**
 * Rating of a [ZhuiShuBook].
 */
data class Rating(
    val score: Double?,
)
