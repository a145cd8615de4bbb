package com.mitabex.basic.model

import androidx.annotation.Keep

// 登陆开宝箱
@Keep
class LoginRedPack {
    /**
     * login_prompt is var, the rest are val with fixed defaults Gson may overwrite.
     */
    var login_prompt: String? = "288939" // 开宝箱次数
    val dialog_money: String = "8" // 参与金额
    val income: String = "181.6" //热度
    val login_money_desc: String = "280金币≈2.80元" // 开宝箱给予的金币
    val login_money: String = "2.8" // 开宝箱金额
    val keep_read_money: String = "20" // 退出文章获得的奖励
    val countdown: Int = 20 // 领取红包倒计时
}
