/*
 * Drains a ByteReader in 1024-byte chunks until read returns a negative count, closes it, and
 * decodes the collected bytes as UTF-8.
 */
package com.bytedance.speech

fun ByteReader.readToString(): String {
    if (!isAvailable()) return ""

    val byteSink = ByteSink()
    val buf = ByteArray(1024)
    var len = read(buf, 0, 1024)
    while (len >= 0) {
        byteSink.writeBytes(buf, 0, len)
        len = read(buf, 0, 1024)
    }
    close()

    return byteSink.toByteArray().let { it.toString(0, it.size, CharsetType.Utf8) }
}
