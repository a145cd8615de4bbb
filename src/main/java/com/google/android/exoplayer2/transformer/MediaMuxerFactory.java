package com.google.android.exoplayer2.transformer;

import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Keeps the MediaMuxer constructor in one place. Any IOException from opening the descriptor is
 * passed on unchanged to the caller.
 */
public final class MediaMuxerFactory {
    /**
     * Creates a new {@link MediaMuxer} instance.
     *
     * @param fileDescriptor The {@link FileDescriptor} of the output file.
     * @param outputFormat The output format of the output file.
     * @return A new {@link MediaMuxer} instance.
     * @throws IOException If an error occurs opening the output file for writing.
     */
    public static MediaMuxer create(FileDescriptor fileDescriptor, int outputFormat) throws IOException {
        return new MediaMuxer(fileDescriptor, outputFormat);
    }
}
