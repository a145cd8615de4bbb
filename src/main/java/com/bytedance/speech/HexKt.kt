/*
 * Extension shortcuts over Hex; hex and hexLower give the same lowercase output.
 */
package com.bytedance.speech

fun ByteArray.hex(): String = Hex.encodeLower(this)

fun String.fromHex(): ByteArray = Hex.decode(this)

fun ByteArray.hexLower(): String = Hex.encodeLower(this)

fun ByteArray.hexUpper(): String = Hex.encodeUpper(this)
