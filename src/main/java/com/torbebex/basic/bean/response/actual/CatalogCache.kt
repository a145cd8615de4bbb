/*
 * Holds a catalog's finished flag and chapter URL as mapped by Gson, and checks whether the
 * catalog can be used.
 */
package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CatalogCache(
        //是否完结
        @SerializedName("is_finished") val finished: Int,
        @SerializedName("chapter_url") val chapterUrl: String
) : Serializable {
    /**
     * 检测参数有效性
     */
    fun checkParamsValidity(): Boolean {
        // Both must hold: any finished value other than 1 fails, even when a URL is present.
        return (finished == 1) && chapterUrl.isNotEmpty()
    }

    override fun toString(): String {
        return "CatalogData(finished=$finished, chapterUrl='$chapterUrl')"
    }
}
