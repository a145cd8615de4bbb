/*
 * Pairs a chapter with its listening segments. ListenerPeriod does not override equals, so list
 * equality here needs the very same period objects in the same order.
 */
package com.torbebex.reader.bean.reader

import com.torbebex.basic.bean.Chapter

/**
 * 每一章拆分的内容，
 *
 * @property chapter
 * @property periodList
 */
data class ListenerSeparated(var chapter: Chapter, var periodList: ArrayList<ListenerPeriod>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListenerSeparated) return false

        if (chapter != other.chapter) return false
        if (periodList != other.periodList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chapter.hashCode()
        result = 31 * result + periodList.hashCode()
        return result
    }

    override fun toString(): String {
        return "ListenerSeparated(chapter=$chapter, periodList=$periodList)"
    }
}
