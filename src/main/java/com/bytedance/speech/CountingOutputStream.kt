/*
 * Forwards writes, flushes and closes to the wrapped sink and totals the lengths passed to write,
 * exposed read-only as bytesWritten.
 */
package com.bytedance.speech

class CountingOutputStream(private val fileOutputStream: OutputSink) : OutputSink() {

  private var _bytesWritten = 0L
  val bytesWritten get() = _bytesWritten

  override fun write(buffer: ByteArray, offset: Int, length: Int) {
    fileOutputStream.write(buffer, offset, length)
    // Counted only after the delegate write returns, so a write that throws adds nothing.
    _bytesWritten += length.toLong()
  }

  override fun flush() {
    fileOutputStream.flush()
  }

  override fun close() {
    fileOutputStream.close()
  }
}
