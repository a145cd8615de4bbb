/*
 * Book detail payload: book info read from book_info, plus score and money strings that start out
 * empty.
 */
package com.mitabex.basic.model

import com.mitabex.basic.bean.ZhuiShuBook
import com.google.gson.annotations.SerializedName

class BookDetailInfo{
    @SerializedName("book_info")
    var bookInfo: ZhuiShuBook? = null
        private set
    @SerializedName("total_score")
    val totalScore = ""
    val score=""
    val money=""
}
