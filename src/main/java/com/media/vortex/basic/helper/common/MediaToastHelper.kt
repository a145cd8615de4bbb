/*
 * Shows toasts from any thread by doing the work inside runMainThread, and skips it when
 * GlobalConfig has no application. The three custom-position variants share one shape. On Android
 * 11 and above they use a stock text toast; below it they inflate the mob_media_view_toast layout
 * and put the text in toastPromptValue. Each then sets gravity, a vertical offset of 16 through
 * toPx and a long duration.
 */
package com.media.vortex.basic.helper.common

import android.os.Build
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toPx
import com.media.vortex.basic.R
import com.media.vortex.basic.helper.runMainThread

/**
 * Toast 统一管理助手，输出多种样式的提示并适配 Android 11+。
 *
 * ```
 * MediaToastHelper.showPromptToast("操作成功")
 * ```
 *
 * 负责展示提示弹窗、居中 Toast 与辅助提示，统一在主线程调度。
 */
internal object MediaToastHelper {

    /**
     * 展示普通短时提示 Toast。
     *
     * @param content Toast 文本内容
     */
    fun showPromptToast(content: String) {
        // No application means no context, so the request is dropped silently rather than queued.
        if (!GlobalConfig.hasApplication) return
        runMainThread {
            Toast.makeText(GlobalConfig.application, content, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 展示居中的长时提示 Toast。
     *
     * @param content 提示文本
     */
    fun showCenterToast(content: String) {
        if (!GlobalConfig.hasApplication) return
        runMainThread {
            // Android 11 (API 30) restricts custom toast views, so the platform text toast is used
            // there.
            val toast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(GlobalConfig.application, content, Toast.LENGTH_LONG)
            } else {
                val view = View.inflate(
                    GlobalConfig.application, R.layout.mob_media_view_toast, null
                )
                // If the layout lacks toastPromptValue, the ?. call skips the text and the layout
                // is shown without it.
                view.findViewById<TextView>(R.id.toastPromptValue)?.text = content
                Toast(GlobalConfig.application).apply { this.view = view }
            }
            // Only this variant fixes the gravity at CENTER; the other two take it from the
            // caller.
            toast.setGravity(Gravity.CENTER, 0, 16.toPx())
            // Needed for the Toast(context) branch, which starts with a short duration; makeText
            // already passed LENGTH_LONG.
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        }
    }

    /**
     * 展示带自定义重力的提示。
     *
     * @param content 提示文本
     * @param gravity 显示位置
     */
    fun showMediaAssistToast(content: String, gravity: Int) {
        // Empty text is dropped here, unlike showCenterToast and showMediaPromotionToast, which
        // show whatever they receive.
        if (content.isEmpty()) return
        if (!GlobalConfig.hasApplication) return
        runMainThread {
            val toast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(GlobalConfig.application, content, Toast.LENGTH_LONG)
            } else {
                val view = View.inflate(
                    GlobalConfig.application, R.layout.mob_media_view_toast, null
                )
                view.findViewById<TextView>(R.id.toastPromptValue)?.text = content
                Toast(GlobalConfig.application).apply { this.view = view }
            }
            toast.setGravity(gravity, 0, 16.toPx())
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        }
    }

    /**
     * 展示推广提示，Android 11 以下使用自定义布局。
     *
     * @param content 提示的高亮文本
     * @param gravity 显示位置
     */
    fun showMediaPromotionToast(content: SpannableString, gravity: Int) {
        if (!GlobalConfig.hasApplication) return
        runMainThread {
            val toast = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // makeText takes a CharSequence, so the spans of the SpannableString carry into
                // both branches.
                Toast.makeText(GlobalConfig.application, content, Toast.LENGTH_LONG)
            } else {
                val view = View.inflate(
                    GlobalConfig.application, R.layout.mob_media_view_toast, null
                )
                view.findViewById<TextView>(R.id.toastPromptValue)?.text = content
                Toast(GlobalConfig.application).apply { this.view = view }
            }
            toast.setGravity(gravity, 0, 16.toPx())
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        }
    }
}
