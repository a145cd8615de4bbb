/*
 * Helpers for gzip in HTTP traffic. One checks OkHttp headers for a gzip encoding; the other
 * inflates gzip bytes into a UTF-8 string. The two functions share no state and can be called in
 * either order.
 */
@file:JvmName("RequestExtensionKt")

package com.mitabex.basic.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

import okhttp3.Headers

/**
 * @description: 拦截器扩展
 */
fun hasGzipEncoding(headers: Headers): Boolean {
    // Scans each header name. A case-insensitive match on Accept-Encoding or Content-Encoding
    // whose value contains the substring gzip returns true at once.
    for (name in headers.names()) {
        if (name.equals("Accept-Encoding", ignoreCase = true)) {
            if (headers[name]?.contains("gzip") == true) {
                return true
            }
        }
        if (name.equals("Content-Encoding", ignoreCase = true)) {
            if (headers[name]?.contains("gzip") == true) {
                return true
            }
        }
    }
    return false
}


fun decompressGzip(bs: ByteArray?): String? {
    // Null or empty input returns null without opening any stream.
    if (bs == null || bs.isEmpty()) {
        return null
    }
    return GZIPInputStream(ByteArrayInputStream(bs)).use { gzipInputStream ->
        ByteArrayOutputStream().use { byteArrayOutputStream ->
            var byteData: Int
            // Copies one byte per read() call until -1 marks the end of the stream. Input that is
            // not valid gzip throws out of this function instead of returning null.
            while (gzipInputStream.read().also { byteData = it } != -1) {
                byteArrayOutputStream.write(byteData)
            }
            byteArrayOutputStream.toString("UTF-8")
        }
    }
}
