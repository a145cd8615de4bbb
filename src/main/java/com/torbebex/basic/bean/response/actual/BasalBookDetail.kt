/*
 * Holds a book's basic fields, parsed by Gson from keys such as book_id and toc_id, and turns them
 * into a Book. isComplete checks the identifiers and author. toBook copies the fields across and
 * adds a starting position and type that the JSON does not carry.
 */
package com.torbebex.basic.bean.response.actual

import com.torbebex.basic.bean.Book
import com.google.gson.annotations.SerializedName

class BasalBookDetail(
    @SerializedName(value = "book_id")
    var bookId: String = "",

    @SerializedName(value = "toc_id")
    var catalogId: String = "",

    @SerializedName(value = "author")
    var author: String = "",

    @SerializedName(value = "author_avatar")
    var avatar: String = "",

    @SerializedName(value = "book_name")
    var name: String = "",

    @SerializedName(value = "cover")
    var cover: String = "",

    @SerializedName(value = "short_intro")
    var shortIntro: String = "",

    @SerializedName(value = "req_id")
    val reqId: String? = null
) {

    /**
     * True only when bookId, catalogId and author are all non-empty. name and cover are not
     * checked, so a record with a blank title still passes.
     */
    fun isComplete(): Boolean {
        return bookId.isNotEmpty() && catalogId.isNotEmpty() && author.isNotEmpty()
    }

    fun toBook(): Book {
        val result = Book()
        result.bookId = bookId
        result.catalogId = catalogId
        result.name = name
        result.cover = cover
        result.author = author
        result.avatar = avatar
        result.description = shortIntro
        result.reqId = reqId
        // The new Book starts at sequence -1 and offset 0, where BookDetail.transform uses
        // sequence -2.
        result.sequence = -1
        result.offset = 0
        result.bookType = "Network"
        return result
    }


    override fun toString(): String {
        return "BasalBookDetail(bookId='$bookId', catalogId='$catalogId', author='$author', name='$name', cover='$cover')"
    }
}
