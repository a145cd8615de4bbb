/*
 * Wraps a Kuaishou interstitial ad so it fits the MediaInterstitialProxy contract. loadAd first
 * tries to reuse an ad queued in KsAdCache under the same slotId. If none is queued, it asks the
 * KS load manager for at least one new ad, queues any extra ads it gets back and keeps the first
 * one. checkInterstitialAd checks each ad against the bidding floor, and notifyRequestSuccess then
 * attaches the interaction listener and hands this object back through requestResultWrapper. After
 * loading, the bidding callbacks report to the held ad, show plays it, and destroy drops it, so a
 * destroyed instance's show and bidding calls do nothing.
 */
package com.media.vortex.kuaiShou

import android.app.Activity
import android.os.SystemClock
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.kuaiShou.ads.AdReporter
import cn.almenex.vortex.kuaiShou.cache.KsAdCache
import cn.almenex.vortex.kuaiShou.log.StringBuilderHelper
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.NativeAdExtraData
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.media.type.interstitial.MediaInterstitialProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentLinkedQueue

class KSInterstitialMedia(
    slotConfig: MediaSlotConfig,
    mediaLoaderParams: MediaLoaderParams
) : MediaInterstitialProxy(slotConfig) {

    private val mediaSlotConfig = slotConfig
    /**
     * Kept as a var because bindController can replace it after construction; tacticsType,
     * biddingMinimumPrice and slotMediaRequestCount are always read from whichever params were
     * bound last.
     */
    private var loaderParams: MediaLoaderParams = mediaLoaderParams
    private val logTag = this::class.java.simpleName

    /**
     * The single ad this instance serves, taken from the cache or the first ad of a fresh load.
     * Every later call reaches it through a safe call, so each one does nothing after destroy sets
     * it to null.
     */
    private var interstitialAd: KsInterstitialAd? = null
    /**
     * Saved by loadAd so that show can later read videoMutePlay; destroy clears it.
     */
    private var requestParams: SlotRequestParams? = null

    /**
     * The SDK can fire both onAdClosed and onPageDismiss for one ad, so this flag makes sure
     * onClose runs only once; it is volatile so a callback on another thread sees the write. It is
     * never reset.
     */
    @Volatile
    private var adClosed = false

    private val platformName = "KS"

    override fun getSlotConfig(): MediaSlotConfig = mediaSlotConfig

    override fun getAdController(): MediaLoaderParams = loaderParams

    override fun getPlatform(): String = platformName

    override fun getExtraParams(): HashMap<String, Any>? = null

    override fun bindController(loaderParams: MediaLoaderParams) {
        this.loaderParams = loaderParams
    }

    /**
     * Records the request time before either path runs, so cache hits and network loads are timed
     * alike; each path ends with exactly one result passed to requestResultWrapper, unless a cache
     * ad fails its check silently.
     */
    fun loadAd(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        requestParams = mediaRequestParams.slotRequestParams
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestTime()

        // Cached ads are looked up by slotId, not by slot key. A cached ad is checked again, so
        // its own price is recorded before it is served.
        val cacheResult = KsAdCache.interstitialAdCache[mediaSlotConfig.slotId]
        // This is true only when a queue exists for the slotId and holds at least one ad; a
        // missing queue gives null, which is not equal to false.
        if (cacheResult?.isEmpty() == false) {
            MediaPrivateLogger.logError(
                logTag,
                StringBuilderHelper.newBuilder(logTag, "classTarget", "快手联盟插屏广告缓存池不为空: SlotKey=")
                    .append(mediaSlotConfig.key)
                    .append(", CacheSize=")
                    .append(KsAdCache.interstitialAdCache[mediaSlotConfig.slotId]?.size).toString()
            )
            // poll removes the ad, so each cached ad is served at most once; if the queue was
            // drained after the emptiness check, poll returns null and the code falls through to a
            // fresh load.
            interstitialAd = KsAdCache.interstitialAdCache[mediaSlotConfig.slotId]?.poll()
            if (interstitialAd != null) {
                MediaPrivateLogger.logError(
                    logTag,
                    StringBuilderHelper.newBuilder(logTag, "classTarget", "从快手联盟插屏广告缓存池中获取到广告对象: SlotKey=")
                        .append(mediaSlotConfig.key).toString()
                )
                // With callError true, a failed check has already reported the failure and called
                // destroy, so the method only returns.
                if (!checkInterstitialAd(interstitialAd, mediaRequestParams, true)) {
                    return
                }
                notifyRequestSuccess(mediaRequestParams)
                return
            }
        }
        MediaPrivateLogger.logError(
            logTag,
            StringBuilderHelper.newBuilder(logTag, "classTarget", "未从快手联盟插屏广告缓存池中获取到广告对象: SlotKey=")
                .append(mediaSlotConfig.key).toString()
        )
        // adNum is never below 1: a slotMediaRequestCount of 0 still asks for one ad, and a count
        // of 3 asks for three, so two ads can end up in the cache.
        val loadAdScene = KsScene.Builder(mediaSlotConfig.slotId.toLong())
            .adNum(1.coerceAtLeast(this.loaderParams.slotMediaRequestCount))
            .setNativeAdExtraData(NativeAdExtraData().apply {
                setShowLiveStatus(1)
                setShowLiveStyle(1)
            })
            .build()
        KsAdSDK.getLoadManager()?.loadInterstitialAd(
            loadAdScene, object : KsLoadManager.InterstitialAdListener {
                override fun onError(code: Int, message: String?) {
                    MediaPrivateLogger.logError(
                        logTag, "快手联盟插屏广告请求失败: Code=" + code + ", Message=" + (message ?: "")
                    )
                    mediaSlotConfig.mediaSlotLog
                        ?.insertSlotRequestFailed(code, message)
                    // The SDK's own code and message are passed through unchanged, and destroy
                    // then clears the held state.
                    mediaRequestParams.requestResultWrapper(
                        MediaResult(
                            data = null,
                            code = code,
                            message = message ?: ""
                        )
                    )
                    destroy()
                }

                override fun onInterstitialAdLoad(adModelList: List<KsInterstitialAd>?) {
                    if (adModelList.isNullOrEmpty()) {
                        MediaPrivateLogger.logError(
                            logTag,
                            StringBuilderHelper.newBuilder(
                                logTag,
                                "classTarget",
                                "快手联盟插屏广告请求返回空列表: SlotKey="
                            ).append(mediaSlotConfig.key).toString()
                        )
                        // A null or empty list counts as a failure with its own code instead of a
                        // success with no ad.
                        val requestCode: Int = 40003
                        val requestMessage: String = "快手联盟插屏广告请求返回空列表"
                        mediaSlotConfig.mediaSlotLog
                            ?.insertSlotRequestFailed(requestCode, requestMessage)
                        mediaRequestParams.requestResultWrapper(
                            MediaResult(
                                data = null,
                                code = requestCode,
                                message = requestMessage
                            )
                        )
                        destroy()
                    } else {
                        val dataList = adModelList

                        // Every ad after the first one goes into the cache for later requests
                        dataList.forEachIndexed { index, ad ->
                            if (index >= 1 && checkInterstitialAd(ad, mediaRequestParams, false)) {
                                // The queue for a slotId is created the first time an extra
                                // arrives, and later extras are added to the existing queue.
                                if (KsAdCache.interstitialAdCache.containsKey(mediaSlotConfig.slotId)) {
                                    KsAdCache.interstitialAdCache[mediaSlotConfig.slotId]?.offer(ad)
                                } else {
                                    KsAdCache.interstitialAdCache[mediaSlotConfig.slotId] =
                                        ConcurrentLinkedQueue<KsInterstitialAd>().apply {
                                            offer(
                                                ad
                                            )
                                        }
                                }
                            }
                        }
                        // first() cannot throw here because the else branch only runs for a
                        // non-empty list.
                        interstitialAd = dataList.first()
                        if (checkInterstitialAd(interstitialAd, mediaRequestParams, true)) {
                            notifyRequestSuccess(mediaRequestParams)
                        }
                        return
                    }
                }

                override fun onRequestResult(count: Int) {
                    MediaPrivateLogger.info(logTag, "快手联盟插屏广告请求填充: Count=$count")
                }
            })
    }

    /**
     * Returns false for a null ad or, in Bidding mode, for a price at or below zero or under the
     * floor. callError decides whether that failure is also reported to the request and followed
     * by destroy; with false it only returns false. Outside Bidding mode any non-null ad passes.
     */
    private fun checkInterstitialAd(
        interstitialAd: KsInterstitialAd?,
        mediaRequestParams: LoadRequest<InterstitialAd2>,
        callError: Boolean
    ): Boolean {
        if (interstitialAd == null) {
            if (callError) {
                mediaRequestParams.requestResultWrapper(
                    MediaResult(
                        data = null,
                        code = 40005,
                        message = "检测广告对象时，广告对象为空"
                    )
                )
                destroy()
            }
            return false
        }
        if (loaderParams.tacticsType == "Bidding") {
            // The price is written into the slot config first, and the floor test below reads
            // mediaSlotConfig.biddingPrice rather than the ad's ecpm directly.
            mediaSlotConfig.insertBiddingPrice(mediaId, interstitialAd.ecpm)
            AdReporter.reportInterstitialAd(mediaId, interstitialAd)
            MediaPrivateLogger.info(
                logTag,
                StringBuilderHelper.newBuilder(logTag, "classTarget", "快手联盟插屏Bidding广告位价格为: SlotKey=")
                    .append(mediaSlotConfig.key)
                    .append(", Price=")
                    .append(interstitialAd.ecpm).toString()
            )
            // With biddingMinimumPrice 500, a biddingPrice of 300 fails, and so does a
            // biddingPrice of 0 even when the floor is 0.
            if (mediaSlotConfig.biddingPrice == 0 || mediaSlotConfig.biddingPrice < loaderParams.biddingMinimumPrice) {
                // Because successPlatform is empty rather than "KS", onBiddingFailed raises the
                // floor by the premium ratio: a floor of 500 with a ratio of 0.1 reports winEcpm
                // 550 with reason 1 and adnType 2.
                onBiddingFailed(
                    BiddingFailedData(
                        failedType = BiddingFailedType.LossToOtherPartner,
                        failedReason = BiddingFailedReason.FloorPrice,
                        successPrice = loaderParams.biddingMinimumPrice,
                        successPlatform = ""
                    )
                )
                if (callError) {
                    mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40004,
                        "Bidding广告价格未超过底价: Price=${interstitialAd.ecpm}"
                    )
                    mediaRequestParams.requestResultWrapper(
                        MediaResult(
                            data = null,
                            code = 40004,
                            message = "Bidding广告价格未超过底价: Price=${interstitialAd.ecpm}"
                        )
                    )
                    destroy()
                }
                return false
            }
        }
        return true
    }

    /**
     * The listener is attached before this object is returned, so events fired once the caller
     * shows the ad are caught; the play start time is taken when loading succeeds, not when the ad
     * is shown.
     */
    private fun notifyRequestSuccess(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        setDisplayType()
        setPlayStartTime(SystemClock.elapsedRealtime())
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper(
            MediaResult(
                data = this
            )
        )
    }

    /**
     * Only runs in Bidding mode. Any failedType not listed below leaves adnType unset, and only
     * LossToADX sets adnName.
     */
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        if (loaderParams.tacticsType == "Bidding") {
            val biddingLossReason = AdExposureFailedReason().apply {
                // A KS winner's price is passed on as it is; any other winner's price is raised by
                // the premium ratio and truncated. For example, 1000 with a ratio of 0.15 gives
                // 1150.
                winEcpm =
                    if (biddingFailedData.successPlatform == "KS") biddingFailedData.successPrice
                    else ((1 + BiddingConfig.INSTANCE.biddingPremiumRatio) * biddingFailedData.successPrice.toDouble()).toInt()
                when (biddingFailedData.failedType) {
                    BiddingFailedType.LossToOwnBidding, BiddingFailedType.LossToOwnSlot -> {
                        adnType = 1
                    }

                    BiddingFailedType.LossToOtherPartner -> {
                        adnType = 2
                    }

                    BiddingFailedType.LossToADX -> {
                        adnType = 3
                        adnName = "other"
                    }

                    else -> {
                    }
                }
            }
            // FloorPrice maps to reason 1 and every other failedReason maps to 2.
            val reason = if (biddingFailedData.failedReason == BiddingFailedReason.FloorPrice) {
                1
            } else {
                2
            }
            MediaPrivateLogger.logError(logTag, StringBuilderHelper.newBuilder(logTag, "classTarget", "上报快手联盟插屏Bidding广告竞价失败: SlotKey=").append(mediaSlotConfig.key).append(", Price=").append(getSlotPrice()).append(", WinPrice=").append(biddingLossReason.winEcpm).toString())
            interstitialAd?.reportAdExposureFailed(reason, biddingLossReason)
        }
    }

    /**
     * The loss price passed to setBidEcpm is the runner-up's price when KS also came second.
     * Otherwise it is the runner-up's price, but no lower than slotPrice reduced by the premium
     * ratio. With slotPrice 1000, a ratio of 0.1 and a failed price of 500, lossPrice is 900.
     */
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        if (loaderParams.tacticsType == "Bidding") {
            val lossPrice =
                if (biddingSuccessData.failedPlatform == "KS") biddingSuccessData.failedPrice
                else (biddingSuccessData.failedPrice
                    .coerceAtLeast((getSlotPrice() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt()))

            MediaPrivateLogger.logError(logTag, StringBuilderHelper.newBuilder(logTag, "classTarget", "上报快手联盟插屏Bidding广告竞价成功: SlotKey=").append(mediaSlotConfig.key).append(", Price=").append(getSlotPrice()).append(", LossPrice=").append(lossPrice).toString())
            // The slot price is passed as the winning bid and lossPrice as the second price, both
            // widened to Long.
            interstitialAd?.setBidEcpm(getSlotPrice().toLong(), lossPrice.toLong())
        }
    }

    /**
     * True only while an ad is held and neither isExpired nor isLoaded returns true.
     */
    override fun isReady(): Boolean = (interstitialAd != null) && !isExpired() && !isLoaded()

    private fun setDisplayType() {
        interstitialAd?.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
            override fun onAdClicked() {
                MediaPrivateLogger.info(logTag, "快手联盟插屏广告点击")
                onClick()
                // onClick always runs, but the click event is dispatched only when tryFinish
                // returns true; the aggregate log below is written on every click.
                if (tryFinish()) {
                    EventReporter.dispatchAdEvent(
                        "click",
                        mediaSlotConfig,
                        loaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    "click", mediaSlotConfig, loaderParams
                )
            }

            override fun onAdClosed() {
                MediaPrivateLogger.info(logTag, "快手联盟插屏广告关闭")
                if (!adClosed) {
                    adClosed = true
                    onClose()
                }
            }

            override fun onAdShow() {
                MediaPrivateLogger.info(logTag, "快手联盟插屏广告展示")
                onShow()
                // Same pattern as clicks: onShow always runs, the show event is dispatched only
                // when tryStartTask returns true, and the aggregate state is logged every time.
                if (tryStartTask()) {
                    EventReporter.dispatchAdEvent(
                        "show",
                        mediaSlotConfig,
                        loaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    "show", mediaSlotConfig, loaderParams
                )
            }

            override fun onPageDismiss() {
                MediaPrivateLogger.info(logTag, "快手联盟插屏广告页面关闭")
                if (!adClosed) {
                    adClosed = true
                    onClose()
                }
            }

            // A playback error is reported as a slot exception, but the ad is neither closed nor
            // destroyed.
            override fun onVideoPlayError(code: Int, extra: Int) {
                MediaPrivateLogger.logError(logTag, "快手联盟插屏广告视频播放错误: Code=$code, Extra=$extra")
                EventReporter.reportSlotException(
                    mediaSlotConfig, loaderParams,
                    40007,
                    "快手联盟插屏广告视频播放异常: Code=$code, Extra=$extra"
                )
            }

            override fun onSkippedAd() {
                MediaPrivateLogger.info(logTag, "快手联盟插屏广告跳过")
            }

            override fun onVideoPlayEnd() {
                MediaPrivateLogger.info(logTag, "快手联盟插屏广告视频播放完成")
            }

            override fun onVideoPlayStart() {
                MediaPrivateLogger.info(logTag, "快手联盟插屏广告视频开始播放")
            }
        })
    }

    override fun show(activity: Activity) {
        // Sound is on unless the stored request asked for muted playback; with no stored params,
        // for example after destroy, videoMutePlay counts as false and sound stays on.
        val config = KsVideoPlayConfig.Builder()
            .videoSoundEnable(!(requestParams?.videoMutePlay ?: false))
            .build()
        interstitialAd?.showInterstitialAd(activity, config)
    }

    /**
     * super.destroy runs first, then the references are cleared so later show and bidding calls do
     * nothing; adClosed is left as it is, and the media is reported by mediaId.
     */
    override fun destroy() {
        super.destroy()
        interstitialAd = null
        requestParams = null
        AdReporter.reportMedia(mediaId)
    }
}
