/*
 * Buffers an underlying stream and passes every byte it returns through
 * MultiInputStreamHelper.decode, changing the data in place after BufferedInputStream has filled
 * it.
 */
package com.mitabex.basic.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UtilInputStream extends BufferedInputStream {

    public UtilInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int byteRead = super.read();
        // A one-element array lets the array-based decode handle a single byte, and the result is
        // returned sign-extended from byte.
        byte[] temp = new byte[1];
        temp[0] = (byte) byteRead;
        MultiInputStreamHelper.decode(temp);
        return temp[0];
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        int byteRead = super.read(buffer);
        if (buffer.length > 0) {
            MultiInputStreamHelper.decode(buffer);
        }
        return byteRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int byteRead = super.read(buffer, offset, count);
        if (buffer.length > 0) {
            MultiInputStreamHelper.decode(buffer);
        }
        return byteRead;
    }
}
