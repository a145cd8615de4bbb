/*
 * Exposes a java.io.Writer through StreamCloser with thin forwarding methods; writeChar writes the
 * low 16 bits of its Int as one character.
 */
package com.bytedance.speech

import java.io.Writer

open class WriterAdapter(private val writer: Writer) : StreamCloser {
  override fun close() {
    writer.close()
  }

  fun writeChar(char : Int) {
    writer.write(char)
  }

  fun append(csa : CharSequence) {
    writer.append(csa)
  }

  fun writeString(str : String) {
    writer.write(str)
  }

  fun writeChars(buf : CharArray) {
    writer.write(buf)
  }

  fun flush() {
    writer.flush()
  }


}
