/*
 * Exposes MediaParser.InputReader.getLength through a static call that returns the reported
 * length.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.media.MediaParser;

public final class InputReaderLength {
    public static long getLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }
}
