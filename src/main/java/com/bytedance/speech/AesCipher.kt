/*
 * Implements AES block encryption and decryption with precomputed lookup tables, plus companion
 * helpers that run whole byte arrays through ECB, CBC, CFB, OFB and a plaintext-xor-ciphertext
 * chaining mode. The companion init fills the S-boxes and round tables once, before any instance
 * exists. Each instance expands its key into encryption and decryption round keys, which
 * cipherBlock uses to transform four big-endian words in place. The mode helpers convert bytes to
 * words, apply the padding and IV rules, loop over 16-byte blocks, convert back, and trim or unpad
 * the result.
 */
package com.bytedance.speech

/**
 * An instance is fixed to one key; encryptBlock and decryptBlock change the caller's array in
 * place and keep no per-call state, so one instance can process many blocks.
 */
class AesCipher(private val initialKeyWords: IntArray) {

    /**
     * 4, 6 or 8 words for 16-, 24- or 32-byte keys.
     */
    private val keyWordCount = initialKeyWords.size
    /**
     * Round count follows key size: 4 words give 10 rounds, 6 give 12, 8 give 14.
     */
    private val rounds = keyWordCount + 6
    /**
     * One four-word round key per round plus the initial one: 4 key words give (4+7)*4 = 44 words.
     */
    private val expandedKeyLength = (keyWordCount + 7) * 4
    /**
     * Both schedules are assigned in the instance init block at the bottom. That block runs after
     * the field initializers above, so keyWordCount and expandedKeyLength are already set when it
     * runs.
     */
    private val encryptionKey: IntArray
    private val decryptionKey: IntArray

    /**
     * bytesToWords packs four bytes per word and drops any trailing bytes past a multiple of four,
     * so a 16-byte key becomes 4 words.
     */
    constructor(key: ByteArray) : this(bytesToWords(key))

    /**
     * Returns the constructor's array itself, not a copy; the round keys are already derived from
     * it, so changing it afterwards does not change this cipher.
     */
    fun getKeyWords(): IntArray {
        return initialKeyWords
    }

    // One table-driven AES pass over the four words at offset; the last round uses the plain (inverse) S-box.
    private fun cipherBlock(
        block: IntArray,
        offset: Int,
        key: IntArray,
        table0: IntArray,
        table1: IntArray,
        table2: IntArray,
        table3: IntArray,
        lastTable: IntArray
    ) {
        // Initial key addition with the first four round-key words.
        var s0 = block[offset] xor key[0]
        var s1 = block[offset + 1] xor key[1]
        var s2 = block[offset + 2] xor key[2]
        var s3 = block[offset + 3] xor key[3]

        // keyIndex advances by 4 per round; after rounds-1 full rounds it equals 4*rounds, so the
        // final round reads the last four words, e.g. key[40..43] of 44.
        var keyIndex = 4
        // Each lookup combines substitution, row shift and column mixing: output word i takes the
        // top byte of word i, the next byte of word i+1, and so on, wrapping at 4.
        for (round in 1 until rounds) {
            val t0 = table0[(s0 ushr 24) and 0xFF] xor
                    table1[(s1 ushr 16) and 0xFF] xor
                    table2[(s2 ushr 8) and 0xFF] xor
                    table3[s3 and 0xFF] xor
                    key[keyIndex]
            val t1 = table0[(s1 ushr 24) and 0xFF] xor
                    table1[(s2 ushr 16) and 0xFF] xor
                    table2[(s3 ushr 8) and 0xFF] xor
                    table3[s0 and 0xFF] xor
                    key[keyIndex + 1]
            val t2 = table0[(s2 ushr 24) and 0xFF] xor
                    table1[(s3 ushr 16) and 0xFF] xor
                    table2[(s0 ushr 8) and 0xFF] xor
                    table3[s1 and 0xFF] xor
                    key[keyIndex + 2]
            val t3 = table0[(s3 ushr 24) and 0xFF] xor
                    table1[(s0 ushr 16) and 0xFF] xor
                    table2[(s1 ushr 8) and 0xFF] xor
                    table3[s2 and 0xFF] xor
                    key[keyIndex + 3]
            // The new words go into temporaries first because each t value still needs all four
            // old s values.
            keyIndex += 4
            s0 = t0
            s1 = t1
            s2 = t2
            s3 = t3
        }

        // The final round has no column mixing, so single bytes from lastTable are reassembled at
        // their byte positions before the last round key is xored in.
        block[offset] = ((lastTable[(s0 ushr 24) and 0xFF] shl 24) or
                (lastTable[(s1 ushr 16) and 0xFF] shl 16) or
                (lastTable[(s2 ushr 8) and 0xFF] shl 8) or
                lastTable[s3 and 0xFF]) xor key[keyIndex]
        block[offset + 1] = key[keyIndex + 1] xor
                ((lastTable[(s1 ushr 24) and 0xFF] shl 24) or
                        (lastTable[(s2 ushr 16) and 0xFF] shl 16) or
                        (lastTable[(s3 ushr 8) and 0xFF] shl 8) or
                        lastTable[s0 and 0xFF])
        block[offset + 2] = ((lastTable[(s2 ushr 24) and 0xFF] shl 24) or
                (lastTable[(s3 ushr 16) and 0xFF] shl 16) or
                (lastTable[(s0 ushr 8) and 0xFF] shl 8) or
                lastTable[s1 and 0xFF]) xor key[keyIndex + 2]
        block[offset + 3] = ((lastTable[(s3 ushr 24) and 0xFF] shl 24) or
                (lastTable[(s0 ushr 16) and 0xFF] shl 16) or
                (lastTable[(s1 ushr 8) and 0xFF] shl 8) or
                lastTable[s2 and 0xFF]) xor key[keyIndex + 3]
    }

    fun encryptBlock(block: IntArray, offset: Int) {
        cipherBlock(block, offset, encryptionKey, TE0, TE1, TE2, TE3, SBOX)
    }

    /**
     * Swapping words 1 and 3 before the forward index pattern in cipherBlock yields the inverse
     * row shift. The decryption key schedule stores its words in the same swapped order.
     */
    fun decryptBlock(block: IntArray, offset: Int) {
        // The inverse rounds expect words 1 and 3 swapped.
        val temp = block[offset + 1]
        block[offset + 1] = block[offset + 3]
        block[offset + 3] = temp

        cipherBlock(block, offset, decryptionKey, TD0, TD1, TD2, TD3, INV_SBOX)

        // Restores the caller's word order after the swapped-order rounds.
        val swappedTemp = block[offset + 1]
        block[offset + 1] = block[offset + 3]
        block[offset + 3] = swappedTemp
    }

    companion object {
        const val BLOCK_SIZE = 16

        /**
         * SBOX and INV_SBOX are exact inverses: the table loop writes INV_SBOX[SBOX[g]] = g for
         * each generator value.
         */
        private val SBOX = IntArray(256)
        private val INV_SBOX = IntArray(256)
        /**
         * TE0..TE3 are byte rotations of one table; TEk maps a state byte from row k to its
         * substituted, column-mixed contribution to a whole output column.
         */
        private val TE0 = IntArray(256)
        private val TE1 = IntArray(256)
        private val TE2 = IntArray(256)
        private val TE3 = IntArray(256)
        /**
         * TD tables are indexed by S-box output, so TDk[x] is the inverse-mix column for
         * INV_SBOX[x]; this folds inverse substitution and inverse column mixing into one lookup.
         */
        private val TD0 = IntArray(256)
        private val TD1 = IntArray(256)
        private val TD2 = IntArray(256)
        private val TD3 = IntArray(256)
        /**
         * Indexed by round-key word index / keyWordCount; the largest index reached is 10 for
         * 4-word keys, the last entry.
         */
        private val RCON = intArrayOf(
            0, 1, 2, 4, 8, 16, 32, 64, 128, 27, 54
        )

        // Builds the S-boxes and the encryption/decryption round tables.
        init {
            // xTime[v] is v doubled in the AES byte field; a set top bit is folded back, so every
            // entry stays below 256.
            val xTime = IntArray(256)
            for (value in 0..255) {
                val shifted = value shl 1
                xTime[value] = if (value >= 128) shifted xor 0x11B else shifted
            }

            // generator and inverse move in step so that inverse stays the multiplicative inverse
            // of generator; zero is handled first with inverse 0, then both start at 1.
            var generator = 0
            var inverse = 0
            for (i in 0..255) {
                // The shifted copies, folded into one byte on the next line, form the S-box's
                // affine step applied to the inverse.
                val s = inverse xor
                        (inverse shl 1) xor
                        (inverse shl 2) xor
                        (inverse shl 3) xor
                        (inverse shl 4)
                // s ushr 8 brings the bits shifted above bit 7 back to the low end, turning each
                // shift into a byte rotation.
                val sBoxValue = (s and 0xFF) xor (s ushr 8) xor 0x63

                SBOX[generator] = sBoxValue
                INV_SBOX[sBoxValue] = generator

                val x1 = xTime[generator]
                val x2 = xTime[x1]
                val x3 = xTime[x2]

                // Multiplying a byte by 0x101 or 0x01010100 copies it into byte lanes without
                // carries. For an S-box output of 1 this gives 0x01010302, doubled, tripled,
                // single and single bytes from the low end.
                val teValue = (xTime[sBoxValue] * 0x00000101) xor (sBoxValue * 0x01010100)
                // Each TE table is the base word rotated right by 8, 16 or 24 bits, which moves
                // the coefficients to match the input row.
                TE0[generator] = (teValue shl 24) or (teValue ushr 8)
                TE1[generator] = (teValue shl 16) or (teValue ushr 16)
                TE2[generator] = (teValue shl 8) or (teValue ushr 24)
                TE3[generator] = teValue

                // The low byte up through the top byte holds 14, 11, 13 and 9 times generator, the
                // inverse-mix coefficients for one input byte.
                val tdValue =
                    (x2 * 0x00010001) xor
                            (x3 * 0x01010101) xor
                            (x1 * 0x00000101) xor
                            (generator * 0x01010100)

                TD0[sBoxValue] = (tdValue shl 24) or (tdValue ushr 8)
                TD1[sBoxValue] = (tdValue shl 16) or (tdValue ushr 16)
                TD2[sBoxValue] = (tdValue shl 8) or (tdValue ushr 24)
                TD3[sBoxValue] = tdValue

                // Zero has no inverse and cannot be reached by multiplication, so it is processed
                // first, and the walk over nonzero bytes starts at 1.
                if (generator == 0) {
                    generator = 1
                    inverse = 1
                } else {
                    // generator is multiplied by a fixed field element built from doublings;
                    // inverse is multiplied by that element's reciprocal, so their product stays
                    // 1.
                    generator = xTime[xTime[xTime[x3 xor x1]]] xor x1
                    inverse = inverse xor xTime[xTime[inverse]]
                }
            }
        }

        /**
         * A null IV gives 16 zero bytes; a shorter one is zero-filled at the end and a longer one
         * is cut to 16.
         */
        private fun padToBlock(bytes: ByteArray?): ByteArray {
            val block = ByteArray(BLOCK_SIZE)
            bytes?.let { source ->
                ArrayUtils.copyBytes(source, 0, block, 0, minOf(source.size, BLOCK_SIZE))
            }
            return block
        }

        /**
         * Big-endian packing: bytes 01 02 03 04 become 0x01020304.
         */
        private fun bytesToWords(bytes: ByteArray): IntArray {
            val words = IntArray(bytes.size / 4)
            var source = 0
            for (index in words.indices) {
                val b0 = bytes[source].toInt() and 0xFF
                val b1 = bytes[source + 1].toInt() and 0xFF
                val b2 = bytes[source + 2].toInt() and 0xFF
                val b3 = bytes[source + 3].toInt() and 0xFF
                source += 4
                words[index] = (b2 shl 8) or b3 or (b0 shl 24) or (b1 shl 16)
            }
            return words
        }

        /**
         * Reverses bytesToWords, writing each word's high byte first.
         */
        private fun wordsToBytes(words: IntArray): ByteArray {
            val bytes = ByteArray(words.size * 4)
            var target = 0
            for (word in words) {
                bytes[target] = ((word shr 24) and 0xFF).toByte()
                bytes[target + 1] = ((word shr 16) and 0xFF).toByte()
                bytes[target + 2] = ((word shr 8) and 0xFF).toByte()
                bytes[target + 3] = (word and 0xFF).toByte()
                target += 4
            }
            return bytes
        }

        /**
         * Uses a 16-byte zero IV; the default NoPadding leaves the unpad step to the Padding
         * class.
         */
        fun decryptCbcZeroIv(
            data: ByteArray,
            key: ByteArray,
            padding: Padding = Padding.NoPadding
        ): ByteArray {
            return decryptCbc(data, key, ByteArray(BLOCK_SIZE), padding)
        }

        /**
         * data should be whole 16-byte blocks; otherwise the four-word indexing below runs past
         * the end of the array.
         */
        fun decryptCbc(data: ByteArray, key: ByteArray, iv: ByteArray, padding: Padding): ByteArray {
            val cipher = AesCipher(key)
            val words = bytesToWords(data)
            val limit = words.size
            // Only the first four IV words are used, and padToBlock guarantees there are four.
            val ivWords = bytesToWords(padToBlock(iv))
            var previous0 = ivWords[0]
            var previous1 = ivWords[1]
            var previous2 = ivWords[2]
            var previous3 = ivWords[3]

            for (offset in 0 until limit step 4) {
                // The ciphertext words are saved before decryptBlock overwrites them in place,
                // because they are the chaining value for the next block.
                val current0 = words[offset]
                val current1 = words[offset + 1]
                val current2 = words[offset + 2]
                val current3 = words[offset + 3]

                // Output block = D(C_i) xor C_(i-1), with the IV standing in for C_0.
                cipher.decryptBlock(words, offset)

                words[offset] = words[offset] xor previous0
                words[offset + 1] = words[offset + 1] xor previous1
                words[offset + 2] = words[offset + 2] xor previous2
                words[offset + 3] = words[offset + 3] xor previous3

                previous0 = current0
                previous1 = current1
                previous2 = current2
                previous3 = current3
            }

            return Padding.unpad(wordsToBytes(words), padding)
        }

        /**
         * Each block is decrypted on its own, so identical ciphertext blocks give identical
         * plaintext.
         */
        fun decryptEcb(data: ByteArray, key: ByteArray, padding: Padding): ByteArray {
            val cipher = AesCipher(key)
            val words = bytesToWords(data)
            var offset = 0
            while (offset < words.size) {
                cipher.decryptBlock(words, offset)
                offset += 4
            }
            return Padding.unpad(wordsToBytes(words), padding)
        }

        /**
         * Works on partial final blocks: data is zero-filled to a block boundary and the output is
         * cut back to its original length, so the fill never appears in the result.
         */
        fun decryptCfb(data: ByteArray, key: ByteArray, iv: ByteArray, padding: Padding): ByteArray {
            val originalLength = data.size
            val encrypted = if (originalLength % 16 != 0) {
                Padding.pad(data, BLOCK_SIZE, Padding.ZeroPadding)
            } else {
                data
            }

            val cipher = AesCipher(key)
            val words = bytesToWords(encrypted)
            val limit = words.size
            val ivWords = bytesToWords(padToBlock(iv))
            val feedback = IntArray(4)
            var offset = 0

            // The first keystream block is E(IV); later ones are E of the previous ciphertext
            // block.
            cipher.encryptBlock(ivWords, 0)
            ArrayUtils.copyInts(ivWords, 0, feedback, 0, 4)
            var block = feedback

            while (offset < limit) {
                // Plaintext is computed before anything is overwritten; the ciphertext must then
                // move into block before words receives the plaintext.
                val next0 = block[0] xor words[offset]
                val next1 = block[1] xor words[offset + 1]
                val next2 = block[2] xor words[offset + 2]
                val next3 = block[3] xor words[offset + 3]

                // block now holds this ciphertext block, the input for the next keystream block.
                ArrayUtils.copyInts(words, offset, block, 0, 4)
                ArrayUtils.copyInts(intArrayOf(next0, next1, next2, next3), 0, words, offset, 4)

                // Skipped for the last block, whose keystream would never be used.
                if (offset + 4 < limit) {
                    cipher.encryptBlock(block, 0)
                }

                offset += 4
            }

            val plain = wordsToBytes(words)
            // For a 20-byte input, plain holds 32 bytes and only the first 20 are kept.
            val decrypted = if (originalLength < plain.size) {
                val output = ByteArray(originalLength)
                ArrayUtils.copyBytes(plain, 0, output, 0, originalLength)
                output
            } else {
                plain
            }
            return Padding.unpad(decrypted, padding)
        }

        /**
         * Uses a 16-byte zero IV with encryptCbc.
         */
        fun encryptCbcZeroIv(
            data: ByteArray,
            key: ByteArray,
            padding: Padding = Padding.NoPadding
        ): ByteArray {
            return encryptCbc(data, key, ByteArray(BLOCK_SIZE), padding)
        }

        /**
         * Keystream is E(IV), E(E(IV)), … and never depends on the data; since xor is its own
         * inverse, the same routine also decrypts.
         */
        fun encryptOfb(data: ByteArray, key: ByteArray, iv: ByteArray, padding: Padding): ByteArray {
            val originalLength = data.size
            val source = if (originalLength % 16 != 0) {
                Padding.pad(data, BLOCK_SIZE, Padding.ZeroPadding)
            } else {
                data
            }

            val cipher = AesCipher(key)
            val words = bytesToWords(source)
            val limit = words.size
            val feedback = padToBlock(iv)
            val state = bytesToWords(feedback)

            // state is encrypted in place each block, so it carries the keystream chain from block
            // to block.
            for (offset in 0 until limit step 4) {
                cipher.encryptBlock(state, 0)
                val encrypted = intArrayOf(
                    state[0] xor words[offset],
                    state[1] xor words[offset + 1],
                    state[2] xor words[offset + 2],
                    state[3] xor words[offset + 3]
                )
                ArrayUtils.copyInts(encrypted, 0, words, offset, 4)
            }

            val cipherBytes = wordsToBytes(words)
            // Bytes from the zero fill are cut off here so the output length matches the input.
            val output = if (originalLength < cipherBytes.size) {
                val trimmed = ByteArray(originalLength)
                ArrayUtils.copyBytes(cipherBytes, 0, trimmed, 0, originalLength)
                trimmed
            } else {
                cipherBytes
            }
            return Padding.unpad(output, padding)
        }

        /**
         * Pads with the caller's scheme, then encrypts each block with no chaining.
         */
        fun encryptEcb(data: ByteArray, key: ByteArray, padding: Padding): ByteArray {
            val padded = Padding.pad(data, BLOCK_SIZE, padding)
            val cipher = AesCipher(key)
            val words = bytesToWords(padded)

            var offset = 0
            while (offset < words.size) {
                cipher.encryptBlock(words, offset)
                offset += 4
            }
            return wordsToBytes(words)
        }

        /**
         * Inverse of encryptCbcFeedback: each block's chaining value is its plaintext xor its
         * ciphertext.
         */
        fun decryptCbcFeedback(data: ByteArray, key: ByteArray, iv: ByteArray, padding: Padding): ByteArray {
            val cipher = AesCipher(key)
            val words = bytesToWords(data)
            val limit = words.size
            val ivWords = bytesToWords(padToBlock(iv))
            val buffer = IntArray(4)

            var previous0 = ivWords[0]
            var previous1 = ivWords[1]
            var previous2 = ivWords[2]
            var previous3 = ivWords[3]

            var offset = 0
            while (offset < limit) {
                // Keeps the ciphertext, which decryptBlock overwrites in place and the chaining
                // value needs.
                ArrayUtils.copyInts(words, offset, buffer, 0, 4)
                cipher.decryptBlock(words, offset)

                words[offset] = words[offset] xor previous0
                words[offset + 1] = words[offset + 1] xor previous1
                words[offset + 2] = words[offset + 2] xor previous2
                words[offset + 3] = words[offset + 3] xor previous3

                // Next chaining value is plaintext xor ciphertext.
                previous0 = buffer[0] xor words[offset]
                previous1 = buffer[1] xor words[offset + 1]
                previous2 = buffer[2] xor words[offset + 2]
                previous3 = buffer[3] xor words[offset + 3]

                offset += 4
            }

            return Padding.unpad(wordsToBytes(words), padding)
        }

        /**
         * Standard CBC: C_i = E(P_i xor C_(i-1)), with the IV as C_0.
         */
        fun encryptCbc(data: ByteArray, key: ByteArray, iv: ByteArray, padding: Padding): ByteArray {
            val padded = Padding.pad(data, BLOCK_SIZE, padding)
            val cipher = AesCipher(key)
            val words = bytesToWords(padded)
            val limit = words.size
            val ivWords = bytesToWords(padToBlock(iv))

            var previous0 = ivWords[0]
            var previous1 = ivWords[1]
            var previous2 = ivWords[2]
            var previous3 = ivWords[3]

            var offset = 0
            while (offset < limit) {
                // The xor happens in place before encryption, so words holds the ciphertext after
                // encryptBlock.
                words[offset] = previous0 xor words[offset]
                words[offset + 1] = previous1 xor words[offset + 1]
                words[offset + 2] = previous2 xor words[offset + 2]
                words[offset + 3] = previous3 xor words[offset + 3]

                cipher.encryptBlock(words, offset)

                // The new ciphertext block becomes the chaining value for the next one.
                previous0 = words[offset]
                previous1 = words[offset + 1]
                previous2 = words[offset + 2]
                previous3 = words[offset + 3]

                offset += 4
            }

            return wordsToBytes(words)
        }

        /**
         * Applies the caller's padding first; if the padded length is still not a block multiple,
         * it zero-fills for processing and trims afterward.
         */
        fun encryptCfb(
            data: ByteArray,
            key: ByteArray,
            iv: ByteArray,
            padding: Padding
        ): ByteArray {
            // originalLength is measured after padding, so the trim keeps any padding bytes and
            // removes only the zero fill.
            val padded = Padding.PaddingCompanion.pad(data, BLOCK_SIZE, padding)
            val originalLength = padded.size
            // For example, a padded length of 20 is filled to 32 here and cut back to 20 at the
            // end.
            val alignedInput = if (originalLength % 16 != 0) {
                Padding.PaddingCompanion.pad(padded, BLOCK_SIZE, Padding.ZeroPadding)
            } else {
                padded
            }

            val cipher = AesCipher(key)
            val words = bytesToWords(alignedInput)
            val limit = words.size
            val ivWords = bytesToWords(padToBlock(iv))
            val feedback = IntArray(4)
            var offset = 0

            // E(IV) is the first keystream block, copied into feedback.
            cipher.encryptBlock(ivWords, 0)
            ArrayUtils.copyInts(ivWords, 0, feedback, 0, 4)
            var block = feedback

            while (offset < limit) {
                // After the xor, block holds ciphertext, which is both this block's output and the
                // input for the next keystream block.
                block[0] = block[0] xor words[offset]
                block[1] = block[1] xor words[offset + 1]
                block[2] = block[2] xor words[offset + 2]
                block[3] = block[3] xor words[offset + 3]

                ArrayUtils.copyInts(block, 0, words, offset, 4)

                // The final block's keystream would go unused, so its encryption is skipped.
                if (offset + 4 < limit) {
                    cipher.encryptBlock(block, 0)
                }

                offset += 4
            }

            val cipherBytes = wordsToBytes(words)
            // Drops the zero fill added above.
            return if (originalLength < cipherBytes.size) {
                val trimmed = ByteArray(originalLength)
                ArrayUtils.copyBytes(cipherBytes, 0, trimmed, 0, originalLength)
                trimmed
            } else {
                cipherBytes
            }
        }

        /**
         * Like encryptOfb, but applies the caller's padding before encrypting and does not unpad
         * afterward; only zero fill is trimmed.
         */
        fun encryptOfbPadded(
            data: ByteArray,
            key: ByteArray,
            iv: ByteArray,
            padding: Padding
        ): ByteArray {
            // The length is taken after padding, so padding bytes survive the final trim.
            val padded = Padding.PaddingCompanion.pad(data, BLOCK_SIZE, padding)
            val originalLength = padded.size
            val source = if (originalLength % 16 != 0) {
                Padding.PaddingCompanion.pad(padded, BLOCK_SIZE, Padding.ZeroPadding)
            } else {
                padded
            }

            val cipher = AesCipher(key)
            val words = bytesToWords(source)
            val limit = words.size
            val feedback = padToBlock(iv)
            val state = bytesToWords(feedback)

            for (offset in 0 until limit step 4) {
                cipher.encryptBlock(state, 0)
                val encrypted = intArrayOf(
                    state[0] xor words[offset],
                    state[1] xor words[offset + 1],
                    state[2] xor words[offset + 2],
                    state[3] xor words[offset + 3]
                )
                ArrayUtils.copyInts(encrypted, 0, words, offset, 4)
            }

            val cipherBytes = wordsToBytes(words)
            return if (originalLength < cipherBytes.size) {
                val trimmed = ByteArray(originalLength)
                ArrayUtils.copyBytes(cipherBytes, 0, trimmed, 0, originalLength)
                trimmed
            } else {
                cipherBytes
            }
        }

        /**
         * C_i = E(P_i xor V_(i-1)), where V_0 is the IV and each later V is P_i xor C_i; a change
         * in any block affects every block after it.
         */
        fun encryptCbcFeedback(
            data: ByteArray,
            key: ByteArray,
            iv: ByteArray,
            padding: Padding
        ): ByteArray {
            val padded = Padding.pad(data, BLOCK_SIZE, padding)
            val cipher = AesCipher(key)
            val words = bytesToWords(padded)
            val limit = words.size
            val ivWords = bytesToWords(padToBlock(iv))
            val buffer = IntArray(4)
            var previous0 = ivWords[0]
            var previous1 = ivWords[1]
            var previous2 = ivWords[2]
            var previous3 = ivWords[3]
            var offset = 0

            while (offset < limit) {
                // buffer keeps the plaintext block, which the chaining value needs after words is
                // overwritten.
                ArrayUtils.copyInts(words, offset, buffer, 0, 4)

                words[offset] = buffer[0] xor previous0
                words[offset + 1] = buffer[1] xor previous1
                words[offset + 2] = buffer[2] xor previous2
                words[offset + 3] = buffer[3] xor previous3

                // Encrypted in place, so words[offset..offset+3] is now this block's ciphertext.
                cipher.encryptBlock(words, offset)

                // Next chaining value is plaintext xor ciphertext.
                previous0 = buffer[0] xor words[offset]
                previous1 = buffer[1] xor words[offset + 1]
                previous2 = buffer[2] xor words[offset + 2]
                previous3 = buffer[3] xor words[offset + 3]

                offset += 4
            }

            return wordsToBytes(words)
        }
    }

    // Key schedule: forward round keys, then the reversed keys for the inverse rounds.
    init {
        // Word i is word i-keyWordCount xor a transform of word i-1; the first keyWordCount words
        // are the key itself.
        val expanded = IntArray(expandedKeyLength)
        for (index in 0 until expandedKeyLength) {
            val word = if (index < keyWordCount) {
                initialKeyWords[index]
            } else {
                val previous = expanded[index - 1]
                // keyPosition 0 marks the first word of each key-length group, which gets rotate,
                // substitute and round constant.
                val keyPosition = index % keyWordCount
                val transformed = when {
                    keyPosition == 0 -> {
                        // Rotates left by one byte: 0x01020304 becomes 0x02030401.
                        val rotated = (previous ushr 24) or (previous shl 8)
                        val substituted =
                            (SBOX[(rotated ushr 24) and 0xFF] shl 24) or
                                    (SBOX[(rotated ushr 16) and 0xFF] shl 16) or
                                    (SBOX[(rotated ushr 8) and 0xFF] shl 8) or
                                    SBOX[rotated and 0xFF]
                        // index/keyWordCount counts groups from 1, so with 4 words index 4 uses
                        // RCON[1] = 1 in the top byte.
                        substituted xor (RCON[index / keyWordCount] shl 24)
                    }
                    // Only for 8-word keys: the middle word of each group also gets byte
                    // substitution, with no rotation or constant.
                    keyWordCount > 6 && keyPosition == 4 -> {
                        (SBOX[(previous ushr 24) and 0xFF] shl 24) or
                                (SBOX[(previous ushr 16) and 0xFF] shl 16) or
                                (SBOX[(previous ushr 8) and 0xFF] shl 8) or
                                SBOX[previous and 0xFF]
                    }
                    else -> previous
                }
                // With 4 words, word 4 = word 0 xor transform(word 3).
                expanded[index - keyWordCount] xor transformed
            }
            expanded[index] = word
        }
        // Stored for encryptBlock; its length matches what cipherBlock reads, 4*(rounds+1).
        encryptionKey = expanded

        // Decryption keys are the forward round keys taken last group first, in the same word
        // order as the swapped block in decryptBlock.
        val decrypted = IntArray(expandedKeyLength)
        for (index in 0 until expandedKeyLength) {
            val keyWord = expandedKeyLength - index
            // For 44 words, positions 0..3 read 40, 43, 42, 41; the next group reads 36, 39, 38,
            // 37, and so on down to 0, 3, 2, 1.
            val current = if (index % 4 != 0) expanded[keyWord] else expanded[keyWord - 4]
            // All groups except the first and last are passed through inverse column mixing.
            // TD[SBOX[b]] cancels the inverse substitution built into the TD tables, so the rounds
            // can add the key after mixing.
            val transformed = if (index >= 4 && keyWord > 4) {
                TD0[SBOX[(current ushr 24) and 0xFF]] xor
                        TD1[SBOX[(current ushr 16) and 0xFF]] xor
                        TD2[SBOX[(current ushr 8) and 0xFF]] xor
                        TD3[SBOX[current and 0xFF]]
            } else {
                current
            }
            decrypted[index] = transformed
        }
        // Used only by decryptBlock, which swaps the block's words to match this ordering.
        decryptionKey = decrypted
    }
}
