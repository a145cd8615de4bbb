/*
 * Forwards a static read to MediaParser.InputReader.read, returning its result and passing any
 * IOException on.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.media.MediaParser;

import java.io.IOException;

public final class InputReaderRead {
    public static int read(MediaParser.InputReader inputReader, byte[] target, int offset, int size) throws IOException {
        return inputReader.read(target, offset, size);
    }
}
