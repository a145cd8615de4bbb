/*
 * Converts between strings and bytes: a byte range decodes as US-ASCII only for CharsetType.Ascii
 * and as UTF-8 otherwise, and strings always encode as UTF-8.
 */
package com.bytedance.speech

fun ByteArray.toString(offset: Int, length: Int, contentEncoding: CharsetType): String {
    val charset = when (contentEncoding) {
        CharsetType.Ascii -> Charsets.US_ASCII
        else -> Charsets.UTF_8
    }
    return String(this, offset, length, charset)
}

fun String.toByteArrayExt(): ByteArray {
    val utf8 = Charsets.UTF_8
    val bytes = this.toByteArray(utf8)
    return bytes
}
