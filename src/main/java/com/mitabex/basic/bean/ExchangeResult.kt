/*
 * Carries an exchange result read from JSON. For button, Gson reads either "but" or "button", and
 * for params either "param" or "params".
 */
package com.mitabex.basic.bean

import androidx.annotation.Keep
import com.mitabex.basic.model.YouthMediaConfig
import com.google.gson.annotations.SerializedName

@Keep
data class ExchangeResult(
    val diff_score: Int,
    val money: Double,
    val exchange_money: Double,
    val red: String,
    val score: String,
    val status: Int = -1
    ,var youth_media_config: YouthMediaConfig?=null
    ,var withdraw_progress: String ="",
    @SerializedName("reward_action")
    var rewardAction: String ? = null,
    @SerializedName(alternate = ["button"], value = "but")
    val button: String = "看文章再领<font color='#FFF08D'>888金币</font>",
    @SerializedName(alternate = ["params"], value = "param")
    var params: String = ""
)
