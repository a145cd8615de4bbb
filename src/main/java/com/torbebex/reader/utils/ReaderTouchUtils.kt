/*
 * Holds one process-wide mutable flag that starts enabled.
 */
package com.torbebex.reader.utils

object ReaderTouchUtils {
    var touchEnabled = true
}
