/*
 * Gives the bookshelf screen its reading task, subscription banner and default book list, all read
 * from JSON by Gson.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.google.gson.annotations.SerializedName

@Keep
data class BookShelfConfig(
    @SerializedName("read_task") val readTask: BookReadTask? = null,
    @SerializedName("sub_show") val bookShelfSubInfo: BookShelfSubInfo?,
    @SerializedName(value = "recommend_book_list",alternate = ["book_list"]) val defaultBooks: List<BasalBookDetail>?)
