/*
 * Holds a decoded auto-complete response, with the name, author and label suggestions grouped
 * under data.
 */
package com.mitabex.basic.bean

import java.io.Serializable

/**
 * Auto-complete answer of the old search service: book names, authors and labels matching the
 * typed text.
 */
class SearchAutoCompleteBeanYouHua : Serializable {
    /**
     * The code is a string, and REQUESR_SUCCESS holds "0" as a string, so any check against it
     * must compare strings.
     */
    var respCode: String? = null
    var data: DataBean? = null

    class DataBean : Serializable {
        /**
         * Unlike the author and label lists, the name list may itself contain null entries, so
         * readers must skip them.
         */
        var name: List<NameBean?>? = null
        var authors: List<AuthorBean>? = null
        var label: List<LabelBean>? = null
    }

    class NameBean : Serializable {
        var suggest: String? = null
        var wordtype: String? = null
        var imgUrl: String? = null
        var host: String? = null
        var bookid: String? = null
        var bookSourceId: String? = null
        var bookName: String? = null
        var author: String? = null
        var parameter: String? = null
        var extraParameter: String? = null
        /**
         * vip and isAuthor are non-null Ints that default to 0, so a missing value and 0 look the
         * same.
         */
        var vip: Int = 0
    }

    class AuthorBean : Serializable {
        var suggest: String? = null
        var wordtype: String? = null
        var isAuthor: Int = 0
    }

    class LabelBean : Serializable {
        var suggest: String? = null
        var wordtype: String? = null
    }

    companion object {
        const val REQUESR_SUCCESS = "0"
    }
}
