package com.bytedance.speech

import java.io.ByteArrayOutputStream
import java.io.OutputStream

/** A readable byte source. */
abstract class ByteInputStream {
    abstract fun read(b: ByteArray, off: Int, len: Int): Int

    abstract fun close()

    open val isAvailable: Boolean get() = true
}

/** A writable byte sink. */
abstract class OutputSink {
    abstract fun write(buffer: ByteArray, offset: Int, length: Int)

    abstract fun flush()

    abstract fun close()
}

/** An OutputSink over a java.io stream. */
class OutputStreamWrapper(private val stream: OutputStream) : OutputSink() {
    fun javaStream(): OutputStream = stream

    override fun write(buffer: ByteArray, offset: Int, length: Int) = stream.write(buffer, offset, length)

    override fun flush() = stream.flush()

    override fun close() = stream.close()
}

interface StreamCloser {
    fun close()
}

/** Collects bytes in memory. */
class ByteSink : ByteArrayOutputStream() {
    fun writeBytes(b: ByteArray, off: Int, len: Int) = write(b, off, len)
}

enum class CharsetType { Utf8, Ascii }

enum class Platform { ANDROID }

/** How a model's files are served: as one zip or as the original files. */
enum class ResourceMode { ZIP, ORIGIN }
