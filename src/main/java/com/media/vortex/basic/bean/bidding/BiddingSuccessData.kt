/*
 * Holds the losing side's price, platform and tactics type for a won bid, plus a mutable flag,
 * false by default, for whether it joined bidding-result reporting.
 */
package com.media.vortex.basic.bean.bidding

import java.io.Serializable

/**
 * 竞价成功数据封装类
 * @param failedPrice 竞败价格
 * @param failedPlatform 竞败平台
 * @param failedTacticsType 竞败策略类型
 */
class BiddingSuccessData constructor(
    val failedPrice: Int,
    val failedPlatform: String,
    val failedTacticsType: String
) : Serializable {

    /**
     * 竞价是否参与了竞价结果上报，默认false
     */
    var includeBiddingResult = false

    /**
     * includeBiddingResult is not part of this text; only the two string fields are quoted.
     */
    override fun toString(): String =
        "BiddingSuccessData(" +
                "failedPrice=$failedPrice, " +
                "failedPlatform='$failedPlatform', " +
                "failedTacticsType='$failedTacticsType'" +
                ")"

}
