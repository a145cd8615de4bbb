/*
 * Lists the animation styles for a changing digit. Each pairs a display label with the
 * interpolator used for the change.
 */
package com.torbebex.reader.widget

import android.animation.TimeInterpolator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * 数字变化动画类型枚举
 */
enum class DigitAnimType(val label: String, val interpolator: TimeInterpolator) {
    VERTICAL("垂直滚动", DecelerateInterpolator()),
    FLIP("翻牌滚动", AccelerateDecelerateInterpolator()),
    FADE("淡入淡出", AccelerateDecelerateInterpolator());

    companion object {
        /**
         * Clamps out-of-range indexes, so -1 gives VERTICAL and 5 gives FADE.
         */
        fun ofIndex(i: Int): DigitAnimType = values()[i.coerceIn(0, values().size - 1)]
        const val DEFAULT_DURATION = 450L
    }
}
