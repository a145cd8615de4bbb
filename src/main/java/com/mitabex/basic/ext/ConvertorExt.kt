/*
 * Converts history records, ZhuiShu book and chapter beans, and BookList entries into the app's
 * Book and Chapter beans. Missing ids and most other missing fields become empty strings, zero or
 * false.
 */
package com.mitabex.basic.ext

import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.History
import com.mitabex.basic.bean.ZhuiShuBook
import com.mitabex.basic.bean.ZhuiShuChapter
import com.mitabex.basic.model.BookList

/**
 * Copies only identity, descriptive and reading-position fields. Null bookId and catalogId become
 * "", while the other fields are copied as they are, nulls included.
 */
fun History.historyToBook(): Book {
    return Book().apply {
        bookId = this@historyToBook.bookId ?: ""
        catalogId = this@historyToBook.catalogId ?: ""
        author = this@historyToBook.author
        name = this@historyToBook.name
        description = this@historyToBook.description
        cover = this@historyToBook.cover
        serial = this@historyToBook.serial
        sequence = this@historyToBook.sequence
        offset = this@historyToBook.offset
        reqId = this@historyToBook.reqId
    }

}

fun ZhuiShuBook.zhuiShuBookToBook(): Book {
    val book = Book()
    book.bookId = this.id ?: ""
    book.catalogId = this.tocId ?: ""
    book.author = this.author ?: ""
    // When title is null, the name falls back to aliases, and then to "".
    book.name = this.title ?: aliases ?: ""
    book.description = this.longIntro ?: ""
    book.majorCategory = this.majorCate ?: ""
    book.minorCategory = this.minorCate ?: ""
    book.cover = this.cover ?: ""
    book.serial = this.isSerial ?: false
    // Every Book converted from a ZhuiShuBook is marked with bookType "Network".
    book.bookType = "Network"
    book.wordNumber = this.wordCount ?: 0
    book.chapterCount = this.chaptersCount ?: 0
    book.followNumber = this.latelyFollower ?: 0
    book.score = (this.rating?.score ?: 0.0).toFloat();
    book.categories = (this.tags ?: arrayListOf()) as ArrayList<String>
    book.commentCount = this.reviewCount ?: 0

    return book
}

fun BookList.bookListToBook(): Book {
    val book = Book()
    book.bookId = this.book_id ?: ""
    book.catalogId = this.toc_id ?: ""
    book.author = this.author ?: ""
    book.name = this.book_name ?: ""
    // The long intro is preferred, then the short intro, then "".
    book.description = this.long_intro ?: this.intro ?: ""
    book.cover = this.cover ?: ""
    book.serial = this.is_serial ?: false
    book.majorCategory = this.major_cate ?: ""
    book.minorCategory = this.minor_cate ?: ""
    book.wordNumber = this.word_count ?: 0
    // read_num is a Long narrowed to Int, with null counted as 0.
    book.readNumber = (this.read_num ?: 0L).toInt()
    book.score = this.book_score ?: 0f
    book.reqId = this.reqId ?: ""
    return book
}

fun ZhuiShuChapter.zhuiShuChapterToChapter(bookId: String, catalogId: String, sequence: Int): Chapter =
    Chapter().apply {
        this.bookId = bookId
        this.catalogId = catalogId
        this.chapterId = this@zhuiShuChapterToChapter.id ?: ""
        // Removes literal "&nbsp;" entities from the chapter title.
        this.name = this@zhuiShuChapterToChapter.title?.replace("&nbsp;", "")
        this.url = this@zhuiShuChapterToChapter.link
        // The stored sequence is one more than the argument, so a zero-based position of 0 becomes
        // sequence 1.
        this.sequence = sequence + 1
    }
