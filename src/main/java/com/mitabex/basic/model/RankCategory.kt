/*
 * Pairs a primary category, read from the JSON key primary_category, with its subcategory names,
 * and both may be null.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RankCategory(
    @SerializedName("primary_category")
    val primaryCategory: String?,
    val subcategory: List<String>?
)
