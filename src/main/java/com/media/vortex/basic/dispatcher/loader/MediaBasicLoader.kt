/*
 * Runs one request for an ad position. It queues the valid tactics configs and starts a Bidding
 * group alongside them, then walks the queue one tactics group at a time. Each group sends its
 * slot requests to platforms on a thread pool. Results come back through onSlotRequestSuccess and
 * onSlotRequestFailed, which count completions per group, pool ads in a price-ordered queue and
 * compete them. Main-thread timers can end a group, the Bidding group or the whole position early.
 * The responded flag lets success or failure reach mediaResultCallback at most once, and leftover
 * pooled ads then go to MediaCacheManager.
 */
package com.media.vortex.basic.dispatcher.loader

import android.app.Activity

import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ad.AdInstance
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.thread.ThreadPoolHelper

import com.media.vortex.basic.IPlatform
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.MediaTacticsConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.bean.log.MediaSlotLog
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.dispatcher.helper.MediaPolicyParamsManager
import com.media.vortex.basic.dispatcher.manager.MediaCacheManager
import com.media.vortex.basic.dispatcher.manager.MediaSlotRequestManager
import com.media.vortex.basic.helper.removeMainCallback
import com.media.vortex.basic.helper.runBackgroundThread
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.basic.private_.MediaPrivateLogger

import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class MediaBasicLoader<T>(
    val activity: Activity,
    val positionConfig: MediaPositionConfig,
    val positionLog: MediaPositionLog,
    val mediaResultCallback: ResultCallback<T>
) {

    // 当前加载器的日志TAG
    val logTag = "MediaBasicLoader_${positionConfig.key}"

    // 广告位干预价格
    var interventionPrice = 0

    // 高价值广告位策略配置
    var highPriceTacticsConfig: MediaTacticsConfig? = null

    // 并行流量策略配置总数量
    var parallelTacticsSize = 0

    // 并行流量策略配置已执行请求结果定时检测
    var parallelHandled = false

    // 并行流量策略请求结果定时检测
    var parallelTimeoutRunnable: Runnable? = null

    // 聚合广告位Bidding策略配置缓存
    var biddingTacticsConfig: MediaTacticsConfig? = null

    // 是否具备有效的Bidding策略
    var hasBiddingTactics = false

    // Bidding流量策略配置总数量
    var biddingTacticsSize: Int = 0

    // Bidding流量策略配置已执行请求结果定时检测
    var biddingHandled = false

    // Bidding流量策略已完成数量
    var biddingCompletedCount = 0

    // 是否等待Bidding流量策略请求结果
    var waitingForBidding: Boolean = false

    // Bidding流量策略请求结果定时检测
    var biddingTimeoutRunnable: Runnable? = null

    // 聚合广告位请求超时检测
    var positionTimeoutRunnable: Runnable? = null

    // 动态流量策略是否为初始状态
    var dynamicInitial = false

    // 非兜底流量策略配置缓存
    var nonBottomTactics: MediaTacticsConfig? = null

    // 动态流量策略配置开始索引
    var dynamicStartIndex = -1

    // 并行流量策略请求已完成数量
    val parallelCompletedCount = AtomicInteger(0)

    // 是否已响应广告位请求
    val responded = AtomicBoolean(false)

    // 有效的流量策略配置列表
    val validTacticsConfigList by lazy { CopyOnWriteArrayList<MediaTacticsConfig>() }

    // 待执行的流量策略配置队列
    val executeTacticsConfigQueue by lazy { ConcurrentLinkedQueue<MediaTacticsConfig>() }

    // 并行流量策略请求失败缓存，添加或删除操作需要添加同步锁
    val parallelTacticsFailedCache by lazy { HashSet<String>() }

    // 本次流量策略广告请求结果缓存，按价格从高到低排序，添加或删除操作需要添加同步锁
    val mediaRequestResultCache by lazy {
        // The comparator orders by slotPrice in descending order, so poll() always returns the entry
        // with the largest slotPrice, and a null entry counts as 0. For example, with entries of 30
        // and 50, poll() returns 50 first. The 10 is only the initial capacity; the queue grows
        // past it.
        PriorityBlockingQueue<AdInstance>(10) { a, b ->
            (b?.slotPrice ?: 0) - (a?.slotPrice ?: 0)
        }
    }

    // 通过广告平台执行代码位请求
    abstract fun loadFromPlatform(platform: IPlatform, request: LoadRequest<T>)

    // 检查是否具备有效的Bidding策略
    private fun hasValidBiddingTactics(): Boolean {
        // When no Bidding config is set, the safe call yields null, and null == true is false.
        // Otherwise the config's own checkParamsValidity decides.
        return biddingTacticsConfig?.checkParamsValidity() == true
    }

    // 等待Bidding请求结果时，分发缓存中的最优广告
    private fun dispatchWaitingBiddingCache() {
        if (waitingForBidding) {
            // The flag is set only by requestPosition (no other tactics queued) or by
            // dispatchNextTactics (queue exhausted with an empty pool). Clearing it first turns
            // any second call from another completion path into a no-op.
            waitingForBidding = false
            if (!mediaRequestResultCache.isEmpty()) {
                // poll removes the entry with the highest slotPrice, following the descending
                // comparator.
                val media = mediaRequestResultCache.poll()
                media?.let {
                    val mediaConfig = it.slotConfig
                    MediaPrivateLogger.info(logTag, "从Bidding流量策略请求结果中获取到广告: SlotKey=${mediaConfig?.key}, eCPM=${it.slotPrice}, MediaId=${it.mediaId}")
                    // Only a Bidding ad gets a win notice. The no-argument
                    // createBiddingSuccessData charges biddingMinimumPrice, with an empty winner
                    // source and the type "Parallel".
                    if (it.adController.tacticsType == "Bidding") {
                        it.onBiddingSuccess(createBiddingSuccessData())
                    }
                    // The return value is ignored here. If another path already responded, this
                    // call does nothing and the polled ad has already been taken out of the pool.
                    invokePositionRequestSuccess(it as T)
                }
            } else {
                // Sends the same code and message that dispatchNextTactics uses when the walk ends
                // with nothing filled.
                invokePositionRequestFailed(30006, "聚合广告位策略执行完成，无第三方广告平台进行填充: PositionKey=${positionConfig.key}")
            }
        }
    }

    // Bidding流量策略代码位请求成功处理
    @Synchronized
    private fun onBiddingResult(media: T) {

        //添加Bidding缓存广告请求结果
        if (media is AdInstance) {
            // The ad is pooled before the biddingHandled check. Results that arrive after the
            // timer fired or after the group completed still join the pool, so a later selection
            // can pick them or evictLowPriceCache can cache them.
            mediaRequestResultCache.offer(media)
        }

        // Once the group is handled, later results stop counting.
        if (biddingHandled) {
            return
        }

        // 标记Bidding流量策略请求结果，并添加移除异步检测
        biddingCompletedCount++
        MediaPrivateLogger.logError(logTag, "Bidding流量策略配置请求成功，当前已完成的Bidding策略数量为: Count=$biddingCompletedCount, Size=$biddingTacticsSize")

        // 全部代码位请求完成时，直接结束定时检测流程并进行缓存数据处理
        if (biddingCompletedCount >= biddingTacticsSize) {
            MediaPrivateLogger.logError(logTag, "Bidding流量策略配置全部请求完成，立即移除Bidding流量策略请求结果定时检测，检查Bidding流量策略请求结果～")
            // The success and failure handlers share one counter. For example, with 3 Bidding
            // slots, 2 successes followed by 1 failure reach 3 >= 3 in onBiddingRequestFailed,
            // which ends the group and cancels the timer.
            biddingHandled = true
            // The timer is null when requestTimeout was 0 or less, and removeTimeoutCallback then
            // does nothing.
            removeTimeoutCallback(biddingTimeoutRunnable)
            dispatchWaitingBiddingCache()
        } else {
            MediaPrivateLogger.logError(logTag, "Bidding流量策略配置暂未全部请求完成，等待Bidding流量策略请求结果定时检测")
        }

    }

    // Bidding流量策略配置没有请求结果定时执行方法
    private fun onBiddingResultTimeout() {
        MediaPrivateLogger.verbose(logTag, "定时检查Bidding流量策略请求结果: CacheCount=${mediaRequestResultCache.size}")
        // Ends the group even if some slots never answered. Their later answers are still pooled
        // by onBiddingResult but no longer counted.
        biddingHandled = true
        // Delivers a result only if the waterfall already ran dry and set waitingForBidding;
        // otherwise the pool is left for the waterfall to use.
        dispatchWaitingBiddingCache()
    }

    // 从缓存中获取Bidding流量策略的广告，获取成功时返回true
    fun tryLoadBiddingFromCache(config: MediaSlotConfig): Boolean {
        MediaCacheManager.checkSlotMediaCache(config)?.let {
            // The cached ad is marked as showing, and handleMediaResult later reads isShowing to
            // fill responseFromCache.
            it.setShowing(true)
            MediaPrivateLogger.info(logTag, "从缓存中获取到Bidding流量策略的广告缓存: SlotKey=${it.slotConfig?.key}")
            // A cache hit goes through onBiddingResult like a fresh result, so it is pooled and
            // counted toward biddingCompletedCount right away, and no request is sent for the
            // slot.
            onBiddingResult(it as T)
            return true
        }
        return false
    }

    // Bidding流量请求策略配置处理
    fun dispatchBiddingTactics(config: MediaTacticsConfig, params: SlotRequestParams) {

        // 验证配置是否有效
        if (config.slotConfigList.isEmpty()) {
            // Returns before any counter, timer or request is set up.
            return
        }

        MediaPrivateLogger.info(logTag, "处理Bidding流量策略配置: TacticsKey=${config.key}")

        // 执行流量策略配置请求
        dispatchTacticsRequest(config, params)

    }

    // 生成广告位请求参数
    fun createMediaRequestInfo(config: MediaTacticsConfig): MediaLoaderParams {
        return MediaLoaderParams().apply {
            positionId = positionConfig.positionId
            positionName = positionConfig.positionName
            groupId = positionConfig.groupId
            groupName = positionConfig.groupName
            policyId = positionConfig.policyId
            policyName = positionConfig.policyName
            nestedState = positionConfig.nestedState
            tacticsId = config.tacticsId
            tacticsType = config.tacticsType
            tacticsIndex = config.tacticsIndex
            slotRequestTimeout = config.requestTimeout
            positionExtraParams = positionConfig.positionExtraParams
            positionConfigVerify = positionConfig.positionConfigVerify
            biddingMinimumPrice = positionConfig.biddingMinimumPrice
            slotMediaCacheTimeout = positionConfig.slotMediaCacheTimeout
            slotMediaRequestCount = positionConfig.slotMediaRequestCount
        }
    }

    // 流量策略配置请求处理方法
    fun dispatchTacticsRequest(config: MediaTacticsConfig, params: SlotRequestParams) {

        // 记录Bidding流量策略代码位总数量
        biddingTacticsSize = config.slotConfigList.size

        // 重置Bidding流量策略请求结果定时检测状态
        biddingHandled = false
        // The reset must happen before the loop because cache hits inside the loop count
        // synchronously.
        biddingCompletedCount = 0

        // 设置Bidding流量策略的请求结果定时检测
        if (config.requestTimeout > 0) {
            MediaPrivateLogger.verbose(logTag, "添加Bidding流量策略请求结果定时检测: Timeout=${config.requestTimeout}")
            // The runnable is kept in a field so that onBiddingResult and onBiddingRequestFailed
            // can cancel it once every slot has reported.
            biddingTimeoutRunnable = Runnable { onBiddingResultTimeout() }
            // With a timeout of 0 or less no timer is set, and the group ends only when every slot
            // has reported.
            runMainThreadDelay(config.requestTimeout.toLong(), biddingTimeoutRunnable!!)
        }

        // 执行请求
        config.slotConfigList.forEach { slotConfig ->

            // 从缓存中获取到广告时，跳过该代码位请求
            if (tryLoadBiddingFromCache(slotConfig)) {
                // Skips only this slot; the loop continues with the next one.
                return@forEach
            }

            // 请求Bidding流量策略配置中的广告
            executeSlotConfigRequest(slotConfig, config, params)

        }
    }

    // 从缓存中获取并行流量策略的广告，获取成功时返回true
    fun tryLoadParallelFromCache(config: MediaSlotConfig, tactics: MediaTacticsConfig) : Boolean {
        MediaCacheManager.checkSlotMediaCache(config)?.let {
            it.setShowing(true)
            MediaPrivateLogger.info(logTag, "从缓存中获取到并行量策略的广告缓存: SlotKey=${it.slotConfig?.key}, SlotPrice=${it.slotPrice}")
            // Works like the Bidding variant, but the hit goes through onParallelResult with its
            // group. In fast-return mode the hit can therefore win the position at once.
            onParallelResult(it as T, tactics)
            return true
        }
        return false
    }

    // 并行流量请求策略配置处理
    fun dispatchParallelTactics(tacticsConfig: MediaTacticsConfig, slotRequestParams: SlotRequestParams) {

        MediaPrivateLogger.info(logTag, "处理并行流量策略配置: TacticsKey=${tacticsConfig.key}")

        // 验证配置是否有效
        if (tacticsConfig.slotConfigList.isEmpty()) {
            MediaPrivateLogger.verbose(logTag, "并行流量策略配置异常，检查下一条广告位流量策略配置: TacticsKey=${tacticsConfig.key}")
            // An empty group moves straight to the next queued tactics instead of waiting on a
            // timer.
            dispatchNextTactics(slotRequestParams)
            return
        }

        // 记录并行流量策略代码位总数量
        parallelTacticsSize = tacticsConfig.slotConfigList.size

        // 重置并行流量策略请求结果定时检测状态
        parallelHandled = false
        // The count is reset before the loop because skipped slots and cache hits inside the loop
        // count synchronously.
        parallelCompletedCount.set(0)

        // 设置并行流量策略的请求结果定时检测
        if (tacticsConfig.requestTimeout > 0) {
            MediaPrivateLogger.info(logTag, "添加并行流量策略请求结果定时检测: Timeout=${tacticsConfig.requestTimeout}")
            // The closure captures this group's tacticsConfig. When the timer fires after the
            // group has finished (its id is in parallelTacticsFailedCache), it does nothing.
            // Otherwise it finishes the group and moves to the next tactics, even if some slots
            // are still pending.
            parallelTimeoutRunnable = Runnable {
                synchronized(this@MediaBasicLoader) {
                    // parallelTacticsFailedCache holds the id of every group that has finished,
                    // whether through all-failed or through the timer.
                    if (!parallelTacticsFailedCache.contains(tacticsConfig.tacticsId)) {
                        MediaPrivateLogger.info(logTag, "处理并行流量策略请求结果定时检测")
                        onParallelTacticsFinished(tacticsConfig.tacticsId, slotRequestParams)
                    }
                }
            }
            runMainThreadDelay(tacticsConfig.requestTimeout.toLong(), parallelTimeoutRunnable!!)
        }

        // 执行请求
        tacticsConfig.slotConfigList.forEach { slotConfig ->

            // 高价值广告位缓存处理
            if (positionConfig.highPriceCacheMode && slotConfig.slotPrice < interventionPrice) {
                // Example: with interventionPrice 50, a slot priced 30 is not requested in
                // high-price cache mode.
                MediaPrivateLogger.verbose(logTag, "高价值广告缓存模式下，低eCPM的代码位不进行请求: TacticsKey=${tacticsConfig.key}, SlotPrice=${slotConfig.slotPrice}, InterventionPrice=$interventionPrice")
                // The skip counts as a real slot failure in parallelCompletedCount, so if every
                // slot is skipped the group finishes and the walk moves on.
                onParallelRequestFailed(createMediaRequestInfo(tacticsConfig), slotRequestParams)
                return@forEach
            }

            // 从缓存中获取到广告时，跳过该代码位请求
            if (tryLoadParallelFromCache(slotConfig, tacticsConfig)) {
                // The hit has already been counted or competed by tryLoadParallelFromCache.
                MediaPrivateLogger.verbose(logTag, "从缓存中获取到并行量策略的广告缓存，暂不对该代码位进行请求: TacticsKey=${tacticsConfig.key}, SlotPrice=${slotConfig.slotPrice}")
                return@forEach
            }

            // 请求并行流量策略配置中的广告
            executeSlotConfigRequest(slotConfig, tacticsConfig, slotRequestParams)

        }
    }

    // 执行Slot请求
    fun executeSlotConfigRequest(slotConfig: MediaSlotConfig, tacticsConfig: MediaTacticsConfig, slotRequestParams: SlotRequestParams) {

        // 构建Loader广告位请求参数
        val mediaRequestInfo = createMediaRequestInfo(tacticsConfig)

        // 判断是否支持当前广告平台
        val isSupported = GlobalConfig.platforms.containsKey(slotConfig.slotPlatform)

        // 不支持的广告平台上报异常，并按代码位请求失败处理
        if (!isSupported) {
            // An unsupported platform counts as a slot failure, so the group's completion count
            // can still reach its size.
            EventReporter.reportSlotException(slotConfig, mediaRequestInfo, 30007, "聚合广告SDK不支持的广告平台: SlotPlatform=${slotConfig.slotPlatform}, From=Loader")
            onSlotRequestFailed(slotConfig, mediaRequestInfo, slotRequestParams)
            return
        }

        // 判断代码位是否处于锁定状态
        if (MediaSlotRequestManager.isSlotLocked(slotConfig, positionConfig)) {
            MediaPrivateLogger.logError(logTag, "代码位连续请求失败，已限制代码位请求: SlotKey=${slotConfig.key}")
            // The lock decision belongs to MediaSlotRequestManager; a locked slot counts as a
            // failure without a request.
            onSlotRequestFailed(slotConfig, mediaRequestInfo, slotRequestParams)
            return
        }

        // 请求逻辑记录
        val platform = GlobalConfig.platforms[slotConfig.slotPlatform] ?: return
        // Each request gets a fresh MediaSlotLog attached to the slot config, tied to this
        // position request's requestId.
        slotConfig.mediaSlotLog = MediaSlotLog(slotConfig, mediaRequestInfo, positionLog.requestId)

        // 处理代码位广告请求
        MediaPrivateLogger.info(logTag, "处理代码位请求: TacticsKey=${tacticsConfig.key}, SlotKey=${slotConfig.key}, SlotPrice=${slotConfig.slotPrice}")
        // The platform call runs on the thread pool. The result lambda can arrive on any thread,
        // which is why the handlers it calls lock this instance.
        ThreadPoolHelper.runAsync {
            loadFromPlatform(platform, LoadRequest(activity, slotConfig, slotRequestParams, mediaRequestInfo) { result ->
                val mediaBean = result.data
                // Success needs both non-null data and code 200. Anything else is recorded against
                // the slot as a failure and routed as one.
                if (mediaBean != null && result.code == 200) {
                    MediaSlotRequestManager.recordSlotRequestSuccess(slotConfig)
                    onSlotRequestSuccess(mediaBean, slotConfig, tacticsConfig)
                } else {
                    MediaSlotRequestManager.recordSlotRequestFailure(slotConfig, tacticsConfig, positionConfig)
                    onSlotRequestFailed(slotConfig, mediaRequestInfo, slotRequestParams)
                }
            })
        }
    }

    // 处理广告请求成功
    @Synchronized
    fun onSlotRequestSuccess(media: T, slotConfig: MediaSlotConfig, tacticsConfig: MediaTacticsConfig) {
        MediaPrivateLogger.info(logTag, "代码位请求成功: TacticsKey=${tacticsConfig.key}, SlotKey=${slotConfig.key}, SlotPrice=${slotConfig.slotPrice}")

        // 处理广告位配置已回调至调用层
        if (responded.get()) {
            // After the position has responded, late successes are not competed; they are stored
            // in MediaCacheManager instead.
            MediaPrivateLogger.info(logTag, "本次流量策略配置请求已响应请求回调，将请求结果存储到缓存中")
            if (media is AdInstance) {
                MediaCacheManager.cacheMedia(media)
            }
            // The when below has no branch for other tactics types, so results of any other type
            // are dropped.
            return
        }

        //广告位回调策略处理
        when (tacticsConfig.tacticsType) {
            "Bidding" -> onBiddingResult(media)
            "Parallel", "Bottom" -> onParallelResult(media, tacticsConfig)
        }
    }

    // 并行流量策略代码位请求成功处理
    @Synchronized
    fun onParallelResult(media: T, config: MediaTacticsConfig) {

        // 标记并行流量策略请求结果
        MediaPrivateLogger.info(logTag, "并行流量策略配置请求成功，检查是否已执行并行策略结果定时检查方法")

        // 处理广告位配置已回调至调用层
        if (responded.get()) {
            // This check repeats the one in onSlotRequestSuccess because cache hits from
            // tryLoadParallelFromCache enter here directly.
            MediaPrivateLogger.info(logTag, "广告位请求已响应请求回调，将请求结果存储到缓存中")
            if (media is AdInstance) {
                MediaCacheManager.cacheMedia(media)
            }
            return
        }

        // 检测并行流量策略请求结果
        if (parallelTacticsFailedCache.contains(config.tacticsId)) {
            // The group has already ended, through its timer or all-failed, so the ad is only
            // pooled. It can win later in dispatchNextTactics, handlePositionTimeout or a later
            // handleMediaResult.
            MediaPrivateLogger.info(logTag, "并行策略已执行定时检查方法，将结果缓存到Loader的缓存中")
            if (media is AdInstance) {
                mediaRequestResultCache.offer(media)
            }
        } else {

            // 快速结果回调，强制处理本次媒体请求方法
            if (positionConfig.tacticsFastReturnMode) {
                // Fast-return mode competes the first success at once. It ends the group and
                // cancels its timer without pooling this ad, and handleMediaResult then weighs it
                // against whatever is already pooled.
                MediaPrivateLogger.info(logTag, "并行流量策略未执行定时检查方法，移除并行流量策略结果定时检测方法并处理广告位竞价逻辑")
                parallelHandled = true
                parallelCompletedCount.incrementAndGet()
                removeTimeoutCallback(parallelTimeoutRunnable)
            } else {
                // 添加并行流量策略请求结果至缓存
                if (media is AdInstance) {
                    // In normal mode each success is pooled first and then counted, so that every
                    // slot has reported before competing.
                    mediaRequestResultCache.offer(media)
                }
                if (parallelHandled) {
                    // Another path already ended this group, so the ad stays in the pool only.
                    return
                }
                // Example: with 3 slots, 2 earlier failures and this success give 3 >= 3, and the
                // group is competed now.
                parallelCompletedCount.incrementAndGet()
                MediaPrivateLogger.logError(logTag, "并行流量策略配置请求成功，当前已完成的并行策略数量为: Count=${parallelCompletedCount.get()}, Size=${parallelTacticsSize}")

                // 全部代码位请求完成时，立即取消定时检测
                if (parallelCompletedCount.get() >= parallelTacticsSize) {
                    MediaPrivateLogger.logError(logTag, "并行流量策略配置全部请求完成，立即移除并行流量策略定时检测，检查并行流量策略请求结果～")
                    parallelHandled = true
                    removeTimeoutCallback(parallelTimeoutRunnable)
                    if (media is AdInstance) {
                        // The ad is taken back out because handleMediaResult passes it in
                        // separately as the starting candidate. Left in the pool, it would be
                        // compared with itself.
                        mediaRequestResultCache.remove(media)
                    }
                } else {
                    MediaPrivateLogger.logError(logTag, "并行流量策略配置暂未全部请求完成，等待并行流量策略定时检测触发～")
                    // Not the last slot, so the ad waits in the pool for the remaining slots or
                    // the timer.
                    return
                }
            }
            // Reached only in fast-return mode or when this success was the last slot of the
            // group.
            handleMediaResult(media)
        }
    }

    // 代码位请求失败处理
    @Synchronized
    fun onSlotRequestFailed(slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams, slotRequestParams: SlotRequestParams) {
        // Routing uses the tacticsType copied into mediaLoaderParams by createMediaRequestInfo,
        // not the slot.
        MediaPrivateLogger.logError(logTag, "代码位请求失败: RequestKey=${mediaLoaderParams.fullKey}, SlotKey=${slotConfig.key}, SlotPrice=${slotConfig.slotPrice}")
        // Failures of type "Bottom" are counted like "Parallel" ones.
        when (mediaLoaderParams.tacticsType) {
            "Bidding" -> onBiddingRequestFailed()
            "Parallel", "Bottom" -> onParallelRequestFailed(mediaLoaderParams, slotRequestParams)
        }
    }

    // 并行流量策略代码位请求失败处理
    @Synchronized
    private fun onParallelRequestFailed(mediaLoaderParams: MediaLoaderParams, params: SlotRequestParams) {
        // Failures for a group that has already finished are ignored, including slots that answer
        // after their timer.
        if (parallelTacticsFailedCache.contains(mediaLoaderParams.tacticsId)) {
            MediaPrivateLogger.info(logTag, "并行流量策略配置已响应请求失败，不需要处理: RequestKey=${mediaLoaderParams.fullKey}")
            return
        }

        // 记录并行流量策略已完成数量
        parallelCompletedCount.incrementAndGet()
        // The count grows even if a success has already set parallelHandled; only the finish below
        // depends on that flag.
        MediaPrivateLogger.logError(logTag, "并行流量策略配置请求失败，当前已完成的并行策略数量为: Count=${parallelCompletedCount.get()}, Size=${parallelTacticsSize}")

        // 尚未处理且全部代码位请求完成时，立即取消定时检测
        if (!parallelHandled && parallelCompletedCount.get() >= parallelTacticsSize) {
            // Example: with 2 slots that both fail, the count becomes 2 >= 2, so the group
            // finishes and the next tactics is dispatched. If a success ended the group first,
            // failures never dispatch the next tactics.
            parallelHandled = true
            MediaPrivateLogger.logError(logTag, "并行流量策略配置全部请求失败，立即移除并行流量策略请求结果定时检测，执行并行流量策略请求结果检测")
            removeTimeoutCallback(parallelTimeoutRunnable)
            onParallelTacticsFinished(mediaLoaderParams.tacticsId, params)
        }
    }

    // 本次并行流量策略执行完毕，分发下一条广告位流量策略
    private fun onParallelTacticsFinished(tacticsId: String, params: SlotRequestParams) {
        // Adding the id first makes later failures and a late firing of the timer no-ops for this
        // group.
        parallelTacticsFailedCache.add(tacticsId)
        MediaPrivateLogger.verbose(logTag, "本次并行流量策略执行完毕，检查下一条广告位流量策略配置: TacticsId=$tacticsId")
        dispatchNextTactics(params)
    }

    // 处理广告竞价结果
    private fun handleMediaResult(media: T) {
        // The ad that triggered the decision becomes the starting candidate against everything
        // pooled.
        val mediaInstance = media as AdInstance

        // 开始广告竞价，获取竞价成功的广告
        val bestMedia = selectBestCachedMedia(mediaInstance)

        // 记录广告是否来自缓存
        positionLog.responseFromCache = if (bestMedia.isShowing) 1 else 0

        // 动态流量策略模式下更新下次请求起始位置
        if (positionConfig.dynamicModeSwitch) {
            // In dynamic mode, a Bidding winner makes the index follow the triggering ad's tactics
            // position rather than the winner's.
            if (bestMedia.adController.tacticsType == "Bidding") {
                updateNextRequestIndex(mediaInstance)
            } else {
                updateNextRequestIndex(bestMedia)
            }
        }

        // 回调广告位请求成功，并记录本次成交价格
        val isSuccess = invokePositionRequestSuccess(bestMedia as T)
        // The policy price is stored only when this call delivered the callback. It is keyed by
        // the triggering ad's policyId and uses the winner's price.
        if (isSuccess) {
            MediaPolicyParamsManager.putPolicyPrice(mediaInstance.adController.policyId, bestMedia.slotPrice)
        }

    }

    // 广告位请求成功回调
    fun invokePositionRequestSuccess(result: T): Boolean {

        // 广告位请求结果仅回调一次
        if (!responded.compareAndSet(false, true)) {
            // compareAndSet lets exactly one of the success, failure or timeout paths through;
            // every later call returns false and does nothing.
            return false
        }

        val slotConfig = (result as AdInstance).slotConfig

        // 添加请求结果数据到日志对象中
        positionLog.handleRequestSuccess(slotConfig, result.adController)

        MediaPrivateLogger.logError(logTag, "物理广告位请求完成，请求结果:成功, RequestKey=${result.adController.fullKey}, SlotKey=${slotConfig?.key}, MediaPrice=${slotConfig?.price}")
        // The callback is posted to the main thread while this thread continues, so caching and
        // reporting can run before the callback does.
        runMainThread {
            mediaResultCallback.onSuccess(result)
        }

        // Moves the ads still in the pool into MediaCacheManager; the delivered ad is no longer in
        // the pool.
        evictLowPriceCache()

        // 请求结束日志上报
        EventReporter.reportPositionRequest(positionLog)
        return true

    }

    // 选择最佳广告数据，完成广告竞价逻辑方法
    private fun selectBestCachedMedia(media: AdInstance): AdInstance {

        // 开始广告竞价方法
        MediaPrivateLogger.info(logTag, "开始广告竞价: 参与竞价的广告配置请求结果: Count=${mediaRequestResultCache.size}")

        // With an empty pool, the triggering ad wins outright and no win or loss notices are sent.
        if (mediaRequestResultCache.isEmpty()) {
            return media
        }

        // 当前广告为最好价格广告
        var bestShowMedia: AdInstance = media

        // 最高竞败的竞价广告
        var highestCompeteMedia: AdInstance? = null

        // 最高竞败的价格
        var highestCompetePrice = 0

        // 最好价格广告是否来自请求结果缓存
        var bestFromCache = false

        // 竞败的广告集合
        val competeMedias = HashSet<AdInstance>()

        // The scan iterates without polling, so iteration order does not matter. Only a strictly
        // higher price replaces the best, so the triggering ad wins ties. Example: trigger 40 with
        // pool entries 50 and 30 gives best 50 (bestFromCache true), losers {40, 30} and highest
        // losing price 40.
        mediaRequestResultCache.forEach { cachedMedia ->
            if (cachedMedia.slotPrice > bestShowMedia.slotPrice) {
                competeMedias.add(bestShowMedia)
                if (bestShowMedia.slotPrice > highestCompetePrice) {
                    highestCompeteMedia = bestShowMedia
                    highestCompetePrice = bestShowMedia.slotPrice
                }
                bestFromCache = true
                bestShowMedia = cachedMedia
            } else {
                competeMedias.add(cachedMedia)
                if (cachedMedia.slotPrice > highestCompetePrice) {
                    highestCompeteMedia = cachedMedia
                    highestCompetePrice = cachedMedia.slotPrice
                }
            }
        }

        MediaPrivateLogger.verbose(logTag, "竞价成功的广告价格为: eCPM=${bestShowMedia.slotPrice}, SlotKey=${bestShowMedia.slotConfig?.key}")

        // 针对本次竞价成功以及竞价失败的广告进行回调处理
        resolveBiddingCompetition(media, bestShowMedia, highestCompeteMedia, bestFromCache)
        // Loss notices are sent after the win is resolved and run on a background thread.
        mediaBiddingFailedMedias(competeMedias, bestShowMedia)

        return bestShowMedia
    }

    // 标记竞价成功并处理缓存替换
    private fun resolveBiddingCompetition(
            media: AdInstance,
            bestShowMedia: AdInstance,
            highestCompeteMedia: AdInstance?,
            bestFromCache: Boolean
    ) {
        // A Bidding winner is charged the highest losing price. When highestCompeteMedia is null,
        // biddingMinimumPrice is used instead.
        if (bestShowMedia.adController.tacticsType == "Bidding") {
            val winData = createBiddingSuccessData(highestCompeteMedia)
            bestShowMedia.onBiddingSuccess(winData)
        }
        // A pooled winner is removed from the pool so that evictLowPriceCache does not cache it.
        // The triggering ad, which is not in the pool, is cached instead.
        if (bestFromCache) {
            mediaRequestResultCache.remove(bestShowMedia)
            MediaCacheManager.cacheMedia(media)
        }
    }

    // 异步遍历竞败媒体并回调通知
    private fun mediaBiddingFailedMedias(
            lowestPriceMedias: HashSet<AdInstance>,
            highestPriceMedia: AdInstance
    ) {
        if (lowestPriceMedias.isEmpty()) return
        // The notices run off the calling thread, so they can arrive after the position callback.
        runBackgroundThread {
            val cacheFloor = positionConfig.highPriceCacheFloor
            val activeHighConfig = highPriceTacticsConfig?.takeIf { it.checkParamsValidity() }
            val maxHighPrice = activeHighConfig?.slotConfigList?.maxOfOrNull { it.slotPrice } ?: 0
            // The floor is the larger of highPriceCacheFloor and the top slot price in a valid
            // high-price config. Example: a floor of 20 and a config maximum of 60 give 60.
            // evictLowPriceCache computes the same value.
            val floorWithHigh = cacheFloor.coerceAtLeast(maxHighPrice)
            for (failMedia in lowestPriceMedias) {
                // Only Bidding losers are notified.
                if (failMedia.adController.tacticsType != "Bidding") continue
                if (positionConfig.highPriceCacheMode) {
                    // In high-price cache mode, losers priced above the floor get no loss notice;
                    // these same ads pass evictLowPriceCache's price check.
                    if ((failMedia.slotConfig?.slotPrice ?: 0) > floorWithHigh) continue
                }
                MediaPrivateLogger.verbose(logTag, "竞价失败的广告价格为: eCPM=${failMedia.slotPrice}, SlotKey=${failMedia.slotConfig?.key}")
                reportBiddingLoss(failMedia, highestPriceMedia)
            }
        }
    }

    // 判定未成功竞价广告的失败类型并上报
    private fun reportBiddingLoss(lostBidding: AdInstance, biddingResult: AdInstance) {
        // A loss against the same platform is classed by the winner's tactics type. Any other
        // platform is a loss to another partner.
        val reasonType = if (lostBidding.platform == biddingResult.platform) {
            // Example: a loser and a winner on the same platform give LossToOwnBidding when the
            // winner is Bidding and LossToOwnSlot otherwise.
            if (biddingResult.adController.tacticsType == "Bidding") {
                BiddingFailedType.LossToOwnBidding
            } else {
                BiddingFailedType.LossToOwnSlot
            }
        } else {
            BiddingFailedType.LossToOtherPartner
        }
        // The reason is always LowPrice, and the winner's price and platform are passed along.
        val failedData = BiddingFailedData(
                failedType = reasonType,
                failedReason = BiddingFailedReason.LowPrice,
                successPrice = biddingResult.slotPrice,
                successPlatform = biddingResult.platform
        )
        lostBidding.onBiddingFailed(failedData)
    }

    // 更新下次请求索引
    fun updateNextRequestIndex(media: AdInstance) {
        // adController carries the tactics data of the request that produced the ad.
        val requestKey = media.adController
        MediaPrivateLogger.info(logTag, "广告交易成功的位置信息: RequestKey=${requestKey.fullKey}")

        // 计算下次请求的起始位置
        val tacticsIndex: Int
        if (requestKey.tacticsType == "Bottom") {
            // A Bottom winner leaves a -1001 marker in the log. The next start comes from the last
            // non-Bottom tactics dispatched, moved back by distanceDealBast and floored at 0, or
            // -1 when none was dispatched. Example: an index of 5 with distanceDealBast 2 gives 3.
            positionLog.dynamicResultIndex = -1001
            tacticsIndex = if (nonBottomTactics == null) {
                -1
            } else {
                0.coerceAtLeast(nonBottomTactics!!.tacticsIndex - positionConfig.distanceDealBast)
            }
        } else {
            positionLog.dynamicResultIndex = requestKey.tacticsIndex

            val startIndex: Int;

            if (dynamicInitial) {
                // In the initial state the start is the winner's index minus distanceDealBast,
                // floored at 0 below. Example: 6 - 2 gives 4.
                startIndex = requestKey.tacticsIndex - positionConfig.distanceDealBast
            } else {
                // 计算滑动距离，向上滑动时距离为负数
                val offset = requestKey.tacticsIndex - dynamicStartIndex
                var distance: Int

                // Downward example: dynamicStartIndex 4, winner 9, distanceDealBast 2, ratio 0.5
                // and distanceSlideMax 3 give offset 5 > 2, so distance = ceil(3 * 0.5) = 2 and
                // the start becomes 6.
                if (offset > positionConfig.distanceDealBast) {
                    distance = Math.ceil(Math.abs((offset - positionConfig.distanceDealBast) * positionConfig.distanceSlideRatioDown)).toInt()
                    if (distance > positionConfig.distanceSlideMax) {
                        distance = positionConfig.distanceSlideMax
                    }
                } else if (offset < positionConfig.distanceDealBast) {
                    // Upward example: start 4, winner 3, distanceDealBast 2 and ratio 1.0 give
                    // offset -1 < 2 and temp -3. Distance is -3 with a max of 3, or -2 with a max
                    // of 2.
                    val temp = (offset - positionConfig.distanceDealBast) * positionConfig.distanceSlideRatioUp
                    distance = Math.ceil(Math.abs(temp)).toInt()
                    distance = -(if (Math.abs(temp) > positionConfig.distanceSlideMax) positionConfig.distanceSlideMax else distance)
                } else {
                    // An offset exactly equal to distanceDealBast leaves the start unchanged.
                    distance = 0
                }
                MediaPrivateLogger.info(logTag, "计算广告交易成功的滑动距离: Offset=$offset, Distance=$distance")

                // This is only bounded below by 0 on the next step; no upper bound is applied
                // here.
                startIndex = dynamicStartIndex + distance

            }

            // 计算下次有效起始位置
            tacticsIndex = 0.coerceAtLeast(startIndex)
        }

        MediaPrivateLogger.info(logTag, "下次广告策略瀑布流请求起始位置为: TacticsIndex=$tacticsIndex")

        // The index is stored per positionId and policyId in MediaPolicyParamsManager.
        MediaPolicyParamsManager.insertPositionPolicyParams(positionConfig.positionId, positionConfig.policyId, tacticsIndex)

    }

    // 广告位请求失败回调
    fun invokePositionRequestFailed(code: Int, message: String) {

        // 广告位请求结果仅回调一次
        if (!responded.compareAndSet(false, true)) {
            // The same single-response guard as the success callback.
            return
        }

        // 添加失败回调数据到日志对象中
        positionLog.handleRequestFailed(code, message)
        MediaPrivateLogger.logError(logTag, "物理广告位请求完成，请求结果:失败, PositionKey=${positionConfig.key}, Code=$code, Message=$message")
        runMainThread {
            mediaResultCallback.onError(code, message)
        }

        // Failure also moves any pooled ads into MediaCacheManager.
        evictLowPriceCache()

        // 请求结束日志上报
        EventReporter.reportPositionRequest(positionLog)

    }

    // 将本次请求结果中剩余的广告存储到缓存中，高价值广告缓存模式下低价的Bidding广告不缓存
    private fun evictLowPriceCache() {
        // Iterates without removing entries, so the pool keeps what it held.
        if (mediaRequestResultCache.isEmpty()) return
        val cacheFloor = positionConfig.highPriceCacheFloor
        val activeHighConfig = highPriceTacticsConfig?.takeIf { it.checkParamsValidity() }
        val maxHighPrice = activeHighConfig?.slotConfigList?.maxOfOrNull { it.slotPrice } ?: 0
        val floorWithHigh = cacheFloor.coerceAtLeast(maxHighPrice)
        for (mediaCore in mediaRequestResultCache) {
            when {
                // Bidding流量策略的广告
                mediaCore.adController.tacticsType == "Bidding" -> {

                    // Example: in high-price mode with a floor of 60, Bidding ads at 80 and 40
                    // leave only the 80 cached.
                    if (positionConfig.highPriceCacheMode) {
                        // 高价值广告缓存模式下，仅缓存高于最低价值的广告
                        if ((mediaCore.slotConfig?.slotPrice ?: 0) > floorWithHigh) {
                            MediaCacheManager.cacheMedia(mediaCore)
                        }
                    } else {
                        MediaCacheManager.cacheMedia(mediaCore)
                    }

                }

                // 非Bidding流量策略的广告直接缓存
                else -> {
                    // Parallel and Bottom ads are cached whatever their price.
                    MediaCacheManager.cacheMedia(mediaCore)
                }
            }
        }
    }

    // Bidding流量策略代码位请求失败处理
    @Synchronized
    fun onBiddingRequestFailed() {
        // Failures share biddingCompletedCount with successes, so a mix of both can complete the
        // group.
        if (biddingHandled) {
            return
        }
        biddingCompletedCount++
        MediaPrivateLogger.logError(logTag, "Bidding流量策略配置请求失败，当前已完成的Bidding策略数量为: Count=$biddingCompletedCount, Size=$biddingTacticsSize")
        if (biddingCompletedCount >= biddingTacticsSize) {
            MediaPrivateLogger.logError(logTag, "Bidding流量策略配置全部请求失败，立即移除Bidding流量策略请求结果定时检测，检查Bidding流量策略请求结果")
            biddingHandled = true
            removeTimeoutCallback(biddingTimeoutRunnable)
            // If the waterfall is waiting, an empty pool here yields the failure callback.
            dispatchWaitingBiddingCache()
        }
    }

    // 分发流量策略配置，配置无效时检查下一条流量策略配置
    fun dispatchTactics(tactics: MediaTacticsConfig, params: SlotRequestParams) {
        // Invalid tactics are skipped. dispatchNextTactics and dispatchTactics call each other
        // until a valid tactics is found, the queue is empty or the position has responded.
        if (!tactics.checkParamsValidity()) {
            dispatchNextTactics(params)
            return
        }
        if (tactics.tacticsType != "Bottom") {
            // Keeps the last non-Bottom tactics dispatched for updateNextRequestIndex and
            // updateDynamicTacticsIndex.
            nonBottomTactics = tactics
        }
        // Every queued tactics, Bottom included, runs as a parallel group.
        dispatchParallelTactics(tactics, params)
    }

    // 构建竞价成功数据
    fun createBiddingSuccessData(media: AdInstance? = null): BiddingSuccessData {
        // Example: with no media, the charge is biddingMinimumPrice, the source is an empty string
        // and the type is "Parallel".
        val chargePrice = media?.slotPrice ?: positionConfig.biddingMinimumPrice
        val winnerAdSource = media?.platform ?: ""
        val winnerTacticsType = media?.adController?.tacticsType ?: "Parallel"
        return BiddingSuccessData(chargePrice, winnerAdSource, winnerTacticsType)
    }

    // 移除定时检测任务
    fun removeTimeoutCallback(runnable: Runnable?) {
        runnable?.let {
            // Removes the runnable from the main-thread queue; a runnable that is running or has
            // already run is not affected.
            removeMainCallback(it)
        }
    }

    // 分发下一条流量策略配置，默认提供流量策略处理方法
    fun dispatchNextTactics(params: SlotRequestParams) {

        // 检查当前回调状态，避免已进行代码位请求时间结束后继续进行请求
        if (responded.get()) {
            // Stops the walk after a callback; groups already in flight can still pool or cache
            // results.
            MediaPrivateLogger.logError(logTag, "已执行广告位请求回调，暂停广告位策略执行~")
            return
        }

        // 取出当前待执行队列中的流量策略配置
        val config = executeTacticsConfigQueue.poll()
        // poll removes the head; the queue holds validTacticsConfigList in list order, as added by
        // syncDynamicState.
        if (config == null) {
            // 检查当前请求是否成功，并处理采用回调
            MediaPrivateLogger.logError(logTag, "聚合广告位策略执行完成，检查已请求成功的代码位缓存: PositionKey=${positionConfig.key}, CacheCount=${mediaRequestResultCache.size}")
            if (mediaRequestResultCache.isEmpty()) {
                // With an empty pool and the Bidding group still running, failing is deferred:
                // waitingForBidding lets dispatchWaitingBiddingCache answer when that group ends.
                if (hasBiddingTactics && !biddingHandled) {
                    waitingForBidding = true
                    MediaPrivateLogger.logError(logTag, "聚合广告位策略执行完成，无第三方广告平台进行填充，等待Bidding请求完成: PositionKey=${positionConfig.key}")
                } else {
                    invokePositionRequestFailed(30006, "聚合广告位策略执行完成，无第三方广告平台进行填充: PositionKey=${positionConfig.key}")
                }
            } else {
                // 从缓存中取出最优广告数据进行请求成功回调
                val media = mediaRequestResultCache.poll()
                // At the end of the walk the top-priced pooled ad wins directly, without
                // selectBestCachedMedia, so no loss notices are sent and a Bidding winner is
                // charged the minimum price.
                if (media != null) {
                    val mediaConfig = media.slotConfig

                    val isBidding = media.adController.tacticsType == "Bidding"
                    if (isBidding) {
                        media.onBiddingSuccess(createBiddingSuccessData())
                    }

                    MediaPrivateLogger.logError(logTag, "聚合广告位策略执行完成，从请求成功的代码位缓存中获取到广告: SlotKey=${mediaConfig?.key}, eCPM=${media.slotPrice}, MediaId=${media.mediaId}")
                    invokePositionRequestSuccess(media as T)
                } else {
                    // 缓存中未获取到广告，回调广告位请求失败
                    invokePositionRequestFailed(30006, "聚合广告位策略执行完成，无第三方广告平台进行填充: PositionKey=${positionConfig.key}")
                }
            }
            // This runs on every end of the walk, including the deferred Bidding case, and is the
            // only place this path updates the dynamic start index.
            updateDynamicTacticsIndex()
        } else {
            // Each valid tactics is dispatched; its completion or timer calls back into
            // dispatchNextTactics.
            dispatchTactics(config, params)
        }

    }

    // 记录动态流量策略状态，并将有效流量策略配置加入待执行队列
    private fun syncDynamicState() {
        // Copies the dynamic settings into the position log before the tactics are queued.
        positionLog.dynamicState = if (positionConfig.dynamicModeSwitch) 1 else 0
        positionLog.dynamicStartIndex = dynamicStartIndex
        positionLog.dynamicInitialState = if (dynamicInitial) 1 else 0
        // addAll keeps the list order, and that order is the order dispatchNextTactics walks.
        executeTacticsConfigQueue.addAll(validTacticsConfigList)
    }

    // 广告位瀑布流请求超时处理
    private fun handlePositionTimeout() {
        // 若广告位请求已回调返回，则忽略接下来的广告位请求结果（容错处理）
        if (responded.get()) {
            MediaPrivateLogger.info(logTag, "广告位请求已响应，忽略广告位请求超时功能: Timeout=${positionConfig.positionRequestTimeout}")
            return
        }
        // Reached only when no callback has been delivered yet.
        MediaPrivateLogger.info(logTag, "处理广告位瀑布流请求超时: Timeout=${positionConfig.positionRequestTimeout}，CacheCount=${mediaRequestResultCache.size}")
        // 检查当前请求是否成功，并处理采用回调
        if (!mediaRequestResultCache.isEmpty()) {
            // With an empty pool this timeout delivers nothing, and the request keeps running
            // until the walk or the Bidding group ends it.
            val media = mediaRequestResultCache.poll()
            if (media != null) {
                // Gets the same handling as the end of the walk: the top price wins, a Bidding
                // winner is charged the minimum price, and no loss notices are sent.
                val isBidding = media.adController.tacticsType == "Bidding"
                if (isBidding) {
                    media.onBiddingSuccess(createBiddingSuccessData())
                }
                MediaPrivateLogger.info(logTag, "从请求缓存结果中获取到广告: SlotKey=${media.slotConfig?.key}, RequestKey=${media.adController.fullKey}")
                invokePositionRequestSuccess(media as T)
            }
        }
    }

    // 执行聚合广告位请求（入口）
    fun requestPosition(slotRequestParams: SlotRequestParams) {

        // 添加请求进行日志
        MediaPrivateLogger.info(logTag, "开始处理广告位配置: PositionKey=${positionConfig.key}")

        // 处理广告策略配置数据
        if (!validTacticsConfigList.isEmpty()) {
            // 同步广告位动态流量策略状态信息，并加入待执行队列
            syncDynamicState()
        }

        // The result is kept in a field because dispatchNextTactics later checks it before
        // deciding to wait for Bidding.
        hasBiddingTactics = hasValidBiddingTactics()
        // With neither a valid Bidding config nor any queued tactics, the request fails at once
        // with 30005.
        if (!hasBiddingTactics && executeTacticsConfigQueue.isEmpty()) {
            // 当前广告位无有效流量策略，进行广告位请求失败回调
            invokePositionRequestFailed(30005, "聚合广告位策略配置信息异常: PositionKey=${positionConfig.key}")
        } else {
            // 无其他流量策略时，等待Bidding流量策略请求结果
            waitingForBidding = executeTacticsConfigQueue.isEmpty()
            // This is set before the Bidding group starts, because cache hits inside
            // dispatchBiddingTactics can complete that group synchronously and must find the flag
            // already set.
            if (hasBiddingTactics) {
                biddingTacticsConfig?.let { dispatchBiddingTactics(it, slotRequestParams) }
            }
            if (!executeTacticsConfigQueue.isEmpty()) {
                // Starts the waterfall; later steps are driven by slot completions and timers.
                dispatchNextTactics(slotRequestParams)
            }
            // 非Bidding可能为空数组，此时跳过超时启动，直接为Bidding等待
            if (!waitingForBidding && positionConfig.positionRequestTimeout > 0) {
                MediaPrivateLogger.info(logTag, "延时处理广告位瀑布流请求超时功能: Timeout=${positionConfig.positionRequestTimeout}")
                // The position timer is started only when a waterfall exists; a position with only
                // Bidding relies on that group's own timer.
                positionTimeoutRunnable = Runnable { handlePositionTimeout() }
                runMainThreadDelay(positionConfig.positionRequestTimeout.toLong(), positionTimeoutRunnable!!)
            }
        }

    }

    // 更新动态流量策略下次请求起始位置
    fun updateDynamicTacticsIndex() {
        // Example: a last non-Bottom tactics at index 4 with distanceDealBast 2 stores 2. Nothing
        // is stored when no non-Bottom tactics was dispatched.
        if (positionConfig.dynamicModeSwitch) {
            // 计算下次请求的起始位置
            nonBottomTactics?.let {
                // The value is floored at 0, like the Bottom branch of updateNextRequestIndex.
                val tacticsIndex = 0.coerceAtLeast(it.tacticsIndex - positionConfig.distanceDealBast)
                MediaPrivateLogger.info(logTag, "下次广告策略瀑布流请求起始位置为: TacticsIndex=$tacticsIndex")
                MediaPolicyParamsManager.insertPositionPolicyParams(positionConfig.positionId, positionConfig.policyId, tacticsIndex)
            }
        }
    }

}
