/*
 * Serializable record of one book's metadata and reading statistics, with every field nullable.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.torbebex.basic.bean.History
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class BookList(
    val author: String? ,
    val book_id:  String? ,
    val toc_id: String?,
    val category: String? ,
    val major_cate: String? ,
    val minor_cate: String? ,
    val book_name: String? ,
    val cover: String? ,
    val intro:  String? ,
    val long_intro: String?,
    val is_serial: Boolean?,
    val word_count: Int? ,
    val read_num: Long?,
    val hot_num: Int? ,
    val book_score: Float? ,
    val quality: Float? ,
    val search_times: Int?,
    val popularity: Int?,
    val retention_ratio: Float?,
    var history: History?,
    @SerializedName("req_id")
    val reqId: String? = null
):Serializable
