package com.media.vortex.basic.bean.bidding

/**
 * 竞价竞败类型
 */
enum class BiddingFailedType {

    //ADX竞价失败
    LossToADX,

    //被竞胜的广告位自身持有
    LossToOwnSlot,

    //被竞胜的其他流量方持有
    LossToOtherPartner,

    //被竞胜的广告位自身持有，且为竞价广告策略
    LossToOwnBidding

}
