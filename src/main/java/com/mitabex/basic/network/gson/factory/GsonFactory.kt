package com.mitabex.basic.network.gson.factory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson that tolerates values of the wrong JSON type: such a value is reported to the callback
 * (type, JSON path, token found) and read as null (a primitive field keeps its default), so one
 * odd field does not fail the whole response.
 */
object GsonFactory {

    @Volatile
    private var jsonCallback: ((TypeToken<*>, String, JsonToken) -> Unit)? = null

    fun setJsonCallback(callback: (TypeToken<*>, String, JsonToken) -> Unit) {
        jsonCallback = callback
    }

    fun newGsonBuilder(): GsonBuilder = GsonBuilder().registerTypeAdapterFactory(TolerantFactory)

    private object TolerantFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (JsonElement::class.java.isAssignableFrom(type.rawType)) return null
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

                override fun read(reader: JsonReader): T? {
                    val path = reader.path
                    val token = reader.peek()
                    val element = TypeAdapters.JSON_ELEMENT.read(reader)
                    return try {
                        delegate.fromJsonTree(element)
                    } catch (e: RuntimeException) {
                        jsonCallback?.invoke(type, path, token)
                        null
                    }
                }
            }
        }
    }
}
