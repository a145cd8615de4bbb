/*
 * Describes one withdrawal option for JSON mapping: the amount, score, status, labels, messages
 * and guide steps, plus an optional tip, progress and youth media config. Of all the fields, only
 * progress can be reassigned.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewWithDrawItem(
    val is_tomorrow: Int,
    val money: String,
    val label: String?,
    val leftTopLabel: String?,
    val score: String,
    val status: Int,
    val tip: Tip?,
    val type: String,
    val need_bind_mobile: Int,
    val need: String,
    val msg: String?,
    val withdraw_btn_bottom_msg: String?,
    val label_style: Int?,
    val param: String?,
    val icon: String?,
    val title_num: String?, //现金标题
    val title_total: String?, //累计提现
    val top_title: String?,
    val bottom_title: String?,
    val video_num: Int? = 1,
    val new_user_guide: Int? = 0,//新手引导步数
    val user_exp: Int? = 1,//当前用户经验值
    val total_exp: Int? = 1,//总经验值
    var progress: TipProgress?,
    @SerializedName("youth_media_config")
    val youthMediaConfig: YouthMediaConfig? = null
)
