package com.mitabex.basic.util

import java.math.BigInteger
import java.security.MessageDigest

object MD5Utils {

    /** Lower-case hex MD5 of the string's UTF-8 bytes, 32 characters. */
    @JvmStatic
    fun encodeMD5String(text: String): String =
        String.format("%032x", BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))))
}
