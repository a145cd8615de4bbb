/*
 * Provides one shared access point to locally stored books, bookmarks, reading history and the
 * user through their DAOs, plus per-book chapter lists through ChapterDataProviderHelper and
 * cached chapter text through ChapterCacheUtil. getRepository opens the database and builds the
 * instance under a class lock. close clears that instance and closes the database, so the next
 * getRepository call builds both again. Several methods are @Synchronized on the instance, so
 * addBook's count check, duplicate check and insert cannot interleave with the other synchronized
 * methods.
 */
package com.mitabex.basic.db.repository

import android.annotation.SuppressLint
import android.content.Context
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.History
import com.torbebex.basic.bean.User
import com.mitabex.basic.bean.BasicResult
import com.mitabex.basic.db.dao.BookDao
import com.mitabex.basic.db.dao.BookmarkDao
import com.mitabex.basic.db.dao.HistoryDao
import com.mitabex.basic.db.dao.UserDao
import com.mitabex.basic.db.database.BookDatabase
import com.mitabex.basic.db.provider.ChapterDataProviderHelper
import com.mitabex.basic.util.ChapterCacheUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * Built only inside getRepository, which passes the DAOs of the database it has just obtained.
 */
class LocalRequestRepository private constructor(
    private val context: Context,
    private val bookDao: BookDao,
    private val bookmarkDao: BookmarkDao,
    private val historyDao: HistoryDao,
    private val userDao: UserDao
) {
    fun findBook(bookId: String): Book? {
        return bookDao.getBook(bookId)
    }

    @Synchronized
    fun clearBookmarks() {
        bookmarkDao.deleteAllBookmarks()
    }

    @Synchronized
    fun clearHistory() {
        historyDao.deleteAllHistories()
    }

    fun clearUser() {
        userDao.deleteUser()
    }

    fun clearBooks() {
        bookDao.deleteAll()
    }

    @Synchronized
    fun deleteOldestHistory() {
        historyDao.deleteOldestHistory()
    }

    /**
     * Asks the per-book helper, obtained from the stored context and bookId, for the number of
     * chapters it holds.
     */
    fun getChapterCount(bookId: String): Int {
        return ChapterDataProviderHelper.getHelper(this.context, bookId).getChapterCount()
    }

    @Synchronized
    fun getHistoryCount(): Long {
        return historyDao.getCount()
    }

    // 返回值: -1 参数无效, -2 书籍数量已满, -3 已存在
    @Synchronized
    fun addBook(book: Book?): Long {
        // A null book, a blank bookId or catalogId, or a null or blank name all give -1 before the
        // database is touched.
        if (book == null || book.bookId.isBlank()|| book.catalogId.isBlank() || book.name.isNullOrBlank()) {
            return -1
        }

        // With 50 stored books the count is 50, and 50 > 49 gives -2, so at most 50 books can be
        // added this way.
        if (getBookCount() > 49) {
            return -2
        }

        if (findBook(book.bookId) != null) {
            return -3
        }

        // After a successful insert, a sequence below -1 on the passed object is raised to -1. A
        // non-positive row id is reported as 0.
        book.insertTime = System.currentTimeMillis()
        val id = bookDao.insert(book)
        if (id > 0 && book.sequence < -1) {
            book.sequence = -1
        }
        return if (id > 0) id else 0
    }

    /**
     * Hands the whole list to the book's helper to replace what it holds, and returns the helper's
     * success flag.
     */
    fun saveChapters(bookId: String, chapterList: List<Chapter>): Boolean {
        return ChapterDataProviderHelper.getHelper(this.context, bookId).replaceChapters(chapterList)
    }

    @Synchronized
    fun addHistory(history: History): Boolean {
        return historyDao.insertHistory(history) > 0
    }

    /**
     * Any Throwable from the count query is printed and reported as 0 books, which lets addBook's
     * limit check pass.
     */
    fun getBookCount(): Long {
        try {
            return bookDao.countBooks()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return 0
    }

    fun getBookById(id: String): Book? {
        return bookDao.getBook(id)
    }

    fun getBookByFilePath(filePath: String): Book? {
        return bookDao.getBookByFilePath(filePath)
    }

    fun getUser(): User? {
        return userDao.getUser()
    }

    @Synchronized
    fun close() {
        instance = null
        if (database != null) {
            database!!.close();
        }
    }

    fun loadChapter(chapter: Chapter): Flowable<BasicResult<Chapter>> {
        // The cache is read when loadChapter is called, not when the Flowable is subscribed. Each
        // subscriber then gets this one result with code 20000, followed by completion.
        chapter.content = ChapterCacheUtil.readCachedContent(chapter)
        val result = BasicResult<Chapter>()
        result.data = chapter
        result.code = 20000
        result.msg = "success"
        return Flowable.create(
            FlowableOnSubscribe<BasicResult<Chapter>> { emitter -> emitSuccess(result, emitter) },
            BackpressureStrategy.BUFFER
        )
    }

    companion object {

        /**
         * The instance holds the context from BasicApplication.getApplication().
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: LocalRequestRepository? = null
        private var database: BookDatabase? = null

        private fun getDatabase(): BookDatabase? {
            return database
        }

        private fun getInstance(): LocalRequestRepository? {
            return instance
        }

        private fun setDatabase(database: BookDatabase?) {
            this.database = database
        }

        private fun setInstance(instance: LocalRequestRepository?) {
            this.instance = instance
        }

        private fun emitSuccess(result: BasicResult<Chapter>, emitter: FlowableEmitter<BasicResult<Chapter>>) {
            emitter.onNext(result)
            emitter.onComplete()
        }

        fun getRepository(): LocalRequestRepository {
            if (getInstance() == null) {
                synchronized(LocalRequestRepository::class) {
                    // Checks again under the lock, so two threads that both passed the outer check
                    // build only one instance. An instance is also rebuilt here when the database
                    // is not open.
                    if (getInstance() == null || getDatabase()?.isOpen != true) {
                        setDatabase(BookDatabase.obtainDatabase(BasicApplication.getApplication()))
                        val application = BasicApplication.getApplication()
                        val bookDao = getDatabase()!!.bookDao()
                        val bookmarkDao = getDatabase()!!.bookmarkDao()
                        val historyDao = getDatabase()!!.historyDao()
                        val userDao = getDatabase()!!.userDao()
                        setInstance(
                            LocalRequestRepository(
                                application, bookDao, bookmarkDao, historyDao, userDao
                            )
                        )
                    }
                }
            }
            return getInstance()!!
        }
    }
}
