/*
 * Stores title/value/type rows with a millisecond timestamp in one SQLite table, schema version 2.
 * Every public method wraps its database work in runCatching, logs any exception through
 * MediaCommonHelper.logException, and returns a fallback of false, null or 0 instead of throwing.
 * Most methods are @Synchronized on the helper instance, so calls through one instance run one at
 * a time. findAllByType and countByType carry no such lock. Reads use a null projection and take
 * columns by position 0 to 3, which relies on the column order in the create statement.
 */
package cn.almenex.vortex.basic.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.media.vortex.basic.database.bean.Information
import com.media.vortex.basic.helper.common.MediaCommonHelper

/**
 * The version passed here is what makes SQLiteOpenHelper call onUpgrade when an existing file has
 * a lower version.
 */
class DatabaseHelper(context: Context) :
    SQLiteOpenHelper(context, "YouthMobMedia.db", null, 2) {

    /**
     * Column order must stay title, value, type, time, because the find methods read columns by
     * index. The table has no unique constraint, so the same title can be stored more than once.
     */
    private val createSql = "create table if not exists Information(" +
            "title VARCHAR(200), value TEXT, type VARCHAR(200), time LONG)"


    @Synchronized
    fun insertInformation(title: String, value: String, type: String): Boolean {
        // a failed insert falls back to 0, which is not the -1 error code
        return kotlin.runCatching {
            val contentValues = ContentValues()
            contentValues.put("title", title)
            contentValues.put("value", value)
            contentValues.put("type", type)
            contentValues.put("time", System.currentTimeMillis())
            // insert returns the new row id, or -1 on error, which is the value compared below.
            // Repeated inserts with one title add more rows rather than replacing the old one.
            writableDatabase.insert("Information", null, contentValues)
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrDefault(0L) != -1L
    }

    @Synchronized
    fun findByTitle(title: String): Information? {
        return kotlin.runCatching {
            var cursor: Cursor? = null
            try {
                cursor = readableDatabase.query("Information", null, "title = ?", arrayOf(title), null,
                    null, null)
                // moveToFirst is false for an empty result, which leads to the null return; when
                // several rows match, only the first one is read.
                if (cursor != null && cursor.moveToFirst()) {
                    val information = Information()
                    information.title = cursor.getString(0)
                    information.value = cursor.getString(1)
                    information.type = cursor.getString(2)
                    information.time = cursor.getLong(3)
                    // This return leaves findByTitle directly from inside the inline runCatching
                    // lambda, skipping getOrNull, while the finally block still closes the cursor.
                    return information
                }
                return null
            } finally {
                cursor?.close()
            }
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrNull()
    }

    @Synchronized
    fun deleteByTitle(title: String): Boolean {
        return kotlin.runCatching {
            // Removes every row with this title; the result is true when at least one row was
            // deleted.
            writableDatabase.delete("Information", "title = ? ", arrayOf(title)) != 0
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrDefault(false)
    }

    @Synchronized
    fun updateValue(title: String, value: String): Boolean {
        return kotlin.runCatching {
            val contentValues = ContentValues()
            contentValues.put("value", value)
            contentValues.put("time", System.currentTimeMillis())
            // Changes value and refreshes time on every row with this title; when no row matches
            // it returns false and does not insert.
            writableDatabase.update("Information", contentValues, "title = ?", arrayOf(title)) != 0
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrDefault(false)
    }

    @Synchronized
    fun updateByTitleAndType(title: String, value: String, type: String): Boolean {
        return kotlin.runCatching {
            val contentValues = ContentValues()
            contentValues.put("value", value)
            contentValues.put("time", System.currentTimeMillis())
            // Same as updateValue, but only rows matching both title and type are touched.
            writableDatabase.update("Information", contentValues, "title = ? and type = ?", arrayOf(title,type)) != 0
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrDefault(false)
    }

    @Synchronized
    fun deleteByTitleAndType(title: String, type: String): Boolean {
        return kotlin.runCatching {
            writableDatabase.delete("Information", "title = ? and type = ?", arrayOf(title, type)) != 0
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrDefault(false)
    }

    @Synchronized
    fun findByTitleAndType(title: String, type: String): Information? {
        return kotlin.runCatching {
            var cursor: Cursor? = null
            try {
                cursor = readableDatabase.query("Information",
                    null,
                    "title = ? and type = ?",
                    arrayOf(title, type),
                    null,
                    null,
                    null)
                if (cursor != null && cursor.moveToFirst()) {
                    val information = Information()
                    information.title = cursor.getString(0)
                    information.value = cursor.getString(1)
                    information.type = cursor.getString(2)
                    information.time = cursor.getLong(3)
                    return information
                }
                return null
            } finally {
                cursor?.close()
            }
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrNull()
    }


    /**
     * Returns null rather than an empty list when no row has this type, and also null on failure,
     * so callers cannot tell those two cases apart.
     */
    fun findAllByType(type: String): ArrayList<Information>? {
        return kotlin.runCatching {
            var cursor: Cursor? = null
            try {
                cursor = readableDatabase.query("Information", null, "type = ?", arrayOf(type), null,
                    null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val result = arrayListOf<Information>();
                    do {
                        val information = Information()
                        information.title = cursor.getString(0)
                        information.value = cursor.getString(1)
                        information.type = cursor.getString(2)
                        information.time = cursor.getLong(3)
                        result.add(information);
                    } while (cursor.moveToNext())
                    return result;
                }
                return null
            } finally {
                cursor?.close()
            }
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrNull()
    }

    fun countByType(type: String): Int {
        return kotlin.runCatching {
            var size = 0;
            var cursor: Cursor? = null
            try {
                cursor = readableDatabase.query("Information", null, "type = ?", arrayOf(type), null,
                    null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                       // Counts rows by stepping the cursor: three matching rows run the loop
                       // three times and give 3. No match gives 0, and a failure also gives 0.
                       size ++;
                    } while (cursor.moveToNext())
                }
                return size;
            } finally {
                cursor?.close()
            }
        }.onFailure {
            MediaCommonHelper.logException(it)
        }.getOrDefault(0)
    }


    /**
     * Called only when the database file does not exist yet.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(createSql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Upgrading drops the table and recreates it empty, so every stored row is lost.
        db?.execSQL("drop table Information")
        db?.execSQL(createSql)
    }


}
