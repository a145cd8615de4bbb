/*
 * Turns a chapter's raw text into positioned reading pages and into spoken periods for listening.
 * For reading, separateChapterContent sets up the shared ReaderConstants paint and metrics and
 * normalizes the text into indented paragraphs. It wraps them into ChapterPagerLine entries with
 * separateChapterPagerLine, lets SeparateHelper group the lines into ChapterPager pages, then
 * gives each line a baseline y. For listening, separateListenerContent applies the same
 * normalization and splits the text at newlines and punctuation. initContentTextPaint must run
 * before the wrap, because the wrap and the y layout read contentFontHeight, segmentSpacing and
 * realContentHeight from ReaderConstants.
 */
package com.torbebex.reader.reader.separate

import com.torbebex.basic.BasicResource.dpToPx
import android.graphics.Paint
import android.text.TextPaint

import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterPagerLine
import com.torbebex.reader.bean.reader.ChapterWidget
import com.torbebex.reader.bean.reader.ListenerPeriod
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.helper.ReaderBannerHelper
import com.torbebex.reader.utils.ReaderTypefaceUtils
import com.renrezo.base.utils.isNetworkAvailable
import com.orhanobut.logger.Logger


object SeparateManager {
    /**
     * Tag for Logger output, taken from the object's class name.
     */
    private val classTarget: String = SeparateManager::class.java.simpleName

    /**
     * Scales the screen width less 24 dp by 192/260; e.g. 1080 px width less 72 px gives 1008 /
     * 260 * 192, about 744.
     */
    val chapterEndMediaHeight: Float by lazy {
        (BasicResource.screenWidth - 24.dpToPx()) / 260F * 192
    }


    /**
     * Lays out a chapter's first page, whose lines open with the chapter_home_pager marker lines.
     * Baselines start below the top padding and a 32 sp band. Marker lines get no indexY here and
     * take no height.
     */
    private fun dispatchFirstPagerPositionY(chapterPager: ChapterPager) {
        val paint = ReaderConstants.textPaint
        val fontMetrics = paint.fontMetrics
        var positionY =
            -fontMetrics.ascent + ReaderConstants.screenScaledDensity * 32F + ReaderConstants.contentPageTopSpace * ReaderConstants.screenDensity

        // A title that wrapped onto more than one line pushes the body down by a further 60 sp.
        if (chapterPager.titleLineList.size > 1) {
            positionY += 60 * ReaderConstants.screenScaledDensity
        }

        var offset = 0
        chapterPager.pagerLineList.forEach { pagerLine ->
            if (pagerLine.content == " ") {
                positionY += ReaderConstants.segmentSpacing
            } else {
                if (!pagerLine.content.startsWith("chapter_home_pager")) {
                    pagerLine.indexY = positionY
                    positionY += ReaderConstants.contentFontHeight
                    // contentLength counts only characters of placed text lines, so separators and
                    // markers add nothing.
                    offset += pagerLine.content.length
                }
            }

            pagerLine.widget?.run {
                // Places the widget so its bottom sits at the descent below its line's baseline,
                // aligned with the text rather than above it.
                top = pagerLine.indexY - height + paint.fontMetrics.descent
                chapterPager.widgetList.add(this)
            }
        }
        chapterPager.height = positionY + fontMetrics.ascent
        chapterPager.contentLength = offset
    }

    /**
     * Lays out a page that does not start with the chapter marker: the first baseline sits one
     * ascent below the top, and each text line advances by contentFontHeight.
     */
    private fun dispatchPagerPositionY(chapterPager: ChapterPager) {
        val paint = ReaderConstants.textPaint
        val fontMetrics = ReaderConstants.textPaint.fontMetrics

        var positionY = -fontMetrics.ascent

        var offset = 0
        chapterPager.pagerLineList.forEach { pagerLine ->
            if (pagerLine.content == " ") {
                positionY += ReaderConstants.segmentSpacing
            } else {
                pagerLine.indexY = positionY
                positionY += ReaderConstants.contentFontHeight
                offset += pagerLine.content.length
            }

            pagerLine.widget?.run {
                val pagerWidgetList = chapterPager.widgetList
                top = pagerLine.indexY - height + paint.fontMetrics.descent
                pagerWidgetList.add(this)
            }
        }
        // ascent is negative, so adding it removes the offset positionY started with; e.g. ascent
        // -40 and one line of pitch 70: 40 + 70 - 40 gives a height of 70.
        chapterPager.height = positionY + fontMetrics.ascent
        chapterPager.contentLength = offset
    }

    /**
     * Configures the shared ReaderConstants.textPaint from the reader settings and derives the
     * line metrics that the wrap and the y layout read. Example: font size 18 at scaled density 3
     * gives a 54 px text size, and a line space factor of 0.5 then gives a 27 px gap.
     */
    private fun initContentTextPaint() = ReaderConstants.run {
        textPaint.style = Paint.Style.FILL
        textPaint.isDither = true
        textPaint.isAntiAlias = true
        textPaint.textSize = ReaderSetting.readerContentFontSize * screenScaledDensity
        textPaint.typeface = ReaderTypefaceUtils.getTypefaceByType(ReaderSetting.readerFontTypeface)

        val fontMetrics = textPaint.fontMetrics
        contentLineSpace =
            ReaderSetting.readerContentLineSpace * ReaderSetting.readerContentFontSize * ReaderConstants.screenScaledDensity
        // Line pitch is glyph height plus gap; realContentHeight keeps the glyph height alone and
        // is later used to size the inline widget.
        contentFontHeight = fontMetrics.descent - fontMetrics.ascent + contentLineSpace
        realContentHeight = fontMetrics.descent - fontMetrics.ascent
        // The paragraph gap is a multiple of the line gap, so it scales with both settings.
        segmentSpacing = ReaderSetting.readerParagraphSpace * contentLineSpace

        backclothPaint.style = Paint.Style.FILL
        backclothPaint.color = BasicResource.color4D000000
        return@run
    }

    /**
     * Assigns baselines on every non-empty page, picking the first-page layout when the page opens
     * with the chapter_home_pager marker.
     */
    private fun insertPagerLinePositionY(chapterPagerList: ArrayList<ChapterPager>?) {
        if (chapterPagerList != null && chapterPagerList.isNotEmpty()) {
            chapterPagerList.forEach { chapterPager ->
                val pagerLineList = chapterPager.pagerLineList
                if (pagerLineList.isNotEmpty()) {
                    // Outside list animation, a separator at the top of a page is dropped so the
                    // page does not open with blank space.
                    if (pagerLineList[0].content == " " && ReaderAnimationType.LIST != ReaderSetting.readerAnimation) {
                        pagerLineList.removeAt(0)
                    }
                    if (pagerLineList[0].content.startsWith("chapter_home_pager")) {
                        dispatchFirstPagerPositionY(chapterPager)
                    } else {
                        dispatchPagerPositionY(chapterPager)
                    }
                }
            }

            // 列表翻页模式下只有一页时，页面高度取屏幕高度
            if (chapterPagerList.size == 1 && ReaderAnimationType.LIST == ReaderSetting.readerAnimation) {
                chapterPagerList[0].height = ReaderConstants.screenHeight.toFloat()
            }
        }
    }

    /**
     * Greedy line wrap of content into ChapterPagerLine entries no wider than pagerWidth less half
     * a Chinese character. Each entry records its start offset in content and floats, the
     * cumulative x after each character, starting from 0. For body text (title false), two
     * chapter_home_pager marker lines come first.
     */
    private fun separateChapterPagerLine(textPaint: Paint, content: String?, pagerWidth: Float, title: Boolean): ArrayList<ChapterPagerLine> {
        val chapterPagerList = ArrayList<ChapterPagerLine>()
        if (content == null) {
            return chapterPagerList
        }
        if (!title) {
            val floats0 = ArrayList<Float>()
            chapterPagerList.add(ChapterPagerLine("chapter_home_pager \n", pagerWidth, 0, false, floats0, 0))

            val floats = ArrayList<Float>()
            chapterPagerList.add(ChapterPagerLine("chapter_home_pager \n", pagerWidth, 0, false, floats, 0))
        }

        var floats: ArrayList<Float> = ArrayList()
        floats.add(0F)
        var line: ChapterPagerLine? = null

        var width: Float
        var lineWidth = 0F

        var enterIndex = 0
        var offset = 0

        val charWidth = FloatArray(1)
        val punctuateWidth = FloatArray(1)
        // Chinese characters and the full-width comma and period all take the width of this one
        // measured character, which is also stored in ReaderConstants.chineseWidth; other
        // characters are measured one by one.
        textPaint.getTextWidths("正", punctuateWidth)

        ReaderConstants.chineseWidth = punctuateWidth[0]
        // Half a character stays free at the right edge so a hanging punctuation mark has room.
        val endIntentSpace = punctuateWidth[0] / 2

        var index = 0
        while (index < content.length) {
            val charAt = content[index]
            if (charAt == '\n') {
                width = 0F
            } else {
                if (SeparateUtils.checkChineseCharacter(charAt) || charAt == '，' || charAt == '。') {
                    width = punctuateWidth[0]
                } else {
                    textPaint.getTextWidths(charAt.toString(), charWidth)
                    width = charWidth[0]
                }
            }

            if (charAt == '\n') {
                enterIndex++
                var lineContent = content.substring(offset, index).trim()
                if ("" != lineContent) {
                    // The placeholder appended by separateChapterContent becomes a space. A
                    // ChapterWidget is attached at the end of the text only if realContentHeight
                    // still fits before the right margin. Example: width 900, margin 27, text
                    // ending at 800 and height 60: 860 < 873, so the widget goes at left 800.
                    if (lineContent.contains(ReaderConstants.readCoinPlaceholder)) {
                        lineContent = lineContent.replace(ReaderConstants.readCoinPlaceholder, ' ').trim()
                        if (lineContent.isNotEmpty() || !content.isBlank()) {
                            line = ChapterPagerLine("$lineContent ", lineWidth, 0, false, floats, offset)
                            if (lineWidth + ReaderConstants.realContentHeight < pagerWidth - endIntentSpace) {
                                val widget = ChapterWidget(ReaderConstants.realContentHeight)
                                widget.left = lineWidth
                                line.widget = widget
                            }
                            chapterPagerList.add(line)
                        }
                    } else {
                        line = ChapterPagerLine("$lineContent ", lineWidth, 0, false, floats, offset)
                        chapterPagerList.add(line)
                    }
                }
                // enterIndex was just incremented, so a separator follows every newline.
                if (enterIndex > 0) {
                    line = ChapterPagerLine(" ", lineWidth, 0, false, floats, offset)
                    chapterPagerList.add(line)
                }
                lineWidth = 0F
                offset = index + 1
                floats = ArrayList()
                floats.add(0F)
            } else {
                lineWidth = lineWidth + width
                floats.add(lineWidth)
                // Overflow test. Example: pagerWidth 1000, character width 54, margin 27: a line
                // at 918 grows to 972, which fits under 973; the next character makes 1026, which
                // overflows.
                if (lineWidth > pagerWidth - endIntentSpace) {
                    lineWidth -= width
                    val punctuate = false
                    // A punctuation mark stays on the full line, hanging into the margin with half
                    // a character of width, and the next line starts after it.
                    if (checkPunctuateMarks(charAt)) {
                        val lineContent = content.substring(offset, index) + charAt
                        lineWidth += punctuateWidth[0] / 2
                        chapterPagerList.add(ChapterPagerLine(lineContent, lineWidth, 1, true, floats, offset))
                        offset = index + 1
                    } else {
                        // When the full line already ends in a punctuation mark other than a
                        // closing quote, its recorded width is reduced by half a character.
                        if (checkContentLastChar(content, index)) {
                            val lineContent = content.substring(offset, index)
                            lineWidth -= punctuateWidth[0] / 2
                            chapterPagerList.add(ChapterPagerLine(lineContent, lineWidth, 1, true, floats, offset))
                        } else {
                            val lineContent = content.substring(offset, index)
                            chapterPagerList.add(ChapterPagerLine(lineContent, lineWidth, 1, punctuate, floats, offset))
                        }

                        // 当前字符放到下一行重新计算
                        offset = index
                        // Stepping index back here, and forward at the loop end, makes the
                        // overflowing character start the next line.
                        index--
                    }

                    floats = ArrayList()
                    floats.add(0F)
                    lineWidth = 0F
                } else if (index == content.length - 1) {
                    val lineContent = content.substring(offset, content.length)
                    chapterPagerList.add(ChapterPagerLine(lineContent, lineWidth, 0, false, floats, offset))
                }
            }
            index++
        }
        return chapterPagerList
    }

    /**
     * Splits text into periods for spoken playback. A newline ends a period, which gets a trailing
     * space, and a listenerPunctuates character ends a period that includes it. Each period's
     * offset is its start index in content.
     */
    private fun separateListenerPeriodList(content: String?): ArrayList<ListenerPeriod> {
        val contentPeriodList = ArrayList<ListenerPeriod>()
        if (content == null) {
            return contentPeriodList
        }

        var lineEnterIndex = 0
        var period: ListenerPeriod?
        var index = 0
        while (index < content.length) {
            val charAt = content[index]
            if (charAt == '\n') {
                val lineContent = content.substring(lineEnterIndex, index)
                if ("" != lineContent) {
                    val content = content.substring(lineEnterIndex, index) + " "
                    period = ListenerPeriod(content, lineEnterIndex)
                    contentPeriodList.add(period)
                }

                lineEnterIndex = index + 1
                index++
                continue
            }

            // 判断标点符号是否重复，有的话，多个标点符号需要尝试补齐
            if (SeparateUtils.listenerPunctuates.contains(charAt)) {
                var increment = 1
                while (index + increment < content.length - 1) {
                    val intentChar = content[index + increment]
                    if (SeparateUtils.listenerPunctuateSet.contains(intentChar)) {
                        increment++
                    } else {
                        if (increment == 1) {
                            increment = 0
                        }
                        break
                    }
                }

                // When no following mark joined, the period ends just after the punctuate itself.
                if (increment <= 0) {
                    increment = 1
                }
                index += increment

                period = ListenerPeriod(content.substring(lineEnterIndex, index), lineEnterIndex)
                contentPeriodList.add(period)
                lineEnterIndex = index
                index++
                continue
            }

            // Emits trailing text that has no final newline or punctuate.
            if (index == content.length - 1) {
                period = ListenerPeriod(content.substring(lineEnterIndex, content.length), lineEnterIndex)
                contentPeriodList.add(period)
            }
            index++
        }

        return contentPeriodList
    }

    /**
     * Linear membership test against SeparateUtils.punctuates; return@forEach only moves on to the
     * next element, but the flag stays true once set.
     */
    private fun checkPunctuateMarks(charAt: Char): Boolean {
        var receive = false
        SeparateUtils.punctuates.forEach {
            if (charAt == it) {
                receive = true
                return@forEach
            }
        }
        return receive
    }

    /**
     * Returns true when the character before index is in SeparateUtils.punctuates. A closing
     * double quote before index, or index 0 with no previous character, gives false.
     */
    private fun checkContentLastChar(content: String, index: Int): Boolean {
        if (index > 0) {
            val charAtLast = content[index - 1]
            if (charAtLast == '”') {
                return false
            } else if (checkPunctuateMarks(charAtLast)) {
                return true
            }
        }
        return false
    }

    /**
     * 加载章节当前页Index
     */
    fun loadCurrentPageIndex(offset: Int, currentChapter: ArrayList<ChapterPager>): Int {
        val zeroPendingList = ArrayList<ChapterPager>()
        currentChapter.forEach {
            if (it.offset < offset) {
                zeroPendingList.add(it)
            }
        }
        return zeroPendingList.size
    }

    /**
     *  从当前页的offser 加载听书的起始位置
     */
    fun loadListenerStartIndex(offset: Int, listenerPeriods: ArrayList<ListenerPeriod>): Int {
        val zeroPendingList = ArrayList<ListenerPeriod>()
        listenerPeriods.forEach {
            if (it.offset < offset) {
                zeroPendingList.add(it)
            }
        }
        return zeroPendingList.size
    }


    /**
     * Entry point for reading layout; returns pages with line baselines set. Each call overwrites
     * the shared ReaderConstants paint, widths and metrics, and may reset ReaderStatus.position's
     * extra value.
     */
    fun separateChapterContent(chapter: Chapter, chapterName: String): ArrayList<ChapterPager> {
        var contentTxt = chapter.content ?: ""
        val titleBottomSpace = 40F * ReaderConstants.screenScaledDensity
        val pagerBottomSpace = 60 * ReaderConstants.screenScaledDensity

        initContentTextPaint()

        // A separate paint for the title, so the larger title size does not touch the shared
        // content paint.
        val textPaint = TextPaint()
        // Content width leaves contentPageLeftSpace on both sides, scaled by density.
        ReaderConstants.contentWidth = ReaderConstants.screenWidth - ReaderConstants.screenDensity * ReaderConstants.contentPageLeftSpace * 2
        ReaderConstants.contentLineStart = ReaderConstants.contentPageLeftSpace * ReaderConstants.screenScaledDensity

        val contentBuilder = StringBuilder()


        val titleLineList = ArrayList<ChapterPagerLine>()
        if (chapterName.isNotEmpty()) {
            textPaint.textSize = ReaderSetting.FONT_CHAPTER_SIZE * ReaderConstants.screenScaledDensity
            val titleContents = separateChapterPagerLine(textPaint, chapterName, ReaderConstants.contentWidth - ReaderConstants.screenDensity * 10, true)
            titleLineList.addAll(titleContents)
        }

        // Strips HTML non-breaking space entities and one leading double quote, with or without a
        // space before it.
        contentTxt = contentTxt.replace("&nbsp;", "")
        if (contentTxt.startsWith(" \"")) {
            contentTxt = contentTxt.replaceFirst(" \"".toRegex(), "")
        } else if (contentTxt.startsWith("\"")) {
            contentTxt = contentTxt.replaceFirst("\"".toRegex(), "")
        }

        val txtContentList = contentTxt.split("\n".toRegex()).dropLastWhile { it.isEmpty() }

        var paragraph = 0
        txtContentList.forEach {
            // All whitespace inside a line is removed and blank lines are dropped. Each kept
            // paragraph gets two full-width spaces as an indent and a closing newline.
            val lineContent = it.replace("\\s+".toRegex(), "")
            if ("" != lineContent) {
                paragraph++
                if (ModuleMediaConfigHelper.shouldShowWidgetReward() && paragraph % ModuleMediaConfigHelper.getReaderWidgetShowInterval() == 0) {
                    contentBuilder.append("　　" + lineContent + ReaderConstants.readCoinPlaceholder + "\n")
                } else {
                    contentBuilder.append("　　" + lineContent + "\n")
                }
            }
        }

        val chapterContent = contentBuilder.toString()

        val listLines = separateChapterPagerLine(ReaderConstants.textPaint, chapterContent, ReaderConstants.contentWidth, false)
        val chapterPagerList = ArrayList<ChapterPager>()
        val separateHelper = SeparateHelper()

        // Usable page height is the screen height less the top and bottom padding, and less the
        // banner when it is shown.
        var realPagerHeight = (ReaderConstants.screenHeight - ReaderConstants.contentPageTopSpace.dpToPx() - ReaderConstants.contentPageBottomSpace.dpToPx()).toFloat()
        if (ReaderBannerHelper.bannerShowed) {
            realPagerHeight -= ReaderBannerHelper.bannerHeight
        }

        // The media-aware split is used only when the network is up, the user is not ad-free and
        // the reader is not in landscape.
        if (isNetworkAvailable() && !ReaderMediaManager.isAdFree() && !ReaderSetting.readerLandscape) {
            separateHelper.separateWithMedia(chapterPagerList, listLines, titleLineList, pagerBottomSpace, titleBottomSpace, realPagerHeight)
        } else {
            separateHelper.separateWithoutMedia(chapterPagerList, listLines, titleLineList, pagerBottomSpace, titleBottomSpace, realPagerHeight)
        }

        // When ReaderStatus.position.group plus one equals this chapter's sequence, an extra value
        // past the last page's offset, or below zero, is reset to 0.
        if (ReaderStatus.position.group + 1 == chapter.sequence) {
            if (ReaderStatus.position.getExtra() > chapterPagerList.last().offset) {
                ReaderStatus.position.setExtra(0)
            } else {
                if (ReaderStatus.position.getExtra() < 0) {
                    ReaderStatus.position.setExtra(0)
                }
            }
        }

        // Baselines are assigned after paging, because a page's first line decides which layout
        // applies.
        insertPagerLinePositionY(chapterPagerList)
        chapterPagerList.forEach {
            Logger.t(classTarget).d("阅读分页信息: ${it.offset}, ${it.pagerLineList.firstOrNull()?.content}, ${it.pagerLineList.firstOrNull()?.offset}")
        }
        return chapterPagerList
    }

    /**
     * 获取章节并且分段
     */
    fun separateListenerContent(chapter: Chapter, chapterName: String): ArrayList<ListenerPeriod> {
        // The listening form of the same normalization, without the placeholder. A non-empty
        // chapter name becomes a first period with offset 0, and the body periods follow with
        // offsets into the normalized body text.
        var contentTxt = chapter.content ?: ""
        val contentBuilder = StringBuilder()
        val contentPeriodList = ArrayList<ListenerPeriod>()
        if (chapterName.isNotEmpty()) {
            val listenerTitlePeriod = ListenerPeriod(chapterName, 0)
            contentPeriodList.add(listenerTitlePeriod)
        }
        contentTxt = contentTxt.replace("&nbsp;", "")
        if (contentTxt.startsWith(" \"")) {
            contentTxt = contentTxt.replaceFirst(" \"".toRegex(), "")
        } else if (contentTxt.startsWith("\"")) {
            contentTxt = contentTxt.replaceFirst("\"".toRegex(), "")
        }

        contentTxt.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.forEach {
            val lineContent = it.replace("\\s+".toRegex(), "")
            if ("" != lineContent) {
                contentBuilder.append("　　" + lineContent + "\n")
            }
        }
        val chapterContent = contentBuilder.toString()
        Logger.t(classTarget).d("听书章节内容: Content=$chapterContent")
        contentPeriodList.addAll(separateListenerPeriodList(chapterContent))
        contentPeriodList.forEach {
            Logger.t(classTarget).d("听书章节内容分行: Content=${it.content}, Offset=${it.offset}")
        }
        return contentPeriodList
    }
}
