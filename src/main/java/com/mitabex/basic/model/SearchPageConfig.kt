/*
 * Search page configuration: the hot search tag strings and the hot books, each null when its key
 * is missing.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class SearchPageConfig {
    @SerializedName("hot_search_tags")
    var hotSearchTags: List<String>? = null//热搜标签

    @SerializedName("hot_search_books")
    var hotSearchBooks: List<BookList>? = null//热门小说
}
