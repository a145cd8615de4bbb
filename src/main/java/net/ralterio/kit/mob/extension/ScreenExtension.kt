package net.ralterio.kit.mob.extension

import com.blankj.utilcode.util.ScreenUtils

/** The screen size, in px and in dp, for sizing media views and request slots. */
val screenWidthPx: Int
    get() = ScreenUtils.getScreenWidth()

fun getScreenWidthDp(): Float = ScreenUtils.getScreenWidth() / ScreenUtils.getScreenDensity()

fun getScreenHeightDp(): Float = ScreenUtils.getScreenHeight() / ScreenUtils.getScreenDensity()
