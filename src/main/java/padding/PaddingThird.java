/*
 * Declares an empty final class with no fields or methods.
 */
package padding;

public final class PaddingThird {
}
