/*
 * Immutable snapshot of reward progress, with optional timer text.
 */
package com.torbebex.reader.module.home.reward

import androidx.annotation.Keep

@Keep
data class RewardProgressData(
    val total: Int = 100,
    val current: Int = 0,
    val isCompleted: Boolean = false,
    val timerInfo: RewardTimerInfo? = null
) {
    /**
     * For example, 37 of 50 gives 3700 / 50 = 74. Values past total clamp to 100, and a total of 0
     * gives 0.
     */
    val progressPercent: Int get() = if (total > 0) (current * 100 / total).coerceIn(0, 100) else 0
}
