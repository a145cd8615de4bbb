/*
 * Room type converters that store a Chapter as JSON text and read it back. Null maps to null in
 * both directions.
 */
package com.mitabex.basic.db.migration

import androidx.room.TypeConverter
import com.torbebex.basic.bean.Chapter
import com.google.gson.Gson

class ChapterConverter {
    companion object {
        private val gson = Gson()

        @TypeConverter
        @JvmStatic
        fun toJson(c: Chapter?): String? =
            c?.run { gson.toJson(c) }

        @TypeConverter
        @JvmStatic
        fun fromJson(strJson: String?): Chapter? = strJson?.run {
            // No catch surrounds this call, so malformed JSON throws Gson's parse exception to the
            // caller.
            gson.fromJson(strJson, Chapter::class.java)
        }
    }
}
