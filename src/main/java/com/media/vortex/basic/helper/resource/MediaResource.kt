/*
 * Lazily builds and caches values that depend on resources: a media data source factory, display
 * metrics, screen sizes derived from them, parsed colours, and helpers for HTML text and bounded
 * drawables. Each value is computed on its first read and kept for the life of the process. Values
 * taken from display metrics therefore do not follow later configuration changes, such as
 * rotation. The choice made in resources decides which Resources back every metric and drawable
 * here.
 */
package com.media.vortex.basic.helper.resource

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import cn.almenex.vortex.basic.config.GlobalConfig
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

/**
 * 对获取资源的实例封装
 *
 */
object MediaResource {

    val videoSourceFactory: DefaultDataSourceFactory by lazy {
        // The user agent comes from the http.agent system property, which can be null.
        DefaultDataSourceFactory(GlobalConfig.application, System.getProperty("http.agent"))
    }

    /**
     * The choice is made only once. If this is first read before the application is registered,
     * system resources are used for the rest of the process.
     */
    val resources: Resources by lazy {
        // Application注册上下文后，优先使用Application的资源文件
        if (GlobalConfig.hasApplication) GlobalConfig.application.resources else Resources.getSystem()
    }

    val density: Float by lazy {
        resources.displayMetrics.density
    }

    val displayMetrics: DisplayMetrics by lazy {
        resources.displayMetrics
    }

    val screenWidthPixels: Float by lazy {
        resources.displayMetrics.widthPixels.toFloat()
    }

    val screenHeightPixels: Float by lazy {
        resources.displayMetrics.heightPixels.toFloat()
    }

    val screenWidthDensityPixels: Float by lazy {
        // The size in dp is pixels divided by density, plus 0.5. A density of zero or less is
        // replaced by 1. For example, 1080 px at density 3 gives 360.5.
        screenWidthPixels / (if (density <= 0) 1f else density) + 0.5f
    }

    val screenHeightDensityPixels: Float by lazy {
        screenHeightPixels / (if (density <= 0) 1f else density) + 0.5f
    }

    /**
     * Color.parseColor reads "#AARRGGBB" strings into ARGB ints and throws
     * IllegalArgumentException for text it cannot parse.
     */
    val colorFFEFF1F3: Int by lazy {
        Color.parseColor("#FFEFF1F3")
    }

    val colorFFCE4000: Int by lazy {
        Color.parseColor("#FFCE4000")
    }

    val colorFFEA69: Int by lazy {
        Color.parseColor("#FFFFEA69")
    }

    val colorFF5555: Int by lazy {
        Color.parseColor("#FFFF5555")
    }

    val colorFFFFFFFF: Int by lazy {
        Color.parseColor("#FFFFFFFF")
    }

    val colorFFFE2B54: Int by lazy {
        Color.parseColor("#FFFE2B54")
    }

    val colorFFF5E2C9: Int by lazy {
        Color.parseColor("#FFF5E2C9")
    }

    val colorFFD8C6A9: Int by lazy {
        Color.parseColor("#FFD8C6A9")
    }

    val colorFFFB385A: Int by lazy {
        Color.parseColor("#FFFB385A")
    }

    val colorFFFFEA4F: Int by lazy {
        Color.parseColor("#FFFFEA4F")
    }

    val colorFFFD3458: Int by lazy {
        Color.parseColor("#FFFD3458")
    }
    /**
     * 将HTML转为SpannableString
     */
    fun htmlToSpanned(html: String?, default: String = ""): Spanned =
        if (html.isNullOrEmpty()) {
            // Null or empty input returns the default text as plain text, with no spans.
            SpannableString(default)
        } else {
            // The image getter and tag handler are null, so image tags get no real drawable and
            // unknown tags are dropped.
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, null, null)
        }


    /**
     * 在默认的情况下，当我们为 UI 控制器提供可绘制对象时，应始终通过调用 getIntrinsicHeight()和 getIntrinsicWidth()方
     * 法来提供画布大小，这些方法描述了可绘制对象所包含的视图的实际大小。提供这些边界也可以让你稍后可以使用 setBounds()调
     * 整它来填充更大或更小的画布。
     */
    fun getDrawable(@DrawableRes resId: Int): Drawable? {
        // The theme is null, so attributes that refer to the theme are not resolved against any
        // theme.
        ResourcesCompat.getDrawable(resources, resId, null)?.let {
            return it.apply {
                // The bounds are set to the intrinsic size so the drawable can be drawn directly.
                // A drawable with no intrinsic size reports -1, which gives bounds of (0, 0, -1,
                // -1).
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        } ?: return null
    }
}
