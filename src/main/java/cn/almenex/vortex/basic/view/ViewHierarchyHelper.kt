/*
 * Moves views in and out of wrapper containers while keeping each view's slot in its parent.
 * wrapView puts a view inside a TouchLogLayout at the same index and with the same layout params.
 * unwrapView undoes this, and removeNativeAdContainer does the same for a container matched by a
 * fixed class name. Each method logs exceptions instead of throwing.
 */
package cn.almenex.vortex.basic.view

import android.view.View
import android.view.ViewGroup

import cn.almenex.vortex.basic.touch.TouchLogLayout

import com.media.vortex.basic.helper.common.MediaCommonHelper

/**
 * 视图层级帮助类
 */
object ViewHierarchyHelper {
    @JvmField
    val TAG: String = ViewHierarchyHelper::class.java.simpleName

    /**
     * 用 TouchLogLayout 包装点击视图
     */
    fun wrapView(clickView: View): TouchLogLayout? {
        var touchLayout: TouchLogLayout? = null
        try {
            // A view with no ViewGroup parent, such as a detached one, is left alone and null is
            // returned.
            if (clickView.parent !is ViewGroup) return touchLayout
            val viewGroup = clickView.parent as ViewGroup
            // A view that is already wrapped gets its existing wrapper back, so repeated calls
            // never nest wrappers.
            if (viewGroup is TouchLogLayout) return viewGroup
            // The index is read before removal; after removeView it would no longer be found.
            val index = viewGroup.indexOfChild(clickView)

            // 获取布局参数
            val layoutParams = clickView.layoutParams
            // 移除
            viewGroup.removeView(clickView)

            // 添加
            val touchLogLayout = TouchLogLayout(clickView.context)
            touchLogLayout.setLayoutParams(
                ViewGroup.LayoutParams(clickView.measuredWidth, clickView.measuredHeight),
            )
            // The wrapper is recorded before it is attached, so if a later step throws, the caller
            // still receives the partly built wrapper.
            touchLayout = touchLogLayout
            touchLogLayout.addView(
                clickView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
            )
            // The wrapper takes the click view's old index and layout params, while the click view
            // fills the wrapper with MATCH_PARENT; a view at index 2 leaves a wrapper at index 2.
            viewGroup.addView(touchLogLayout, index, layoutParams)
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }
        return touchLayout
    }

    /**
     * 取消包装
     */
    fun unwrapView(viewContainer: ViewGroup) {
        try {
            if (viewContainer.parent is ViewGroup) {
                val touchLogLayout = viewContainer.parent as ViewGroup
                // Acts only when the direct parent is a TouchLogLayout that is itself inside a
                // ViewGroup; otherwise nothing changes.
                if (touchLogLayout is TouchLogLayout && touchLogLayout.parent != null &&
                    touchLogLayout.parent is ViewGroup
                ) {
                    val viewGroup = touchLogLayout.parent as ViewGroup
                    val index = viewGroup.indexOfChild(touchLogLayout)
                    viewGroup.removeView(touchLogLayout)
                    // The view must be detached from the wrapper before it is re-added, because
                    // adding a view that still has a parent throws IllegalStateException.
                    touchLogLayout.removeView(viewContainer)
                    // Reuses the wrapper's layout params, which wrapView copied from the view, so
                    // the view returns to its original index with its original params.
                    viewGroup.addView(viewContainer, index, touchLogLayout.layoutParams)
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }
    }

    /**
     * 移除广告的容器
     */
    fun removeAdContainer(viewContainer: ViewGroup) {
        removeNativeAdContainer(viewContainer)
    }

    /**
     * 移除原生广告的容器
     */
    fun removeNativeAdContainer(viewContainer: ViewGroup) {
        try {
            if (viewContainer.parent is ViewGroup) {
                val nativeAdContainer = viewContainer.parent as ViewGroup
                // Matching by class name means the check needs no compile-time reference to that
                // container class.
                if (nativeAdContainer.javaClass.name == "com.qq.e.ads.nativ.widget.NativeAdContainer" &&
                    nativeAdContainer.parent != null && nativeAdContainer.parent is ViewGroup
                ) {
                    val viewGroup = nativeAdContainer.parent as ViewGroup
                    val index = viewGroup.indexOfChild(nativeAdContainer)
                    viewGroup.removeView(nativeAdContainer)
                    nativeAdContainer.removeView(viewContainer)
                    // Same order as unwrapView: read the index, detach the container, free the
                    // child, then insert the child where the container was.
                    viewGroup.addView(viewContainer, index, nativeAdContainer.layoutParams)
                }
            }
        } catch (e: Throwable) {
            MediaCommonHelper.logException(e)
        }
    }
}
