/*
 * Holds shared helpers: MD5 hex hashing, JSON conversion through one shared Gson instance,
 * org.json parsing into a flat map, a click listener that drops rapid repeats, and conversions
 * between dp and px using MediaResource.density.
 */
package cn.almenex.vortex.basic.ext

import cn.almenex.vortex.basic.util.ClickUtils
import com.google.gson.Gson
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.resource.MediaResource
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

val gson = Gson()

fun String.md5(): String {
    var result: String
    try {
        val instance: MessageDigest = MessageDigest.getInstance("MD5")
        val digest: ByteArray = instance.digest(this.toByteArray(Charsets.UTF_8))
        val sb = StringBuffer()
        for (b in digest) {
            // Masking with 0xff gives 0..255, and single digits are padded, e.g. byte 0x0a yields
            // "a", written as "0a", so every digest becomes 32 hex characters.
            val hex = Integer.toHexString(b.toInt() and 0xff)
            if (hex.length < 2) {
                sb.append(0)
            }
            sb.append(hex)
        }
        result = sb.toString()
    } catch (e: Throwable) {
        MediaCommonHelper.logException(e)
        result = ""
    }
    return result
}

/**
 * A null receiver yields an empty string rather than Gson's "null" text.
 */
fun Any?.toJson(): String {
    return if (this == null) {
        ""
    } else gson.toJson(this)
}

fun parseJsonMap(json: String?): ConcurrentHashMap<String, Any> {
    if (json.isNullOrEmpty()) {
        return ConcurrentHashMap()
    }
    val map = ConcurrentHashMap<String, Any>()
    try {
        val jsonObject = JSONObject(json)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (!key.isNullOrEmpty()) {
                val value = jsonObject.opt(key)
                // ConcurrentHashMap rejects null values, so both JSON null and Kotlin null are
                // dropped; arrays are stored as their JSON text and nested objects stay
                // JSONObject.
                if (JSONObject.NULL != value && value != null) {
                    when (value) {
                        is JSONArray -> value.toString()
                        else -> value
                    }.apply {
                        map[key] = this
                    }
                }
            }
        }
    } catch (e: Throwable) {
        MediaCommonHelper.logException(e)
    }
    return map
}

fun android.view.View.setOnThrottledClickListener(listener: android.view.View.OnClickListener) {
    setOnClickListener {
        if (!ClickUtils.INSTANCE.isFastClick(it)) {
            listener.onClick(it)
        }
    }
}

fun Any?.toFloat(): Float {
    return when (this) {
        is Number -> toFloat()
        is String -> this.toFloatOrNull() ?: 0F
        else -> "$this".toFloatOrNull() ?: 0F
    }
}

fun Number.toPx(): Int {
    // Adding 0.5 before truncation rounds to nearest: with density 2.75, 10 dp gives 27.5 + 0.5 =
    // 28 px.
    return (this.toFloat() * MediaResource.density + 0.5f).toInt()
}

fun Number.toDp(): Int {
    return (this.toFloat() / MediaResource.density + 0.5f).toInt()
}
