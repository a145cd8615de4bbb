/*
 * Draws one page of chapter text onto a Canvas. drawChapterPagerContent is the entry point: a page
 * whose first line starts with "chapter_home_pager" goes to drawChapterFirstPager, which draws the
 * bold title lines and then the body. On any page, a line with completeLine == 1 is drawn one
 * character at a time at precomputed x positions, and any other line is drawn as one string at
 * contentLineStart. Before drawing, the text color of both the title paint and the shared
 * ReaderConstants.textPaint is taken from ReaderSettingUtils.
 */
package com.torbebex.reader.reader.draw

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterPagerLine
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.utils.ReaderSettingUtils
import com.torbebex.reader.utils.ReaderTypefaceUtils

/**
 * 包装绘制文字
 */
object DrawTextHelper {
    private fun drawChapterFirstPager(canvas: Canvas, pagerLineList: List<ChapterPagerLine>, titleLineList: ArrayList<ChapterPagerLine>?) {
        // 设置标题paint
        titlePaint.textSize = ReaderSetting.FONT_CHAPTER_SIZE * ReaderConstants.screenScaledDensity
        // The first title baseline is 40 scaled units down, so a density of 3 puts it at 120px.
        var startHeight = 40 * ReaderConstants.screenScaledDensity

        // 初始化章节页的章节标题paint
        resetTextPaintColor(titlePaint)
        //初始化正文的paint
        resetTextPaintColor(ReaderConstants.textPaint)

        if (titleLineList != null && titleLineList.isNotEmpty()) {
            // 绘制章节标题
            for (index in titleLineList.indices) {
                titlePaint.textSize = ReaderSetting.FONT_CHAPTER_SIZE * ReaderConstants.screenScaledDensity
                val fontMetrics = titlePaint.fontMetrics
                // Line height is the glyph height plus half the default chapter size. For example,
                // a 60px ascent-to-descent span with a default of 20 at density 3 gives 60 + 30 =
                // 90px, so title line i sits at startHeight + 90 * i.
                val lineHeight = fontMetrics.descent - fontMetrics.ascent + ReaderSetting.FONT_CHAPTER_DEFAULT *  0.5f * ReaderConstants.screenScaledDensity
                val chapterLine = titleLineList[index]
                canvas.drawText(chapterLine.content,
                    ReaderConstants.contentPageLeftSpace * ReaderConstants.screenScaledDensity,
                    startHeight + lineHeight * index,
                    titlePaint
                )
            }

            // 绘制章节正文
            for (pagerLine in pagerLineList) {
                // Empty lines, single-space lines and the marker line are skipped.
                if (pagerLine.content.isNotEmpty() && " " != pagerLine.content && !pagerLine.content.startsWith("chapter_home_pager")) {
                    if (pagerLine.completeLine == 1){
                        drawChapterPagerLine(canvas, pagerLine, pagerLine.indexY)
                    } else {
                        canvas.drawText(pagerLine.content, ReaderConstants.contentLineStart, pagerLine.indexY, ReaderConstants.textPaint)
                    }
                }
            }
        }
    }

    private fun drawChapterPagerLine(canvas: Canvas?, chapterPagerLine: ChapterPagerLine?, totalY: Float) {
        // Each character needs its own x position; if the counts differ, the whole line is
        // skipped.
        if (chapterPagerLine == null || chapterPagerLine.charPositions.size != chapterPagerLine.content.length) {
            return
        }
        val charArray = chapterPagerLine.content.toCharArray()
        for (index in charArray.indices) {
            val charString = charArray[index]
            val startX = chapterPagerLine.charPositions[index].toFloat()
            canvas?.drawText(charString.toString(), startX, totalY, ReaderConstants.textPaint)
        }
    }

    /**
     * This changes the paint it is given and returns the same object, so the shared textPaint is
     * recolored for every later user.
     */
    private fun resetTextPaintColor(textPaint: Paint): Paint {
        textPaint.color = ReaderSettingUtils.getBackdropTextColor()
        return textPaint
    }

    /**
     * Created on first use, so the typeface setting is read only once; later changes have to go
     * through insertTextPaintTypeFace.
     */
    private val titlePaint: Paint by lazy {
        Paint(Paint.FILTER_BITMAP_FLAG).apply {
            this.style = Paint.Style.FILL
            this.isAntiAlias = true
            this.isDither = true
            this.color = Color.BLACK
            this.isFakeBoldText = true
            this.textSize = ReaderSetting.FONT_CHAPTER_SIZE * ReaderConstants.screenScaledDensity
            this.typeface = ReaderTypefaceUtils.getTypefaceByType(ReaderSetting.readerFontTypeface)
        }
    }

    /**
     * Only the title paint gets the new typeface; the body text keeps ReaderConstants.textPaint's
     * own typeface.
     */
    fun insertTextPaintTypeFace(textTypeface: Typeface) {
        titlePaint.typeface = textTypeface
    }

    /**
     * 绘制章节内容
     * */
    @Synchronized
    fun drawChapterPagerContent(canvas: Canvas, chapterPager: ChapterPager) {
        // Drawing is synchronized on this object because it mutates the shared paints, which keeps
        // one page's color and size changes from mixing with another's.
        resetTextPaintColor(ReaderConstants.textPaint)
        val pagerLineList = chapterPager.pagerLineList
        val chapterTitleLineList = chapterPager.titleLineList

        // A page with a null or empty line list draws nothing.
        if (pagerLineList.isNullOrEmpty()) return

        val firstPagerLine = pagerLineList[0]
        if (firstPagerLine.content.startsWith("chapter_home_pager")) {
            drawChapterFirstPager(canvas, pagerLineList, chapterTitleLineList)
            return
        }

        for (pagerLine in pagerLineList) {
            // Lines holding a single space serve as spacing and are not drawn.
            if (" " == pagerLine.content) {
                continue
            }

            if (pagerLine.completeLine == 1){
                drawChapterPagerLine(canvas, pagerLine, pagerLine.indexY)
            } else {
                canvas.drawText(pagerLine.content, ReaderConstants.contentLineStart, pagerLine.indexY, ReaderConstants.textPaint)
            }
        }
    }
}
