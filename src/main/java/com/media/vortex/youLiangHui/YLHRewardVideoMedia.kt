/*
 * Wraps a GDT RewardVideoAD in the reward video proxy so the mediation layer can request, price,
 * show and tear it down. loadAd builds the ad object with an anonymous listener and starts
 * loading, and from then on that listener drives the flow. The request is answered through
 * requestResultWrapper, either when the video is cached and validateAd passes, or in onError. The
 * auction result arrives later through onBiddingSuccess or onBiddingFailed, which turn it into GDT
 * win or loss notifications. destroy, called on every failed request, drops the ad object, so the
 * null-safe calls on rewardVideoAD that follow do nothing.
 */
package com.media.vortex.youLiangHui

import android.app.Activity
import android.os.SystemClock
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.splash2.SplashAd2
import cn.almenex.vortex.youLiangHui.ads.AdReporter
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.runBackgroundThread
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.media.type.rewardVideo.MediaRewardVideoProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.youLiangHui.parse.YLHParserRewardVideo
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError

/**
 * 优量汇激励视频广告: loads one GDT reward video for the slot, checks a bidding slot's price against
 * the floor, and forwards show, click, reward and close to the proxy's callbacks and reports.
 */
class YLHRewardVideoMedia(slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams) :
    MediaRewardVideoProxy(slotConfig) {

    /**
     * Kept as its own property so the listener and the bidding methods can read the slot's log,
     * key and bidding price.
     */
    private val slotConfig: MediaSlotConfig = slotConfig

    override val platformName: String = "YLH"

    override var loaderParams: MediaLoaderParams = mediaLoaderParams

    private val logTag = "YLHRewardVideoMedia"

    /**
     * Null before loadAd and after destroy; every use goes through a safe call, so a destroyed ad
     * quietly skips show and notifications.
     */
    private var rewardVideoAD: RewardVideoAD? = null

    /**
     * Null until loadAd has created an ad object.
     */
    override fun getMediaExtraInfo(): Map<String, Any>? = rewardVideoAD?.extraInfo

    fun loadAd(mediaRequestParams: LoadRequest<SplashAd2>) {
        // The request start is stamped in the slot log before the ad object exists, so the success
        // or failure entries written later pair with it.
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        // GDT takes a volume-on flag, so the mute setting is inverted: videoMutePlay true gives
        // volumeOn false.
        val volumeOn = !mediaRequestParams.slotRequestParams.videoMutePlay
        rewardVideoAD = RewardVideoAD(mediaRequestParams.context, slotConfig.slotId, object : RewardVideoADListener {
            override fun onADLoad() {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告加载完毕")
            }

            // Success is reported only here, once the video is cached, and not in onADLoad, so the
            // caller never receives an ad whose video still has to download.
            override fun onVideoCached() {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告视频缓存完毕")
                if (validateAd(mediaRequestParams)) {
                    // elapsedRealtime is a monotonic clock, so changes to the device's wall clock
                    // do not shift the stored request time.
                    requestTime = SystemClock.elapsedRealtime()
                    slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                    // Parsing runs on a background thread, so it does not delay the result handed
                    // back on the next line.
                    runBackgroundThread { YLHParserRewardVideo.handleParseRewardVideo(rewardVideoAD, paramsMap) }
                    mediaRequestParams.requestResultWrapper(MediaResult(data = this@YLHRewardVideoMedia))
                }
            }

            override fun onADShow() {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告展示")
            }

            // The exposure, not onADShow, counts as the show: recordShowEvent runs first, the show
            // event is dispatched only while isShowValid holds, and the aggregate state is logged
            // either way.
            override fun onADExpose() {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告曝光")
                recordShowEvent()
                if (isShowValid) {
                    EventReporter.dispatchAdEvent("show", slotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("show", slotConfig, loaderParams)
            }

            override fun onReward(map: Map<String, Any>?) {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告奖励下发: TransId=${map?.get("transId")}")
                // Both reward flags are set before the report, so isAwardVerified is read after
                // this reward has been applied.
                rewardVerify = true
                applyRewardResult(true)
                EventReporter.reportRewardReceived(isAwardVerified, slotConfig, loaderParams)
            }

            // Same pattern as the exposure: the click is recorded, dispatched only when
            // isClickValid holds, and logged to the aggregate state in every case.
            override fun onADClick() {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告点击")
                recordClickEvent()
                if (isClickValid) {
                    EventReporter.dispatchAdEvent("click", slotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("click", slotConfig, loaderParams)
            }

            override fun onVideoComplete() {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告播放完成")
                playbackFinished = true
            }

            override fun onADClose() {
                MediaPrivateLogger.info(logTag, "优量汇激励视频广告关闭")
                // At close the reward verification is reported with the current isAwardVerified,
                // and then the ad's resources are released.
                EventReporter.reportRewardVerify(isAwardVerified, slotConfig, loaderParams)
                releaseAdResources()
            }

            override fun onError(adError: AdError?) {
                // A null AdError becomes code -1 with an empty message, so the log, the slot log
                // and the result always carry values.
                val code = adError?.errorCode ?: -1
                val message = adError?.errorMsg ?: ""
                MediaPrivateLogger.logError(logTag, "优量汇激励视频广告请求失败: Code=$code, Message=$message")
                // A still-valid ad, or one being shown, means the request already succeeded; the
                // error is reported as exception 40007 and the method returns without failing the
                // request, sending a loss notice or destroying.
                if (rewardVideoAD?.isValid == true || isShowing()) {
                    // An error after loading is a play error, not a failed request
                    EventReporter.reportSlotException(slotConfig, loaderParams, 40007, "优量汇激励视频广告播放异常: Code=$code, Message=$message")
                    return
                }
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = code, message = message))
                // A failed bidding request reports a loss with reason RequestError and price 0
                // before destroy runs, because the loss notification needs the ad object that
                // destroy clears.
                if (loaderParams.tacticsType == "Bidding") {
                    onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""))
                }
                destroy()
            }
        }, volumeOn)
        rewardVideoAD?.loadAD()
    }

    /** A bidding slot's ad must carry a price at or above the floor; below it the request fails with 40004. */
    private fun validateAd(mediaRequestParams: LoadRequest<SplashAd2>): Boolean {
        // Copied into a local so the null check and the price reads below all see the same object.
        val ad = rewardVideoAD
        if (ad == null) {
            mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = 40005, message = "检测广告对象时，广告对象为空"))
            destroy()
            return false
        }
        if (loaderParams.tacticsType == "Bidding") {
            // The floor check below reads slotConfig.biddingPrice rather than ad.ecpm, so it has
            // to run after this call receives the ecpm.
            slotConfig.insertBiddingPrice(getMediaId(), ad.ecpm)
            AdReporter.reportRewardVideoAd(getMediaId(), ad)
            MediaPrivateLogger.info(logTag, "优量汇激励视频Bidding广告位价格为: SlotKey=${slotConfig.key}, Price=${ad.ecpm}")
            // A price of 0 always fails, and so does any price under the floor: with
            // biddingMinimumPrice 500, a price of 480 fails with 40004 while 500 passes.
            if (slotConfig.biddingPrice == 0 || slotConfig.biddingPrice < loaderParams.biddingMinimumPrice) {
                onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.FloorPrice, loaderParams.biddingMinimumPrice, ""))
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(40004, "Bidding广告价格未超过底价: Price=${ad.ecpm}")
                mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = 40004, message = "Bidding广告价格未超过底价: Price=${ad.ecpm}"))
                destroy()
                return false
            }
        }
        return true
    }

    /**
     * Ready only while GDT still reports the ad valid, the ad has not expired and isLoaded()
     * returns false.
     */
    override fun isAdReady(): Boolean = rewardVideoAD?.isValid == true && !isExpired() && !isLoaded()

    override fun show(activity: Activity) {
        // GDT's showAD is posted to the main thread; the activity argument is not used.
        runMainThread {
            rewardVideoAD?.showAD()
        }
    }

    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        // Non-bidding slots send no win notification.
        if (loaderParams.tacticsType == "Bidding") {
            // As for the interstitial: the second price never falls below this ad's price reduced
            // by the premium ratio unless the loser is this platform
            val lossPrice = if (biddingSuccessData.failedPlatform == platformName) {
                biddingSuccessData.failedPrice
            } else {
                biddingSuccessData.failedPrice.coerceAtLeast((getECPM() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt())
            }
            MediaPrivateLogger.logError(logTag, "上报广点通激励视频Bidding广告竞价成功: SlotKey=${slotConfig.key}, Price=${getECPM()}, LossPrice=$lossPrice")
            rewardVideoAD?.sendWinNotification(hashMapOf<String, Any>("expectCostPrice" to getECPM(), "highestLossPrice" to lossPrice))
        }
    }

    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        if (loaderParams.tacticsType == "Bidding") {
            val hashMap = HashMap<String, Any>()
            // Another platform's winning price is raised by the premium ratio and truncated, so
            // successPrice 1000 with ratio 0.1 is sent as 1100; this platform's own win price is
            // sent unchanged.
            val winPrice: Int = if (biddingFailedData.successPlatform == platformName) {
                biddingFailedData.successPrice
            } else {
                (biddingFailedData.successPrice * (BiddingConfig.INSTANCE.biddingPremiumRatio + 1)).toInt()
            }
            hashMap["winPrice"] = winPrice
            // Each known failure type maps to GDT's adnId 1 to 4; any other type leaves adnId out
            // of the map.
            when (biddingFailedData.failedType) {
                BiddingFailedType.LossToOwnSlot -> hashMap["adnId"] = 1
                BiddingFailedType.LossToOwnBidding -> hashMap["adnId"] = 4
                BiddingFailedType.LossToOtherPartner -> hashMap["adnId"] = 2
                BiddingFailedType.LossToADX -> hashMap["adnId"] = 3
                else -> {}
            }
            // Low price and floor price both map to 1, request error to 2, no competition to 101,
            // and every other reason to 10001.
            when (biddingFailedData.failedReason) {
                BiddingFailedReason.NoCompetition -> hashMap["lossReason"] = 101
                BiddingFailedReason.LowPrice, BiddingFailedReason.FloorPrice -> hashMap["lossReason"] = 1
                BiddingFailedReason.RequestError -> hashMap["lossReason"] = 2
                else -> hashMap["lossReason"] = 10001
            }
            MediaPrivateLogger.logError(logTag, "上报广点通激励视频Bidding广告竞价失败: SlotKey=${slotConfig.key}, Price=${getECPM()}, WinPrice=$winPrice")
            rewardVideoAD?.sendLossNotification(hashMap)
        }
    }

    override fun destroy() {
        // The base cleanup runs first, then the ad reference is cleared and the media id is
        // reported, so getMediaId is read after super.destroy.
        super.destroy()
        rewardVideoAD = null
        AdReporter.reportMedia(getMediaId())
    }
}
