/*
 * View geometry helpers: an arrow side from a view's horizontal position, screen bounds and
 * location from getLocationOnScreen, and a layout-direction check.
 */
@file:JvmName("RewardTipsViewKt")

package com.calmeno.novel.task.reward.impl

import android.graphics.Point
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

/**
 * Example: with a parent 1080 wide, a view at left 100 and width 200 has its center at 200, which
 * is not past 540, so the result is 1.
 */
fun View.getArrowSide(): Int {
    val parent = parent as? ViewGroup ?: return 1
    return if (left + measuredWidth / 2 > parent.measuredWidth / 2) {
        0
    } else {
        1
    }
}

fun View.getScreenRect(): RectF {
    val xy = intArrayOf(0, 0)
    getLocationOnScreen(xy)
    return RectF(
        xy[0].toFloat(),
        xy[1].toFloat(),
        xy[0] + measuredWidth.toFloat(),
        xy[1] + measuredHeight.toFloat()
    )
}

fun View.getScreenLocation(): Point {
    val xy = intArrayOf(0, 0)
    getLocationOnScreen(xy)
    return Point(xy[0], xy[1])
}

val View.isRtl: Boolean
    get() = layoutDirection == View.LAYOUT_DIRECTION_RTL
