/*
 * Implements the same storage repository on private-mode Android SharedPreferences;
 * YouthStorageMMKVRepository.open uses it when MMKV cannot load. The preferences file is opened
 * lazily on first use, and every write, removal or clear is queued with apply, so the call returns
 * before the change reaches disk.
 */
package com.mitabex.basic.util.sp

import android.content.Context
import android.content.SharedPreferences
import com.torbebex.basic.BasicApplication

class YouthStorageSharedPreferencesRepository(repository: String) : YouthStorageRepository {
    private val prefs: SharedPreferences by lazy {
        BasicApplication.getApplication().getSharedPreferences(repository, Context.MODE_PRIVATE)
    }
    private fun editor(): SharedPreferences.Editor = prefs.edit()

    override fun removeKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    override fun allKeys(): Array<String> {
        // Keys come from the map of all stored entries; empty when nothing is stored.
        return prefs.all.keys.toTypedArray()
    }

    override fun removeKeys(keys: Array<String>) {
        // Removals are batched into one editor so all keys go out in a single apply.
        val editor = prefs.edit()
        for (key in keys) editor.remove(key)
        editor.apply()
    }

    override fun clearAll(): Boolean {
        // Returns true as soon as the clear is queued, matching the MMKV repository.
        prefs.edit().clear().apply()
        return true
    }

    override fun containsKey(key: String): Boolean = prefs.contains(key)
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    override fun getFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)
    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)
    override fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    /**
     * A missing key with a null default yields an empty set.
     */
    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String> = prefs.getStringSet(key, defaultValue) ?: emptySet()

    override fun putBoolean(key: String, value: Boolean) { editor().putBoolean(key, value).apply() }
    override fun putFloat(key: String, value: Float) { editor().putFloat(key, value).apply() }
    override fun putInt(key: String, value: Int) { editor().putInt(key, value).apply() }
    override fun putLong(key: String, value: Long) { editor().putLong(key, value).apply() }
    override fun putString(key: String, value: String?) { editor().putString(key, value).apply() }
    override fun putStringSet(key: String, value: Set<String>?) { editor().putStringSet(key, value).apply() }
}
