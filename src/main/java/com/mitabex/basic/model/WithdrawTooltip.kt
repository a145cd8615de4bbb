/*
 * Immutable value that pairs a money amount with an avatar and nickname.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
data class WithdrawTooltip(
    val money:Double,
    val avatar:String,
    val nickname:String
)
