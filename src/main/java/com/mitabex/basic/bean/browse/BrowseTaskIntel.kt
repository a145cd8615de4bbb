/*
 * Gson-mapped task entry with id, URL and score, validated the same way as BrowseTaskInfo.
 */
package com.mitabex.basic.bean.browse

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id reads the "id" key or, failing that, "banner_id"; if both keys appear, Gson keeps whichever
 * comes last.
 */
class BrowseTaskIntel(
        @SerializedName(value = "id", alternate = ["banner_id"])
        val id: String?,
        val url: String?,
        val score: Int = 0) : Serializable {
    //是否有效检测
    fun checkParamsValidity(): Boolean = !(id.isNullOrEmpty() || url.isNullOrEmpty()) && this.score > 0

    /**
     * The printed label is BrowseTaskList.
     */
    override fun toString(): String = "BrowseTaskList(id='$id', url='$url', score=$score)"
}
