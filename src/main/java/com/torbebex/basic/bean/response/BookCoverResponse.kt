/*
 * Serializable cover-page data that Gson fills from the JSON keys named in @SerializedName: the
 * reviews and their count, liked books and the author's other books. Each list may be null.
 */
package com.torbebex.basic.bean.response

import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.torbebex.basic.bean.response.actual.BookComment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookCoverResponse(
    @SerializedName("book_review_v2")
    val commentList: ArrayList<BookComment>? = null,
    @SerializedName("book_review_v2_count")
    val commentCount: Int = 0,
    @SerializedName("other_like")
    val recommendBooks: ArrayList<BasalBookDetail>? = null,
    @SerializedName("author_other_books")
    val authorBooks: ArrayList<BasalBookDetail>? = null
) : Serializable
