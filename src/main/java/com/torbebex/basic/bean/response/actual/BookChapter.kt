/*
 * Holds one chapter entry parsed by Gson and converts it into a Chapter for a given book and
 * catalogue.
 */
package com.torbebex.basic.bean.response.actual

import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.utils.CommonMethodUtil
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BookChapter(
    @SerializedName("isVip")
    var vip: Boolean = false,

    @SerializedName("title")
    var title: String = "",

    @SerializedName("link")
    var link: String = "",

    @SerializedName(value = "order", alternate = ["Order"])
    var order: Int = 1,
) : Serializable {
    /**
     * content is declared outside the constructor and starts empty.
     */
    var content: String = ""

    override fun toString(): String {
        return "BookChapter(vip=$vip, title='$title', link='$link', order=$order)"
    }

    /**
     * chapterId is a hash of link, so two entries with the same link get the same id. The
     * zero-based index becomes sequence index + 1, so index 0 gives sequence 1. Every "&nbsp;" is
     * removed from the title to form the name.
     */
    fun transformChapter(bookId: String, catalogId: String, index: Int): Chapter? {
        val chapter = Chapter()
        chapter.bookId = bookId
        chapter.catalogId = catalogId
        chapter.chapterId = CommonMethodUtil.hashString(link)
        chapter.name = title.replace("&nbsp;", "")
        chapter.url = link
        chapter.vip = vip
        chapter.sequence = index + 1
        return chapter
    }
}
