package com.media.vortex.basic.bean.bidding

/**
 * 竞价竞败原因
 */
enum class BiddingFailedReason {

    //未知原因
    Other,

    //无价格
    NoPrice,

    //非最高价
    LowPrice,

    //低于底价策略
    FloorPrice,

    //广告请求异常
    RequestError,

    //无竞价对手
    NoCompetition

}
