/*
 * Contract of a key-value store: typed getters that each take a default value, typed putters, and
 * removal and listing of keys. String and string-set values and their defaults may be null.
 */
package com.mitabex.basic.util.sp

/**
 * Key-value store behind a [cn.callerio.news.basic.storage.YouthStorageContainer].
 */
interface YouthStorageRepository {
    fun removeKey(key: String)
    fun allKeys(): Array<String>
    fun removeKeys(keys: Array<String>)
    /**
     * The only removal call that reports a result, as a Boolean.
     */
    fun clearAll(): Boolean
    fun containsKey(key: String): Boolean
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getFloat(key: String, defaultValue: Float): Float
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String?): String?
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?
    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String?)
    fun putStringSet(key: String, value: Set<String>?)
}
