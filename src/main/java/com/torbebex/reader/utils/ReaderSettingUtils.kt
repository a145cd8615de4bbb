/*
 * Turns the backdrop mode stored in ReaderSetting into colors and applies the backdrop to views.
 * Every member reads the mode at call time, so results follow setting changes without any caching.
 * Mode 61 is the branch shared by the night check, the overlay color and the text color.
 */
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
     * Unknown modes fall back to the mode 51 color. The five day backdrops are the light grey,
     * paper, blue, pink and cream of the app's palette.
     */
    val currentBackdropColor: Int
        get() {
            var result = BasicResource.colorFFF5F5F5
            when (ReaderSetting.readerBackdropMode) {
                51 -> result = BasicResource.colorFFF5F5F5
                52 -> result = BasicResource.colorFFF4EADD
                53 -> result = BasicResource.colorFFD3E5FF
                54 -> result = BasicResource.colorFFF0D8DD
                55 -> result = BasicResource.colorFFFFEBC3
                61 -> result = BasicResource.getTextColorOnDay()
            }
            return result
        }

    /**
     * 获取阅读器背景对应的文字颜色
     */
    fun getBackdropTextColor(): Int {
        // Mode 61, the same test isNightBackdrop uses, picks the night text color. Every other
        // mode, including unknown ones, gets the day text color.
        return if (ReaderSetting.readerBackdropMode == 61) BasicResource.getTextColorOnNight() else BasicResource.getTextColorOnDay()
    }

    /**
     * 设置背景
     */
    fun applyBackdrop(view: View?) {
        // A null view is ignored, but the color is still computed first.
        val backdropColor = currentBackdropColor
        view?.setBackgroundColor(backdropColor)
    }
}
