/*
 * Kotlin extensions that fetch a WindowManager and read the default display's pixel size from it,
 * plus a px-to-dp conversion that uses the ResUtils singleton and its application density.
 */
package com.renrezo.base.utils

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager

fun Context.getWindowManager(): WindowManager {
    return getSystemService(Context.WINDOW_SERVICE) as WindowManager
}

/**
 * Returns null when the view or its context is null.
 */
fun getWindowManager(view: View?): WindowManager? {
    return view?.context?.getWindowManager()
}

val WindowManager.displayHeight: Int get() = getDisplaySize().y

fun WindowManager.getDisplaySize(): Point {
    return Point(defaultDisplay.width, defaultDisplay.height)
}

val WindowManager.displayWidth: Int
    get() = getDisplaySize().x

/**
 * Rounds via pxToDpValue to the nearest whole dp.
 */
fun Number.pxToDp(): Float {
    return ResUtils.pxToDpValue(this)
}
