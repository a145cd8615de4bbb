/*
 * Display data for one withdrawal option. topTitle is read from top_title, and every setter is
 * private.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class WithdrawItemConfig {

    @SerializedName("top_title")
    var topTitle: String? = null
        private set
    var title: String? = null
        private set
    var type: String? = null
        private set
    /**
     * An empty label is reported as null, so reading this property returns only a non-empty string
     * or null.
     */
    var label: String? = null
        get() = field?.takeIf { it.isNotEmpty() }
        private set

    @SerializedName("money")
    var money: String? = null
        private set

}
