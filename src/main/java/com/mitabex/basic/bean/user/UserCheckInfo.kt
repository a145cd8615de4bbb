/*
 * Serializable data class whose SerializedName annotations map the keys signInDate, integral,
 * signIn and evenCount onto differently named properties, while addPoint keeps its own name.
 */
package com.mitabex.basic.bean.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCheckInfo(
        @SerializedName("signInDate")
        var curTimeStamp: Long = 0L,
        @SerializedName("integral")
        var point: Int = 0,
        @SerializedName("signIn")
        var isCheckToday: Boolean? = false,
        @SerializedName("evenCount")
        var checkCount: Int = 0,
        var addPoint: Int = 0
) : Serializable
