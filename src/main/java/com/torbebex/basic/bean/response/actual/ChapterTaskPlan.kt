/*
 * Gson response model for one chapter task plan entry.
 */
package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field has a default, so Kotlin generates a no-argument constructor and absent JSON keys
 * keep these defaults.
 */
data class ChapterTaskPlan(
    @SerializedName("top_title")
    val topTitle:String = "",
    @SerializedName("title")
    val title:String = "",
    @SerializedName("score")
    val score:String = "",
    @SerializedName("value")
    val value:String = "",
    @SerializedName("status") val status:Int = 0
) : Serializable
