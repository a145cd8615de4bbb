/*
 * Eight themes pair four colour schemes with a normal or critical state. Each theme carries a
 * bubble fill alpha, a ring background colour as an ARGB int, and the critical flag. toCritical
 * and toNormal switch state within one scheme. Calling either one twice gives the same result as
 * calling it once.
 */
package com.torbebex.reader.module.home.reward

import androidx.annotation.Keep

/**
 * 整体主题色  控制进度环的背景圆环部分
 */
@Keep
enum class RewardViewTheme(
    val bubbleFillAlpha: Float,
    val progressRingBgColor: Int,
    val isCritical: Boolean  // 是否临界态
) {
    /**
     * 0x14000000 is black with alpha 0x14 out of 0xFF, about 8 percent opacity.
     */
    LIGHT(
        bubbleFillAlpha = 1.0f,
        progressRingBgColor = 0x14000000,
        isCritical = false
    ),
    /**
     * White with alpha 0x29, about 16 percent, so the ring stays visible on a dark background.
     */
    DARK(
        bubbleFillAlpha = 1.0f,
        progressRingBgColor = 0x29FFFFFF,
        isCritical = false
    ),
    /**
     * YELLOW and GREEN have identical values here and are told apart only by the constant itself.
     */
    YELLOW(
        bubbleFillAlpha = 0.6f,
        progressRingBgColor = 0x14000000,
        isCritical = false
    ),
    GREEN(
        bubbleFillAlpha = 0.6f,
        progressRingBgColor = 0x14000000,
        isCritical = false
    ),
    // 临界态
    LIGHT_CRITICAL(
        bubbleFillAlpha = 1.0f,
        progressRingBgColor = 0x14000000,
        isCritical = true
    ),
    DARK_CRITICAL(
        bubbleFillAlpha = 1.0f,
        progressRingBgColor = 0x29FFFFFF,
        isCritical = true
    ),
    YELLOW_CRITICAL(
        bubbleFillAlpha = 0.6f,
        progressRingBgColor = 0x14000000,
        isCritical = true
    ),
    GREEN_CRITICAL(
        bubbleFillAlpha = 0.6f,
        progressRingBgColor = 0x14000000,
        isCritical = true
    );

    /**
     * 切换到临界态版本
     */
    fun toCritical(): RewardViewTheme = when (this) {
        // This when has no else branch, so a new constant fails to compile until both mappings
        // handle it.
        LIGHT, LIGHT_CRITICAL -> LIGHT_CRITICAL
        DARK, DARK_CRITICAL -> DARK_CRITICAL
        YELLOW, YELLOW_CRITICAL -> YELLOW_CRITICAL
        GREEN, GREEN_CRITICAL -> GREEN_CRITICAL
    }

    /**
     * 切换到普通态版本
     */
    fun toNormal(): RewardViewTheme = when (this) {
        // toNormal(toCritical(x)) always returns the normal theme of x's own scheme.
        LIGHT, LIGHT_CRITICAL -> LIGHT
        DARK, DARK_CRITICAL -> DARK
        YELLOW, YELLOW_CRITICAL -> YELLOW
        GREEN, GREEN_CRITICAL -> GREEN
    }
}
