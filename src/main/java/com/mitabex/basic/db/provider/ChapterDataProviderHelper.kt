/*
 * Gives per-book access to chapter storage: each book id has its own ChaptersDatabase, and a
 * helper wraps that database's ChapterDao. The companion holds open databases strongly but helpers
 * only through weak references. getHelper therefore reuses a live helper, or else closes databases
 * whose helpers were collected before opening a fresh one. Instance methods are @Synchronized on
 * the helper, so calls through one helper run one at a time. migrateBooks moves old per-book
 * databases into the new ones and reports progress as a percentage.
 */
package com.mitabex.basic.db.provider

import android.content.Context
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.helper.MigrationDatabaseOpenHelper
import com.mitabex.basic.db.dao.ChapterDao
import com.mitabex.basic.db.database.ChaptersDatabase
import com.mitabex.basic.db.migration.helper.migrateTable
import com.orhanobut.logger.Logger
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import java.lang.ref.WeakReference

class ChapterDataProviderHelper private constructor(val chapterDao: ChapterDao) {

    @Synchronized
    fun replaceChapters(chapterList: List<Chapter>): Boolean {
        // An empty list returns false without touching the stored chapters.
        if (chapterList.isEmpty()) return false
        // Existing rows are removed only when the count is above zero, and before the new list is
        // inserted.
        if (getChapterCount() > 0) chapterDao.deleteChaptersFromSequence(0)

        val count = chapterDao.insertChapters(chapterList).size
        // Returns true when insertChapters reported at least one inserted row.
        return !(count == 0)

    }

    @Synchronized
    fun getChapterCount(): Int {
        return chapterDao.countChapters()
    }

    @Synchronized
    fun saveChapters(chapterList: List<Chapter>) {
        if (chapterList.isNotEmpty()) {
            chapterDao.insertChapters(chapterList)
        }
    }

    @Synchronized
    fun getAllChapters(): List<Chapter> {
        // The DAO result is copied into a new ArrayList, so callers get a mutable list of their
        // own.
        return ArrayList<Chapter>().also { ll ->
            ll.addAll(chapterDao.getAllChapters())
        }
    }

    @Synchronized
    fun getChapter(seq: Int): Chapter? {
        return chapterDao.getChapterBySequence(seq)
    }

    @Synchronized
    fun getLastChapter(): Chapter? {
        return chapterDao.getLastChapter()
    }

    @Synchronized
    fun clearChapters() {
        chapterDao.deleteAllChapters()
    }

    companion object {
        private val helperCache = HashMap<String, WeakReference<ChapterDataProviderHelper>>()
        private val databaseCache = HashMap<String, ChaptersDatabase>()

        /**
         * Synchronized like getHelper and closeAll, so it never runs alongside them on the same
         * maps.
         */
        @Synchronized
        fun deleteBook(bookId: String, context: Context) {
            databaseCache.remove(bookId)?.close()
            helperCache.remove(bookId)
            context.deleteDatabase("DT_Novel_Chapter_$bookId.db")
        }

        @Synchronized
        fun getHelper(context: Context, bookId: String): ChapterDataProviderHelper {
            // A helper that is still strongly referenced elsewhere is reused together with its
            // open database.
            helperCache[bookId]?.get()?.let {
                return it
            }
            // filter builds a separate map, so removing entries inside forEach does not change the
            // map being iterated.
            helperCache.filter { (_, v) ->
                v.get() == null
            }.forEach { (k, _) ->
                if (databaseCache[k]?.isOpen != true) return@forEach
                if (databaseCache[k]?.inTransaction() == true) return@forEach

                helperCache.remove(k)
                databaseCache.remove(k)?.close()
            }

            val database = ChaptersDatabase.openChapterDatabase(context, bookId)
            val helper = ChapterDataProviderHelper(database.chapterDao())
            databaseCache[bookId] = database
            helperCache[bookId] = WeakReference(helper)
            return helper
        }

        @Synchronized
        fun closeAll() {
            databaseCache.forEach {
                it.value.close()
            }
            databaseCache.clear()
            helperCache.clear()
        }

        private fun migrateBookTables(bookIds: List<String>, context: Context, emitter: FlowableEmitter<Int>) {
            try {
                bookIds.forEachIndexed { idx, bookId ->
                    Logger.e("migrateDB book_chapter_$bookId")
                    // Old data lives in a database named book_chapter_<bookId>, in its "chapter"
                    // table. That file is deleted only after its rows were inserted.
                    val fromDB = MigrationDatabaseOpenHelper(context, "book_chapter_$bookId").writableDatabase
                    migrateTable(fromDB, "chapter", getHelper(context, bookId).chapterDao, Chapter::class.java)
                    context.deleteDatabase("book_chapter_$bookId")

                    // Progress is the share of books done. With 3 books, the second emits 2*100/3
                    // = 66.67, truncated to 66, and the last emits 100.
                    emitter.onNext(((idx + 1) * 100f / bookIds.size).toInt())
                }
                // Any throw stops the remaining books and goes to onError. Books already migrated
                // stay migrated.
                emitter.onComplete()

            } catch (e: Throwable) {
                e.printStackTrace()
                emitter.onError(e)
            }
        }

        fun migrateBooks(context: Context, bookIdList: List<String>): Flowable<Int> {
            // The migration runs on the subscribing thread, once per subscription. BUFFER keeps
            // every progress value when downstream is slow.
            return Flowable.create({ emitter ->
                migrateBookTables(bookIdList, context, emitter)
            }, BackpressureStrategy.BUFFER)
        }
    }
}
