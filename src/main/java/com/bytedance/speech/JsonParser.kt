/*
 * Wraps a JsonConverter. fromJson (reified type) and fromJsonClass (KClass) give the converter the
 * Java class to parse into. toJson and toJsonClass pass the object straight to the converter's
 * toJson.
 */
package com.bytedance.speech

import kotlin.reflect.KClass

class JsonParser (jsonConverter: JsonConverter){
    internal val jsonConverter = jsonConverter
    internal inline fun <reified T : Any> fromJson(json : String) : T{
        return jsonConverter.fromJson(json, T::class.java);
    }
    internal fun <T : Any> fromJsonClass(json : String, cls : KClass<T>) : T{
        return jsonConverter.fromJson(json, cls.java);
    }


    internal fun <T : Any> toJson(obj : T) : String? {
        return jsonConverter.toJson(obj);
    }

    internal fun <T : Any> toJsonClass(obj : T, cls : KClass<T>) : String? {
        return jsonConverter.toJson(obj);
    }
}
