/*
 * Mutable holder for a points feedback popup, with the review text, reward score and action, and
 * an optional task item.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

/**
 * 积分正反馈弹窗
 */
@Keep
class PositiveReviewPopup {
    var need_vent:TaskCenterItem? = null //是否需要提交反馈
        private set
    var review_content: String? = "" //评价
    var score: String? = ""//处理反馈后的积分奖励
    var reward_action: String? = ""//奖励动作
}
