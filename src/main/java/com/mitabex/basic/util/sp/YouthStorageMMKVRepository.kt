/*
 * Implements the storage repository on an MMKV instance opened by ID and maps each read, write and
 * removal straight onto it. Containers get a repository through open, which tries to build this
 * class and falls back to a SharedPreferences repository of the same name when a LinkageError
 * escapes construction. Writes go through MMKV's SharedPreferences-style editor.
 */
package com.mitabex.basic.util.sp

import android.content.SharedPreferences
import com.torbebex.basic.BasicApplication
import com.tencent.mmkv.MMKV

class YouthStorageMMKVRepository(repository: String) : YouthStorageRepository {
    init {
        // Runs on every construction, so a missing native library surfaces here, inside open's try
        // block.
        MMKV.initialize(BasicApplication.getApplication()) // 确保初始化
    }

    companion object {
        /** MMKV where its native library loads; else (e.g. under Robolectric) SharedPreferences of the same name. */
        fun open(repository: String): YouthStorageRepository = try {
            YouthStorageMMKVRepository(repository)
        } catch (e: LinkageError) {
            YouthStorageSharedPreferencesRepository(repository)
        }
    }

    private val mmkv: MMKV by lazy {
        // MULTI_PROCESS_MODE lets several app processes share the same ID.
        MMKV.mmkvWithID(repository, MMKV.MULTI_PROCESS_MODE)
    }

    private fun editor(): SharedPreferences.Editor {
        return mmkv.edit()
    }

    override fun removeKey(key: String) {
        mmkv.remove(key)
    }

    override fun allKeys(): Array<String> {
        // A null key list from MMKV becomes an empty array, so callers always get a non-null one.
        return mmkv.allKeys() ?: emptyArray()
    }

    override fun removeKeys(keys: Array<String>) {
        mmkv.removeValuesForKeys(keys)
    }

    override fun clearAll(): Boolean {
        mmkv.clearAll()
        return true
    }

    override fun containsKey(key: String): Boolean {
        return mmkv.containsKey(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.getBoolean(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.getFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return mmkv.getString(key, defaultValue)
    }

    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String> {
        // A null result, such as a missing key with a null default, becomes an empty set to
        // satisfy the non-null return type.
        return mmkv.getStringSet(key, defaultValue) ?: emptySet()
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor().putBoolean(key, value)
            .apply()
    }

    override fun putFloat(key: String, value: Float) {
        editor().putFloat(key, value)
            .apply()
    }

    override fun putInt(key: String, value: Int) {
        editor().putInt(key, value)
            .apply()
    }

    override fun putLong(key: String, value: Long) {
        editor().putLong(key, value)
            .apply()
    }

    override fun putString(key: String, value: String?) {
        editor().putString(key, value)
            .apply()
    }

    override fun putStringSet(key: String, value: Set<String>?) {
        editor().putStringSet(key, value)
            .apply()
    }
}
