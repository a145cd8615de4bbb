/*
 * Withdrawal settings: a wechat payment type, two lists of withdrawal items, a status, a balance
 * link, an exchange ratio and a rule link.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
class WithdrawConfig {

    var wechat: RedPacketPayType? = null
        private set
    var mini: String? = null
        private set
    var red: String? = null
        private set

    var mini_payment: ArrayList<NewWithDrawItem>? = null
        private set
    var red_payment: ArrayList<NewWithDrawItem>? = null
        private set
    var status: Int? = null
        private set
    var balance_url: String? = null
        private set

    /**
     * Read from mini_exchange_rate. As a val it cannot be changed from outside after parsing. It
     * stays 100 when the object is built through its constructor and the key is absent.
     */
    @SerializedName("mini_exchange_rate")
    val exchangeRatio: Int = 100//兑换比例

    //规则地址
    @SerializedName("rule_url")
    val exchangeRule: String = ""

}
