/*
 * Collects reward-video prices in a queue ordered highest eCPM first and turns the best one into
 * bidding-loss data. addPrice feeds the queue and refreshes topPrice. buildFailedData removes the
 * queue head and falls back to topPrice when the queue is empty, so the two methods share that
 * state.
 */
package com.media.vortex.basic.manager.nested

import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.PriorityBlockingQueue
import kotlin.random.Random

/**
 * 价格收集队列
 * 用于收集价格，方便计算竞价失败数据
 */
object MediaBiddingPriceManager {
    
    private val classTarget = MediaBiddingPriceManager::class.java.simpleName
    val rewardVideoPriceCache by lazy {
        // The comparator sorts by descending eCPM, so peek and poll return the highest price; 10
        // is only the initial capacity, not a limit.
        PriorityBlockingQueue<MediaBiddingPrice>(10) { o1, o2 -> 
            (o2?.eCPM ?: 0) - (o1?.eCPM ?: 0) 
        }
    }
    
    /**
     * 实时保存最高价格
     */
    var topPrice: MediaBiddingPrice? = null
    
    fun buildFailedData(basePrice: Int): BiddingFailedData {
        val topPrice = rewardVideoPriceCache.poll() ?: this.topPrice
        val partner = when (topPrice?.platform) {
            "CSJ" -> BiddingFailedType.LossToOtherPartner
            "KS" -> BiddingFailedType.LossToOtherPartner
            "GM" -> BiddingFailedType.LossToOtherPartner
            "YLH" -> BiddingFailedType.LossToOwnSlot
            "BQT" -> BiddingFailedType.LossToOtherPartner
            else -> BiddingFailedType.LossToOtherPartner
        }
        val reason = BiddingFailedReason.LowPrice
        // With no recorded price, a random figure from 1.5 up to but not including 2.0 times
        // basePrice is used: basePrice 100 gives 150 to 199.
        var realPrice = (basePrice * Random.nextDouble(1.5, 2.0)).toInt()
        if (topPrice != null) {
            realPrice = topPrice.eCPM
        }
        // A null top price also reports "CSJ" as the code ID; "YLH" is the only platform mapped to
        // LossToOwnSlot above.
        val codeId = topPrice?.platform ?: "CSJ"
        return BiddingFailedData(partner, reason, realPrice, codeId)
    }
    
    /**
     * 添加激励视频价格到缓存
     * @param nestedPrice 价格信息
     */
    fun addPrice(nestedPrice: MediaBiddingPrice) {
        // 添加价格信息
        rewardVideoPriceCache.offer(nestedPrice)
        topPrice = rewardVideoPriceCache.peek()
        MediaPrivateLogger.logError(classTarget, "插入激励视频广告价格: eCPM=${nestedPrice.eCPM}, MediaId=${nestedPrice.mediaId}, Size=${rewardVideoPriceCache.size}")
    }
}
