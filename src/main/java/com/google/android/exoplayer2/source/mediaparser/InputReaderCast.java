package com.google.android.exoplayer2.source.mediaparser;

import android.media.MediaParser;

public final class InputReaderCast {
    /**
     * Casts the {@link Object} to {@code android.media.MediaParser.InputReader}.
     */
    public static MediaParser.InputReader toInputReader(Object object) {
        // Throws ClassCastException if the object is not an InputReader. A null passes through as
        // null.
        return (MediaParser.InputReader) object;
    }
}
