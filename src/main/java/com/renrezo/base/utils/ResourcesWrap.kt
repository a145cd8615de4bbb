/*
 * Wraps a Resources object, falling back to the system one, and exposes colours, drawables,
 * strings, orientation, display metrics, status-bar height and unit conversion read from it. The
 * drawable getters set bounds before returning, so callers can draw or span them directly.
 * measureView runs a detached measure pass, which the view width and height getters reuse. Every
 * lookup goes straight to the wrapped Resources, and the only cached value is the display metrics
 * taken at construction.
 */
package com.renrezo.base.utils

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

open class ResourcesWrap(resources: Resources?) {

    /**
     * Resources.getSystem() holds only framework resources, so app resource ids do not resolve
     * against the fallback.
     */
    val resources: Resources = resources ?: Resources.getSystem()

    val displayMetrics: DisplayMetrics = this.resources.displayMetrics

    fun getColor(@ColorRes res: Int): Int {
        // A null theme means theme attributes inside a colour resource are not resolved.
        return ResourcesCompat.getColor(resources, res, null)
    }

    fun getColorStateList(@ColorRes res: Int): ColorStateList? {
        return ResourcesCompat.getColorStateList(resources, res, null)
    }

    val density: Float
        get() = displayMetrics.density


    fun getDimensionPixelSize(@DimenRes resId: Int): Int {
        return resources.getDimensionPixelSize(resId)
    }

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        val drawable = ResourcesCompat.getDrawable(resources, id, null)
        if (drawable == null) return null
        // Bounds match the intrinsic size; for a 24dp vector at density 3 that is 0, 0, 72, 72.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    fun getScaledDrawable(@DrawableRes id: Int, wDp: Int, hDp: Int): Drawable? {
        val drawable = ResourcesCompat.getDrawable(resources, id, null)
        if (drawable == null) return null
        // wDp and hDp are converted to pixel bounds using the display density.
        drawable.setBounds(0, 0, (wDp * density + 0.5f).toInt(), (hDp * density + 0.5f).toInt())
        return drawable
    }

    /**
     * Each call runs a full measure pass, so reading the width and the height separately measures
     * twice.
     */
    fun getViewHeight(view: View): Int = measureView(view)[1]

    fun getViewWidth(view: View): Int = measureView(view)[0]

    val statusBarHeight: Int
        get() = queryStatusBarHeight()

    val displayHeight: Int
        get() = displayMetrics.heightPixels

    val displayWidth: Int
        get() = displayMetrics.widthPixels

    val statusBarHeightCompat: Int
        get() = queryStatusBarHeightAlt()

    fun getString(@StringRes id: Int): String {
        return resources.getString(id)
    }

    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String {
        return resources.getString(id, *args)
    }

    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return resources.getStringArray(id)
    }

    fun getStringArrayCopy(@ArrayRes id: Int): Array<String> {
        return resources.getStringArray(id)
    }

    fun isLandscape(): Boolean {
        // Both this and isPortrait return false for an undefined orientation.
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun measureView(view: View): IntArray {
        var layoutParams = view.layoutParams
        if (layoutParams == null) {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // With a zero parent spec, MATCH_PARENT and WRAP_CONTENT widths both become UNSPECIFIED
        // and a positive width becomes EXACTLY, matching the height rule below.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width)
        val height = layoutParams.height
        // Non-positive heights become UNSPECIFIED.
        val heightSpec = if (height > 0) View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // measure stores its result on the view itself, so the view's measured size changes as a
        // side effect.
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }

    @SuppressLint("InternalInsetResource")
    fun queryStatusBarHeight(): Int {
        var height = 0
        // getIdentifier returns 0 when the framework lacks this dimen, which leaves the height at
        // 0. The value is the resource size, not the window's current inset.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    @SuppressLint("InternalInsetResource")
    fun queryStatusBarHeightAlt(): Int {
        var height = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun pxToDpValue(value: Number): Float {
        val scale = displayMetrics.density
        // Adds 0.5 and truncates to round: at density 2, 100px returns 50.
        return (value.toFloat() / scale + 0.5f).toInt().toFloat()
    }
}
