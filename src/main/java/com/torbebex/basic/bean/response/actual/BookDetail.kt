/*
 * Holds a book's full detail, parsed by Gson from keys such as book_id, long_intro and tags, and
 * converts it to a Book. It can also carry one BookComment and one BookChapter; these have no
 * SerializedName, so Gson matches them by field name. transform copies the book fields into a new
 * Book and leaves out comment, chapter, commentCount and itemType.
 */
package com.torbebex.basic.bean.response.actual

import com.torbebex.basic.bean.Book
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor. When long_intro is
 * absent, description then keeps its non-empty placeholder rather than an empty string.
 */
class BookDetail(

    @SerializedName("book_id")
    var bookId: String = "",

    @SerializedName("toc_id")
    var catalogId: String = "",

    @SerializedName("book_name")
    var name: String = "",

    @SerializedName("cover")
    var cover: String = "",

    @SerializedName("long_intro")
    var description: String = "暂无简介",

    @SerializedName("author")
    var author: String = "",

    @SerializedName("author_avatar")
    var avatar: String = "",

    @SerializedName("word_count")
    var wordCount: Int = 0,

    @SerializedName("is_serial")
    var serial: Boolean = false,

    @SerializedName("book_score")
    var score: Float = 0f,

    @SerializedName("rating_count")
    var scoreNumber: Int = 0,

    @SerializedName("now_read_count")
    var readNumber: Int = 0,

    @SerializedName("tags")
    var categories: ArrayList<String> = arrayListOf(),

    @SerializedName("major_cate")
    var majorCategory: String = "",

    @SerializedName("minor_cate")
    var minorCategory: String = "",

    var comment: BookComment? = null,

    var chapter: BookChapter? = null,

    @SerializedName(value = "chapters_count")
    var chapterCount: Int = 0,

    @SerializedName(value = "follower_count")
    var followerCount: Int = 0,

    @SerializedName(value = "review_count")
    var commentCount: Int = 0,

) : Serializable {

    /**
     * itemType is declared outside the constructor and starts at zero.
     */
    var itemType = 0

    /**
     * Builds the Book by assigning each field in turn. followerCount goes to followNumber and
     * wordCount to wordNumber.
     */
    fun transform(): Book {
        val book = Book()
        book.bookId = bookId
        book.catalogId = catalogId
        book.name = name
        book.cover = cover
        book.description = description
        book.author = author
        book.avatar = avatar
        book.wordNumber = wordCount
        book.serial = serial
        book.score = score
        book.scoreNumber = scoreNumber
        book.readNumber = readNumber
        book.majorCategory = majorCategory
        book.minorCategory = minorCategory
        book.chapterCount = chapterCount
        book.categories = categories
        book.followNumber = followerCount
        // The new Book starts at sequence -2 here, unlike -1 in BasalBookDetail.toBook. Its offset
        // 0 and "Network" type match that method.
        book.sequence = -2
        book.offset = 0
        book.bookType = "Network"
        return book
    }


}
