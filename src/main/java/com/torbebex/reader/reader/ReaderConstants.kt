/*
 * Holds process-wide reader layout values in a singleton. These are fixed page margins, screen
 * metrics and content measurements that start at zero until assigned, plus shared Paint objects
 * for text and a translucent backdrop. Fields marked @Transient are skipped by Java serialization
 * and by Gson's default exclusion.
 */
package com.torbebex.reader.reader

import android.graphics.Paint
import com.torbebex.basic.BasicResource
import com.mitabex.basic.config.BaseParamConfig

object ReaderConstants {//阅读器界面布局常量
    @Transient
    val contentPageLeftSpace = 20
    @Transient
    val contentPageTopSpace = 88
    @Transient
    val contentPageBottomSpace = 32

    var screenWidth = 0
    var screenHeight = 0
    var screenDensity = 0F
    /**
     * Each read returns the stored value multiplied by BaseParamConfig.fontScale, so a stored 2.0
     * with a scale of 1.5 reads as 3.0.
     */
    var screenScaledDensity: Float = 0F
        get() {
            return field * BaseParamConfig.fontScale
        }

    @Transient
    var contentWidth: Float = 0.toFloat()
    var realContentHeight: Float = 0.toFloat()
    var chineseWidth: Float = 0.toFloat()
    var contentLineSpace: Float = 0.toFloat()
    var segmentSpacing: Float = 0.toFloat()
    @Transient
    var contentFontHeight: Float = 0.toFloat()
    @Transient
    var contentLineStart: Float = 0.toFloat()

    // 书币占位符： \u9ea4
    @Transient
    var readCoinPlaceholder: Char = '\u9ea4'
    //五花肉绘图Paint
    @Transient
    var textPaint: Paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {

        style = Paint.Style.FILL

        isDither = true
        isAntiAlias = true
    }
    @Transient
    var backclothPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = BasicResource.color4D000000
    }
}
