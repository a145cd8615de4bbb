/*
 * Pairs a chapter with its laid-out pages. Equality compares the chapter and the page list element
 * by element, where each page matches by offset and sequence only.
 */
package com.torbebex.reader.bean.reader

import com.torbebex.basic.bean.Chapter

/**
 * 每一章拆分的内容，
 *
 * @property chapter
 * @property pagerList
 */
data class ChapterSeparated(var chapter: Chapter, var pagerList: ArrayList<ChapterPager>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterSeparated) return false

        if (chapter != other.chapter) return false
        if (pagerList != other.pagerList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chapter.hashCode()
        result = 31 * result + pagerList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChapterSeparated(chapter=$chapter, pagerList=$pagerList)"
    }
}
