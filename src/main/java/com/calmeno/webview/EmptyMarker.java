/*
 * A final class with no members of its own; only the default constructor exists.
 */
package com.calmeno.webview;

public final class EmptyMarker {
}
