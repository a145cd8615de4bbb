/*
 * Gives process-wide access to the shared book database; the database and each of its DAOs are
 * created lazily on first use and then reused. Most reads and writes are @Synchronized on this
 * object and pass straight to a DAO. insertBook, addHistory, deleteBook and updateBook add rules
 * on top: a shelf size cap, a duplicate check, a reset of the history table once it grows too
 * large, and removal of a book's chapter database when its row is deleted.
 */
package com.mitabex.basic.db.repository

import android.database.sqlite.SQLiteFullException
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Bookmark
import com.torbebex.basic.bean.History
import com.torbebex.basic.bean.User
import com.torbebex.basic.bean.response.actual.BookDetail
import com.mitabex.basic.db.dao.BookDao
import com.mitabex.basic.db.dao.BookmarkDao
import com.mitabex.basic.db.dao.HistoryDao
import com.mitabex.basic.db.dao.UserDao
import com.mitabex.basic.db.database.BookDatabase

object LocalDataRepository {

    /**
     * Kotlin's default lazy mode synchronizes initialization, so the database is opened only once,
     * by whichever DAO getter runs first.
     */
    private val bookDatabaseLazy : Lazy<BookDatabase> = lazy { createBookDatabase() }

    private fun createBookDatabase()  = BookDatabase.getDatabase(BasicApplication.getApplication())

    private fun getBookDatabase(): BookDatabase = bookDatabaseLazy.value



    /**
     * Every DAO here is taken from the same lazily opened database, so the first touch of any DAO
     * opens it.
     */
    private val bookDaoLazy : Lazy<BookDao> = lazy { createBookDao() }

    private fun createBookDao(): BookDao  = getBookDatabase().bookDao()

    private fun getBookDao(): BookDao = bookDaoLazy.value



    private val bookmarkDaoLazy : Lazy<BookmarkDao> = lazy { createBookmarkDao() }

    private fun createBookmarkDao()  = getBookDatabase().bookmarkDao()

    private fun getBookmarkDao(): BookmarkDao = bookmarkDaoLazy.value


    private val historyDaoLazy : Lazy<HistoryDao> = lazy { createHistoryDao() }

    private fun createHistoryDao()  = getBookDatabase().historyDao()

    private fun getHistoryDao(): HistoryDao = historyDaoLazy.value



    private val userDaoLazy : Lazy<UserDao> = lazy { createUserDao() }

    private fun createUserDao()  = getBookDatabase().userDao()

    private fun getUserDao(): UserDao = userDaoLazy.value




    /**
     * insertBook tests count > maxBooks, so a 50th book is still accepted at count 49, and further
     * inserts are refused once the count reaches 50.
     */
    const val maxBooks = 49 //书架最多允许存储的书籍数

    // user
    @Synchronized
    fun saveUser(user: User) {
        getUserDao().insertUser(user)
    }

    fun getBook(bookId: String) = getBookDao().getBook(bookId)

    /**
     * The DAO result is cast, not copied; the cast throws unless the DAO actually returns an
     * ArrayList, and the same holds for the other history getters.
     */
    @Synchronized
    fun getBookmarks(bookId: String): ArrayList<Bookmark> =
        getBookmarkDao().getBookmarks(bookId) as ArrayList<Bookmark>

    @Synchronized
    fun getAllBooks(): List<Book>?  = getBookDao().getAllBooks()

    /**
     * Any failure counts as 0 books, which lets the cap check in insertBook pass.
     */
    fun getBookCount(): Long {
        return try {
            getBookDao().countBooks()
        } catch (e: Throwable) {
            e.printStackTrace()
            0L
        }
    }

    @Synchronized
    fun getHistories(styleType: Int): ArrayList<History>? = getHistoryDao().getDramaHistories(styleType) as ArrayList<History>


    @Synchronized
    fun getHistory(bookId: String): History? = getHistoryDao().getHistoryByBookId(bookId)

    @Synchronized
    fun getHistoryCount(): Long {
        return getHistoryDao().getCount()
    }

    @Synchronized
    fun getAllHistories(): ArrayList<History>? {
        return getHistoryDao().getAllHistories() as ArrayList<History>
    }

    @Synchronized
    fun getHistoriesByBrowseType(browseType: String) =
        getHistoryDao().getHistoriesByBrowseType(browseType) as ArrayList<History>?

    fun hasBook(bookId: String): Boolean {
        return getBookDao().getBook(bookId) != null
    }

    @Synchronized
    fun hasBookmark(bookId: String, sequence: Int, offset: Int): Boolean {
        // Book id, sequence and offset must all match; any positive count means the bookmark
        // exists.
        return getBookmarkDao().countBookmark(bookId, sequence, offset) > 0L
    }

    @Synchronized
    fun deleteBook(bookId: String): Boolean {
        // Only a result of exactly -1 counts as failure; any other value, including 0, is treated
        // as deleted and also removes the book's chapter database.
        val isDeleteBook = getBookDao().deleteBookByBookId(bookId) != -1
        if (isDeleteBook){
            LocalChapterRepository.deleteDatabase(bookId)
        }
        return isDeleteBook
    }

    @Synchronized
    fun deleteBookmark(bookId: String, sequence: Int, offset: Int) {
        getBookmarkDao().deleteBookmark(bookId, sequence, offset)
    }

    @Synchronized
    fun deleteBookmarks(bookId: String) {
        getBookmarkDao().deleteBookmarksByBookId(bookId)
    }

    @Synchronized
    fun deleteBooks(books: List<Book>) {
        for (book in books) {
            deleteBook(book.bookId)
        }
    }

    @Synchronized
    fun deleteHistories(histories: List<History>) {
        for (history in histories) {
            getHistoryDao().delete(history)
        }
    }

    @Synchronized
    fun clearHistory() {
        getHistoryDao().deleteAllHistories()
    }

    @Synchronized
    fun insertBook(book: Book?): Long {
        var result: Long = -1
        if (book != null && book.bookId.isNotBlank() && book.catalogId.isNotBlank() && book.name.isNotBlank()) {
            if (getBookCount() > maxBooks) {
                return -2
            }

            //判断当前书籍是否存在
            if (hasBook(book.bookId)) {
                return -3
            }

            // Insert a book
            book.insertTime = System.currentTimeMillis()
            // insertTime is set on the line above, before this insert, so the stored row carries
            // it.
            result = getBookDao().insert(book)
            if (result <= 0) {
                result = 0
            } else {
                // The sequence is clamped to -1 only on the in-memory object after the insert, so
                // the stored row keeps the value it was given.
                if (book.sequence < -1) {
                    book.sequence = -1
                }
            }
        }
        return result
    }

    @Synchronized
    fun insertBookmark(bookmark: Bookmark) {
        getBookmarkDao().insertBookmark(bookmark)
    }

    /**
     * At 200 or more stored histories the whole table is cleared first, e.g. at 200 the new entry
     * becomes the only row. The count and the clear run outside this object's lock.
     */
    fun addHistory(history: History): Boolean {
        if (getHistoryCount() >= 200) {
            clearHistory()
        }
        return insertHistory(history)
    }

    @Synchronized
    fun insertHistory(history: History): Boolean {
        // A full database yields false instead of throwing; other exceptions still propagate.
        return try {
            getHistoryDao().insertHistory(history) > 0
        } catch (e: SQLiteFullException) {
            false
        }
    }

    @Synchronized
    fun getFirstHistory(): History? {
        return getHistoryDao().getLatestHistory()
    }

    @Synchronized
    fun getLastHistory(): History? {
        return getHistoryDao().getLatestListenHistory()
    }

    @Synchronized
    fun getUser() = getUserDao().getUser()

    @Synchronized
    fun updateBook(book: Book): Boolean {
        // An id of 0 or less is filled in from the row stored under the same bookId so that update
        // can match it; false is returned when no such row exists or when any exception is thrown.
        try {
            //bookId是否存在
            if (book.id <= 0) {
                val storedBook = getBookDao().getBook(book.bookId) ?: return false
                book.id = storedBook.id
            }
            return getBookDao().update(book) != -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    fun updateBookFromDetail(bookDetail: BookDetail) {
        // Does nothing when the book is not stored. Otherwise it copies only the online fields
        // onto the stored row, so fields not listed here, such as id, keep their stored values,
        // and the update result is ignored.
        val book = getBookDao().getBook(bookDetail.bookId) ?: return
        //同步在线更改的数据。
        book.bookId = bookDetail.bookId
        book.catalogId = bookDetail.catalogId
        book.name = bookDetail.name
        book.cover = bookDetail.cover
        book.description = bookDetail.description
        book.author = bookDetail.author
        book.avatar = bookDetail.avatar
        book.wordNumber = bookDetail.wordCount
        book.serial = bookDetail.serial
        book.score = bookDetail.score
        book.scoreNumber = bookDetail.scoreNumber
        book.readNumber = bookDetail.readNumber
        book.majorCategory = bookDetail.majorCategory
        book.minorCategory = bookDetail.minorCategory
        book.chapterCount = bookDetail.chapterCount
        book.categories = bookDetail.categories
        getBookDao().update(book)
    }
}
