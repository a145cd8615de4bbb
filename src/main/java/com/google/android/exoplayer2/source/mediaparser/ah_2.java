/*
 * Declares an empty final class that has no fields or methods.
 */
package com.google.android.exoplayer2.source.mediaparser;

public final class ah_2 {
}
