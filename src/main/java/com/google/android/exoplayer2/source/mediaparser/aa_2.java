package com.google.android.exoplayer2.source.mediaparser;

import android.media.MediaParser;

/**
 * Returns the length reported by the MediaParser input reader.
 */
public final class aa_2 {
    public static long aa(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }
}
