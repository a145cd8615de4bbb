/*
 * Room type converters that store a nullable list of strings as JSON array text and read it back.
 */
package com.mitabex.basic.db.migration

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CategoriesConverter {

    companion object {
        private val gson = Gson()

        @TypeConverter
        @JvmStatic
        fun toJson(list: ArrayList<String>?): String? =
            list?.run { gson.toJson(this) }

        @TypeConverter
        @JvmStatic
        fun stringToObject(strJson: String?): ArrayList<String>? =
            runCatching {
                strJson?.takeIf { it.isNotEmpty() }?.run {
                    val type = object : TypeToken<ArrayList<String>>() {}.type
                    gson.fromJson<ArrayList<String>>(strJson, type)
                }
            }.getOrNull()
    }

}
