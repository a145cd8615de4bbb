/*
 * Adapts a java.io.InputStream to the ByteReader interface so that no IOException reaches callers:
 * each failure is printed as a stack trace and turned into a plain return value.
 */
package com.bytedance.speech;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;

public final class InputStreamSource implements ByteReader {
    public final InputStream stream;
    @Override
    public boolean isAvailable() {
        try {
            // InputStream.available() normally returns zero or more, so this is true unless the
            // call throws, for example on a stream that refuses queries after closing.
            return this.stream.available() >= 0;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    public int read(@NonNull byte [] destination, int offset, int length) {
        try {
            return this.stream.read(destination, offset, length);
        } catch (IOException ex) {
            ex.printStackTrace();
            // A failed read gives -1, the same as end of stream, so callers that loop until -1
            // stop.
            return -1;
        }
    }

    @Override
    public void close() {
        try {
            this.stream.close();

        } catch (IOException ex) {
            // A failed close is only printed, so callers cannot tell whether the stream was
            // released.
            ex.printStackTrace();
        }
    }

    public InputStreamSource(@NotNull final InputStream stream) {

        this.stream = stream;
    }
}
