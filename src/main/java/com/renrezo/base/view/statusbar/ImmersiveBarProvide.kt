package com.renrezo.base.view.statusbar

/**
 * A screen that states its status bar; null leaves the bar as it is.
 */
interface ImmersiveBarProvide {
    fun getImmersiveBarInfo(): ImmersiveBarInfo?
}
