/*
 * Appends a trailing file or URL separator to a string only when it does not already end with one.
 */
package com.bytedance.speech

public fun String.joinFileSeperator(): String =
    if (this.endsWith(FileConstants.separator())) this
    else StringBuilder(this).append(FileConstants.separator()).toString()

public fun String.joinUrlSeparator(): String =
    if (this.endsWith("/")) this
    else this + "/"
