/*
 * Models the server's reply to a withdrawal request, which Gson fills in: a success flag and order
 * id, the pay type, a first-withdrawal flag and popup, error details and follow-up popup data. It
 * adds these to the fields it inherits from TaskCenterItem.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class WithdrawResponse :TaskCenterItem(){
    companion object{
        /**
         * This is the default for payType, so a reply without pay_type is treated as transfer_pay.
         */
        val transferPay="transfer_pay"
    }
    var success=false
    var order_id=""
    /**
     * 提现的支付类型，默认transfer_pay（微信转账）
     * 转账授权码：transfer_pay_authorize
     * 转账授权码2：transfer_pay_authorize_2
     * 支付宝：alipay
     * 现金：cash
     * 话费：phone_charge
     * 现金充值：cash_charge
     * 金币：ding_coin
     * 奶粉：
     * 公益：
     * 纸巾：
     * 图书：
     * 浦发卡：pufa_card
     * 微信红包：normal_packet
     */
    @SerializedName("pay_type")
    var payType=transferPay
    /**
     * The JSON key is_first fills this flag; firstStatus is only the Kotlin name.
     */
    @SerializedName("is_first")
    var firstStatus=false
    @SerializedName("first_dialog")
    var dialogPrompt:WithdrawPrompt?=null
    @SerializedName("error_items")
    var errorItems : WithdrawErrorResponse?= null
    /**打款查询 跳转webView*/
    @SerializedName("transfer_pay_query")
    var transferPayQuery :String?= ""

    /*新增好评弹窗**/
    @SerializedName("positive_review_popup")
    var positiveReviewPopup :PositiveReviewPopup?= null

    /*提现成功跳转的页面**/
    var exchange_money :String ?= null
}
