/*
 * Sends a map as a UTF-8 JSON request body, serializing it once and reusing the same bytes for
 * both the length and the write.
 */
package com.mitabex.basic.network.impl

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * HTML escaping is off, so characters like '<' stay literal. JsonConvertMap is decoded by copying
 * each top-level field, with values left as JsonElement.
 */
private val gson = GsonBuilder()
    .disableHtmlEscaping()
    .registerTypeAdapter(
        JsonConvertMap::class.java,
        JsonDeserializer { json, type, context ->
            val fieldMapCache = JsonConvertMap()
            for (entry in json.asJsonObject.entrySet()) {
                fieldMapCache[entry.key] = entry.value
            }
            fieldMapCache
        })
    .create()
private val mediaType = "application/json; charset=UTF-8".toMediaType()

@Deprecated("修改为表单形式  不用json格式")
class JsonRequestBody(
    val model: Map<String, *>) : RequestBody() {

    // Computed on first use and cached, so contentLength and writeTo see the same bytes and the
    // declared length matches what is written.
    private val bodyBytesLazy: ByteArray by lazy {
        return@lazy serializeBody(this@JsonRequestBody)
    }

    private val bodyBytes: ByteArray
        get() = bodyBytesLazy

    /**
     * JSON序列化（请求报文体）
     */
    private fun serializeBody(body: JsonRequestBody): ByteArray {
        return gson.toJson(body.model)?.toByteArray() ?: byteArrayOf()
    }

    /**
     * 返回请求体的长度
     */
    override fun contentLength(): Long {
        return bodyBytes.size.toLong()
    }

    /**
     * 请求报文体格式
     */
    override fun contentType(): MediaType {
        return mediaType
    }

    /**
     * 真正写入请求体的地方
     */
    override fun writeTo(sink: BufferedSink) {
        sink.write(bodyBytes, 0, bodyBytes.size)
    }
}
