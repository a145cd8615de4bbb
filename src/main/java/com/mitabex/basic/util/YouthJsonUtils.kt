/*
 * Wraps Gson parsing and serialization so that failures return null instead of throwing. It keeps
 * two Gson instances: a plain one built directly, and a lazily built one from GsonFactory whose
 * callback logs type mismatches. The Plain methods, fromJsonPlain and the toJson helpers use the
 * plain one; parseList and the Ex methods use the logging one. Every call goes through safeCall,
 * which catches any Exception, logs its message and yields null. List parsing builds a List<T>
 * type at runtime so that the element class survives erasure.
 */
package com.mitabex.basic.util

import android.util.Log

import com.mitabex.basic.network.gson.factory.GsonFactory
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object YouthJsonUtils {
    private const val TAG = "YouthJsonUtils"
    private val gson = Gson()
    private val gsonLazy by lazy { createGson() }

    /**
     * 创建带类型解析异常日志的 Gson
     */
    private fun createGson(): Gson {
        // Sets the mismatch callback on GsonFactory before creating the builder. Because this runs
        // inside the lazy initializer, it happens once, on the first getGson() call.
        GsonFactory.setJsonCallback { typeToken, typeAdapter, reader ->
            logTypeError(
                typeToken,
                typeAdapter,
                reader
            )
        }
        return GsonFactory.newGsonBuilder().create()
    }

    private fun logTypeError(typeToken: TypeToken<*>?, typeAdapter: String, reader: JsonToken?) {
        Log.e(
            TAG,
            "类型解析异常：" + typeToken + "#" + typeAdapter + "，后台返回的类型为：" + reader
        )
    }

    fun getGson(): Gson {
        return gsonLazy
    }

    private fun <T> generateListType(classOfT: Class<T>): Type {
        // Describes List<T> with no owner type. For example, passing User::class.java yields a
        // type equivalent to List<User>, so Gson parses each array element as a User.
        return object : ParameterizedType {
            override fun getActualTypeArguments(): Array<Type> {
                return arrayOf(classOfT)
            }

            override fun getRawType(): Type {
                return MutableList::class.java
            }

            override fun getOwnerType(): Type? {
                return null
            }
        }
    }

    /**
     * Uses the logging Gson; parseListPlain does the same with a plain Gson and no type-error logging.
     */
    fun <T> parseList(json: String?, tClass: Class<T>): List<T>? {
        // Null json returns null without parsing. Malformed input, or a mismatch that throws, also
        // returns null.
        return json?.let { safeCall { getGson().fromJson<List<T>>(json, generateListType(tClass)) } }
    }


    fun <T> parseListPlain(json: String?, tClass: Class<T>): List<T>? {
        return json?.let { safeCall { gson.fromJson<List<T>>(json, generateListType(tClass)) } }
    }

    /**
     * The "Plain" variants use the plain Gson; the "Ex" variants use the logging Gson from
     * getGson().
     */
    fun <T> parseObjectPlain(json: String?, classOfT: Class<T>): T? {
        return json?.let { safeCall { gson.fromJson(json, classOfT) } }
    }

    fun <T> parseObjectPlain(json: String?, type: Type?): T? {
        return json?.let { safeCall { gson.fromJson<T>(json, type) } }
    }

    fun <T> parseObjectEx(json: String?, type: Type?): T? {
        return json?.let { safeCall { getGson().fromJson<T>(json, type) } }
    }
    fun <T> parseObjectEx(json: JsonElement?, classOfT: Class<T>): T? {
        return json?.let { safeCall { getGson().fromJson(json, classOfT) } }
    }

    fun <T> parseObjectEx(json: String?, classOfT: Class<T>): T? {
        return json?.let { safeCall { getGson().fromJson(json, classOfT) } }
    }


    /**
     * A null object returns null. toJsonOrEmpty below returns an empty string instead, both for
     * null input and for a serialization failure.
     */
    fun <T> toJsonOrNull(`object`: T): String? {
        return `object`?.let { safeCall { gson.toJson(`object`) } }
    }

    fun <T> toJsonOrEmpty(`object`: T): String {
        return `object`?.let { safeCall { gson.toJson(`object`) } } ?: ""
    }


    fun <T> fromJsonPlain(element: JsonElement?, classOfT: Class<T>): T? {
        return element?.let { safeCall { gson.fromJson(it, classOfT) } }
    }

    /**
     * 执行解析，异常时打印日志并返回 null
     */
    private fun <R> safeCall(block: () -> R): R? {
        // Only Exception subclasses are caught; an Error still propagates to the caller.
        return try {
            block()
        } catch (e: Exception) {
            // A null exception message is logged as an empty string.
            Log.d(TAG, e.message ?: "")
            null
        }
    }
}
