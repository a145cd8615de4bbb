/*
 * Describes a withdrawal payout account in which every field is nullable. The helpers turn the raw
 * name fields and status codes into a display name and boolean flags.
 */
package com.mitabex.basic.model

import android.text.TextUtils

import androidx.annotation.Keep

@Keep
data class RedPacketPayType(
    val account: String?,//支付账号
    val avatar: String?,//头像
    val nickname: String?,
    val status: Int?,//提现账号状态：2=可用
    val username: String?,
    val notice: String?,
    val rightIcon : String?,
    val is_modify : Int?,
    val edit_next_date : String?,
    val is_auth: Int?,
    val auth: MiniProgram?
) {

    /**
     * 优先取 username，其次取 nickname，都为空时返回空串。
     */
    fun getName(): String {
        // TextUtils.isEmpty treats both null and empty strings as empty, so the !! after each
        // check cannot throw.
        return if (!TextUtils.isEmpty(username)) {
            username!!
        } else if (!TextUtils.isEmpty(nickname)) {
            nickname!!
        } else {
            ""
        }
    }

    /**
     * 是否绑定支付账号
     */
    fun isBindPay(): Boolean {
        return status != null && status == 2
    }

    fun isModify(): Boolean {
        // Only the value 1 counts as modifiable; null or any other value gives false.
        return is_modify != null && is_modify == 1
    }
}
