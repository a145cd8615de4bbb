/*
 * Serializable holder for a book's chapter list with its update text, last chapter name and
 * chapter count; every field has a default, so it can be built empty.
 */
package com.torbebex.basic.bean.response

import com.torbebex.basic.bean.response.actual.BookChapter
import java.io.Serializable

data class BookCatalogResponse(
    val chapters: ArrayList<BookChapter> = ArrayList<BookChapter>(),
    val updated: String = "",
    val lastChapter: String = "",
    val chaptersCount: Int = 0
) : Serializable {

    override fun toString(): String {
        return "BookCatalogResponse(chapters=$chapters, updated='$updated', lastChapter='$lastChapter', chaptersCount=$chaptersCount)"
    }

}
