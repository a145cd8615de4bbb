/*
 * Gson-mapped pair of task id (from banner_id) and URL, both null by default; unlike the other
 * beans, it does not implement Serializable.
 */
package com.mitabex.basic.bean.browse

import com.google.gson.annotations.SerializedName

class BrowseTaskStatus(
        @SerializedName("banner_id")
        val id: String? = null,
        @SerializedName("url")
        val url: String? = null) {
    override fun toString(): String = "BrowseTaskStatus(id=$id, url=$url)"
}
