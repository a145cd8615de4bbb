/*
 * Holds a book's chapter list with its update text, last chapter name and chapter count. Every
 * parameter has a default, so Kotlin adds a no-argument constructor and keys missing from the JSON
 * keep these defaults.
 */
package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class CatalogData(

        @SerializedName("chapters") val chapters: ArrayList<BookChapter> = ArrayList(),
        @SerializedName("updated") val updated: String = "",
        @SerializedName("lastChapter") val lastChapter: String = "",
        @SerializedName("chaptersCount") val chaptersCount: Int = 0

) : Serializable {

    override fun toString(): String {
        return "CatalogConfig(chapters=$chapters, updated='$updated', lastChapter='$lastChapter', chaptersCount=$chaptersCount)"
    }
}
