/*
 * Serializable holder for one book's update details, with every field mutable and defaulting to
 * null, or zero for updateCount.
 */
package com.mitabex.basic.bean.update

import com.torbebex.basic.bean.Chapter
import java.io.Serializable

class BookUpdate : Serializable {
    var bookId: String? = null
    var bookSourceId: String? = null
    var bookName: String? = null
    var updateCount: Int = 0
    var lastChapterName: String? = null
    var chapterList: List<Chapter>? = null
    var bookChapterId: String? = null
}
