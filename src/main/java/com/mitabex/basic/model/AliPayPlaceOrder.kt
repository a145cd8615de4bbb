/*
 * Holds the JSON field "orderStr" as orderInfo; @Keep stops shrinking from renaming it for Gson.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AliPayPlaceOrder(
        @SerializedName("orderStr")
        val orderInfo: String
)
