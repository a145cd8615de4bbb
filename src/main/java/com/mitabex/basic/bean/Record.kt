package com.mitabex.basic.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of the withdraw record (/v1/order/exchange/record).
 */
data class Record(
    val list: List<RecordItem>? = null,
    @SerializedName("is_next") val isNext: Int = 0
)
