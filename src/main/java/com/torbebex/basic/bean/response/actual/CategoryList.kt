/*
 * Holds a first-level category with its name, icon and second-level names, as mapped by Gson;
 * @Keep keeps the class and its names through shrinking.
 */
package com.torbebex.basic.bean.response.actual

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

@Keep
data class CategoryList(
        @SerializedName(value = "first_category_name") val categoryName: String? = null,
        @SerializedName(value = "first_category_icon") val categoryIcon: String? = null,
        @SerializedName(value = "second_category", alternate = ["second_categroy"]) val categories: ArrayList<String>? = null
) : Serializable {

    override fun toString(): String {
        return "CategoryList(categoryName=$categoryName, categoryIcon=$categoryIcon, categories=$categories)"
    }
}
