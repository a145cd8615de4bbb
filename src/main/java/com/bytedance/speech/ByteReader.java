/*
 * Contract for a closable byte source that fills a slice of a caller's buffer.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.NotNull;

public interface ByteReader {
    int read(@NotNull byte[] buffer, int offset, int length);
    void close();
    boolean isAvailable();
}
