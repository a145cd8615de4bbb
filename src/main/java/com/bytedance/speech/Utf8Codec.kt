/*
 * Converts between strings and UTF-8 bytes by delegating to the Kotlin standard library.
 */
package com.bytedance.speech

object Utf8Codec {

    @ExperimentalStdlibApi
    fun decode(byteArray: ByteArray): String {
        return byteArray.decodeToString()
    }

    @ExperimentalStdlibApi
    fun encode(string: String): ByteArray {
        return string.encodeToByteArray()
    }
}
