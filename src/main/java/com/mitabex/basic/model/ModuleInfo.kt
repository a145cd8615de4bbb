/*
 * Describes one module read from JSON: its name, title, view type and first-level categories, with
 * @Keep keeping field names for Gson.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ModuleInfo {

    @SerializedName("module_name")
    val moduleName: String? = null

    @SerializedName("module_title")
    val moduleTitle: String? = null

    @SerializedName("view_type")
    val viewType: Int? = null

    @SerializedName("first_category")
    val firstCategory: List<FirstCategoryConfig>? = null
}
