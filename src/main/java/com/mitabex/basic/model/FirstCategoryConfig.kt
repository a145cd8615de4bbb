/*
 * Describes a top-level category with its icon, its name and the names of its subcategories.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class FirstCategoryConfig : Serializable {

    @SerializedName("first_category_icon")
    val firstCategoryIcon: String? = null

    @SerializedName("first_category_name")
    val firstCategoryName: String? = null

    /**
     * The alternate lets Gson accept the misspelled key "second_categroy" as well.
     */
    @SerializedName(value = "second_category", alternate = ["second_categroy"])
    val secondCategory: ArrayList<String>? = null
}
