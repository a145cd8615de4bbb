package com.torbebex.reader.reader.separate

import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterPagerLine

/**
 * Splits chapter lines into pages.
 */

interface SeparateInterface {

    /**
     * page with chapter end ad
     */
    fun separateWithMedia(pagerList: ArrayList<ChapterPager>,
                          pagerLineList: ArrayList<ChapterPagerLine>,
                          titlePagerLineList: ArrayList<ChapterPagerLine>,
                          chapterHeight: Float,
                          hideHeight: Float,
                          height: Float)

    /**
     * page not have ad
     */
    fun separateWithoutMedia(pagerList: ArrayList<ChapterPager>,
                             pagerLineList: ArrayList<ChapterPagerLine>,
                             titlePagerLineList: ArrayList<ChapterPagerLine>,
                             chapterHeight: Float,
                             hideHeight: Float,
                             height: Float)
}
