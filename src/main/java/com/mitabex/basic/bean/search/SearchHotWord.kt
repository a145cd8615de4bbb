/*
 * Serializable hot-word record holding a keyword with its sort value, color and superscript text;
 * toString prints all four fields.
 */
package com.mitabex.basic.bean.search

import java.io.Serializable

class SearchHotWord : Serializable{

    var keyword: String? = null
    var sort: Int = 0
    var color: String? = null
    var superscript: String? = null

    override fun toString(): String {
        return "SearchHotWord(keyword=$keyword, sort=$sort, color=$color, superscript=$superscript)"
    }
}
