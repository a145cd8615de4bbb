/*
 * Declares an empty final class that has no fields or methods.
 */
package com.gyf.immersionbar;

public final class ab {
}
