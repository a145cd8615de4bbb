/*
 * Serializable holder of nullable book_id, book_source_id and book_chapter_id strings.
 */
package com.mitabex.basic.bean

import java.io.Serializable

class CoverCheckItem : Serializable {

    var book_id: String? = null
    var book_source_id: String? = null
    var book_chapter_id: String? = null
}
