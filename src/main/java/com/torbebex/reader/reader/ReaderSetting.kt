/*
 * Holds the reader's user settings in a singleton. Most of them are mirrored into ReaderParamsUtil
 * so that assignments are persisted, and changes are announced through BasicVariable.eventCallback
 * with string event names. Typeface, font size and line spacing changes all raise the same
 * font-size event carrying the current ReaderStatus.position. Backdrop mode changes refresh the
 * background color, whose private setter keeps three channel floats from 0 to 1 in step, and raise
 * backdrop and sometimes night events. The page-turn optimization flags are all driven by one
 * master switch.
 */
package com.torbebex.reader.reader

import android.graphics.Color
import androidx.annotation.ColorInt
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.utils.ReaderSettingUtils
import com.google.gson.annotations.SerializedName

object ReaderSetting {
    var readerLandscape = false

    /**
     * Only setReaderBrightness changes this field, and it uses the field to skip repeated values.
     */
    var readerBrightness = 0 //阅读器内屏幕亮度
        private set

    //背景色，3个属性是同步更新的
    @ColorInt
    var backgroundColor: Int = Color.GRAY
        /**
         * Each channel is scaled from 0–255 to 0–1, so a component of 255 gives 1.0 and 51 gives
         * 0.2.
         */
        private set(value) {
            field = value
            backgroundColorRed = Color.red(value) / 255f
            backgroundColorGreen = Color.green(value) / 255f
            backgroundColorBlue = Color.blue(value) / 255f
        }
    /**
     * The declaration initializer of backgroundColor assigns the field without running the setter,
     * so these initializers derive the channels from Color.GRAY directly.
     */
    @Transient
    var backgroundColorRed = Color.red( backgroundColor)/255f
        private set
    @Transient
    var backgroundColorGreen =Color.green( backgroundColor)/255f
        private set
    @Transient
    var backgroundColorBlue = Color.blue( backgroundColor)/255f
        private set

    //是否开启音量键翻页
    var volumeTurnover = ReaderParamsUtil.volumeTurnover.value
        set(value) {
            // This setter and the next three persist on every assignment, even when the value is
            // unchanged.
            field = value
            ReaderParamsUtil.volumeTurnover.setValue(value)
        }

    //是否跟随系统切换黑夜模式
    var followSystemDarkMode = ReaderParamsUtil.followSystemDarkMode.value
        set(value) {
            field = value
            ReaderParamsUtil.followSystemDarkMode.setValue(value)
        }

    //是否显示状态栏
    var showStatusBar = ReaderParamsUtil.showStatusBar.value
        set(value) {
            field = value
            ReaderParamsUtil.showStatusBar.setValue(value)
        }

    //是否开启单手模式
    var singleHandMode = ReaderParamsUtil.singleHandMode.value
        set(value) {
            field = value
            ReaderParamsUtil.singleHandMode.setValue(value)
        }

    //阅读器字体TypeFace
    var readerFontTypeface = ReaderParamsUtil.typeface.value
        set(value) {
            // Only a real change persists the typeface and raises the font-size event.
            if (field != value) {
                field = value
                ReaderParamsUtil.typeface.value = value
                BasicVariable.eventCallback?.invoke("reader_font_size_changed", hashMapOf("position" to ReaderStatus.position))
            }
        }

    var readerLightBackdropMode = ReaderParamsUtil.lightBackdropMode.value //新旧模式切换时保存的日间模式背景参数
        set(value) {
            if (field != value) {
                field = value
                ReaderParamsUtil.lightBackdropMode.value = value
            }
        }

    var readerBackdropMode = ReaderParamsUtil.backdropMode.value
        set(value) {
            // A replaced value other than 61 is copied to readerLightBackdropMode first, even when
            // the new value equals it, so that property keeps the last mode other than 61.
            if (field != 61) {
                readerLightBackdropMode = field
            }
            if (field != value) {
                // The flag is true only when exactly one of the old and new values is 61: 3 to 61
                // or 61 to 3 gives true, and 3 to 5 gives false. It keeps this result until the
                // next differing assignment.
                readerNightModeChanged = (field != 61 && value == 61) || (field == 61 && value != 61)
                field = value
                ReaderParamsUtil.backdropMode.value = value
                // The new value is stored and persisted before the color refresh, and
                // night_mode_changed is raised before backdrop_mode_changed.
                refreshBackdropModeParams()
                if (readerNightModeChanged) {
                    BasicVariable.eventCallback?.invoke("night_mode_changed", null)
                }
                //背景模式切换
                BasicVariable.eventCallback?.invoke("backdrop_mode_changed", null)
            }
        }

    var readerNightModeChanged = false

    var readerContentLineSpace =
        ReaderParamsUtil.contentSpacing.value
        set(value) {
            if (field != value) {
                field = value
                ReaderParamsUtil.contentSpacing.value = value
                BasicVariable.eventCallback?.invoke("reader_font_size_changed", hashMapOf("position" to ReaderStatus.position))
            }
        }

    /**
     * Gson reads and writes this property under the key fontSize. An equal value returns early, so
     * neither persistence nor the event happens.
     */
    @SerializedName("fontSize")
    var readerContentFontSize =
        ReaderParamsUtil.contentFontSize.value

        set(value) {
            if (field == value) {
                return
            }
            field = value
            ReaderParamsUtil.contentFontSize.value = value
            BasicVariable.eventCallback?.invoke("reader_font_size_changed", hashMapOf("position" to ReaderStatus.position))
        }

    /**
     * The JVM name avoids a clash with the getter Kotlin generates for the readerBrightness
     * property. This method returns BasicVariable.readerBrightness, not the local field.
     */
    @JvmName("sharedReaderBrightness")
    fun getReaderBrightness(): Int {
        return BasicVariable.readerBrightness
    }

    private fun refreshBackdropModeParams() {
        backgroundColor = ReaderSettingUtils.currentBackdropColor
    }

    /**
     * 阅读器屏幕亮度
     */
    fun setReaderBrightness(value: Int) {
        // The comparison uses the local field, so a value already set here is not written again to
        // BasicVariable.
        if (readerBrightness == value) return
        readerBrightness = value
        BasicVariable.readerBrightness = value
    }

    var readerAnimation = ReaderAnimationType.OVERLAP
        get() {
            // The backing field is never read. Each access maps the persisted mode value back to
            // an enum constant, and an unknown value yields NONE.
            val readerAnimationValue = ReaderParamsUtil.animationMode.value
            if (ReaderAnimationType.CURL.value == readerAnimationValue) {
                return ReaderAnimationType.CURL
            }
            if (ReaderAnimationType.LIST.value == readerAnimationValue) {
                return ReaderAnimationType.LIST
            }

            if (ReaderAnimationType.AUTO.value == readerAnimationValue) {
                return ReaderAnimationType.AUTO
            }

            if (ReaderAnimationType.LISTEN.value == readerAnimationValue) {
                return ReaderAnimationType.LISTEN
            }
            if (ReaderAnimationType.OVERLAP.value == readerAnimationValue) {
                return ReaderAnimationType.OVERLAP
            }
            if (ReaderAnimationType.TRANSLATION.value == readerAnimationValue) {
                return ReaderAnimationType.TRANSLATION
            }
            if (ReaderAnimationType.SCROLL.value == readerAnimationValue) {
                return ReaderAnimationType.SCROLL
            }
            return ReaderAnimationType.NONE
        }
        set(mode) {
            // The mode is persisted and animation_mode_changed is raised on every assignment,
            // including an unchanged mode.
            field = mode
            ReaderParamsUtil.animationMode.value = mode.value
            BasicVariable.eventCallback?.invoke("animation_mode_changed", null)
        }

    var readerParagraphSpace = 0.6f

    var autoReadSpeed = 3

    var autoReadEnabled = false


    @Transient
    val FONT_CHAPTER_DEFAULT = 18  //默认章节标题字体大小
    @Transient
    val FONT_CHAPTER_SIZE = 26

    // ==================== 翻页体验优化开关 ====================
    // 总开关：控制所有翻页优化功能
    var enablePageTurnOptimization = true

    // 以下开关都跟随总开关，单独设置不生效
    var enableDynamicPreload: Boolean
        get() = enablePageTurnOptimization
        set(value) {}

    /**
     * This flag and the ones beside it read the master switch, and their setters discard the
     * value. Assigning false to one of them therefore has no effect while
     * enablePageTurnOptimization is true.
     */
    var enableDynamicTouchSlop: Boolean
        get() = enablePageTurnOptimization
        set(value) {}

    var enableFastAnimation: Boolean
        get() = enablePageTurnOptimization
        set(value) {}

    var enableInstantTap: Boolean
        get() = enablePageTurnOptimization
        set(value) {}

    /**
     * 翻页动画时长
     *
     */
    var pageTurnDuration = 80

    /**
     * This block runs after every property initializer above, so backgroundColor passes through
     * its setter and the channels match the current backdrop color instead of gray.
     */
    init {
        refreshBackdropModeParams()
    }
}
