/*
 * Carries a book's score, star-rating counts and reviews from JSON, and transform turns them into
 * one flat list, optionally led by a summary header item.
 */
package com.torbebex.basic.bean.response

import com.torbebex.basic.bean.response.actual.BookComment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommentDetailResponse(
    @SerializedName("book_score")
    val bookScore: Float = 0f,
    @SerializedName("star_rating_count")
    val ratingNumber: Int = 0,
    @SerializedName("star_ratings")
    val ratingMappings: HashMap<String, Int> = HashMap<String, Int>(),
    @SerializedName("book_review")
    val bookComments: ArrayList<BookComment>? = null,
    @SerializedName("review_count")
    val commentNumber: Int = 0,
    @SerializedName("rating_count")
    val scoreNumber: Int = 0
) : Serializable {

    fun transform(insertHeader: Boolean): ArrayList<BookComment>? {
        // Returns null when reviews are null or empty, even if insertHeader is true, so no header
        // appears without reviews.
        bookComments?.takeIf { bookComments.isNotEmpty() }?.let {
            val commentList = ArrayList<BookComment>()
            if (insertHeader) {
                val comment = BookComment()
                comment.bookScore = bookScore
                // The header's scoreNumber is filled from star_rating_count.
                comment.scoreNumber = ratingNumber
                comment.commentNumber = commentNumber
                comment.ragingMapping = ratingMappings
                // header item type
                comment.itemType = 129
                commentList.add(comment)
            }
            for (comment in bookComments) {
                // content item type
                comment.itemType = 128
                commentList.add(comment)
            }
            return commentList
        } ?: return null
    }
}
