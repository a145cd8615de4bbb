/*
 * Holds one list entry: a view type plus optional books, rank categories, title, description and
 * button text.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class BookCityListItem{
    /**
     * Only view_type keeps a public setter, so callers can change it after creation.
     */
    var view_type: Int? = null
    var more_params: String? = null
        private set
    var books: List<BookList>? = null
        private set //只允许类内部修改
    var rank: List<RankCategory>? = null
        private set
    var title: String? = null
        private set
    var desc: String? = null
        private set
    var btn: String? = null
        private set

}
