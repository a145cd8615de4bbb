/*
 * One laid-out page of a chapter, holding its body lines, title lines, start offset and page-kind
 * data. The kind of page comes from three sources: the first body line's content prefix (cover or
 * detail), the exact value of mediaMarker (media kinds), or whether doubleRewardTask is set
 * (task). Equality and hashing use only offset and sequence, so pages compare equal by position
 * even when their lines, height or marker differ.
 */
package com.torbebex.reader.bean.reader

import com.mitabex.basic.model.DoubleRewardBean

data class ChapterPager(var pagerLineList: ArrayList<ChapterPagerLine>,
                        var offset: Int,
                        var titleLineList: ArrayList<ChapterPagerLine>) {

    var height = 0f
    var lastPage = false

    var contentLength: Int = 0

    // 媒体
    var mediaPosition = ""
    var mediaMarker: String = ""

    var widgetList = ArrayList<ChapterWidget>()

    // 序号，从0开始
    var sequence: Int = 0
    var chapterName: String? = null
    var position = 0

    var doubleRewardTask : DoubleRewardBean? = null

    /**
     * True only when the first body line's content starts with the cover prefix; an empty line
     * list gives false.
     */
    fun isCoverPager(): Boolean {
        if (pagerLineList.isNotEmpty()) {
            return pagerLineList[0].content.startsWith("BookCoverPage")
        }
        return false
    }

    fun isDetailPager(): Boolean {
        if (pagerLineList.isNotEmpty()) {
            return pagerLineList[0].content.startsWith("BookDetailPage")
        }
        return false
    }

    /**
     * Each marker check needs an exact string match, so the default empty marker never counts as
     * any media kind.
     */
    fun isDrawFeedPager(): Boolean {
        return mediaMarker.isNotEmpty() && mediaMarker == "Chapter_Between"
    }
    fun isInnerSplashPager(): Boolean {
        return mediaMarker.isNotEmpty() && mediaMarker == "Chapter_Inner_Splash"
    }
    fun isInnerVideoPager(): Boolean {
        return mediaMarker.isNotEmpty() && mediaMarker == "Chapter_Inner_Video"
    }

    fun isMediaPager(): Boolean {
        return mediaMarker.isNotEmpty() && (mediaMarker == "Chapter_Inner" || mediaMarker == "Chapter_End")
    }

    /**
     * Cover and detail pages are not counted as special; only task pages and the media marker
     * kinds are.
     */
    fun isSpecialPager() : Boolean {
        return isTaskPager()
                || isMediaPager()
                || isDrawFeedPager()
                || isInnerSplashPager() || isInnerVideoPager()
    }

    /**
     * Any attached reward task makes this a task page, whatever mediaMarker holds.
     */
    fun isTaskPager(): Boolean {
        return doubleRewardTask!=null
    }

    /**
     * Only offset and sequence are compared, so two pages with the same sequence and offset are
     * equal even if their content differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChapterPager

        if (offset != other.offset) return false
        if (sequence != other.sequence) return false

        return true
    }

    /**
     * Matches equals by hashing the same two fields; for example, offset 120 and sequence 3 give
     * 31*120+3 = 3723.
     */
    override fun hashCode(): Int {
        var result = offset
        result = 31 * result + sequence
        return result
    }

    override fun toString(): String {
        return "ChapterPager(pagerLineList=$pagerLineList, offset=$offset, titleLineList=$titleLineList, height=$height, lastPage=$lastPage, contentLength=$contentLength, mediaPosition='$mediaPosition', mediaMarker='$mediaMarker', sequence=$sequence, chapterName=$chapterName, position=$position, isCoverPager=${isCoverPager()}, isDetailPager=${isDetailPager()}, isMediaPager=${isMediaPager()})"
    }

}
