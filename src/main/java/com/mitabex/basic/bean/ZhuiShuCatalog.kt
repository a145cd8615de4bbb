/*
 * Holds one book's chapter catalog, with a check that it is usable before its chapters are read.
 */
package com.mitabex.basic.bean

//每本书的目录
data class ZhuiShuCatalog(
    val ok: Boolean?,
    val chapters: List<ZhuiShuChapter>?,
    val updated: String?,
    val chaptersCount: Int?,
    val lastChapter: String?,
    val _id: String?,
    val book: String?,
    val chaptersHasOrder: Boolean?,
    val link: String?,
    val name: String?,
    val source: String?,
    val starting: Boolean?,
    val updateLv: Int?,
    val visible: Boolean?
) {

    /**
     * True only when ok is true and book and chapters are both non-empty; a null in any of them
     * gives false.
     */
    fun checkResultAvailable(): Boolean {
        return ok == true && book?.isNotEmpty() == true && chapters?.isNotEmpty() == true
    }
}
