/*
 * Keeps one Room database file per book, each holding only the chapter table at version 4. The
 * file name is built from PREFIX and the book id. Nothing is cached and no migrations are
 * registered, so every call to openChapterDatabase builds a new database object. Callers are
 * responsible for the lifetime of what they receive.
 */
package com.mitabex.basic.db.database

import android.content.Context
import android.database.Cursor
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torbebex.basic.bean.Chapter
import com.mitabex.basic.db.dao.ChapterDao

@Database(entities = [(Chapter::class)], version = 4)
abstract class ChaptersDatabase : RoomDatabase() {

    abstract fun chapterDao(): ChapterDao

    companion object {

        /**
         * Example: bookId "42" gives the file name DT_Novel_Chapter_42.db.
         */
        const val PREFIX = "DT_Novel_Chapter_"


        // Looks for the column name inside the table's CREATE statement in sqlite_master
        private fun hasColumnInTable(database: SupportSQLiteDatabase, tableName: String, columnName: String): Boolean {
            var resultCursor: Cursor? = null
            try {
                resultCursor = database.query("select * from sqlite_master where name = ? and sql like ?",
                    arrayOf(tableName, "%$columnName%"))
                if (null != resultCursor && resultCursor.moveToFirst()) {
                    return true
                }
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            } finally {
                if (null != resultCursor && !resultCursor.isClosed) {
                    resultCursor.close()
                }
            }
            return false
        }

        fun openChapterDatabase(context: Context, bookId: String): ChaptersDatabase =
            synchronized(BookDatabase::class) {
                // Uses the application context so the database does not hold on to a shorter-lived
                // context passed in by the caller.
                Room.databaseBuilder(context.applicationContext, ChaptersDatabase::class.java, PREFIX + bookId + ".db")
                    .allowMainThreadQueries().build()
            }
    }

}
