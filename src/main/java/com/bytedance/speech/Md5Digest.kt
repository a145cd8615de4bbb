/*
 * Computes MD5 digests over 64-byte blocks with a 16-byte output. processBlock updates the
 * four-word state for each block, createPadding builds the trailing padding and bit length, and
 * writeDigest serialises the state. clearState restores the standard initial values and is called
 * at construction.
 */
package com.bytedance.speech

class Md5Digest : BlockDigest(64, 16) {

    private val state = IntArray(4)
    private val savedState = IntArray(4)
    private val words = IntArray(16)

    init {
        clearState()
    }

    override fun clearState() {
        state[0] = 0x67452301
        state[1] = 0xefcdab89L.toInt()
        state[2] = 0x98badcfeL.toInt()
        state[3] = 0x10325476
    }

    override fun writeDigest(out: ByteArray) {
        for (i in 0..15) {
            // Output is little-endian per word, so out[0] is the low byte of state[0] and out[3]
            // its high byte.
            out[i] = (state[i / 4] ushr ((i % 4) * 8)).toByte()
        }
    }

    override fun createPadding(dataSize: Long): ByteArray {
        // Padding is at least 9 bytes (the 0x80 marker plus an 8-byte length); for example,
        // dataSize 55 gives 1 block and padSize 9, and dataSize 56 gives 2 blocks and padSize 72.
        val numBlocks = (8 + dataSize) / blockSize + 1
        val totalBits = 8 * dataSize
        val padSize = (numBlocks * blockSize - dataSize).toInt()
        val padding = ByteArray(padSize)
        padding[0] = (-128).toByte()
        for (i in 0..7) {
            // Writes the message length in bits, little-endian, into the last 8 bytes.
            padding[padSize - 8 + i] = (totalBits ushr (8 * i)).toByte()
        }
        return padding
    }

    override fun processBlock(chunk: ByteArray) {
        for (i in 0..63) {
            // Each byte enters at the top of its word while older bits shift down, so after four
            // bytes the word is b0 | b1<<8 | b2<<16 | b3<<24; sign-extension bits are shifted out
            // and the previous block's bits are fully replaced.
            words[i ushr 2] = (chunk[i].toInt() shl 24) or (words[i ushr 2] ushr 8)
        }
        for (i in 0..3) {
            // The state at block start is kept for the feed-forward addition after all 64 steps.
            savedState[i] = state[i]
        }
        for (round in 0..3) {
            for (iter in 0..15) {
                val func = when (round) {
                    0 -> (state[1] and state[2]) or (state[1].inv() and state[3])
                    1 -> (state[1] and state[3]) or (state[2] and state[3].inv())
                    2 -> state[1] xor state[2] xor state[3]
                    3 -> state[2] xor (state[1] or state[3].inv())
                    else -> 0
                }
                val wordIndex = when (round) {
                    0 -> iter
                    // Rounds 2 to 4 visit the 16 words in permuted orders, for example indices 1,
                    // 6, 11, 0 at the start of round 2.
                    1 -> (iter * 5 + 1) and 15
                    2 -> (iter * 3 + 5) and 15
                    3 -> (iter * 7) and 15
                    else -> 0
                }
                val rotated = ArrayUtils.rotateLeft(
                    words[wordIndex] + (state[0] + func + sineTable[iter + round * 16]),
                    shiftTable[(round shl 2) or (iter and 3)]
                ) + state[1]
                // The registers rotate each step, so the new value becomes state[1] and the old
                // state[3] moves into state[0].
                state[0] = state[3]
                state[3] = state[2]
                state[2] = state[1]
                state[1] = rotated
            }
        }
        for (i in 0..3) {
            state[i] += savedState[i]
        }
    }

    companion object : DigestFactory({ Md5Digest() }) {
        private val shiftTable = intArrayOf(7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21)
        // Each entry is the integer part of |sin(i+1)| × 2^32, truncated to a 32-bit Int.
        private val sineTable = IntArray(64) { ((kotlin.math.abs(kotlin.math.sin(it + 1.0)) * 4294967296L).toLong()).toInt() }
    }
}
