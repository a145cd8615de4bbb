/*
 * Declares a final class whose single static method aa has an empty body.
 */
package com.google.android.exoplayer2.transformer;

public final class ab {
    public static void aa() {
    }
}
