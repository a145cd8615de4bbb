package com.mitabex.basic.util

import kotlin.random.Random

/**
 * The random one-character key of an encrypted request, and the signed form that carries it.
 */
object RandomValidateCode {

    private const val CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789"

    fun randomChar(): String = CHARS[Random.nextInt(CHARS.length)].toString()

    /** The key in front of the encrypted data, so the receiver can derive the same DES key. */
    fun signWithKey(data: String?, key: String): String? = data?.let { key + it }
}
