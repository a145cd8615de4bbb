/*
 * Adapts a ByteReader to the ByteInputStream type by forwarding close, reads and availability to
 * the wrapped reader.
 */
package com.bytedance.speech

class ByteStreamAdapter(val stream: ByteReader) : ByteInputStream() {

    override fun close() = stream.close()

    override fun read(b: ByteArray, off: Int, len: Int) = stream.read(b, off, len)

    override val isAvailable: Boolean
        get() = stream.isAvailable
}
