/*
 * Declares the Room database that holds the book, bookmark, history and user tables at schema
 * version 5, and hands out one shared instance through its companion. On opening, Room runs the
 * chained migrations from 1 up to 5. Each migration adds a column only when a lookup in
 * sqlite_master shows the column name is not already in the table's stored CREATE statement. That
 * makes a step harmless to repeat. Both accessors build the same file with main-thread queries
 * allowed and store the result in the companion field.
 */
package com.mitabex.basic.db.database

import android.content.Context
import android.database.Cursor
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Bookmark
import com.torbebex.basic.bean.History
import com.torbebex.basic.bean.User
import com.mitabex.basic.db.dao.BookDao
import com.mitabex.basic.db.dao.BookmarkDao
import com.mitabex.basic.db.dao.HistoryDao
import com.mitabex.basic.db.dao.UserDao

/**
 * Raising this version needs a matching Migration added to both builder calls below, or Room will
 * refuse to open files created at version 5.
 */
@Database(entities = [(Book::class), (Bookmark::class), (History::class), (User::class)], version = 5)
abstract class BookDatabase : RoomDatabase() {

    abstract fun bookDao(): BookDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun historyDao(): HistoryDao
    abstract fun userDao(): UserDao


    companion object {
        /**
         * Shared instance that both getDatabase and obtainDatabase write to. It stays null until
         * the first call.
         */
        private var instance: BookDatabase? = null

        private val migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The guard lets a file whose history table already has browseType skip the ALTER.
                // Without it, SQLite would fail with a duplicate column name error.
                if (!hasColumnInTable(database, "history", "browseType")) {
                    // SQLite requires a non-null default when adding a NOT NULL column, so every
                    // existing row gets 'read'.
                    database.execSQL("ALTER TABLE `history` ADD COLUMN `browseType` TEXT NOT NULL DEFAULT 'read'")
                }
            }
        }
        private val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumnInTable(database, "book", "reqId")) {
                    database.execSQL("ALTER TABLE `book` ADD COLUMN `reqId` TEXT DEFAULT NULL")
                }
            }
        }
        private val migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                if (!hasColumnInTable(database, "history", "reqId")) {
                    database.execSQL("ALTER TABLE `history` ADD COLUMN `reqId` TEXT DEFAULT NULL")
                }
            }
        }

        private val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing history rows get 0 for styleType, while raw_data is left nullable with
                // no value.
                if (!hasColumnInTable(database, "history", "styleType")) {
                    database.execSQL("ALTER TABLE `history` ADD COLUMN `styleType` INTEGER NOT NULL DEFAULT 0")
                }
                if (!hasColumnInTable(database, "history", "raw_data")) {
                    database.execSQL("ALTER TABLE `history` ADD COLUMN `raw_data` TEXT DEFAULT NULL")
                }
            }
        }

        // Looks for the column name inside the table's CREATE statement in sqlite_master
        private fun hasColumnInTable(database: SupportSQLiteDatabase, tableName: String, columnName: String): Boolean {
            var resultCursor: Cursor? = null
            try {
                // Example: for table "history" and column "reqId" the pattern is "%reqId%". Any
                // sqlite_master row named history whose CREATE text contains reqId gives a first
                // row, and the method returns true.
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

        /**
         * Returns the cached instance without taking a lock when one exists. Otherwise it builds
         * the database under the companion's lock and caches it. This accessor does not check
         * isOpen.
         */
        fun getDatabase(basicApplication: BasicApplication): BookDatabase = instance ?: synchronized(this) {
            val instance = Room.databaseBuilder(basicApplication, BookDatabase::class.java, "DT_Novel.db")
                .allowMainThreadQueries()
                .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5)
                .build()
            this.instance = instance
            instance
        }

        fun obtainDatabase(context: Context): BookDatabase =
            synchronized(BookDatabase::class) {
                // Rebuilds when nothing is cached or the cached database has been closed, so a
                // caller after a close gets a new open handle.
                if (null == instance || !instance!!.isOpen) {
                    instance =
                        Room.databaseBuilder(context, BookDatabase::class.java, "DT_Novel.db")
                            .allowMainThreadQueries()
                            .addMigrations(migration1To2, migration2To3, migration3To4, migration4To5)
                            .build()
                }
                instance!!
            }

    }

}
