/*
 * Holds two small view helpers. One adds a paint flag to a TextView's existing flags. The other
 * looks up the platform "status_bar_height" dimension by name and returns it in pixels.
 */
package cn.almenex.vortex.basic.view

import android.annotation.SuppressLint
import android.graphics.Paint
import android.widget.TextView

import com.media.vortex.basic.helper.resource.MediaResource

/**
 * 给文字添加下划线
 */
fun TextView.applyStrikeThrough() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * 获取状态栏高度
 */
@SuppressLint("DiscouragedApi", "InternalInsetResource")
fun getStatusBarHeight(): Int =
    MediaResource.resources
        .getIdentifier(
            "status_bar_height",
            "dimen",
            "android",
        ).let {
            // getIdentifier returns 0 when the resource is not found, so the helper reports a
            // height of 0 instead of failing.
            if (it > 0) {
                MediaResource.resources
                    .getDimensionPixelSize(it)
            } else {
                0
            }
        }
