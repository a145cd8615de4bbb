/*
 * Text and critical flag for the reward timer. Every field defaults to an empty string or false.
 */
package com.torbebex.reader.module.home.reward

import androidx.annotation.Keep

@Keep
data class RewardTimerInfo(
    val type: String = "",
    val mainText: String = "",
    val subText: String = "",
    val isCritical: Boolean = false
)
