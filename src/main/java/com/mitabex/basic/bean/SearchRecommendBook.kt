package com.mitabex.basic.bean

import java.io.Serializable

/**
 * Books recommended on the search page.
 */
class SearchRecommendBook : Serializable {

    class DataBean : Serializable {
        var bookName: String? = null
        var authorName: String? = null
        var sourceImageUrl: String? = null
    }
}
