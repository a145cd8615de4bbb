/*
 * Describes one category module with a name, a title, its first-level categories and an optional
 * view type, as mapped by Gson.
 */
package com.torbebex.basic.bean.response.actual

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

@Keep
data class CategoryCollect(
        @SerializedName("module_name") val name: String = "",
        @SerializedName("module_title") val title: String = "",
        @SerializedName("first_category") val categoryList: List<CategoryList> = ArrayList(),

        @SerializedName("view_type") val viewType: Int? = null

) : Serializable {
    override fun toString(): String {
        return "CategoryCollect(name='$name', title='$title', categoryList=$categoryList, viewType=$viewType)"
    }
}
