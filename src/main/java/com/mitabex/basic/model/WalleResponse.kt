/*
 * Income summary: rule and tip text, money totals held as strings, and a list of IncomeItem
 * records. Every field is nullable and publicly writable.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class WalleResponse {

    var rule: String? = null
    var money: String? = null
    var total_withdraw: String? = null
    var total_money: String? = null
    var withdraw_tips: String? = null
    var mini: String? = null
    var list: List<IncomeItem>? = null

}
