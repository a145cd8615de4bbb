/*
 * Category configuration holding a list of module info entries and a channel string, both
 * read-only from outside the class.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BookCateItemConfig {

    @SerializedName("module_info")
    var moduleInfo: List<ModuleInfo>? = null
        private set

    @SerializedName("category_channel")
    var categoryChannel: String? = null
        private set
}
