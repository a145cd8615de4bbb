/*
 * Immutable nickname, avatar and money record that @Keep preserves from shrinking.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
data class SuccessItem(
    val nickname: String = "",
    val avatar: String = "",
    val money: Float = 0f
)
