/*
 * Keeps process-wide display and resource values and a fixed ARGB colour palette in one object.
 * Every cached value is a Kotlin lazy that runs once on first read and builds on the others:
 * resources feeds displayMetrics, which feeds density, scaledDensity and the screen size, while
 * viewConfiguration feeds touchSlop. Resources falls back to the system resources when the
 * application is not yet initialized, and that choice is then kept. So the first read of any
 * display value should come after BasicApplication is set up. The unit conversions and named
 * colour getters at the end only read these cached values.
 */
package com.torbebex.basic

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.ViewConfiguration
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

object BasicResource {

    /**
     * This is the root of the chain. Whichever Resources it picks on first read stays for the life
     * of the process, and so do the metrics derived from it.
     */
    val resources: Resources by lazy {
        loadResources()
    }

    val displayMetrics: DisplayMetrics by lazy {
        loadDisplayMetrics()
    }

    val density: Float by lazy {
        loadDensity()
    }

    val scaledDensity: Float by lazy {
        loadScaledDensity()
    }

    /**
     * Nothing here is cached, so each call repeats the identifier lookup below.
     */
    fun getStatusBarHeight(): Int {
        return queryStatusBarHeight()
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun queryStatusBarHeight(): Int {
        var result = 0
        try {
            // getIdentifier returns 0 when the name is unknown, and the check below then leaves
            // the height at 0.
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                // This reads through Resources.getSystem() rather than the cached resources, so
                // the pixel size follows the system's display metrics.
                result = Resources.getSystem().getDimensionPixelSize(resourceId)
            }
        } catch (e: Exception) {
            // A failure is only printed and the method returns 0, so callers can't tell a failed
            // lookup from a zero height.
            e.printStackTrace()
        }
        return result
    }

    /**
     * The pixel width is captured once from displayMetrics, and screenHeight works the same way. A
     * later rotation or window change does not update either value.
     */
    val screenWidth: Int by lazy {
        loadScreenWidth()
    }

    val screenHeight: Int by lazy {
        loadScreenHeight()
    }

    /**
     * This is built straight from BasicApplication.getApplication() with no initialization check,
     * unlike resources, which has a system fallback.
     */
    val viewConfiguration: ViewConfiguration by lazy {
        loadViewConfiguration()
    }

    val touchSlop: Int by lazy {
        loadTouchSlop()
    }

    /**
     * The font is loaded from the app's assets on first read. If createFromAsset throws, lazy
     * stores nothing and the next read tries again.
     */
    val typeface: Typeface by lazy {
        loadTypeface()
    }

    /**
     * Each colour below is named by its #AARRGGBB string and parsed once, on first read, by
     * Color.parseColor. The leading pair is alpha: #80000000 gives alpha 0x80, which is 128 of
     * 255, while an FF prefix is fully opaque.
     */
    @get:ColorInt
    val color1A000000: Int by lazy { Color.parseColor("#1A000000") }

    @get:ColorInt
    val color1AFFFFFF: Int by lazy { Color.parseColor("#1AFFFFFF") }

    @get:ColorInt
    val color33000000: Int by lazy { Color.parseColor("#33000000") }

    @get:ColorInt
    val color4D000000: Int by lazy { Color.parseColor("#4D000000") }

    @get:ColorInt
    val color4DFFFFFF: Int by lazy { Color.parseColor("#4DFFFFFF") }

    @get:ColorInt
    val color66000000: Int by lazy { Color.parseColor("#66000000") }

    @get:ColorInt
    val color80000000: Int by lazy { Color.parseColor("#80000000") }

    @get:ColorInt
    val color80FFFFFF: Int by lazy { Color.parseColor("#80FFFFFF") }

    @get:ColorInt
    val color8FFFFFFF: Int by lazy { Color.parseColor("#8FFFFFFF") }

    @get:ColorInt
    val color99000000: Int by lazy { Color.parseColor("#99000000") }

    @get:ColorInt
    val color00000000: Int by lazy { Color.parseColor("#00000000") }

    @get:ColorInt
    val color0A000000: Int by lazy { Color.parseColor("#0A000000") }

    @get:ColorInt
    val colorFF7F7F7F: Int by lazy { Color.parseColor("#FF7F7F7F") }

    @get:ColorInt
    val colorFF888888: Int by lazy { Color.parseColor("#FF888888") }

    @get:ColorInt
    val colorFF999999: Int by lazy { Color.parseColor("#FF999999") }

    @get:ColorInt
    val colorFF9B9B9B: Int by lazy { Color.parseColor("#FF9B9B9B") }

    @get:ColorInt
    val colorFFA45646: Int by lazy { Color.parseColor("#FFA45646") }

    @get:ColorInt
    val colorFFB27F36: Int by lazy { Color.parseColor("#FFB27F36") }

    @get:ColorInt
    val colorFF1B1A15: Int by lazy { Color.parseColor("#FF1B1A15") }

    @get:ColorInt
    val colorFFC29043: Int by lazy { Color.parseColor("#FFC29043") }

    @get:ColorInt
    val colorFFC4C4C4: Int by lazy { Color.parseColor("#FFC4C4C4") }

    @get:ColorInt
    val colorFFCDCDCD: Int by lazy { Color.parseColor("#FFCDCDCD") }

    @get:ColorInt
    val colorB3000000: Int by lazy { Color.parseColor("#B3000000") }

    @get:ColorInt
    val colorB3FFFFFF: Int by lazy { Color.parseColor("#B3FFFFFF") }

    @get:ColorInt
    val colorCC000000: Int by lazy { Color.parseColor("#CC000000") }

    @get:ColorInt
    val colorCCFFFFFF: Int by lazy { Color.parseColor("#CCFFFFFF") }

    @get:ColorInt
    val colorFF000000: Int by lazy { Color.parseColor("#FF000000") }

    @get:ColorInt
    val colorFF0077D2: Int by lazy { Color.parseColor("#FF0077D2") }

    @get:ColorInt
    val colorFF00A94F: Int by lazy { Color.parseColor("#FF00A94F") }

    @get:ColorInt
    val colorFF00C066: Int by lazy { Color.parseColor("#FF00C066") }

    @get:ColorInt
    val colorFF0BBF66: Int by lazy { Color.parseColor("#FF0BBF66") }

    @get:ColorInt
    val colorFF10BB4B: Int by lazy { Color.parseColor("#FF10BB4B") }

    @get:ColorInt
    val colorFF191919: Int by lazy { Color.parseColor("#FF191919") }

    @get:ColorInt
    val colorFF1B1B1B: Int by lazy { Color.parseColor("#FF1B1B1B") }

    @get:ColorInt
    val colorFF1E1E1E: Int by lazy { Color.parseColor("#FF1E1E1E") }

    @get:ColorInt
    val colorFF2196F3: Int by lazy { Color.parseColor("#FF2196F3") }

    @get:ColorInt
    val colorFF222222: Int by lazy { Color.parseColor("#FF222222") }

    @get:ColorInt
    val colorFF2DDF94: Int by lazy { Color.parseColor("#FF2DDF94") }

    @get:ColorInt
    val colorFF31DA99: Int by lazy { Color.parseColor("#FF31DA99") }

    @get:ColorInt
    val colorFF333333: Int by lazy { Color.parseColor("#FF333333") }

    @get:ColorInt
    val colorFF3C3B5D: Int by lazy { Color.parseColor("#FF3C3B5D") }

    @get:ColorInt
    val colorFF3C5161: Int by lazy { Color.parseColor("#FF3C5161") }

    @get:ColorInt
    val colorFF4D91D0: Int by lazy { Color.parseColor("#FF4D91D0") }

    @get:ColorInt
    val colorFF594537: Int by lazy { Color.parseColor("#FF594537") }

    @get:ColorInt
    val colorFF599E41: Int by lazy { Color.parseColor("#FF599E41") }

    @get:ColorInt
    val colorFF5F3B3F: Int by lazy { Color.parseColor("#FF5F3B3F") }

    @get:ColorInt
    val colorFF625B3E: Int by lazy { Color.parseColor("#FF625B3E") }

    @get:ColorInt
    val colorFF666666: Int by lazy { Color.parseColor("#FF666666") }

    @get:ColorInt
    val colorFFFFF44B: Int by lazy { Color.parseColor("#FFFFF44B") }

    @get:ColorInt
    val colorFFFFFFFF: Int by lazy { Color.parseColor("#FFFFFFFF") }

    @get:ColorInt
    val colorFFD3E5FF: Int by lazy { Color.parseColor("#FFD3E5FF") }

    @get:ColorInt
    val colorFFD8C6A9: Int by lazy { Color.parseColor("#FFD8C6A9") }

    @get:ColorInt
    val colorFFDBDBDC: Int by lazy { Color.parseColor("#FFDBDBDC") }

    @get:ColorInt
    val colorFFDE4429: Int by lazy { Color.parseColor("#FFDE4429") }

    @get:ColorInt
    val colorFFE2E2E2: Int by lazy { Color.parseColor("#FFE2E2E2") }

    @get:ColorInt
    val colorFFECA121: Int by lazy { Color.parseColor("#FFECA121") }

    @get:ColorInt
    val colorFFEFF1F3: Int by lazy { Color.parseColor("#FFEFF1F3") }

    @get:ColorInt
    val colorFFF06C2C: Int by lazy { Color.parseColor("#FFF06C2C") }

    @get:ColorInt
    val colorFFF0D8DD: Int by lazy { Color.parseColor("#FFF0D8DD") }

    @get:ColorInt
    val colorFFF1F1F1: Int by lazy { Color.parseColor("#FFF1F1F1") }

    @get:ColorInt
    val colorFFF34526: Int by lazy { Color.parseColor("#FFF34526") }

    @get:ColorInt
    val colorFFF4EADD: Int by lazy { Color.parseColor("#FFF4EADD") }

    @get:ColorInt
    val colorFFF5E2C9: Int by lazy { Color.parseColor("#FFF5E2C9") }

    @get:ColorInt
    val colorFFF5F5F5: Int by lazy { Color.parseColor("#FFF5F5F5") }

    @get:ColorInt
    val colorFFFA0615: Int by lazy { Color.parseColor("#FFFA0615") }

    @get:ColorInt
    val colorFFFF3953: Int by lazy { Color.parseColor("#FFFF3953") }

    @get:ColorInt
    val colorFFFF3B05: Int by lazy { Color.parseColor("#FFFF3B05") }

    @get:ColorInt
    val colorFFFF3E05: Int by lazy { Color.parseColor("#FFFF3E05") }

    @get:ColorInt
    val colorFFFF4322: Int by lazy { Color.parseColor("#FFFF4322") }

    @get:ColorInt
    val colorFFFF5539: Int by lazy { Color.parseColor("#FFFF5539") }

    @get:ColorInt
    val colorFFFF672D: Int by lazy { Color.parseColor("#FFFF672D") }

    @get:ColorInt
    val colorFFFF7B4D: Int by lazy { Color.parseColor("#FFFF7B4D") }

    @get:ColorInt
    val colorFFFF8700: Int by lazy { Color.parseColor("#FFFF8700") }

    @get:ColorInt
    val colorFFFFC900: Int by lazy { Color.parseColor("#FFFFC900") }

    @get:ColorInt
    val colorFFFFDF00: Int by lazy { Color.parseColor("#FFFFDF00") }

    @get:ColorInt
    val colorFFFFEBC3: Int by lazy { Color.parseColor("#FFFFEBC3") }

    /**
     * These private loaders are called only from the lazy initializers above, so each body runs
     * once unless it throws.
     */
    private fun loadScreenWidth(): Int {
        return displayMetrics.widthPixels
    }

    private fun loadScreenHeight(): Int {
        return displayMetrics.heightPixels
    }

    private fun loadViewConfiguration(): ViewConfiguration {
        return ViewConfiguration.get(BasicApplication.getApplication())
    }

    private fun loadTypeface(): Typeface {
        return Typeface.createFromAsset(BasicApplication.getApplication().assets, "fonts/Barlow-Bold.ttf")
    }

    /**
     * scaledTouchSlop is already in device pixels, so touchSlop needs no dp conversion.
     */
    private fun loadTouchSlop(): Int {
        return viewConfiguration.scaledTouchSlop
    }

    private fun loadScaledDensity(): Float {
        return displayMetrics.scaledDensity
    }

    private fun loadDensity(): Float {
        return displayMetrics.density
    }

    private fun loadDisplayMetrics(): DisplayMetrics {
        return resources.displayMetrics
    }

    // Falls back to the system resources until the application is available
    private fun loadResources(): Resources {
        // The initialized check runs inside the resources lazy, so it decides between app and
        // system resources only once. A read made before the application exists pins the system
        // resources for good.
        return if (BasicApplication.checkApplicationInitialized()) {
            // If the application hands back no resources, the system resources are used instead of
            // failing.
            BasicApplication.getApplication().resources ?: Resources.getSystem()
        } else {
            Resources.getSystem()
        }
    }

    // sp to px, rounded
    fun spToPx(value: Number): Int {
        // This uses displayMetrics.scaledDensity, the same source as the scaledDensity property.
        // Adding 0.5 before toInt rounds half up for non-negative input: 14 sp at scaledDensity
        // 2.625 is 36.75, plus 0.5 is 37.25, which becomes 37.
        return (value.toFloat() * displayMetrics.scaledDensity + 0.5f).toInt()
    }

    // dp to px, rounded
    fun Number.dpToPx(): Int {
        // The density comes from the cached lazy. For example, 16 dp at density 2.75 is 44.0, plus
        // 0.5 is 44.5, which toInt cuts to 44.
        return (toFloat() * density + 0.5f).toInt()
    }

    // px to dp, rounded
    fun Number.pxToDp(): Int {
        // This reads density from displayMetrics rather than from the density property, but both
        // come from the same cached DisplayMetrics.
        val density = displayMetrics.density
        val pxValue = toFloat()
        val dpValue = pxValue / density
        // For example, 100 px at density 2.625 is about 38.10 dp, plus 0.5 is about 38.60, which
        // toInt cuts to 38.
        return (dpValue + 0.5f).toInt()
    }

    /**
     * This is a short alias of dpToPx that returns pixels, so 16.dp() is 44 at density 2.75.
     */
    fun Number.dp(): Int {
        return dpToPx()
    }

    /**
     * This is an alias of pxToDp and works the reverse way from dp(): the receiver is in pixels
     * and the result is in dp.
     */
    fun Number.toDp(): Int {
        return pxToDp()
    }

    /**
     * The receiver goes through spToPx as its value, so it rounds exactly as spToPx does.
     */
    fun Number.sp(): Int {
        return spToPx(this)
    }

    /**
     * The call passes a null theme, and a null from ResourcesCompat becomes this method's null
     * return.
     */
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        val drawable: Drawable = ResourcesCompat.getDrawable(resources, resId, null)
            ?: return null

        // Bounds are set to the intrinsic size so the drawable can be drawn or given to
        // TextView.setCompoundDrawables without the caller sizing it first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        return drawable
    }

    // ---- Text and page colours of the reader, the listener and their panels (day/light and
    // night/dark variants), from the palette above ----
    val color66FFFFFF: Int by lazy { Color.parseColor("#66FFFFFF") }
    /**
     * These are computed getters, not stored fields. Each read returns the named palette entry, so
     * a change to that entry carries through here.
     */
    val textColor: Int get() = colorCCFFFFFF
    val titleTextColor: Int get() = colorFF222222
    val descTextColor: Int get() = colorFF999999
    val sortTextColorLight: Int get() = colorB3FFFFFF
    val sortTextColorDark: Int get() = colorFF666666

    /**
     * Several getters here return the same entry. getTextColorOnDay, getLightModeTextColor,
     * normalTextColor and primaryTextColor all give colorFF333333, so editing that one palette
     * value moves all four.
     */
    fun getTextColorOnDay(): Int = colorFF333333
    fun getTextColorOnNight(): Int = colorB3FFFFFF
    fun getLightModeTextColor(): Int = colorFF333333
    fun getDarkModeTextColor(): Int = colorB3FFFFFF
    fun getDarkModeHintColor(): Int = color4DFFFFFF
    fun getDarkModeDividerColor(): Int = color1AFFFFFF
    fun getTitleColorLight(): Int = colorCCFFFFFF
    fun getTitleColorDark(): Int = colorFF222222
    fun getHighlightTextColor(): Int = colorFFFFFFFF
    fun getAmountColor(): Int = colorFFFF3B05
    fun normalTextColor(): Int = colorFF333333
    /**
     * selectedTextColor shares colorFFFF672D with themeColor, and getAmountColor reads the
     * separate entry colorFFFF3B05.
     */
    fun selectedTextColor(): Int = colorFFFF672D
    fun unselectedTextColor(): Int = colorFF999999
    fun primaryTextColor(): Int = colorFF333333
    fun buttonTextColor(): Int = colorFFFFFFFF
    fun pageBackgroundColor(): Int = colorFFF5F5F5

    /** Background colours the listener page picks from. */
    fun listenerBgColorFirst(): Int = colorFF3C3B5D
    /**
     * Each of the five returns a fixed opaque palette entry that reads nothing from the display or
     * resources, so the set never changes at runtime.
     */
    fun listenerBgColorSecond(): Int = colorFF3C5161
    fun listenerBgColorThird(): Int = colorFF594537
    fun listenerBgColorFourth(): Int = colorFF5F3B3F
    fun listenerBgColorFifth(): Int = colorFF625B3E

    /** Colours of the task timer's progress ring: its gradient arc and the track under it. */
    fun progressStartColor(): Int = colorFFFFC900
    fun progressEndColor(): Int = colorFFFF8700
    /**
     * The track uses alpha 0x33, which is 51 of 255, over black, so whatever lies behind the ring
     * shows through. The start and end colours are fully opaque.
     */
    fun progressBackgroundColor(): Int = color33000000

    /** The app's accent (amounts and links set in it). */
    fun themeColor(): Int = colorFFFF672D

    /** 8 dp in pixels: the distance a touch must move to count as a swipe. */
    fun swipeThreshold(): Int = 8.dpToPx()
}
