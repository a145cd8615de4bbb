/*
 * Byte-level helpers: hex text, array copies, bit rotation, zero padding to whole blocks, and
 * hashing through a fresh digest per call.
 */
package com.bytedance.speech

object Hex {
    private const val LOWER = "0123456789abcdef"
    private const val UPPER = "0123456789ABCDEF"

    fun encodeLower(bytes: ByteArray) = encode(bytes, LOWER)

    fun encodeUpper(bytes: ByteArray) = encode(bytes, UPPER)

    private fun encode(bytes: ByteArray, digits: String): String {
        val sb = StringBuilder(bytes.size * 2)
        // The and 15 drops sign bits, so byte 0xAB gives digits 10 and 11, i.e. ab, high half
        // first.
        for (b in bytes) sb.append(digits[(b.toInt() shr 4) and 15]).append(digits[b.toInt() and 15])
        return sb.toString()
    }

    fun decode(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "odd hex length" }
        // Two digits per byte; toByte wraps, so ff decodes to -1. A non-hex pair throws
        // NumberFormatException.
        return ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}

object ArrayUtils {
    fun copyBytes(src: ByteArray, srcPos: Int, dest: ByteArray, destPos: Int, length: Int) =
        System.arraycopy(src, srcPos, dest, destPos, length)

    fun copyInts(src: IntArray, srcPos: Int, dest: IntArray, destPos: Int, length: Int) =
        System.arraycopy(src, srcPos, dest, destPos, length)

    /**
     * ushr fills with zeros, so the bits shifted out at the top come back at the bottom.
     */
    fun rotateLeft(value: Int, bits: Int) = (value shl bits) or (value ushr (32 - bits))
}

/** Block padding for AesCipher: none, or zero bytes up to a whole block. */
enum class Padding {
    NoPadding, ZeroPadding;

    companion object PaddingCompanion {
        fun pad(data: ByteArray, blockSize: Int, padding: Padding): ByteArray {
            if (padding == NoPadding || data.size % blockSize == 0) return data
            // 5 bytes with block size 16 become 16, the last 11 of them zero; input that is
            // already a whole number of blocks, empty included, is returned as is.
            return data.copyOf((data.size / blockSize + 1) * blockSize)
        }

        fun unpad(data: ByteArray, padding: Padding): ByteArray {
            if (padding == NoPadding) return data
            var end = data.size
            while (end > 0 && data[end - 1].toInt() == 0) end--
            return data.copyOf(end)
        }
    }
}

/** Makes a fresh digest per hash. */
open class DigestFactory(private val create: () -> BlockDigest) {
    fun create(): BlockDigest = create.invoke()
}

enum class HashAlgorithm(val factory: DigestFactory) { Md5Digest(com.bytedance.speech.Md5Digest) }

/**
 * Each call creates its own digest, so calls share no state.
 */
fun ByteArray.hash(algorithm: HashAlgorithm): ByteArray = algorithm.factory.create().update(this).digest()
