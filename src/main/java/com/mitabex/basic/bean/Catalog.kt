/*
 * Serializable chapter catalog for one book, with ids, count, update time, host and chapters.
 */
package com.mitabex.basic.bean

import com.torbebex.basic.bean.Chapter
import java.io.Serializable

class Catalog : Serializable {
    /**
     * Stored separately from chapters, so nothing here keeps it equal to the list size.
     */
    var chapterCount: Int? = 0
    var bookId: String = ""
    var catalogId: String = ""
    var update_time: Long? = 0
    var chapters: ArrayList<Chapter>? = null
    var host: String? = null
}
