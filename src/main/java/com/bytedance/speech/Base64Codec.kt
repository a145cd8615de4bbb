/*
 * Base64 encoding and decoding over the standard alphabet with '=' padding. encode turns each full
 * three-byte group into four characters, then pads a one- or two-byte tail. decode walks the input
 * in four-character groups, skipping characters outside the alphabet, and writes into a
 * caller-supplied buffer, returning the number of bytes written. decodeChars and the stripping
 * wrappers size that buffer and trim it to the bytes actually produced.
 */
package com.bytedance.speech

internal object Base64Codec {
    private const val PAD = '='
    /**
     * Index 64 holds '=', so the decode table maps the pad to 64, the same value sextetAt reports
     * past the end; decode treats any sextet of 64 as the end of the group's bytes.
     */
    private var ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="

    /**
     * Every byte value not in the alphabet maps to -1, which decode uses to skip it.
     */
    private val decodeTable = IntArray(256) { -1 }.apply {
        ALPHABET.forEachIndexed { i, c -> this[c.code] = i }
    }

    private fun unsignedByteAt(bs: ByteArray, i: Int): Int =
        bs[i].toInt() and 0xff

    private fun readTriplet(bs: ByteArray, i: Int): Int =
        unsignedByteAt(bs, i).shl(16) or unsignedByteAt(bs, i + 1).shl(8) or
                unsignedByteAt(bs, i + 2)

    private fun sextetAt(bs: ByteArray, i: Int): Int =
        if (i < bs.size) decodeTable[unsignedByteAt(bs, i)] else 64


    fun encode(src: ByteArray): String {
        val sb = StringBuilder(src.size * 4 / 3 + 4)
        val rem = src.size % 3
        var i = 0
        // Runs while at least three bytes remain; for 5 bytes it handles bytes 0–2 once, leaving
        // rem = 2 for the tail.
        while (i < src.size - 2) {
            val triplet = readTriplet(src, i)
            sb.run {
                append(ALPHABET[(triplet ushr 18) and 0x3F])
                append(ALPHABET[(triplet ushr 12) and 0x3F])
                append(ALPHABET[(triplet ushr 6) and 0x3F])
                append(ALPHABET[triplet and 0x3F])
            }
            i += 3
        }
        // One leftover byte gives two characters: 0xFF yields 63 ('/') and 0x30 ('w'), then two
        // pads, "/w==".
        if (rem == 1) {
            unsignedByteAt(src, i).run {
                sb.append(ALPHABET[this ushr 2])
                sb.append(ALPHABET[this shl 4 and 0x3F])
            }
            sb.append(PAD, PAD)
        } else if (rem == 2) {
            ((unsignedByteAt(src, i).shl(8) or unsignedByteAt(src, i + 1))).run {
                sb.append(ALPHABET[this ushr 10])
                sb.append(ALPHABET[this ushr 4 and 0x3F])
                sb.append(ALPHABET[this shl 2 and 0x3F])
            }
            sb.append(PAD)
        }
        return sb.toString()
    }

    fun decode(src: ByteArray, dst: ByteArray): Int {
        var out = 0
        var i = 0
        while (i < src.size) {
            // skip characters outside the alphabet
            if (decodeTable[unsignedByteAt(src, i)] < 0) {
                i++
                continue
            }
            // Characters missing from a truncated tail read as padding; a lone final character
            // cannot form a byte.
            if (i + 1 >= src.size) break
            val q0 = decodeTable[unsignedByteAt(src, i + 0)]
            val q1 = decodeTable[unsignedByteAt(src, i + 1)]
            val q2 = sextetAt(src, i + 2)
            val q3 = sextetAt(src, i + 3)
            i += 4
            // The first byte is written once two characters exist; a pad or missing third
            // character ends the group after one byte, a pad or missing fourth ends it after two.
            dst[out++] = (q0 shl 2 or q1.ushr(4)).toByte()
            if (q2 >= 64) continue
            dst[out++] = (q1 shl 4 or q2.ushr(2)).toByte()
            if (q3 >= 64) continue
            dst[out++] = (q2 shl 6 or q3).toByte()
        }
        return out
    }

    fun decodeChars(str: String): ByteArray {
        // Each char becomes its low eight bits; a buffer the size of the input is enough, since
        // each group consumes at least as many characters as the bytes it writes.
        val bs = str.run { ByteArray(length) { this[it].code.toByte() } }
        return ByteArray(bs.size).let { dst -> dst.copyOf(decode(bs, dst)) }
    }



    fun encodeToString(v: ByteArray) = encode(v)

    fun decodeStripped(str: String): ByteArray {
        return decodeChars((str.replace(" ", "").replace("\n", "").replace("\r", "")))
    }

    fun decodeLenient(v: String): ByteArray = decodeStripped(v)
}
