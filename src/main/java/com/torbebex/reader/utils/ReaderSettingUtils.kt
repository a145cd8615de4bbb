package com.torbebex.reader.utils

import android.view.View
import com.torbebex.basic.BasicResource
import com.torbebex.reader.reader.ReaderSetting
import kotlin.jvm.JvmStatic

object ReaderSettingUtils {
    /**
     * 背景模式为 61 时与其他模式使用不同的颜色
     */
    @JvmStatic
    val readerBackdropColor: Int
        get() {
            // Mode 61 gets its own color; every other mode shares one.
            return if (ReaderSetting.readerBackdropMode == 61) {
                BasicResource.colorFF7F7F7F
            } else {
                BasicResource.color66000000
            }
        }

    fun isNightBackdrop(): Boolean {
        return ReaderSetting.readerBackdropMode == 61
    }

    /**
     * Unknown modes fall back to the mode 51 color.
     */
    val currentBackdropColor: Int
        get() {
            var result = BasicResource.backdropColorMode51
            when (ReaderSetting.readerBackdropMode) {
                51 -> result = BasicResource.backdropColorMode51
                52 -> result = BasicResource.backdropColorMode52
                53 -> result = BasicResource.backdropColorMode53
                54 -> result = BasicResource.backdropColorMode54
                55 -> result = BasicResource.backdropColorMode55
                // Mode 61 uses the day text color as its background.
                61 -> result = BasicResource.dayTextColor
            }
            return result
        }

    /**
     * 获取阅读器背景对应的文字颜色
     */
    fun getBackdropTextColor(): Int {
        return if (ReaderSetting.readerBackdropMode == 61) BasicResource.nightTextColor else BasicResource.dayTextColor
    }

    /**
     * 设置背景
     */
    fun applyBackdrop(view: View?) {
        val backdropColor = currentBackdropColor
        view?.setBackgroundColor(backdropColor)
    }
}
