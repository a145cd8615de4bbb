/*
 * Gson-mapped plugin descriptor. checkConfigValid needs a non-empty url, hash and decryptKey, plus
 * a positive insert_level_count read from the extraParams JSON string.
 */
package com.mitabex.basic.model

import com.torbebex.basic.extensions.getIntOrNull
import com.torbebex.basic.extensions.parseJsonToMap
import com.google.gson.annotations.SerializedName

class SpecterPluginConfig {
    @SerializedName("version")
    var version: Long = 0
        private set

    @SerializedName("url")
    val url: String = ""

    @SerializedName("hash")
    val hash: String = ""

    @SerializedName("decrypt_key")
    val decryptKey: String = ""

    @SerializedName("extra_params")
    val extraParams: String = ""

    fun checkConfigValid() = url.isNotEmpty() && hash.isNotEmpty() && decryptKey.isNotEmpty() && getInsertLevelCount() > 0

    private val insertLevelCount: Int = -1

    /**
     * extraParams is parsed again on every call. An empty string, or getIntOrNull returning null,
     * yields 0, which makes checkConfigValid false.
     */
    fun getInsertLevelCount(): Int {
        if (insertLevelCount == -1 && extraParams.isNotEmpty()) {
            return parseJsonToMap(extraParams).getIntOrNull("insert_level_count") ?: 0
        }
        return 0
    }
}
