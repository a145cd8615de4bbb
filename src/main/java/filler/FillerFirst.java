/*
 * Declares an empty final class with no fields or methods.
 */
package filler;

public final class FillerFirst {
}
