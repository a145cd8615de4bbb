/*
 * Holds the reader's saved settings as one shared object, each setting a typed wrapper from a
 * ParamsHelper bound to the "DT_ReaderParams" storage. Code reads and changes a setting through
 * its wrapper's value (setValue for booleans), which caches in memory and writes to storage only
 * when the value changes.
 */
package com.torbebex.basic.utils.params

import com.torbebex.basic.utils.params.helper.ParamsHelper

@Suppress("MemberVisibilityCanBePrivate")
object ReaderParamsUtil {

    /**
     * Built when this object is first initialized, because every property initializer below reads
     * paramsHelper; the storage itself opens only on the first read or write inside ParamsHelper.
     */
    private val paramsHelperLazy by lazy { ParamsHelper("DT_ReaderParams") }
    private val paramsHelper: ParamsHelper get() = paramsHelperLazy

    /**
     * The default -1 equals the wrapper's not-loaded marker, so while nothing else is stored each
     * read goes back to storage.
     */
    var withoutMediaElapsedRealtime = paramsHelper.ParamsLong("without_media_elapsed_realtime", -1)

    /**
     * 抬头提示的类型
     */
    var headerPrompt = paramsHelper.ParamsInt("reading_setting_header_prompt", 0)

    /**
     * 背景模式
     */
    var backdropMode = paramsHelper.ParamsInt("reader_setting_backdrop_mode", 54)

    /**
     * 浅色背景模式
     */
    var lightBackdropMode = paramsHelper.ParamsInt("reader_setting_light_backdrop_mode", 51)
    /**
     * Reads through backdropMode's cache, so a write made via backdropMode.value shows here at
     * once.
     */
    val isDarkBackdropMode get() = backdropMode.value == 61

    /**
     * 内容的行高
     */
    var contentSpacing = paramsHelper.ParamsFloat("reader_setting_content_spacing", 1.3f)

    /**
     * 内容的字体大小
     */
    var contentFontSize = paramsHelper.ParamsInt("reader_setting_content_font_size", 23)

    /**
     * "单手模式"的开启状态
     */
    var singleHandMode = paramsHelper.ParamsBoolean("reader_setting_single_hand_mode", false)

    /**
     * 翻页模式
     */
    var animationMode = paramsHelper.ParamsString("reader_setting_animation_mode", "overlap")

    /**
     * 字体
     */
    var typeface = paramsHelper.ParamsString("reader_setting_typeface", "system")

    /**
     * 屏幕方向
     */
    var screenOrientation = paramsHelper.ParamsInt("reader_screen_orientation", 0)

    /**
     * 音量翻页
     */
    var volumeTurnover = paramsHelper.ParamsBoolean("reader_setting_volume_turnover", true)

    /**
     * 夜间模式随系统
     */
    var followSystemDarkMode = paramsHelper.ParamsBoolean("reader_setting_follow_system_dark_mode", false)

    /**
     * 状态栏显示
     */
    var showStatusBar = paramsHelper.ParamsBoolean("reader_setting_show_status_bar", false)

}
