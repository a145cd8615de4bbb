/*
 * Serializable record for one book's update entry, read with Gson; four snake_case keys map onto
 * camelCase fields through SerializedName, while every other field matches its key by name.
 */
package com.mitabex.basic.bean.update

import com.torbebex.basic.bean.Chapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookUpdateBean : Serializable {
    @SerializedName("book_id")
    var bookId: String? = null
    @SerializedName("book_source_id")
    var bookSourceId: String? = null
    var bookName: String? = null
    var host: String? = null
    @SerializedName("update_time")
    var updateTime: Long = 0
    var updateCount: Int = 0
    var lastChapterName: String? = null
    var chapterCount: Int = 0
    var chapters: List<Chapter>? = null
    @SerializedName("book_chapter_id")
    var bookChapterId: String? = null
}
