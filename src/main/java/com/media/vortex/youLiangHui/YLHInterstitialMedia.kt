/*
 * Wraps the SDK's UnifiedInterstitialAD as a MediaInterstitialProxy that loads, bids on and shows
 * interstitial ads. loadAd builds the SDK ad with a listener whose callbacks drive the rest:
 * render success passes through checkBiddingAd and then notifyLoadSuccess, while request or render
 * failure reports an error result, a bidding loss and destroy. Every load outcome reaches the
 * caller through mediaRequestParams.requestResultWrapper. The bidding win and loss callbacks send
 * SDK notifications only when loaderParams.tacticsType is "Bidding", and show always runs the SDK
 * show on the main thread.
 */
package com.media.vortex.youLiangHui

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.youLiangHui.ads.AdReporter
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.media.type.interstitial.MediaInterstitialProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class YLHInterstitialMedia(slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams) : MediaInterstitialProxy(slotConfig) {

    private val logTag = YLHInterstitialMedia::class.java.simpleName

    /**
     * Holds the SDK ad from loadAd until destroy sets it back to null, and every later access is
     * null-safe, so calls made after destroy do nothing.
     */
    private var interstitialAD: UnifiedInterstitialAD? = null

    private val platformName = "YLH"

    private val mediaSlotConfig = slotConfig

    /**
     * Mutable so bindController can swap the params; the bidding checks and event reports read the
     * current value.
     */
    private var loaderParams = mediaLoaderParams

    @Suppress("DEPRECATION")
    override fun getAdController(): MediaLoaderParams {
        return loaderParams
    }

    override fun bindController(mediaLoaderParams: MediaLoaderParams) {
        loaderParams = mediaLoaderParams
    }

    /**
     * Copies the SDK's extra info into a new HashMap, or returns null when there is no ad or no
     * info.
     */
    override fun getExtraParams(): HashMap<String, Any>? {
        return interstitialAD?.extraInfo?.let { HashMap(it) }
    }

    /**
     * Ready only when an ad object exists, isExpired is false, the SDK reports it valid, and
     * isLoaded is false.
     */
    override fun isReady(): Boolean {
        return interstitialAD != null && !isExpired && interstitialAD?.isValid == true && !isLoaded
    }

    /**
     * Runs the base destroy first, then releases the SDK ad and nulls the field so isReady turns
     * false, then reports the media id through AdReporter.
     */
    override fun destroy() {
        super.destroy()
        interstitialAD?.destroy()
        interstitialAD = null
        AdReporter.reportMedia(mediaId)
    }

    @Suppress("DEPRECATION")
    override fun getPlatform(): String {
        return platformName
    }

    @Suppress("DEPRECATION")
    override fun getSlotConfig(): MediaSlotConfig {
        return mediaSlotConfig
    }

    /**
     * Creates the SDK ad bound to the request's activity and slot id, sets video options, records
     * the request time and starts the load that matches the slot show type. The result arrives
     * later through the listener callbacks.
     */
    fun loadAd(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        interstitialAD = UnifiedInterstitialAD(mediaRequestParams.activity, mediaSlotConfig.slotId, object : UnifiedInterstitialADListener {

            override fun onADReceive() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告加载完毕")
            }

            override fun onADExposure() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告曝光")

                onShow()

                // The parser params and the show event are only set or sent when tryStartTask
                // returns true, but the aggregate state log below runs on every exposure.
                if (tryStartTask()) {
                    getMediaParserParams()["media_cpm"] = mediaSlotConfig.price
                    getMediaParserParams()["media_slot_id"] = mediaSlotConfig.slotId
                    getMediaParserParams()["media_slot_platform"] = mediaSlotConfig.slotPlatform
                    EventReporter.dispatchAdEvent("show", mediaSlotConfig, loaderParams)
                }

                MediaCommonHelper.logAggregateAdState("show", mediaSlotConfig, loaderParams)
            }

            override fun onADClicked() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告点击")

                onClick()

                // The click event is gated by tryFinish, while onClick and the aggregate log run
                // on every click.
                if (tryFinish()) {
                    EventReporter.dispatchAdEvent("click", mediaSlotConfig, loaderParams)
                }

                MediaCommonHelper.logAggregateAdState("click", mediaSlotConfig, loaderParams)
            }

            override fun onADClosed() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告关闭")
                onClose()
            }

            override fun onADLeftApplication() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告点击离开应用")
            }

            override fun onADOpened() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告展开")
            }

            @Suppress("DEPRECATION")
            override fun onVideoCached() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告视频素材缓存完毕")
            }

            // A null error falls back to code -1 and an empty message in the log, the slot log and
            // the result.
            override fun onNoAD(adError: AdError?) {
                MediaPrivateLogger.logError(logTag, "优量汇插屏广告请求失败: Code=${adError?.errorCode ?: -1}, Message=${adError?.errorMsg ?: ""}")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(adError?.errorCode ?: -1, adError?.errorMsg)
                mediaRequestParams.requestResultWrapper(MediaResult(null, adError?.errorCode ?: -1, adError?.errorMsg ?: ""))
                // In bidding mode a failed request counts as a loss with reason RequestError,
                // which onBiddingFailed sends as adnId 2 and lossReason 2. Because successPrice is
                // 0 and the platform is empty, winPrice works out to 0 × (ratio + 1) = 0.
                if (loaderParams.tacticsType == "Bidding") {
                    onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""))
                }
                // Tears the ad down after the failure is reported, so this instance is not ready
                // afterwards.
                destroy()
            }

            // Render failure is reported the same way as a request failure, but with the fixed
            // code 40006.
            override fun onRenderFail() {
                MediaPrivateLogger.logError(logTag, "优量汇插屏广告渲染失败")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40006, "优量汇插屏广告渲染失败")
                mediaRequestParams.requestResultWrapper(MediaResult(null, 40006, "优量汇插屏广告渲染失败"))
                if (loaderParams.tacticsType == "Bidding") {
                    onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""))
                }
                destroy()
            }

            // Load success is signalled here, after rendering, and not in onADReceive. It is
            // signalled only if the bidding check passes.
            override fun onRenderSuccess() {
                MediaPrivateLogger.info(logTag, "优量汇插屏广告渲染成功")
                if (checkBiddingAd(interstitialAD, mediaRequestParams)) {
                    notifyLoadSuccess(mediaRequestParams)
                }
            }
        })

        // Only "WIFI" and "NEVER" are matched. Any other value picks ALWAYS.
        val autoPlayPolicy = when (mediaRequestParams.slotRequestParams.videoAutoPlay) {
            "WIFI" -> {
                VideoOption.AutoPlayPolicy.WIFI
            }
            "NEVER" -> {
                VideoOption.AutoPlayPolicy.NEVER
            }
            else -> {
                VideoOption.AutoPlayPolicy.ALWAYS
            }
        }
        // Mute and autoplay options must be set on the ad before the load calls below.
        val videoOption = VideoOption.Builder().setAutoPlayMuted(mediaRequestParams.slotRequestParams.videoMutePlay).setAutoPlayPolicy(autoPlayPolicy).build()
        interstitialAD?.setVideoOption(videoOption)
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestTime()
        // "FullScreen" uses the full-screen load and any other show type uses the normal load.
        // showAd must later use the show call that matches this load.
        @Suppress("DEPRECATION")
        if (mediaSlotConfig.slotShowType == "FullScreen") {
            interstitialAD?.loadFullScreenAD()
        } else {
            interstitialAD?.loadAD()
        }
    }

    /**
     * Returns false after it has already sent an error result and destroyed the ad, so the caller
     * only needs to skip the success path. A null ad gives code 40005.
     */
    @Suppress("DEPRECATION")
    private fun checkBiddingAd(interstitialAd: UnifiedInterstitialAD?, mediaRequestParams: LoadRequest<InterstitialAd2>): Boolean {
        if (interstitialAd == null) {
            mediaRequestParams.requestResultWrapper(MediaResult(null, 40005, "检测广告对象时，广告对象为空"))
            destroy()
            return false
        }

        // In bidding mode the SDK ecpm is recorded on the slot and reported before the floor
        // check.
        if (loaderParams.tacticsType == "Bidding") {

            mediaSlotConfig.insertBiddingPrice(mediaId, interstitialAd.ecpm)

            AdReporter.reportUnifiedInterstitialAd(mediaId, interstitialAd)

            MediaPrivateLogger.info(logTag, "广点通插屏Bidding广告位价格为: SlotKey=${mediaSlotConfig.key}, Price=${interstitialAd.ecpm}")

            // Fails when the slot's bidding price is 0 or below the minimum. For example, with a
            // minimum of 500 a price of 400 fails, is reported as a FloorPrice loss carrying 500,
            // and returns code 40004.
            if (mediaSlotConfig.biddingPrice == 0 || mediaSlotConfig.biddingPrice < loaderParams.biddingMinimumPrice) {
                onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.FloorPrice, loaderParams.biddingMinimumPrice, ""))
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40004, "Bidding广告价格未超过底价: Price=${interstitialAd.ecpm}")
                mediaRequestParams.requestResultWrapper(MediaResult(null, 40004, "Bidding广告价格未超过底价: Price=${interstitialAd.ecpm}"))
                destroy()
                return false
            }
        }

        return true
    }

    /**
     * Stamps playStartTime with elapsedRealtime, a monotonic clock, and then hands this instance
     * to the caller as the successful result.
     */
    private fun notifyLoadSuccess(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        playStartTime = SystemClock.elapsedRealtime()
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper(MediaResult(this))
    }

    /**
     * The SDK show calls run on the main thread. Calls from any other thread are posted there
     * through runMainThread.
     */
    override fun show(activity: Activity) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showAd(activity)
        } else {
            runMainThread {
                showAd(activity)
            }
        }
    }

    /**
     * Only "FullScreen" and "HalfScreen" are shown. Any other show type reports a slot exception
     * with code 40002 and shows nothing.
     */
    @Suppress("DEPRECATION")
    private fun showAd(activity: Activity) {
        when (mediaSlotConfig.slotShowType) {
            "FullScreen" -> {
                interstitialAD?.showFullScreenAD(activity)
            }
            "HalfScreen" -> {
                interstitialAD?.show(activity)
            }
            else -> {
                EventReporter.reportSlotException(mediaSlotConfig, loaderParams, 40002, "聚合广告位中包含不合法的广告展示类型: ShowType=${mediaSlotConfig.slotShowType}")
            }
        }
    }

    /**
     * Builds the loss notification map with winPrice, adnId and lossReason, and sends it to the
     * SDK only in bidding mode.
     */
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        if (loaderParams.tacticsType == "Bidding") {

            val hashMap = HashMap<String, Any>()

            // If this platform won, its price is passed through unchanged. Otherwise the winner's
            // price is raised by the premium ratio, so with a ratio of 0.1 a price of 1000 becomes
            // (1000 × 1.1).toInt() = 1100.
            val winPrice: Int = if (biddingFailedData.successPlatform == "YLH") {
                biddingFailedData.successPrice
            } else {
                (biddingFailedData.successPrice * (BiddingConfig.INSTANCE.biddingPremiumRatio + 1)).toInt()
            }
            hashMap["winPrice"] = winPrice

            // Failure types outside these four leave adnId out of the map.
            when (biddingFailedData.failedType) {
                BiddingFailedType.LossToOwnSlot -> hashMap["adnId"] = 1
                BiddingFailedType.LossToOwnBidding -> hashMap["adnId"] = 4
                BiddingFailedType.LossToOtherPartner -> hashMap["adnId"] = 2
                BiddingFailedType.LossToADX -> hashMap["adnId"] = 3
                else -> {}
            }

            // LowPrice and FloorPrice both map to 1, and any unlisted reason maps to 10001.
            when (biddingFailedData.failedReason) {
                BiddingFailedReason.NoCompetition -> hashMap["lossReason"] = 101
                BiddingFailedReason.LowPrice, BiddingFailedReason.FloorPrice -> hashMap["lossReason"] = 1
                BiddingFailedReason.RequestError -> hashMap["lossReason"] = 2
                else -> hashMap["lossReason"] = 10001
            }

            MediaPrivateLogger.logError(logTag, "上报广点通插屏Bidding广告竞价失败: SlotKey=${mediaSlotConfig.key}, Price=${getECPM()}, WinPrice=$winPrice")

            interstitialAD?.sendLossNotification(hashMap)
        }
    }

    /**
     * In bidding mode, tells the SDK our expected cost (getECPM) and the highest losing price.
     */
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        if (loaderParams.tacticsType == "Bidding") {

            val hashMap = HashMap<String, Any>()

            // For another platform, the losing price is raised to at least ecpm × (1 − ratio). For
            // example, with ecpm 1000, ratio 0.1 and failedPrice 500, the result is max(500, 900)
            // = 900.
            val lossPrice: Int = if (biddingSuccessData.failedPlatform == "YLH") {
                biddingSuccessData.failedPrice
            } else {
                biddingSuccessData.failedPrice.coerceAtLeast((getECPM() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt())
            }

            hashMap["expectCostPrice"] = getECPM()
            hashMap["highestLossPrice"] = lossPrice

            MediaPrivateLogger.logError(logTag, "上报广点通插屏Bidding广告竞价成功: SlotKey=${mediaSlotConfig.key}, Price=${getECPM()}, LossPrice=$lossPrice")

            interstitialAD?.sendWinNotification(hashMap)
        }
    }
}
