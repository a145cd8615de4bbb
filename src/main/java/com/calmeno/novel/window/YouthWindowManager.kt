package com.calmeno.novel.window

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.calmeno.novel.window.impl.YouthWindowManagerImpl

/**
 * Floating windows kept over every activity: views are attached to the resumed activity's float
 * container, and obstacle views push them aside.
 */
interface YouthWindowManager {
    fun getFloatViews(): List<View>
    fun removeFloatView(view: View)
    fun addFloatView(activity: Activity, view: View, attach: Boolean)
    fun hideFloatView(child: View)
    fun showFloatView(child: View)
    fun addWindowLifecycleCallbacks(callbacks: OnWindowLifecycleCallbacks?)
    fun removeWindowLifecycleCallbacks(callbacks: OnWindowLifecycleCallbacks?)
    fun containsFloatView(view: View): Boolean
    fun addObstaclesView(lifecycleOwner: LifecycleOwner?, ignores: List<View>)
    fun showFloatWindows(tag: Any)
    fun hideFloatWindows(tag: Any)
    fun findActivity(view: View): Activity?

    companion object {
        @JvmStatic
        val windowManager: YouthWindowManager by lazy { YouthWindowManagerImpl() }

        /** Activities outside the youth packages do not keep the global float views attached. */
        @JvmStatic
        fun isExcludedActivity(activity: Activity): Boolean = activity.isNotYouthActivity
    }
}
