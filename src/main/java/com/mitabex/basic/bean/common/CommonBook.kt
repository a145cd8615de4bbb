/*
 * Holds one book's data as mutable, serializable properties that all start as null or zero until
 * assigned; the class is open, so subclasses inherit every field.
 */
package com.mitabex.basic.bean.common

import java.io.Serializable

open class CommonBook : Serializable {
    var bookId: String? = null
    var bookSourceId: String? = null
    var bookChapterId: String? = null
    var name: String? = null
    var imgUrl: String? = null
    var createTime: Long = 0L
    var desc: String? = null
    var author: String? = null
    /**
     * Serializing a book also writes this chapter, which works because CommonChapter is
     * Serializable too.
     */
    var lastChapter: CommonChapter? = null
    var bookType: String? = null
    var updateTime: Long = 0L
    var status: String? = null
    var wordCount: Long = 0L
    var pv: Long = 0L
    var uv: Long = 0L
    var score = 0F
    var label: String? = null
    var chapterCount = 0
    var host: String? = null
    var listen = 0
    var popularity: String? = null

    var genre: String? = null
    var subGenre: String? = null
    var gender: String? = null
}
