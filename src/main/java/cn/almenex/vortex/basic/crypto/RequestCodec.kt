/*
 * Turns request parameters into one encrypted query value and turns encrypted response bodies back
 * into plain text. encryptParams drops empty values and hands the rest to buildQuery. buildQuery
 * URL-encodes them into a query string, DES-encrypts it with CipherUtil's signature key, and
 * passes the result through StringMixer.mix with the same key character. decryptResponse goes the
 * other way through CipherUtil.decrypt and leaves JSON-looking bodies alone.
 */
package cn.almenex.vortex.basic.crypto

import android.util.Pair
import cn.almenex.vortex.basic.config.GlobalConfig
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * @Description 处理加密
 */
object RequestCodec {

    /**
     * 加密参数
     */
    @Throws(UnsupportedEncodingException::class)
    fun encryptParams(params: Map<String, String>): Pair<String, String> {
        // Entries with empty values are skipped: {a=1, b=} yields just a=1. The encrypted text is
        // returned under the field name q.
        val result = ArrayList<Pair<String, String>>()
        for ((k, v) in params) {
            if (v.isNotEmpty()) {
                result.add(Pair(k, v))
            }
        }
        return Pair("q", buildQuery(result))
    }

    @Throws(UnsupportedEncodingException::class)
    fun buildQuery(entries: List<Pair<String, String>>?): String {
        // One key character drives both the signature key trimming and the mixing step, so both
        // calls must get the same value.
        val key = StringMixer.keyChar()

        val builder = StringBuilder()
        if (entries != null && entries.isNotEmpty()) {
            for ((idx, it) in entries.withIndex()) {
                if (idx > 0) {
                    builder.append("&")
                }
                // Names are appended as they are; only values are URL-encoded.
                builder.append(it.first).append("=").append(urlEncode(it.second))
            }
        }

        val signatureKey = CipherUtil.getSignatureKey(GlobalConfig.application, key)
        val first = CipherUtil.encryptDes(signatureKey, builder.toString())

        // An empty query mixes an empty string instead of the encryption result.
        return StringMixer.mix(if (builder.isNotEmpty()) first else "", key)
    }

    @Throws(UnsupportedEncodingException::class)
    fun urlEncode(text: String?): String {
        var result = ""
        if (!text.isNullOrEmpty()) {
            result = URLEncoder.encode(text, "UTF-8")
        }
        return result
    }

    /**
     * 尝试解密数据
     */
    @Throws(IOException::class)
    fun decryptResponse(response: Response): Response {
        if (!response.isSuccessful) {
            return response
        }
        val responseBody = response.body
        // peek reads a copy of the buffered source, so the original body can still be consumed
        // when the response is returned unchanged.
        val byteString = responseBody?.source()?.peek()?.readUtf8()
        if (!byteString.isNullOrEmpty()) {
            // Only text that does not look like JSON is decrypted. An empty or failed decryption
            // keeps the original response.
            if (!isJsonPayload(byteString)) {
                val decrypt = CipherUtil.decrypt(byteString)
                if (!decrypt.isNullOrEmpty()) {
                    return response.newBuilder().body(ResponseBody.create(responseBody!!.contentType(), decrypt)).build()
                }
            }
        }
        return response
    }

    // 判断是否是json的数据
    fun isJsonPayload(byteString: String?): Boolean {
        // "{...}" and "[1]" give true; "abc" and "{a" give false. Only the first and last
        // characters are checked; nothing is parsed.
        return !(byteString == null || byteString.isEmpty()) && ((byteString.startsWith("{") && byteString.endsWith("}")) || (byteString.startsWith("[") && byteString.endsWith("]")))
    }
}
