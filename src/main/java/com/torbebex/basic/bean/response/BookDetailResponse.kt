/*
 * Holds the book info, one review and chapter data parsed from JSON, and transform folds the
 * review and chapter into the book info.
 */
package com.torbebex.basic.bean.response

import com.torbebex.basic.bean.response.actual.BookChapter
import com.torbebex.basic.bean.response.actual.BookComment
import com.torbebex.basic.bean.response.actual.BookDetail
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookDetailResponse(
    @SerializedName("book_info")
    val bookDetail: BookDetail? = null,
    @SerializedName("book_review")
    val bookComment: BookComment? = null,
    @SerializedName("chapters")
    val bookChapter: BookChapter? = null
) : Serializable {

    /**
     * Sets comment and chapter on the parsed bookDetail itself and returns that same object, so
     * either may end up null; returns null when book_info was absent.
     */
    fun transform(): BookDetail? {
        bookDetail?.let {
            bookDetail.comment = bookComment
            bookDetail.chapter = bookChapter
            return bookDetail
        } ?: return null
    }
}
