/*
 * Declares an empty final class with no fields or methods.
 */
package spacer;

public final class SpacerFirst {
}
