/*
 * Holds one book review as parsed from data, linking its author and book with counts, rating and
 * text; every field may be null.
 */
package com.mitabex.basic.model

data class BookReview(
    val _id: String?,
    val author: Author?,
    val book: BookList?,
    val bookId: String?,
    val commentCount: Int?,
    val content: String?,
    val created: String?,
    val isCollected: Boolean?,
    val likeCount: Int?,
    val rating: Int?,
    val readCount: Int?,
    val title: String?
)
