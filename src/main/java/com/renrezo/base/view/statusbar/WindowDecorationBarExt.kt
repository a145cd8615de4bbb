/*
 * Tints the system bars by laying the window's own colored placeholder views over the decor view,
 * in place of the platform's status and navigation bar backgrounds. Each window keeps one height
 * LiveData and one layout listener per bar as decor view tags, created on first use and reused
 * afterwards. setBarsColor hides the platform backgrounds by scaling them to zero width, and the
 * listeners copy the backgrounds' measured heights into the LiveData. The placeholders observe
 * that LiveData to resize, and a hierarchy listener repeats this wiring whenever the platform adds
 * or removes a background later.
 */
package com.renrezo.base.view.statusbar

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrilio.ninenine.R

private const val DEFAULT_FLAG = 0x1000000

/**
 * 设置状态栏图标深色或亮色，Android O 及以上同时设置导航栏图标。
 */
@JvmOverloads
fun Window.setLightSystemBars(light: Boolean, isTransparent: Boolean = light) {
    val sdkVersion = Build.VERSION.SDK_INT
    // Starts from the current flags so that only the light-bar bits change; every other
    // systemUiVisibility bit is written back as it was.
    var flag = decorView.systemUiVisibility
    flag = if (light) {
        flag or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    } else {
        flag and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    // The light navigation bar bit is touched only on Android O and later. isTransparent defaults
    // to light, so setLightSystemBars(true) lights both bars there.
    if (sdkVersion >= Build.VERSION_CODES.O) {
        flag = if (isTransparent) {
            flag or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            flag and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }
    decorView.systemUiVisibility = flag
}

/**
 * Returns one listener per window, cached as a decor view tag, so the same instance can be added
 * in setBarsColor and later removed in onChildViewRemoved. On every layout of the observed view it
 * publishes bottom minus top to statusBarHeightData.
 */
private val Window.statusBarLayoutListener: View.OnLayoutChangeListener
    get() {
        var listener = decorView.getTag(R.id.status_bar_layout_listener) as? View.OnLayoutChangeListener
        if (listener == null) {
            listener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                statusBarHeightData.value = bottom - top
            }
            decorView.setTag(R.id.status_bar_layout_listener, listener)
        }
        return listener
    }

/**
 * Created on first access and stored as a decor view tag. It is seeded with the current height of
 * the platform status bar background, or 0 when that view is absent; a background spanning top 0
 * to bottom 63 seeds 63.
 */
private val Window.statusBarHeightData: MutableLiveData<Int>
    get() {
        var liveData = decorView.getTag(R.id.status_bar_height) as? MutableLiveData<Int>
        if (liveData == null) {
            liveData = MutableLiveData()
            val statusBar: View? = decorView.findViewById(android.R.id.statusBarBackground)
            liveData.value = if (statusBar != null) {
                statusBar.bottom - statusBar.top
            } else {
                0
            }
            decorView.setTag(R.id.status_bar_height, liveData)
        }
        return liveData
    }

/**
 * Same tag-cached single listener as the status bar one, but it writes into navigationHeightData.
 */
private val Window.navigationLayoutListener: View.OnLayoutChangeListener
    get() {
        var listener = decorView.getTag(R.id.navigation_bar_layout_listener) as? View.OnLayoutChangeListener
        if (listener == null) {
            listener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                navigationHeightData.value = bottom - top
            }
            decorView.setTag(R.id.navigation_bar_layout_listener, listener)
        }
        return listener
    }

/**
 * Same lazy, tag-cached scheme as statusBarHeightData, seeded from the platform navigation bar
 * background or 0.
 */
private val Window.navigationHeightData: MutableLiveData<Int>
    get() {
        var liveData = decorView.getTag(R.id.navigation_bar_height) as? MutableLiveData<Int>
        if (liveData == null) {
            liveData = MutableLiveData()
            val navigationBar: View? = decorView.findViewById(android.R.id.navigationBarBackground)
            liveData.value = if (navigationBar != null) {
                navigationBar.bottom - navigationBar.top
            } else {
                0
            }
            decorView.setTag(R.id.navigation_bar_height, liveData)
        }
        return liveData
    }

/**
 * The placeholder views are added once per decor view and found again by id on later calls. A null
 * color leaves that bar's color as it is, and navigationBarColor defaults to statusBarColor.
 */
@JvmOverloads
fun Window.setBarsColor(
    @ColorInt statusBarColor: Int?,
    @ColorInt navigationBarColor: Int? = statusBarColor
) {
    val decorGroup = decorView as ViewGroup
    // The placeholder starts at the cached height. Binding to the LiveData is posted, so it runs
    // after this view has been added to the decor view.
    val topStatusView = decorGroup.findViewById<View>(R.id.status_bar_view) ?: View(context).apply {
        id = R.id.status_bar_view
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            this@setBarsColor.statusBarHeightData.value ?: 0,
            Gravity.TOP
        )
        post { this.bindStatusBarHeight(this@setBarsColor) }
        decorGroup.addView(this)
    }
    val bottomNavigationView = decorGroup.findViewById<View>(R.id.navigation_bar_view) ?: View(context).apply {
        id = R.id.navigation_bar_view
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            this@setBarsColor.navigationHeightData.value ?: 0,
            Gravity.BOTTOM
        )
        post { this.bindNavigationBarHeight(this@setBarsColor) }
        decorGroup.addView(this)
    }
    // This replaces any previous hierarchy listener on the decor view. When the platform adds a
    // bar background, the background is hidden by zero scale, its height is tracked, and the
    // placeholder is shown and moved to the front. On removal the listener is detached, the
    // placeholder is hidden, and the height is reset to 0.
    decorGroup.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            if (child != null && child.id == android.R.id.statusBarBackground) {
                child.scaleX = 0f
                child.addOnLayoutChangeListener(this@setBarsColor.statusBarLayoutListener)
                topStatusView.scaleX = 1f
                topStatusView.bringToFront()
            } else if (child != null && child.id == android.R.id.navigationBarBackground) {
                child.scaleX = 0f
                child.addOnLayoutChangeListener(this@setBarsColor.navigationLayoutListener)
                bottomNavigationView.scaleX = 1f
                bottomNavigationView.bringToFront()
            }
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {
            if (child != null && child.id == android.R.id.statusBarBackground) {
                child.removeOnLayoutChangeListener(this@setBarsColor.statusBarLayoutListener)
                topStatusView.scaleX = 0f
                this@setBarsColor.statusBarHeightData.value = 0
            } else if (child != null && child.id == android.R.id.navigationBarBackground) {
                child.removeOnLayoutChangeListener(this@setBarsColor.navigationLayoutListener)
                bottomNavigationView.scaleX = 0f
                this@setBarsColor.navigationHeightData.value = 0
            }
        }
    })
    // This covers backgrounds that already exist at call time, since the hierarchy listener only
    // sees later additions. With no background present, the placeholder is hidden by zero
    // horizontal scale.
    decorGroup.findViewById<View>(android.R.id.statusBarBackground)?.apply {
        scaleX = 0f
        addOnLayoutChangeListener(this@setBarsColor.statusBarLayoutListener)
        topStatusView.scaleX = 1f
        topStatusView.bringToFront()
    } ?: run {
        topStatusView.scaleX = 0f
    }
    decorGroup.findViewById<View>(android.R.id.navigationBarBackground)?.apply {
        scaleX = 0f
        addOnLayoutChangeListener(this@setBarsColor.navigationLayoutListener)
        bottomNavigationView.scaleX = 1f
        bottomNavigationView.bringToFront()
    } ?: run {
        bottomNavigationView.scaleX = 0f
    }
    // Colors are applied only after the placeholders exist, because both apply functions return
    // early when their placeholder is missing.
    statusBarColor?.let { applyStatusBarColor(it) }
    navigationBarColor?.let { applyNavigationBarColor(it) }
}

/**
 * Sets the height from the current LiveData value, then observes the LiveData with no lifecycle
 * owner. Each later value is posted to resize the placeholder, and a null value keeps the current
 * height.
 */
private fun View.bindStatusBarHeight(window: Window) {
    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
        height = window.statusBarHeightData.value ?: height
    }
    window.statusBarHeightData.observeForever { height ->
        post {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                this.height = height ?: this.height
            }
        }
    }
}

/**
 * Same as bindStatusBarHeight, except that a null value arriving later sets the height to 0
 * instead of keeping it.
 */
private fun View.bindNavigationBarHeight(window: Window) {
    layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
        height = window.navigationHeightData.value ?: height
    }
    window.navigationHeightData.observeForever { height ->
        post {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                this.height = height ?: 0
            }
        }
    }
}

// 仅在已添加导航栏占位View时设置颜色
private fun Window.applyNavigationBarColor(@ColorInt color: Int) {
    val view = decorView.findViewById<View>(R.id.navigation_bar_view) ?: return
    // Sets the window's own navigation bar color as well, so the platform bar and the placeholder
    // carry the same color.
    navigationBarColor = color
    view.setBackgroundColor(color)
}

// 仅在已添加状态栏占位View时设置颜色
private fun Window.applyStatusBarColor(@ColorInt color: Int) {
    val view = decorView.findViewById<View>(R.id.status_bar_view) ?: return
    statusBarColor = color
    view.setBackgroundColor(color)
}

/**
 * Returns the shared per-window LiveData as read-only. Calling it creates and seeds that LiveData
 * if it does not exist yet.
 */
fun Window.getStatusBarHeight(): LiveData<Int> {
    return statusBarHeightData
}

fun Window.getNavigationBarHeight(): LiveData<Int> {
    return navigationHeightData
}
