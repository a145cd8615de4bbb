package com.bytedance.speech

import java.io.OutputStreamWriter

/**
 * Wraps the stream in an OutputStreamWriter that writes contentEncoding; every charset other than
 * Ascii writes UTF-8.
 */
class EncodingWriter(
    outputStream: OutputStreamWrapper,
    contentEncoding: CharsetType = CharsetType.Utf8
) :
    WriterAdapter(
        OutputStreamWriter(outputStream.javaStream(), if (contentEncoding == CharsetType.Ascii) Charsets.US_ASCII else Charsets.UTF_8)
    )
