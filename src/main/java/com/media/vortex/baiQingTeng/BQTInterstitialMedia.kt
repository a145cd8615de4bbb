/*
 * Wraps a Baidu express interstitial ad as a media interstitial proxy. loadAd creates the SDK ad
 * for the slot, sets a bid floor when the tactics type is "Bidding", attaches a listener and
 * starts the load. The listener routes SDK events into the LoadRequest result callback, the event
 * reporters and the base class hooks onShow, onClick and onClose. On load success the ad passes
 * through validateBiddingPrice before handleRequestResult hands this object back; failures deliver
 * a MediaResult with no data and destroy the ad. After an auction, onBiddingSuccess or
 * onBiddingFailed builds a parameter map and reports it through the SDK ad, so that ad must still
 * exist.
 */
package com.media.vortex.baiQingTeng

import android.app.Activity
import android.os.SystemClock
import cn.almenex.vortex.baiQingTeng.ad.AdReporter
import cn.almenex.vortex.baiQingTeng.text.MapUtil
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.media.type.interstitial.MediaInterstitialProxy
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * 百青藤插屏广告
 */
internal class BQTInterstitialMedia(
    /**
    媒体插槽配置
     */
    private val slotConfig: MediaSlotConfig,
    mediaLoaderParams: MediaLoaderParams,
) : MediaInterstitialProxy(slotConfig) {

    /**
     * Null until loadAd runs, and null again after destroy. Every SDK call goes through a
     * null-checked call, so on an unloaded or destroyed instance those calls do nothing.
     */
    private var interstitialAd: ExpressInterstitialAd? = null

    // 广告曝光是否失败
    private var exposureFailed = false

    private val logTag = "BQTInterstitialMedia"
    /**
     * Starts as the constructor argument and is replaced by bindController. Every tactics-type
     * check and floor price reads the current value, so a rebind before loadAd changes how the
     * next load bids.
     */
    private var loaderParams: MediaLoaderParams = mediaLoaderParams

    /**
     * Compared with the winning or losing platform in the bidding reports. When the other side is
     * this same platform, its price is passed on without the premium adjustment.
     */
    private val platform: String = "BQT"
    override fun getExtraParams(): HashMap<String, Any>? = null

    override fun getPlatform(): String = platform

    override fun getAdController(): MediaLoaderParams = loaderParams

    /**
     * Replaces the loader params that later loads, reports and bidding callbacks read.
     */
    override fun bindController(mediaController: MediaLoaderParams) {
        loaderParams = mediaController
    }

    /**
     * 加载广告
     */
    fun loadAd(mediaRequestParams: LoadRequest<InterstitialAd2>) {

        // 初始化广告实例
        interstitialAd = ExpressInterstitialAd(mediaRequestParams.activity, this.slotConfig.slotId)

        // 竞价时传递参与竞价的最低价
        if (loaderParams.tacticsType == "Bidding") {
            interstitialAd?.setBidFloor(loaderParams.biddingMinimumPrice)
        }

        // 设置广告加载监听
        interstitialAd?.setLoadListener(object : ExpressInterstitialListener {

            // 广告数据请求成功
            override fun onADLoaded() {
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告加载成功")
                // Runs only on load success, and the result callback is invoked exactly once on
                // either path. When validateBiddingPrice returns false, it has already reported
                // the failure and destroyed the ad.
                if (validateBiddingPrice(interstitialAd, mediaRequestParams)) {
                    handleRequestResult(mediaRequestParams)
                }
            }

            override fun onADExposureFailed() {
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告展示失败")
                // Once set, this flag is never cleared on this instance, so isReady stays
                // false for the rest of its life.
                exposureFailed = true
                // Only an exception report with code 40010 is sent here. No result callback is
                // invoked.
                EventReporter.reportSlotException(
                    actionSlotModel = slotConfig,
                    positionProModel = loaderParams,
                    exceptionCode = 40010,
                    message = "百青藤插屏广告曝光失败"
                )
            }

            // 广告展示成功
            override fun onADExposed() {
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告展示")
                // onShow runs for every exposure. The show event goes to EventReporter only when
                // tryStartTask returns true, while the aggregate show state below is logged every
                // time.
                onShow()
                if (tryStartTask()) {
                    EventReporter.dispatchAdEvent(
                        event = "show",
                        slotConfig = slotConfig,
                        loaderParams = loaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    state = "show",
                    slotConfig = slotConfig,
                    loaderParams = loaderParams
                )
            }

            // 广告素材加载缓存失败
            override fun onAdCacheFailed() {
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告缓存失败")
                // A cache failure reports exception 40009 and neither invokes the result callback
                // nor destroys the ad.
                EventReporter.reportSlotException(
                    actionSlotModel = slotConfig,
                    positionProModel = loaderParams,
                    exceptionCode = 40009,
                    message = "百青藤插屏广告素材缓存失败"
                )
            }

            // 广告点击
            override fun onAdClick() {
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告点击")
                // onClick runs for every click. The click event is dispatched only when tryFinish
                // returns true, and the aggregate click state is logged regardless.
                onClick()
                if (tryFinish()) {
                    EventReporter.dispatchAdEvent(
                        event = "click",
                        slotConfig = slotConfig,
                        loaderParams = loaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    state = "click",
                    slotConfig = slotConfig,
                    loaderParams = loaderParams
                )
            }

            // Handled the same way as onNoAd: log, record the failure, deliver a MediaResult with
            // no data carrying the SDK code, then destroy. A null message becomes "Unknown".
            override fun onAdFailed(code: Int, message: String?) {
                MediaPrivateLogger.logError(
                    logTag,
                    "百青藤插屏广告请求失败: Code= $code, Message=${message ?: "Unknown"}"
                )

                // 记录请求失败事件
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)

                // 接口调用失败
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(data = null, code = code, message = message ?: "Unknown")
                )

                // Destroying after the callback clears interstitialAd, so isReady returns false
                // for this instance from then on.
                destroy()
            }

            // 广告数据请求失败
            override fun onNoAd(code: Int, message: String?) {
                // Same path as onAdFailed; only the log text differs.
                MediaPrivateLogger.logError(
                    logTag,
                    "百青藤插屏广告无广告返回: Code= $code, Message=${message ?: "Unknown"}"
                )

                // 记录请求失败事件
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)

                // 接口调用失败
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(data = null, code = code, message = message ?: "Unknown")
                )

                destroy()
            }

            // Cache success only logs. Readiness is read from the SDK ad in isReady.
            override fun onAdCacheSuccess() {
                // 广告素材缓存成功
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告缓存成功")
            }

            // 广告被关闭
            override fun onAdClose() {
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告关闭")
                // Only the base close hook runs; the ad is not destroyed here.
                onClose()
            }

            override fun onLpClosed() {
                MediaPrivateLogger.logError(logTag, "百青藤插屏广告落地页关闭")
            }
        })

        // 记录请求时间
        slotConfig.mediaSlotLog?.insertSlotRequestTime()

        // 竞价时传递参与竞价的最低价
        if (loaderParams.tacticsType == "Bidding") {
            interstitialAd?.setBidFloor(loaderParams.biddingMinimumPrice)
        }

        // 加载广告
        interstitialAd?.load()
    }

    /**
     * 校验竞价价格
     * @param adInfo 广告对象
     * @param mediaRequestParams 请求参数
     * @return 广告是否可用
     */
    private fun validateBiddingPrice(
        adInfo: ExpressInterstitialAd?,
        mediaRequestParams: LoadRequest<InterstitialAd2>
    ): Boolean {

        // 广告对象是否为空
        if (adInfo != null) {

            // 非竞价时直接可用
            if (loaderParams.tacticsType != "Bidding") {
                // Non-bidding loads skip price parsing, price logging and AdReporter, and the ad
                // is kept.
                return true
            }

            // 解析广告价格
            var biddingPrice = 0
            // A null or empty ecpmLevel leaves the parsed price at 0.
            if (!adInfo.ecpmLevel.isNullOrEmpty()) {
                biddingPrice = adInfo.ecpmLevel?.toInt() ?: 0
            }
            // Stores the parsed price on the slot config, keyed by mediaId.
            slotConfig.insertBiddingPrice(mediaId, biddingPrice)

            // 记录竞价广告并上报
            AdReporter.reportInterstitialAd(mediaId, adInfo)

            // 记录日志
            MediaPrivateLogger.info(
                logTag, "百青藤插屏Bidding广告位价格为: " +
                        "SlotKey=${slotConfig.key}, " +
                        "Price=${adInfo.ecpmLevel}"
            )

            // 判断价格是否高于底价
            if (slotConfig.biddingPrice != 0 && slotConfig.biddingPrice >= loaderParams.biddingMinimumPrice) {
                // Reached when slotConfig.biddingPrice is nonzero and at least the floor, for
                // example 600 against a floor of 500. A slot price of 400, or of 0, falls through
                // to the failure path with code 40004.
                return true
            }

            // 请求失败事件
            slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                40004,
                "Bidding广告价格未超过底价: Price=${adInfo.ecpmLevel}"
            )

            // 回调广告加载失败
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    data = null,
                    code = 40004,
                    message = "Bidding广告价格未超过底价: Price=${adInfo.ecpmLevel}"
                )
            )

            // 处理竞价失败
            val biddingFailedData = BiddingFailedData(
                failedType = BiddingFailedType.LossToOtherPartner,
                failedReason = BiddingFailedReason.FloorPrice,
                successPrice = loaderParams.biddingMinimumPrice,
                successPlatform = ""
            )
            // Called before the destroy below, so interstitialAd is still set and biddingFail can
            // reach the SDK. The data names the floor as the winning price and an empty platform.
            // onBiddingFailed therefore takes the fallback platform branch and raises the floor by
            // the premium ratio.
            onBiddingFailed(biddingFailedData)
        } else {

            // 回调广告加载失败
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    data = null,
                    code = 40005,
                    message = "检测广告对象时，广告对象为空"
                )
            )
        }

        // 销毁广告
        destroy()

        // Every path except the two early returns ends here, after the result callback has run and
        // the ad is destroyed. The caller must not go on to handleRequestResult.
        return false
    }

    /**
     * Final step of a usable load: it stamps playStartTime from the monotonic elapsedRealtime
     * clock, logs request success, and hands this proxy to the result callback as data.
     */
    private fun handleRequestResult(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        MediaPrivateLogger.logError(
            logTag,
            "处理百青藤插屏广告结果: ${this@BQTInterstitialMedia.interstitialAd?.hashCode() ?: 0}"
        )

        // 记录广告加载成功的时间
        playStartTime = SystemClock.elapsedRealtime()

        // 记录请求成功事件
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()

        // 接口调用成功
        mediaRequestParams.requestResultWrapper.invoke(MediaResult(data = this))
    }

    /**
     * 广告是否可展示
     */
    override fun isReady(): Boolean {
        // All five conditions must hold: an ad instance exists, the base class reports it is not
        // showing, no exposure failure was seen, the SDK ad reports ready, and the base class
        // reports it is not expired.
        return interstitialAd != null && !isShowing() && !exposureFailed &&
                interstitialAd?.isReady == true && !isExpired()
    }

    override fun show(activity: Activity) {
        // Shows through the SDK ad created in loadAd. Before loadAd or after destroy the field is
        // null and nothing is shown.
        interstitialAd?.show()
    }

    override fun destroy() {
        // The base cleanup runs first, then the SDK ad is released and its reference cleared, so
        // isReady returns false afterwards.
        super.destroy()

        // 销毁广告对象
        interstitialAd?.destroy()
        interstitialAd = null

        // AdReporter is told about this mediaId on every destroy, including the failure paths in
        // the listener and in validateBiddingPrice.
        AdReporter.reportMedia(mediaId)
    }

    /**
     * Bidding-竞价失败
     * @param biddingFailedData 竞价失败数据
     */
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {

        // 是否为竞价
        if (loaderParams.tacticsType == "Bidding") {

            // 拼接扩展字典
            val extendMap =
                LinkedHashMap<String, Any>()

            // 获取竞价成功的价格
            val lossPrice = if (biddingFailedData.successPlatform == this.platform) {
                // A winner from this same platform is reported at its own price. Otherwise the
                // price is raised by the premium ratio, for example 1000 with a ratio of 0.2 gives
                // (1000.0 × 1.2).toInt() = 1200.
                biddingFailedData.successPrice
            } else {
                // 竞价成功价+溢价
                ((biddingFailedData.successPrice.toDouble() * (BiddingConfig.INSTANCE.biddingPremiumRatio + 1)).toInt())
            }
            extendMap["ecpm"] = lossPrice

            // 拼接竞价类型
            when (biddingFailedData.failedType) {

                // 丢给ADX了
                BiddingFailedType.LossToADX -> {
                    // Each branch writes fixed bid_t, adn and ad_n values describing the winner.
                    // For LossToOtherPartner, MapUtil.putPair writes the number and label for the
                    // winning platform key, and unknown keys fall to 10. Failed types not listed
                    // leave these three keys unset.
                    extendMap["bid_t"] = 1
                    extendMap["adn"] = 10
                    extendMap["ad_n"] = "自营"
                }
                // 自己其他的并行广告位
                BiddingFailedType.LossToOwnSlot -> {
                    extendMap["bid_t"] = 1
                    extendMap["adn"] = 9
                    extendMap["ad_n"] = "百度"
                }
                // 自己其他的bidding广告位
                BiddingFailedType.LossToOwnBidding -> {
                    extendMap["bid_t"] = 3
                    extendMap["adn"] = 9
                    extendMap["ad_n"] = "百度"
                }
                // 其他厂商
                BiddingFailedType.LossToOtherPartner -> {
                    extendMap["bid_t"] = 1
                    when (biddingFailedData.successPlatform) {
                        "CSJ" -> {
                            MapUtil.putPair(1, extendMap, "adn", "ad_n", "穿山甲")
                        }

                        "YLH" -> {
                            MapUtil.putPair(2, extendMap, "adn", "ad_n", "广点通")
                        }

                        "BQT" -> {
                            MapUtil.putPair(9, extendMap, "adn", "ad_n", "百度")
                        }

                        "KS" -> {
                            MapUtil.putPair(3, extendMap, "adn", "ad_n", "快手")
                        }

                        else -> {
                            MapUtil.putPair(10, extendMap, "adn", "ad_n", "自营")
                        }
                    }
                }

                else -> {
                }
            }

            // 拼接广告类型
            extendMap["ad_t"] = 4

            // 回传广告时间
            val currentTime = System.currentTimeMillis() / 1000
            // ad_time is in seconds: the current epoch seconds plus GlobalConfig.localTimeInterval.
            extendMap["ad_time"] = currentTime + GlobalConfig.localTimeInterval

            // 失败上报
            val failedReason = when (biddingFailedData.failedReason) {
                // Each failure reason is sent as a fixed text code; any reason not listed is sent
                // as "900".
                BiddingFailedReason.RequestError -> {
                    "100"
                }

                BiddingFailedReason.NoPrice -> {
                    "201"
                }

                BiddingFailedReason.FloorPrice -> {
                    "202"
                }

                BiddingFailedReason.LowPrice -> {
                    "203"
                }

                else -> {
                    "900"
                }
            }
            // The reason goes into the same map as the price, winner, ad type and time fields
            // before the single SDK report below.
            extendMap["reason"] = failedReason

            // 记录日志
            MediaPrivateLogger.info(
                logTag,
                "上报百青藤插屏Bidding广告竞价失败: " +
                        "SlotKey=${slotConfig.key}, " +
                        "Price=${getSlotPrice()}, " +
                        "WinPrice=${lossPrice}"
            )

            // 上报
            interstitialAd?.biddingFail(extendMap) { result, message, extraParams ->
                logBiddingFailReport(result, message, extraParams)
            }
        }
    }

    /**
     * Receives the SDK's answer to the failure report and only logs the result, the message and
     * the extra params as JSON, so a rejected report is not retried.
     */
    private fun logBiddingFailReport(
        result: Boolean,
        message: String?,
        extraParams: HashMap<*, *>?
    ) {
        MediaPrivateLogger.info(
            logTag,
            "百青藤插屏Bidding广告竞价失败上报结果: " +
                    "Result=${result}, " +
                    "Message=$message, " +
                    "ExtraParams=${extraParams?.toJson()}"
        )
    }

    /**
     * Bidding-竞价成功
     * @param biddingSuccessData 竞价成功数据
     */
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {

        // 是否为竞价
        if (loaderParams.tacticsType == "Bidding") {

            // 拼接扩展字典
            val extendMap =
                LinkedHashMap<String, Any>()

            // 获取竞败价格
            val lossPrice = if (biddingSuccessData.failedPlatform == this.platform) {
                // Worked example: failedPrice 500, slot price 1000 and premium ratio 0.2 give
                // max(500, (1000.0 × 0.8).toInt()) = 800.
                biddingSuccessData.failedPrice
            } else {
                // 竞败价格不低于当前广告位价格扣除溢价后的值
                (biddingSuccessData.failedPrice.coerceAtLeast((getSlotPrice().toDouble() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt()))
            }
            extendMap["ecpm"] = lossPrice

            // 拼接竞败平台
            when (biddingSuccessData.failedPlatform) {
                "CSJ" -> {
                    // Unlike onBiddingFailed, the platform pair is always written here, keyed by
                    // the losing platform. Unknown keys map to 10.
                    MapUtil.putPair(1, extendMap, "adn", "ad_n", "穿山甲")
                }

                "YLH" -> {
                    MapUtil.putPair(2, extendMap, "adn", "ad_n", "广点通")
                }

                "BQT" -> {
                    MapUtil.putPair(9, extendMap, "adn", "ad_n", "百度")
                }

                "KS" -> {
                    MapUtil.putPair(3, extendMap, "adn", "ad_n", "快手")
                }

                else -> {
                    MapUtil.putPair(10, extendMap, "adn", "ad_n", "自营")
                }
            }

            // 拼接广告类型
            extendMap["ad_t"] = 4

            // 回传广告时间
            val currentTime = System.currentTimeMillis() / 1000
            // Epoch seconds plus GlobalConfig.localTimeInterval, the same formula as in
            // onBiddingFailed.
            extendMap["ad_time"] = currentTime + GlobalConfig.localTimeInterval

            // 根据竞败策略类型确定竞价类型
            val biddingType = if (biddingSuccessData.failedTacticsType == "Parallel") {
                // A losing slot with tactics type "Parallel" gives bid_t 1. Any other tactics type
                // gives 3.
                1
            } else {
                3
            }
            extendMap["bid_t"] = biddingType

            // 记录日志
            MediaPrivateLogger.info(
                logTag,
                "上报百青藤插屏Bidding广告竞价成功: " +
                        "SlotKey=${slotConfig.key}, " +
                        "Price=${getSlotPrice()}, " +
                        "LossPrice=${lossPrice}"
            )

            // 上报
            interstitialAd?.biddingSuccess(extendMap) { result, message, extraParams ->
                logBiddingSuccessReport(result, message, extraParams)
            }
        }
    }

    /**
     * Receives the SDK's answer to the success report and only logs it, serialising the extra
     * params to JSON when present.
     */
    private fun logBiddingSuccessReport(
        result: Boolean,
        message: String?,
        extraParams: HashMap<*, *>?
    ) {
        MediaPrivateLogger.info(
            logTag,
            "百青藤插屏Bidding广告竞价成功上报结果: " +
                    "Result=${result}, " +
                    "Message=$message, " +
                    "ExtraParams=${extraParams?.toJson()}"
        )
    }
}
