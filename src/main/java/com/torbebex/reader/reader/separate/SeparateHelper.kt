/*
 * Splits a chapter's lines into pages by adding up each line's height and comparing the total with
 * the page height, writing the pages into the caller's pagerList in place. Both methods first add
 * a page holding the title lines, then add lines to the current page until the running height
 * reaches height, at which point a new page starts. Blank spacing lines never start a page. Only
 * separateWithMedia marks the last page and may add a chapter-end media slot. The fields are read
 * once, when the object is built.
 */
package com.torbebex.reader.reader.separate

import net.ralterio.kit.utils.user.UserManager
import com.torbebex.basic.BasicResource.dpToPx
import com.torbebex.basic.BasicResource
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterPagerLine
import com.torbebex.reader.manager.ReaderMediaManager
import com.torbebex.reader.reader.ReaderConstants
import net.ralterio.kit.model.AccountViewModel

/**
 * Splits the lines of a chapter into pages.
 */

class SeparateHelper : SeparateInterface {

    /**
     * Line and spacing heights are copied when the object is built, so later changes in
     * ReaderConstants do not reach this instance.
     */
    private val lineHeight = ReaderConstants.contentFontHeight
    private val segmentSpacing = ReaderConstants.segmentSpacing

    /**
     * Each call appends to pagerList and never clears it, so pass an empty list to get only this
     * chapter's pages.
     */
    override fun separateWithMedia(pagerList: ArrayList<ChapterPager>,
                                   pagerLineList: ArrayList<ChapterPagerLine>,
                                   titlePagerLineList: ArrayList<ChapterPagerLine>,
                                   chapterHeight: Float,
                                   hideHeight: Float,
                                   height: Float) {
        val lineSize = pagerLineList.size

        var pageLines = arrayListOf<ChapterPagerLine>()
        // The first page always has offset 0 and carries the title lines, even when pagerLineList
        // is empty.
        pagerList.add(ChapterPager(pageLines, 0, titlePagerLineList))

        var currentHeight = 0F

        //标题占用2行的情况(标题是1行的时候currentHeight += 0)
        if (titlePagerLineList.size > 1) {
            // For example, with two title lines the first page starts at chapterHeight instead of
            // 0.
            currentHeight += chapterHeight
        }

        //判断空行
        var isSpacingLine: Boolean
        var itemHeight: Float
        for (i in 0..lineSize - 1) {
            val line = pagerLineList[i]

            when {
                // A single space marks paragraph spacing, the exact "chapter_home_pager" text
                // takes hideHeight, and every other line takes lineHeight.
                line.content == " " -> {
                    itemHeight = segmentSpacing
                    currentHeight += itemHeight
                    isSpacingLine = true
                }
                line.content == "chapter_home_pager" -> {
                    itemHeight = hideHeight
                    currentHeight += itemHeight
                    isSpacingLine = false
                }
                else -> {
                    itemHeight = lineHeight
                    currentHeight += itemHeight
                    isSpacingLine = false
                }
            }

            // The test is strict: with height 100, lineHeight 20 and 80 already used, the next
            // line brings the total to exactly 100 and moves to a new page.
            if (currentHeight < height) {
                pageLines.add(line)
            } else {
                // A spacing line that overflows stays on this page, and its height is taken back
                // out. The next text line therefore still breaks if the page was already full.
                if (isSpacingLine) {
                    currentHeight -= segmentSpacing
                    pageLines.add(line)
                } else {
                    pageLines = arrayListOf<ChapterPagerLine>()
                    pageLines.add(line)
                    // The new page counts only its first line's height; the title height applies
                    // to the first page alone.
                    currentHeight = itemHeight
                    // A page that begins with the marker gets offset 0. Any other page takes the
                    // offset of its first line.
                    val pageOffset = if (line.content.startsWith("chapter_home_pager")) 0 else line.offset
                    pagerList.add(ChapterPager(pageLines, pageOffset, ArrayList()))
                }
            }
        }

        //最后一页加尾部广告
        val lastPage = pagerList.last()
        // This flag is set only in this method; separateWithoutMedia leaves it untouched.
        lastPage.lastPage = true
        val mediaManager = ReaderMediaManager
        if (mediaManager.isInterstitialEnabled() && !UserManager.isLoggedIn && !mediaManager.isAdFree()) {
            // Free space equals height minus used height, one more line and 24dp. For example,
            // 1000 − 600 − 40 − 72 = 288 px when 24dp is 72 px.
            val spaceHeight = height - currentHeight - lineHeight - 24.dpToPx()
            if (spaceHeight > SeparateManager.chapterEndMediaHeight) {
                lastPage.mediaMarker = "Chapter_End"
                // The slot is added as an extra line whose height is chapterEndMediaHeight. No new
                // page is ever created for it.
                lastPage.pagerLineList.add(ChapterPagerLine(SeparateManager.chapterEndMediaHeight))
            }
        }
    }

    /**
     * Pages exactly like separateWithMedia, but it does not set lastPage and never adds the
     * chapter-end slot.
     */
    override fun separateWithoutMedia(pagerList: ArrayList<ChapterPager>,
                                      pagerLineList: ArrayList<ChapterPagerLine>,
                                      titlePagerLineList: ArrayList<ChapterPagerLine>,
                                      chapterHeight: Float,
                                      hideHeight: Float,
                                      height: Float) {
        val lineSize = pagerLineList.size

        var pageLines = arrayListOf<ChapterPagerLine>()
        pagerList.add(ChapterPager(pageLines, 0, titlePagerLineList))

        var currentHeight = 0F

        //标题占用2行的情况(标题是1行的时候currentHeight += 0)
        if (titlePagerLineList.size > 1) {
            currentHeight += chapterHeight
        }

        //判断空行
        var itemHeight: Float
        var isSpacingLine: Boolean
        for (i in 0..lineSize - 1) {
            val line = pagerLineList[i]

            when {
                line.content == " " -> {
                    itemHeight = segmentSpacing
                    currentHeight += itemHeight
                    isSpacingLine = true
                }
                line.content == "chapter_home_pager" -> {
                    itemHeight = hideHeight
                    currentHeight += itemHeight
                    isSpacingLine = false
                }
                else -> {
                    itemHeight = lineHeight
                    currentHeight += itemHeight
                    isSpacingLine = false
                }
            }

            if (currentHeight < height) {
                pageLines.add(line)
            } else {
                if (isSpacingLine) {
                    currentHeight -= segmentSpacing
                    pageLines.add(line)
                } else {
                    pageLines = arrayListOf<ChapterPagerLine>()
                    pageLines.add(line)
                    currentHeight = itemHeight
                    val pageOffset = if (line.content.startsWith("chapter_home_pager")) 0 else line.offset
                    pagerList.add(ChapterPager(pageLines, pageOffset, ArrayList()))
                }
            }
        }

    }

}
