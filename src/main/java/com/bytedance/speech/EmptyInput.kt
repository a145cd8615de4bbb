/*
 * A ByteReader that is never available, reads zero bytes and closes without effect.
 */
package com.bytedance.speech

internal class EmptyInput : ByteReader {
    override fun isAvailable(): Boolean {
        return false
    }

    override fun read(b: ByteArray, offset: Int, length: Int): Int {
        return 0
    }

    override fun close() {
    }
}
