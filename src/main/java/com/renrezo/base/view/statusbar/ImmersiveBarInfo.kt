package com.renrezo.base.view.statusbar

import androidx.annotation.ColorRes

/**
 * How a screen wants its status bar: its colour (a transparent colour lets the content draw
 * under it), dark icons, and whether the content is kept clear of the bar.
 */
data class ImmersiveBarInfo(
    @ColorRes val statusBarColor: Int = android.R.color.transparent,
    val statusBarDarkFont: Boolean = true,
    val makeFitWindow: Boolean = false
)
