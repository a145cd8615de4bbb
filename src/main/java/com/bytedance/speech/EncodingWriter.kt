package com.bytedance.speech

import java.io.OutputStreamWriter

/**
 * Wraps the stream in an OutputStreamWriter, and contentEncoding is not passed to it.
 */
class EncodingWriter(
    outputStream: OutputStreamWrapper,
    contentEncoding: CharsetType = CharsetType.Utf8
) :
    WriterAdapter(
        OutputStreamWriter(outputStream.javaStream())
    )
