/*
 * Streams bytes into fixed-size blocks for a hash whose steps come from the subclass: update fills
 * one shared buffer and hands each full block to processBlock, while finish appends the subclass
 * padding, flushes it, writes the digest and clears state.
 */
package com.bytedance.speech

abstract class BlockDigest(val blockSize: Int, val digestSize: Int) {

    private val buffer = ByteArray(blockSize)
    private var bufferOffset = 0
    private var totalLength = 0L

    abstract fun createPadding(messageLength: Long): ByteArray

    abstract fun processBlock(block: ByteArray)

    abstract fun writeDigest(out: ByteArray)

    abstract fun clearState()

    fun update(data: ByteArray, offset: Int, length: Int): BlockDigest {
        var remaining = length
        var currentOffset = offset

        while (remaining > 0) {
            // Takes only the room left in the buffer: with blockSize 64, bufferOffset 60 and 10
            // bytes, 4 complete this block and 6 start the next.
            val copyLength = minOf(blockSize - bufferOffset, remaining)
            ArrayUtils.copyBytes(data, currentOffset, buffer, bufferOffset, copyLength)
            remaining -= copyLength
            currentOffset += copyLength
            bufferOffset += copyLength

            if (bufferOffset >= blockSize) {
                bufferOffset -= blockSize
                processBlock(buffer)
            }
        }
        totalLength += length
        return this
    }

    fun update(data: ByteArray): BlockDigest {
        return update(data, 0, data.size)
    }

    fun digest(): ByteArray {
        val out = ByteArray(digestSize)
        finish(out)
        return out
    }

    fun finish(out: ByteArray) {
        val padding = createPadding(totalLength)
        var offset = 0
        while (offset < padding.size) {
            // Each pass fills the buffer up to blockSize, so the padding must end exactly on a
            // block boundary: with blockSize 64 and 10 bytes buffered, padding of 54 or 118 bytes
            // fits.
            val copyLength = blockSize - bufferOffset
            ArrayUtils.copyBytes(padding, offset, buffer, bufferOffset, copyLength)
            processBlock(buffer)
            bufferOffset = 0
            offset += copyLength
        }
        writeDigest(out)
        clearState()
    }

    fun reset(): BlockDigest {
        clearState()
        bufferOffset = 0
        totalLength = 0L
        return this
    }
}
