/*
 * Reads every row of an old SQLite table through reflection and bulk-inserts the rows as entity
 * objects through a DAO. migrateTable first builds two per-field maps: the column each field reads
 * from, and an optional converter. It caches each column's index and type on the first row. For
 * every row it then creates an instance and passes each field to bindColumnValue, which picks the
 * cursor getter by SQLite storage type, optionally runs the converter, and writes the result into
 * the field. All rows are held in memory until a single insertAll call.
 */
package com.mitabex.basic.db.migration.helper

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.mitabex.basic.db.dao.BaseDao
import com.mitabex.basic.db.migration.DBFieldConverter
import com.mitabex.basic.db.migration.DefaultConverter
import com.mitabex.basic.db.migration.FieldMigration
import com.orhanobut.logger.Logger
import java.lang.reflect.Field

/**
 * Copies every row of [fromTable] into [dao], mapping columns onto the fields of [clazz]
 * by field name or by the old name given in [FieldMigration].
 */
fun <T> migrateTable(fromDB: SQLiteDatabase, fromTable: String, dao: BaseDao<in T>, clazz: Class<T>) {
    val allfields = clazz.declaredFields
    // Each declared field maps to the column it is read from: the annotation's oldName when
    // FieldMigration is present, otherwise the field's own name.
    val field2name = allfields.associate {
        it to if (it.isAnnotationPresent(FieldMigration::class.java)) it.getAnnotation(FieldMigration::class.java).oldName else it.name
    }

    // A converter is created once per field through its no-arg constructor, and only when the
    // annotation names a converter other than DefaultConverter. A null entry means the raw column
    // value is stored.
    val fieldconverter = allfields.associate { field ->
        Pair(field,
            (if (field.isAnnotationPresent(FieldMigration::class.java) && field.getAnnotation(FieldMigration::class.java).converter != DefaultConverter::class)
                field.getAnnotation(FieldMigration::class.java).converter.java.newInstance() as DBFieldConverter<Any, Any>
            else null))
    }


    // Column index and type are taken from the first row only and reused for every later row, so a
    // column whose type differs in later rows is read with the first row's type, except a type
    // cached as NULL, which is read again on each row.
    val optimizeCursor = mutableMapOf<Field, Pair<Int, Int>>()

    val list = mutableListOf<T>()
    val starttime = System.currentTimeMillis()
    val cursor = fromDB.query(fromTable, null, null, null, null, null, null)
    while (cursor.moveToNext()) {
        // The cache is filled during the first iteration only. For an empty table the loop never
        // runs, the list stays empty and nothing is inserted.
        if (optimizeCursor.isEmpty()) {
            allfields.forEach {
                val fieldinname = field2name[it]!!
                val columnindex = cursor.getColumnIndex(fieldinname)
                optimizeCursor[it] = Pair(columnindex, cursor.getType(columnindex))

                // A null offset/sequence_time in the first row is still read as an integer column
                if ((fieldinname == "offset" || fieldinname == "sequence_time") && optimizeCursor[it]!!.second == Cursor.FIELD_TYPE_NULL) {
                    optimizeCursor[it] = Pair(columnindex, Cursor.FIELD_TYPE_INTEGER)
                }
            }
        }

        // newInstance needs a no-arg constructor. A field whose column is NULL in this row keeps
        // the value that constructor gave it.
        val item = clazz.newInstance()
        allfields.forEach {
            val (columnidx, cachedtype) = optimizeCursor[it]!!
            // For example, if the first row held NULL in a column, the cache keeps
            // FIELD_TYPE_NULL. A later row holding 5 there is then read as FIELD_TYPE_INTEGER.
            val columntype = if (cachedtype == Cursor.FIELD_TYPE_NULL) cursor.getType(columnidx) else cachedtype
            val convertermap = fieldconverter[it]
            bindColumnValue(cursor, columnidx, columntype, it, convertermap, item!!)
        }

        list.add(item)
    }
    Logger.v("read count=${list.size} use time:${System.currentTimeMillis() - starttime}")

    val starttime2 = System.currentTimeMillis()
    // An empty list skips the DAO call entirely.
    if (list.isNotEmpty()) {
        dao.insertAll(list)
    }
    Logger.v("write count=${list.size} use time:${System.currentTimeMillis() - starttime2}")

    // Measured from starttime, so the total covers both reading and writing.
    Logger.e("migrateTable ${fromTable} use time:${System.currentTimeMillis() - starttime}")
}

/**
 * The field is made accessible because entity fields may be private. The storage type decides
 * which cursor getter runs.
 */
private fun bindColumnValue(cursor: Cursor, columnidx: Int, columntype: Int, it: Field, convertermap: DBFieldConverter<Any, Any>?, item: Any) {
    it.isAccessible = true
    when (columntype) {
        // A NULL value leaves the field as the constructor set it.
        Cursor.FIELD_TYPE_NULL -> {
            //nothing

        }
        Cursor.FIELD_TYPE_INTEGER -> {
            val result = cursor.getLong(columnidx)
            if (convertermap != null) {
                // SQLite integers always arrive as Long. A primitive int field gets the value
                // narrowed with toInt, which keeps only the low 32 bits.
                if (it.type == Int::class.javaPrimitiveType) {
                    it.set(item, convertermap.convert(result.toInt()))
                } else {
                    it.set(item, convertermap.convert(result))
                }
            } else {
                if (it.type == Int::class.javaPrimitiveType) {
                    it.set(item, result.toInt())
                } else {
                    it.set(item, result)
                }
            }

        }
        // SQLite REAL values are read as Double, then narrowed to Float for primitive float
        // fields.
        Cursor.FIELD_TYPE_FLOAT -> {
            val result = cursor.getDouble(columnidx)
            if (convertermap != null) {
                if (it.type == Float::class.javaPrimitiveType) {
                    it.set(item, convertermap.convert(result.toFloat()))
                } else {
                    it.set(item, result.toFloat())
                }
            } else {
                if (it.type == Float::class.javaPrimitiveType) {
                    it.set(item, result.toFloat())
                } else {
                    it.set(item, result)
                }
            }

        }
        Cursor.FIELD_TYPE_STRING -> {
            // A cached STRING type can still meet a NULL in a later row, where getString gives
            // null. With a converter, that null leaves the field untouched; without one, the field
            // gets an empty string.
            if (convertermap != null) {
                val result = cursor.getString(columnidx)
                if (result != null) it.set(item, convertermap.convert(result))
            } else {
                val result = cursor.getString(columnidx)
                it.set(item, result ?: "")
            }
        }
        // Blob bytes go to the converter when one exists, otherwise straight into the field.
        Cursor.FIELD_TYPE_BLOB -> {
            if (convertermap != null) {
                val result = cursor.getBlob(columnidx)
                it.set(item, convertermap.convert(result))
            } else {
                val result = cursor.getBlob(columnidx)
                it.set(item, result)
            }
        }
    }

}
