/*
 * Keeps one open chapter database per book id in a map and serves chapter reads and bulk
 * replacements through it. insertChapters and getChapters both go through getDatabase, which
 * reuses the cached database while it is open and otherwise closes the stale entry, reopens the
 * database and caches it again. deleteDatabase closes and drops the cached entry before it deletes
 * the database file by name. getCatalog reads chapters only when LocalDataRepository reports that
 * the book is stored.
 */
package com.mitabex.basic.db.repository

import android.content.Context
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.bean.Chapter
import com.mitabex.basic.bean.Catalog
import com.mitabex.basic.db.database.ChaptersDatabase
import java.util.HashMap

object LocalChapterRepository {

    /**
     * Keyed by book id; openDatabase overwrites any earlier entry for the same id.
     */
    private val databases: HashMap<String, ChaptersDatabase> = HashMap()

    fun openDatabase(context: Context, bookId: String): ChaptersDatabase {
        val database = ChaptersDatabase.openChapterDatabase(context, bookId)
        databases[bookId] = database
        return database
    }

    @Synchronized
    fun deleteDatabase(bookId: String) {
        databases.remove(bookId)?.close()
        val databaseName = "DT_Novel_Chapter_$bookId.db"
        BasicApplication.getApplication().deleteDatabase(databaseName)
    }

    @Synchronized
    fun insertChapters(bookId: String, chapterList: List<Chapter>): Boolean {
        // An empty list returns false before anything is deleted, so the existing chapters stay.
        if (chapterList.isEmpty()) return false
        val database = getDatabase(BasicApplication.getApplication(), bookId)
        val chapterDao = database.chapterDao()
        // Existing rows are wiped first, so the new list replaces the stored chapters rather than
        // merging with them.
        chapterDao.deleteAllChapters()
        return chapterDao.insertChapters(chapterList).isNotEmpty()
    }

    @Synchronized
    fun getDatabase(context: Context, bookId: String): ChaptersDatabase {
        if (databases.containsKey(bookId)) {
            val cdb = databases[bookId]
            if (cdb != null) {
                // A cached but closed database is removed and reopened, so callers always receive
                // an open instance.
                if (!cdb.isOpen) {
                    databases.remove(bookId)?.close()
                    return openDatabase(context, bookId)
                }
                return cdb
            }
        }
        return openDatabase(context, bookId)
    }

    @Synchronized
    fun getChapters(bookId: String): ArrayList<Chapter> {
        val chapters = ArrayList<Chapter>()
        val chapterDao = getDatabase(BasicApplication.getApplication(), bookId).chapterDao()
        chapters.addAll(chapterDao.getAllChapters())
        return chapters
    }

    fun getCatalog(bookId: String, catalogId: String): Catalog {
        val catalog = Catalog()
        catalog.bookId = bookId
        catalog.catalogId = catalogId
        if (LocalDataRepository.hasBook(bookId)) {
            catalog.chapters = getChapters(bookId)
        }
        // Falls back to 0 when chapters is null.
        catalog.chapterCount = catalog.chapters?.size ?: 0
        return catalog
    }
}
