/*
 * A widget area on a page with a height and a random id per instance. Equality and hashing use
 * only the height, so widgets with different ids or positions but equal height are equal.
 */
package com.torbebex.reader.bean.reader

import java.util.UUID

data class ChapterWidget(var height: Float) {

    var top: Float = 0f
    var left: Float = 0f
    var id:String = UUID.randomUUID().toString()
    var enable: Boolean = true
    var amount: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterWidget) return false

        if (height.compareTo(other.height) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return height.hashCode()
    }

    override fun toString(): String {
        return "ChapterWidget(height=$height)"
    }


}
