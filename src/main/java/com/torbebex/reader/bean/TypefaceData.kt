/*
 * Holds one typeface entry as strings plus an integer progress, which defaults to -1.
 */
package com.torbebex.reader.bean

data class TypefaceData(
        var tag: String = "",
        var title: String = "",
        var fileName: String = "",
        var fileSize: String = "",
        var progress: Int = -1
)
