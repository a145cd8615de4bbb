/*
 * Top-level category payload: a channel name and its modules, each a CategoryCollect holding
 * first-level CategoryList entries.
 */
package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class CategoryConfig(
        @SerializedName(value = "category_channel") val channel: String = "",
        @SerializedName(value = "module_info") val collectList: ArrayList<CategoryCollect> = ArrayList()
) : Serializable {

    override fun toString(): String {
        return "CategoryConfig(channel='$channel', collectList=$collectList)"
    }
}
