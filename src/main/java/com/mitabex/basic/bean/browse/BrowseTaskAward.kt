/*
 * Holds a browse-task award, mapping the Gson keys banner_id, score and desc onto differently
 * named properties.
 */
package com.mitabex.basic.bean.browse

import com.google.gson.annotations.SerializedName

class BrowseTaskAward(
    @SerializedName("banner_id")
    val taskId: String? = null,

    @SerializedName("score")
    val taskScore: Int? = null,

    @SerializedName("desc")
    val taskDesc: String? = null
) {

    /**
     * Output uses the Kotlin property names, not the serialized keys.
     */
    override fun toString(): String {
        return "BrowseTaskAward(taskId=$taskId, taskScore=$taskScore, taskDesc=$taskDesc)"
    }
}
