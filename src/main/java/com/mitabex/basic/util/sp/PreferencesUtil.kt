/*
 * A static facade over two storage repositories, taken lazily from defaultPreferenceContainer()
 * and privatePreferenceContainer(). Every read and write goes to the default repository; only
 * clear() touches the private one, and it empties both. Objects are stored as Gson JSON strings
 * and parsed back on read, with empty or unparsable values yielding null. Several pairs do the
 * same thing, such as getString/readString, putBoolean/setBoolean, putInt/setInt,
 * putString/setString, getBoolean/readBoolean and getInt/readInt.
 */
package com.mitabex.basic.util.sp

import android.text.TextUtils

import com.google.gson.Gson

object PreferencesUtil {

    /**
     * Each repository is fetched once, on first access, and reused after that.
     */
    private val defaultRepositoryLazy by lazy { createDefaultRepository() }
    private fun createDefaultRepository(): YouthStorageRepository {
        return defaultPreferenceContainer().getRepository()
    }

    private val privateRepositoryLazy by lazy { createPrivateRepository() }
    private fun createPrivateRepository(): YouthStorageRepository {
        return privatePreferenceContainer().getRepository()
    }

    private fun getDefaultRepository(): YouthStorageRepository {
        return defaultRepositoryLazy
    }

    private fun getPrivateRepository(): YouthStorageRepository {
        return privateRepositoryLazy
    }

    fun getLong(key: String, defaultValue: Long = 0): Long = getDefaultRepository().getLong(key, defaultValue)


    /**
     * 读取Object对象
     *
     * @param key key
     * @param clazz Object类
     * @return 对应的Object对象
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key reads as empty here, and is treated like a stored empty string: both
        // return null.
        val result = getString(key, "")
        return if (TextUtils.isEmpty(result)) {
            null
        } else try {
            val gson = Gson()
            // A new Gson is built on each call. Any parse exception, such as a stored string that
            // is not JSON matching clazz, gives null.
            gson.fromJson(result, clazz)
        } catch (e: Exception) {
            null
        }

    }

    /**
     * 读取String
     *
     * @param key          key
     * @param value default value
     * @return 对应的String内容
     */
    fun getString(key: String, value: String = ""): String = getDefaultRepository().getString(key, value) ?: value

    /**
     * Empties the private repository first, then the default one.
     */
    fun clear() {
        getPrivateRepository().clearAll()
        getDefaultRepository().clearAll()
    }

    fun putBoolean(key: String, value: Boolean) {
        getDefaultRepository().putBoolean(key, value)
    }

    fun putFloat(key: String, value: Float) {
        getDefaultRepository().putFloat(key, value)
    }

    fun putInt(key: String, value: Int) {
        getDefaultRepository().putInt(key, value)
    }

    /**
     * 存储String
     *
     * @param key   key
     * @param value String
     */
    fun putString(key: String, value: String?) {
        getDefaultRepository().putString(key, value)
    }

    fun setBoolean(key: String, value: Boolean) {
        getDefaultRepository().putBoolean(key, value)
    }

    fun setInt(key: String, value: Int) {
        getDefaultRepository().putInt(key, value)
    }

    fun putLong(key: String, value: Long) {
        getDefaultRepository().putLong(key, value)
    }

    /**
     * 存储Object
     *
     * @param key 存储的key
     * @param obj Object实例
     */
    fun putObject(key: String, obj: Any) {
        val gson = Gson()
        // Stored through setString into the default repository, which is where getObject reads it
        // back with getString.
        setString(key, gson.toJson(obj))
    }

    fun setString(key: String, str: String?) {
        getDefaultRepository().putString(key, str)
    }

    /**
     * 根据key获取Boolean值
     * Get boolean.
     *
     * @param key        the key
     * @param defaultVal the default value
     * @return the boolean
     */
    fun getBoolean(key: String, defaultVal: Boolean = false): Boolean {
        return getDefaultRepository().getBoolean(key, defaultVal)
    }

    /**
     * Reads from the default repository, where putFloat writes.
     */
    fun getFloat(key: String, defaultValue: Float = 0f): Float = getDefaultRepository().getFloat(key, defaultValue)


    fun getInt(key: String, defaultVal: Int = 0): Int = getDefaultRepository().getInt(key, defaultVal)

    /**
     * 读取String
     *
     * @param key          key
     * @param value default value
     * @return 对应的String内容
     */
    fun readString(key: String, value: String = ""): String {
        // The repository may return null; the elvis operator falls back to the given default, so
        // the result is never null.
        return getDefaultRepository().getString(key, value) ?: value
    }

    fun readBoolean(key: String, defValue: Boolean = false): Boolean {
        return getDefaultRepository().getBoolean(key, defValue)
    }

    fun readInt(key: String, defValue: Int = 0): Int {
        return getDefaultRepository().getInt(key, defValue)
    }
}
