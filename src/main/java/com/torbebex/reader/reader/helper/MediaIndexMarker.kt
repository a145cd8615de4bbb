/*
 * Holds a media index paired with a marker string.
 */
package com.torbebex.reader.reader.helper

data class MediaIndexMarker(var index: Int, var marker: String) {
    override fun toString(): String {
        return "MediaIndexMarker(index=$index, marker='$marker')"
    }
}
