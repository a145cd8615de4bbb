package com.mitabex.basic.model

/**
 * is_next is 1 when more pages exist and 0 otherwise; list may be null.
 */
class IncomeDetail {
    //冻结的金额
    var money: String? = null
    //当前可提现
    var draw_money: String? = null
    //当前可领取金币
    var score: String? = null
    //是否有更多1：有 0：没有
    var is_next: Int? = null
    //具体的收益详情
    var list: List<IncomeItem>? = null
}
