/*
 * Holds one income entry that Gson fills by reflection; @Keep stops shrinking from renaming
 * fields, so the JSON keys still match.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

//type 1：金币  2金额
//time 时间戳
//title 描述
//score 金币值
@Keep
class IncomeItem{

    var type: Int? = null

    /**
     * Filled from either the score key or the money key.
     */
    @SerializedName(value = "score", alternate = ["money"])
    var score: String? = null

    @SerializedName(value = "date_time", alternate = ["time"])
    var time: String? = null

    @SerializedName(value = "actual_time")
    var actualTime: String? = null

    @SerializedName(value = "fail_description")
    var failDescription: String? = null

    var status: Int? = null

    var title: String? = null
}
