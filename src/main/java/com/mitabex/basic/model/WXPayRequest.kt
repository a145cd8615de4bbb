/*
 * Immutable set of payment request parameters, all of them non-null strings. Because package is a
 * Kotlin keyword, that JSON key is mapped onto packageValue.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WXPayRequest(

        val appId: String,
        val partnerId: String,
        val prepayId: String,
        val nonceStr: String,
        @SerializedName("package") val packageValue: String,
        val sign: String,
        val timeStamp: String

)
