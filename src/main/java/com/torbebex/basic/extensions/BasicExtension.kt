/*
 * Turns a JSON object string into a flat map, then reads typed values from such maps. The getters
 * coerce numbers, booleans and numeric strings, so callers need not know which JSON type a key
 * held.
 */
package com.torbebex.basic.extensions

import org.json.JSONArray
import org.json.JSONObject

/**
 * 解析JSON字符串为Map对象
 * @return 解析后的Map对象，如果解析失败返回空Map
 */
fun parseJsonToMap(jsonString: String?): HashMap<String, Any?> {
    // Null or empty input returns an empty map without parsing.
    if (jsonString.isNullOrEmpty()) {
        return HashMap()
    }
    val map = HashMap<String, Any?>()
    try {
        val jsonObject = JSONObject(jsonString)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key: String? = keys.next()
            if (key.isNullOrEmpty()) continue
            val valObject: Any? = jsonObject.opt(key)
            // Absent keys and JSON null are both dropped, so lookups return null either way.
            if (null == valObject || JSONObject.NULL == valObject) continue
            // Arrays are kept as their JSON text; nested objects stay JSONObject.
            if (valObject is JSONArray) {
                map[key] = valObject.toString()
            } else {
                map[key] = valObject
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return map
}

fun Map<String, Any?>.getIntOrNull(key: String): Int? {
    // "12" gives 12; "12.9" fails toIntOrNull, parses as a double and truncates to 12.
    return when (val value = this[key]) {
        is Number -> value.toInt()
        is Boolean -> if (value) 1 else 0
        is String -> value.toIntOrNull() ?: value.toDoubleOrNull()?.toInt()
        else -> null
    }
}

fun Map<String, Any?>.getStringOrNull(key: String): String? {
    return when (val value = this[key]) {
        null -> null
        is String -> value
        else -> value.toString()
    }
}

/**
 * Null reaches the else branch, where its "null" text fails parsing, giving 0f.
 */
fun Any?.toFloatOrZero(): Float {
    return when (this) {
        is Number -> toFloat()
        is String -> toFloatOrNull() ?: 0f
        else -> toString().toFloatOrNull() ?: 0f
    }
}
