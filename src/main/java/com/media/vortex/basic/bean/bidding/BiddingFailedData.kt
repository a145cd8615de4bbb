/*
 * Holds the result of a lost bid: the kind of loss, its reason, and the price and platform that
 * won. It also carries a mutable flag, false by default, for whether it took part in
 * bidding-result reporting.
 */
package com.media.vortex.basic.bean.bidding

import java.io.Serializable

/**
 * 竞价竞败数据封装类
 * @param failedType      竞价竞败类型
 * @param failedReason    竞价竞败原因
 * @param successPrice    竞价胜出价格
 * @param successPlatform 竞价胜出平台
 */
class BiddingFailedData constructor(
    val failedType:        BiddingFailedType,
    val failedReason:      BiddingFailedReason,
    val successPrice:      Int,
    val successPlatform:   String = "",
) : Serializable {

    /**
     * 竞价是否参与了竞价结果上报，默认false
     */
    var includeBiddingResult = false

    /**
     * The labels carry a "bidding" prefix that the property names lack, and includeBiddingResult
     * is left out of the text.
     */
    override fun toString(): String =
        "BiddingFailedData(" +
                "biddingFailedType=$failedType, " +
                "biddingFailedReason=$failedReason, " +
                "biddingSuccessPrice=$successPrice, " +
                "biddingSuccessPlatform='$successPlatform'" +
                ")"

}
