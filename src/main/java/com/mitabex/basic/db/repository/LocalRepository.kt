/*
 * Offers instance-based access to the same book tables through four DAOs that getInstance takes
 * from the shared database. Book inserts check the shelf cap against the DAO's non-local count
 * only, and chapter access goes through ChapterDataProviderHelper for each book id. The migration
 * methods open another SQLite database by name with MigrationDatabaseOpenHelper and hand each
 * table to migrateTable, together with its DAO and bean class. The book table must succeed, while
 * failures on the other tables are logged and skipped. The async variants run inside a Flowable,
 * emit progress percentages and then complete.
 */
package com.mitabex.basic.db.repository

import com.torbebex.basic.BasicApplication
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Bookmark
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.History
import com.torbebex.basic.bean.User
import com.torbebex.basic.helper.MigrationDatabaseOpenHelper
import com.mitabex.basic.db.dao.BookDao
import com.mitabex.basic.db.dao.BookmarkDao
import com.mitabex.basic.db.dao.HistoryDao
import com.mitabex.basic.db.dao.UserDao
import com.mitabex.basic.db.database.BookDatabase
import com.mitabex.basic.db.migration.helper.migrateTable
import com.mitabex.basic.db.provider.ChapterDataProviderHelper
import com.orhanobut.logger.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LocalRepository private constructor(
    private var bookDao: BookDao,
    private var bookmarkDao: BookmarkDao,
    private var historyDao: HistoryDao,
    private var userDao: UserDao
) {

    //book
    @Synchronized
    fun insertBook(book: Book?): Long {
        if (book == null || book.bookId.isEmpty() || book.catalogId.isEmpty())
            return 0

        if (getBookCount() > maxBooks)
            return 0

        if (getBookById(book.bookId) != null)
            return 0

        if (book.bookId.isEmpty() || book.name.isNullOrEmpty())
            return 0

        book.insertTime = System.currentTimeMillis()
        val result = bookDao.insert(book)

        return if (result > 0) {
            // The clamp touches only the in-memory object after a successful insert, not the
            // stored row.
            if (book.sequence < -1) {
                book.sequence = -1
            }
            result
        } else {
            0
        }
    }

    fun getBookById(book_id: String): Book? {
        return bookDao.getBook(book_id)
    }

    fun findBook(bookId: String): Book? {
        return bookDao.findBook(bookId)
    }

    /**
     * Books the DAO does not count as non-local never count toward the cap in insertBook.
     */
    fun getBookCount(): Long {
        return bookDao.countNonLocalBooks()
    }

    fun getBooks(): List<Book>? {
        // A failing query is logged and turned into an empty list instead of an exception;
        // getAllBooks does the same but also catches Errors.
        return try {
            bookDao.getNonLocalBooks()
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun getAllBooks(): List<Book>? {
        return try {
            bookDao.getReadBooks()
        } catch (e: Throwable) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun getChapter(book_id: String) =
        ChapterDataProviderHelper.getHelper(BasicApplication.getApplication(), book_id).getLastChapter()


    /**
     * Progress steps are fixed: 60 after book, then 70, 90 and 100 as history_info, user and
     * book_mark finish. A failed optional table skips its step, so a subscriber can get onComplete
     * without seeing 100. Only a failure while opening the database or migrating book reaches
     * onError.
     */
    fun migrateDatabaseAsync(databaseName: String): Flowable<Int> {
        return Flowable.create({ emitter ->
            try {
                val dbHelper = MigrationDatabaseOpenHelper(
                    BasicApplication.getApplication(),
                    databaseName
                )
                val database = dbHelper.getWritableDatabase()
                // The !! throws when the helper returns no database, and the outer catch turns
                // that into onError.
                migrateTable(database!!, "book", bookDao, Book::class.java)
                emitter.onNext(60)

                try {
                    migrateTable(database, "history_info", historyDao, History::class.java)
                    emitter.onNext(70)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    migrateTable(database, "user", userDao, User::class.java)
                    emitter.onNext(90)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    migrateTable(database, "book_mark", bookmarkDao, Bookmark::class.java)
                    emitter.onNext(100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                emitter.onComplete()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                emitter.onError(throwable)
            }
        }, BackpressureStrategy.BUFFER)
    }

    @Throws(Exception::class)
    fun migrateDatabase(databaseName: String) {
        val dbHelper = MigrationDatabaseOpenHelper(BasicApplication.getApplication(), databaseName)
        // Unlike the async variant, this reads tables named history and bookmark, and a failure on
        // the book table propagates to the caller instead of being logged.
        val database = dbHelper.writableDatabase
        Logger.t("LocalRepository").e("transfer Book")
        migrateTable(database!!, "book", bookDao, Book::class.java)
        try {
            Logger.t("LocalRepository").e("transfer History")
            migrateTable(database, "history", historyDao, History::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Logger.t("LocalRepository").e("transfer User")
            migrateTable(database, "user", userDao, User::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            Logger.t("LocalRepository").e("transfer Bookmark")
            migrateTable(database, "bookmark", bookmarkDao, Bookmark::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each name t is read from a database named chapter_ + t and written into the chapter DAO that
     * ChapterDataProviderHelper returns for t. Progress is the share of tables done, e.g. with 3
     * tables it emits 33, 66 and 100. An empty list completes with no progress value, and any
     * failure stops the loop with onError.
     */
    fun migrateChapterTablesAsync(chapterTableList: List<String>): Flowable<Int> {
        return Flowable.create({ emitter ->
            try {
                for (i in chapterTableList.indices) {
                    val dbHelper = MigrationDatabaseOpenHelper(
                        BasicApplication.getApplication(),
                        "chapter_" + chapterTableList[i]
                    )
                    val database = dbHelper.getWritableDatabase()
                    val chapterDao = ChapterDataProviderHelper.getHelper(
                        BasicApplication.getApplication(),
                        chapterTableList[i]
                    ).chapterDao

                    migrateTable(database!!, "chapter", chapterDao, Chapter::class.java)

                    emitter.onNext((100.0F * (i + 1) / chapterTableList.size).toInt())
                }

                emitter.onComplete()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                emitter.onError(throwable)
            }
        }, BackpressureStrategy.BUFFER)
    }

    fun updateBook(book: Book): Boolean {
        // Uses the same id lookup as LocalDataRepository.updateBook, but exceptions are not caught
        // here.
        if (book.id <= 0) {
            val storedBook = bookDao.getBook(book.bookId)
            if (storedBook == null) {
                return false
            }
            book.id = storedBook.id
        }
        return bookDao.update(book) != -1
    }

    fun updateBooks(books: List<Book>): Boolean {
        return try {
            // Either a -1 result or an exception gives false.
            bookDao.update(books) != -1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun clearChapters(bookId: String) {
        ChapterDataProviderHelper.getHelper(BasicApplication.getApplication(), bookId).clearChapters()
    }

    companion object {
        private var instance: LocalRepository? = null

        private val databaseLazy: Lazy<BookDatabase> = lazy { createDatabase() }

        private fun createDatabase() = BookDatabase.getDatabase(BasicApplication.getApplication())

        private fun getDatabase(): BookDatabase = databaseLazy.value


        private val maxBooks = 49 // 书架最多允许存储的书籍数

        /**
         * Builds the instance once under a class lock from the four DAOs of the lazily opened
         * database; later calls return the cached instance.
         */
        fun getInstance(): LocalRepository? {
            if (instance == null) {
                synchronized(LocalRepository::class) {
                    if (instance == null || !getDatabase().isOpen) {
                        instance = LocalRepository(
                            getDatabase().bookDao(),
                            getDatabase().bookmarkDao(),
                            getDatabase().historyDao(),
                            getDatabase().userDao()
                        )
                    }
                }
            }
            return instance
        }
    }
}
