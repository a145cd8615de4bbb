/*
 * Holds listener playback state as singleton fields: the playing flag, the chapter list, the book
 * being listened to with its detail, and the current Position. Chapter getters index chapters by
 * position.group and return an empty string when the group is out of range, including -1.
 * setBookDetail writes into book, so book must be assigned before a non-null detail is passed;
 * otherwise the lateinit access throws.
 */
package com.torbebex.reader.listener

import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.reader.Position
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.bean.Chapter
import com.orhanobut.logger.Logger

object ListenerStatus {

    var isPlaying: Boolean = false
        private set

    val limit = 20
    val chapters = ArrayList<Chapter>()

    /**
     * Checks whether book was assigned; reading book before that throws
     * UninitializedPropertyAccessException.
     */
    val isBookLoaded: Boolean
        get() = this::book.isInitialized
    lateinit var book: Book
    private var bookId = ""
    var bookDetail: BookDetail? = null
        private set
    private var chapterId = ""
    // 听书播放位置
    var position: Position = Position("")
        private set
    private var pendingCount = 0

    /**
     * Clears only the flag and chapters; book, bookDetail and position keep their values.
     */
    fun resetListening() {
        isPlaying = false
        chapters.clear()
    }

    val chapterCount: Int
        get() = chapters.size

    val currentChapterId: String
        get() = if (position.group in 0 until chapters.size) {
            chapters[position.group].chapterId
        } else {
            ""
        }

    val currentChapterName: String
        get() = if (position.group in 0 until chapters.size) {
            chapters[position.group].name ?: ""
        } else {
            ""
        }

    fun setChapters(chapters: List<Chapter>) {
        // Refills the same list instance, so code holding the chapters reference sees the new
        // contents.
        this.chapters.clear()
        this.chapters.addAll(chapters)
    }

    fun setBookDetail(bookDetail: BookDetail?) {
        // A null detail clears bookDetail but leaves the book's fields untouched.
        this.bookDetail = bookDetail
        bookDetail?.let {
            this.book.bookId = it.bookId
            book.catalogId = it.catalogId
            book.name = it.name
            book.cover = it.cover
            book.description = it.description
            book.author = it.author
            book.avatar = it.avatar
            book.wordNumber = it.wordCount
            book.serial = it.serial
            book.score = it.score
           book.readNumber = it.readNumber
            book.categories = it.categories
            book.scoreNumber = it.scoreNumber
            book.majorCategory = it.majorCategory
            book.minorCategory = it.minorCategory
            book.chapterCount = it.chapterCount
            book.followNumber = it.followerCount
        }
    }

    fun setPlaying(playing: Boolean) {
        isPlaying = playing
    }

    fun setPosition(value: Position) {
        // Compares with equals; the swap and the log happen only on a change.
        if (position != value) {
            Logger.t("ListenerStatus").d("听书页章节定位: Group=${value.group}, Index=${value.index}, Offset=${value.getExtra()}")
            position = value
        }
    }

}
