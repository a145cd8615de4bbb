/*
 * Wraps one named key-value storage repository, opened on first use, with typed get and put calls,
 * JSON storage of objects through Gson, and inner wrapper classes that bind one key to a default.
 * The Float, Int, Long and String wrappers keep the last read or written value in memory, using a
 * marker value to mean not yet loaded, and write only on change; the Boolean wrapper reads storage
 * every time. ParamsTodayInt saves its number with a timestamp and falls back to the default once
 * the day changes.
 */
package com.torbebex.basic.utils.params.helper

import android.util.Log
import com.torbebex.basic.utils.CommonMethodUtil
import com.mitabex.basic.network.gson.factory.GsonFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.mitabex.basic.util.sp.YouthStorageMMKVRepository
import com.mitabex.basic.util.sp.YouthStorageRepository

class ParamsHelper(preferenceName: String) {

    /**
     * Used only as the log tag for Gson parse errors.
     */
    private val storeName = ParamsHelper::class.java.simpleName + "_" + preferenceName

    /**
     * Every accessor goes through here, so the first call of any method opens the repository.
     */
    private fun getMmkv(): YouthStorageRepository {
        return mmkvLazy.value
    }

    /**
     * Wrappers created from this helper keep their cached values, so they can still return the old
     * data after this call until they are written again.
     */
    fun clearAll() {
        getMmkv().clearAll()
    }

    /**
     * 使用懒加载，需要用的时候再初始化
     */
    private val mmkvLazy = lazy { YouthStorageMMKVRepository.open(preferenceName) }

    fun getGson(): Gson {
        return gsonLazy.value
    }

    /**
     * 传递到懒加载内部，用于记录错误信息
     */
    private val gsonLazy = lazy {
        // Registered when getGson is first called, before the Gson instance is built; it logs the
        // type, field and JSON token of each mismatch under storeName.
        GsonFactory.setJsonCallback { typeToken: TypeToken<*>, field: String, jsonToken: JsonToken ->
            Log.e(storeName, "Gson类型解析异常：${typeToken}#$field，返回的类型为：$jsonToken")
        }
        GsonFactory.newGsonBuilder().create()
    }

    fun putFloat(key: String, value: Float) {
        getMmkv().putFloat(key, value)
    }

    fun putInt(key: String, value: Int) {
        getMmkv().putInt(key, value)
    }

    fun putLong(key: String, value: Long) {
        getMmkv().putLong(key, value)
    }

    fun putObject(key: String, obj: Any) {
        putString(key, getGson().toJson(obj))
    }

    fun putString(key: String, value: String?) {
        getMmkv().putString(key, value)
    }

    fun getFloat(key: String, defaultValue: Float = 0f): Float {
        return getMmkv().getFloat(key, defaultValue)
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return getMmkv().getInt(key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return getMmkv().getLong(key, defaultValue)
    }

    /**
     * Returns null when the key is absent or holds an empty string, and also when fromJson throws,
     * after printing the stack trace.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        val str = getString(key, "")
        if (str.isNullOrEmpty()) {
            return null
        }
        var ret: T? = null
        try {
            ret = getGson().fromJson(str, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * Falls back to defaultValue when the repository returns null, so callers never get null.
     */
    fun getString(key: String, defaultValue: String = ""): String {
        return getMmkv().getString(key, defaultValue) ?: defaultValue
    }

    fun removeKeys(keys: Array<String>) {
        getMmkv().removeKeys(keys)
    }

    /********************************************************************************/
    /******************************  懒加载动态调用  ***********************************/
    /********************************************************************************/
    /**
     * 类型：布尔
     */
    inner class ParamsBoolean(val key: String, val defaultValue: Boolean) {
        /**
         * Not cached: each read and each write goes straight to storage.
         */
        val value: Boolean
            get() = getMmkv().getBoolean(key, defaultValue)

        fun setValue(value: Boolean) {
            getMmkv().putBoolean(key, value)
        }
    }

    /**
     * 类型：Float
     */
    inner class ParamsFloat(val key: String, val defaultValue: Float) {
        //表示缓存中的Float（假设永不小于0）
        private var cacheValue = -1f

        /**
         * -1f marks the cache as empty, so a stored or default value of -1f is reread on every
         * get; a set before any read compares against -1f and so writes unless the value is -1f.
         */
        var value: Float
            get() {
                if (cacheValue == -1f) {
                    cacheValue = getFloat(key, defaultValue)
                }
                return cacheValue
            }
            set(value) {
                if (cacheValue != value) {
                    cacheValue = value
                    putFloat(key, value)
                }
            }
    }

    /**
     * 类型：Int
     */
    inner class ParamsInt(val key: String, val defaultValue: Int) {
        //表示缓存中的整型（假设永不小于0）
        private var cacheValue = -1

        /**
         * Same scheme as ParamsFloat with -1 as the marker, so a value of -1 is reread on every
         * get.
         */
        var value: Int
            get() {
                if (cacheValue == -1) {
                    cacheValue = getInt(key, defaultValue)
                }
                return cacheValue
            }
            set(value) {
                if (cacheValue != value) {
                    cacheValue = value
                    putInt(key, value)
                }
            }
    }

    /**
     * 类型：Long
     */
    inner class ParamsLong(val key: String, val defaultValue: Long) {
        //表示缓存中的长整型（假设永不小于0）
        private var cacheValue = -1L

        var value: Long
            get() {
                if (cacheValue == -1L) {
                    cacheValue = getLong(key, defaultValue)
                }
                return cacheValue
            }
            set(value) {
                if (cacheValue != value) {
                    cacheValue = value
                    putLong(key, value)
                }
            }
    }

    /**
     * 类型：String
     */
    inner class ParamsString(val key: String, val defaultValue: String) {
        //表示缓存中的字符串（字符串不会为单下划线）
        private var cacheValue: String = "_"

        /**
         * Here the marker is "_", so a stored value of exactly "_" is reread on every get.
         */
        var value: String
            get() {
                if (cacheValue == "_") {
                    cacheValue = getString(key, defaultValue)
                }
                return cacheValue
            }
            set(value) {
                if (cacheValue != value) {
                    cacheValue = value
                    putString(key, value)
                }
            }
    }

    /**
     * 每天一个数值
     */
    inner class ParamsTodayInt(val key: String, val defaultValue: Int) {
        //表示缓存中的整型（假设永不小于0）
        private var cacheValue = -1

        //缓存写入时的时间
        private var cacheTime = 0L

        /**
         * Stored as "<millis>_<value>". The getter reloads when the cache is empty or cacheTime is
         * not today; a string that does not split into two parts is cleared and defaultValue
         * returned, and non-numeric parts make toLong or toInt throw. For example "T_5" gives 5
         * when T falls on the current day, else defaultValue.
         */
        var value: Int
            get() {
                if (cacheValue == -1 || !CommonMethodUtil.isSameDay(cacheTime)) {
                    // Stamped before reading so the value cached below counts as today's until the
                    // day changes.
                    cacheTime = System.currentTimeMillis()
                    val value = getString(key, "").split("_")
                    if (value.size != 2) {
                        putString(key, "")
                        return defaultValue.also { cacheValue = it }
                    }
                    val lastTime = value[0].toLong()
                    cacheValue = if (CommonMethodUtil.isSameDay(lastTime)) {
                        value[1].toInt()
                    } else {
                        defaultValue
                    }
                }
                return cacheValue
            }
            set(value) {
                // Saves the current time with the value, so value 7 becomes "<now millis>_7" and a
                // read on a later day ignores it.
                if (cacheValue != value) {
                    cacheValue = value
                    cacheTime = System.currentTimeMillis()
                    putString(key, cacheTime.toString() + "_" + value)
                }
            }

    }
}
