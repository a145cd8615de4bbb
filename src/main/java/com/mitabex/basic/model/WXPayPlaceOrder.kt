/*
 * Pairs an order string, read from the JSON key orderStr, with an optional WXPayRequest that can
 * be reassigned.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WXPayPlaceOrder(

        @SerializedName("orderStr") val orderInfo: String,
        var request: WXPayRequest?

)
