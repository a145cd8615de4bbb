package com.mitabex.basic.util;

/**
 * Byte transform of the cached chapter files, applied in place as they are read
 * ({@link UtilInputStream}, {@link DataCache}). The original scheme is not part of this code base;
 * this build keeps its cache as plain bytes, so the transform leaves them unchanged.
 */
public final class MultiInputStreamHelper {

    private MultiInputStreamHelper() {
    }

    public static byte[] decode(byte[] data) {
        return data;
    }
}
