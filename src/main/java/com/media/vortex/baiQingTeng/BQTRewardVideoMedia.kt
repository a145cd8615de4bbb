/*
 * Wraps one Baidu RewardVideoAd for a single slot. loadAd creates the ad with a listener, sets the
 * app id and bid floor, and starts the load. The caller gets this object only after the video is
 * cached and validateAd passes. Every load failure reports a code and calls destroy. At runtime,
 * the SDK callbacks go through the base class's recordShowEvent, recordClickEvent,
 * applyRewardResult and releaseAdResources, so once-only filtering and callback delivery live in
 * MediaRewardVideoProxy.
 */
package com.media.vortex.baiQingTeng

import android.app.Activity
import android.os.SystemClock
import cn.almenex.vortex.baiQingTeng.ad.AdReporter
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.splash2.SplashAd2
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.media.type.rewardVideo.MediaRewardVideoProxy
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * 百青藤激励视频广告: loads one Baidu reward video for the slot, checks a bidding slot's price
 * against the floor, and forwards show, click, reward and close to the proxy's callbacks and reports.
 */
class BQTRewardVideoMedia(slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams) :
    MediaRewardVideoProxy(slotConfig) {

    private val slotConfig: MediaSlotConfig = slotConfig

    override val platformName: String = "BQT"

    override var loaderParams: MediaLoaderParams = mediaLoaderParams

    private val logTag = "BQTRewardVideoMedia"

    /**
     * Null before loadAd and after destroy. While it is null, isAdReady returns false, show does
     * nothing, and validateAd fails with 40005.
     */
    private var rewardVideoAd: RewardVideoAd? = null

    fun loadAd(mediaRequestParams: LoadRequest<SplashAd2>) {
        // The request time is stamped before the SDK object exists, so the slot log measures the
        // whole load, including creation.
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        rewardVideoAd = RewardVideoAd(mediaRequestParams.activity, slotConfig.slotId, object : RewardVideoAd.RewardVideoAdListener {
            // Only logs. The result is held back until onVideoDownloadSuccess, so the caller never
            // receives an ad whose video is not yet cached.
            override fun onAdLoaded() {
                MediaPrivateLogger.info(logTag, "百青藤激励视频广告加载完毕")
            }

            override fun onVideoDownloadSuccess() {
                MediaPrivateLogger.info(logTag, "百青藤激励视频广告视频缓存完毕")
                // On false, validateAd has already sent the failure result and destroyed the ad,
                // so nothing else is done here.
                if (validateAd(mediaRequestParams)) {
                    // This timestamp starts the base class's cache timeout in isLoaded and is also
                    // returned by getStartTime and getDelayTime.
                    requestTime = SystemClock.elapsedRealtime()
                    slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                    mediaRequestParams.requestResultWrapper(MediaResult(data = this@BQTRewardVideoMedia))
                }
            }

            override fun onVideoDownloadFailed() {
                MediaPrivateLogger.logError(logTag, "百青藤激励视频广告视频缓存失败")
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(40009, "百青藤激励视频广告素材缓存失败")
                mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = 40009, message = "百青藤激励视频广告素材缓存失败"))
                destroy()
            }

            override fun onAdFailed(reason: String?) {
                MediaPrivateLogger.logError(logTag, "百青藤激励视频广告请求失败: Message=${reason.orEmpty()}")
                // The same callback can fire during playback. Once the ad counts as shown, the
                // failure becomes slot exception 40007 and the method returns early: no second
                // load result is sent and the ad is not destroyed mid-show.
                if (isShowing()) {
                    EventReporter.reportSlotException(slotConfig, loaderParams, 40007, "百青藤激励视频广告播放异常: Message=${reason.orEmpty()}")
                    return
                }
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(-1, reason)
                mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = -1, message = reason.orEmpty()))
                destroy()
            }

            override fun onAdShow() {
                MediaPrivateLogger.info(logTag, "百青藤激励视频广告展示")
                recordShowEvent()
                // isShowValid is true only on the first onAdShow, so a repeated show callback does
                // not dispatch a second "show" event. The aggregate state is still logged on every
                // call.
                if (isShowValid) {
                    EventReporter.dispatchAdEvent("show", slotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("show", slotConfig, loaderParams)
            }

            override fun onAdClick() {
                MediaPrivateLogger.info(logTag, "百青藤激励视频广告点击")
                recordClickEvent()
                if (isClickValid) {
                    EventReporter.dispatchAdEvent("click", slotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("click", slotConfig, loaderParams)
            }

            override fun onPlayCompletion() {
                MediaPrivateLogger.info(logTag, "百青藤激励视频广告播放完成")
                playbackFinished = true
            }

            override fun onRewardVerify(verify: Boolean) {
                MediaPrivateLogger.info(logTag, "百青藤激励视频广告奖励验证: $verify")
                // applyRewardResult must run before the report, because the report reads
                // isAwardVerified, which only applyRewardResult sets.
                rewardVerify = verify
                applyRewardResult(verify)
                EventReporter.reportRewardReceived(isAwardVerified, slotConfig, loaderParams)
            }

            override fun onAdClose(playScale: Float) {
                MediaPrivateLogger.info(logTag, "百青藤激励视频广告关闭")
                // Reports the final reward state on every close. releaseAdResources then fires the
                // close callback at most once.
                EventReporter.reportRewardVerify(isAwardVerified, slotConfig, loaderParams)
                releaseAdResources()
            }
        })
        // The app sid is set only when the slot config carries one.
        if (slotConfig.slotAppId.isNotEmpty()) {
            rewardVideoAd?.setAppSid(slotConfig.slotAppId)
        }
        // The floor is set only for "Bidding" tactics. validateAd repeats the same check on the
        // returned price.
        if (loaderParams.tacticsType == "Bidding") {
            rewardVideoAd?.setBidFloor(loaderParams.biddingMinimumPrice)
        }
        rewardVideoAd?.load()
    }

    /** A bidding slot's ad must carry a price at or above the floor; below it the request fails with 40004. */
    private fun validateAd(mediaRequestParams: LoadRequest<SplashAd2>): Boolean {
        val ad = rewardVideoAd
        if (ad == null) {
            // Reached when destroy ran before the video finished caching.
            mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = 40005, message = "检测广告对象时，广告对象为空"))
            destroy()
            return false
        }
        if (loaderParams.tacticsType == "Bidding") {
            // A null or empty ecpmLevel counts as price 0.
            val price = if (ad.ecpmLevel.isNullOrEmpty()) 0 else ad.ecpmLevel.toInt()
            slotConfig.insertBiddingPrice(getMediaId(), price)
            AdReporter.reportRewardVideoAd(getMediaId(), ad)
            MediaPrivateLogger.info(logTag, "百青藤激励视频Bidding广告位价格为: SlotKey=${slotConfig.key}, Price=${ad.ecpmLevel}")
            // The check reads slotConfig.biddingPrice as left by insertBiddingPrice, not the local
            // price. Example: with floor 500, a stored price of 480 fails with 40004. A stored
            // price of 0 fails at any floor.
            if (slotConfig.biddingPrice == 0 || slotConfig.biddingPrice < loaderParams.biddingMinimumPrice) {
                onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.FloorPrice, loaderParams.biddingMinimumPrice, ""))
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(40004, "Bidding广告价格未超过底价: Price=${ad.ecpmLevel}")
                mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = 40004, message = "Bidding广告价格未超过底价: Price=${ad.ecpmLevel}"))
                destroy()
                return false
            }
        }
        return true
    }

    /**
     * Ready needs three things: the SDK reports ready, the ad has not been shown (isExpired), and
     * the cache has not timed out (isLoaded). Example: timeout 30, requestTime 10000, now 45000
     * gives 35000 > 30000, so the ad is not ready.
     */
    override fun isAdReady(): Boolean = rewardVideoAd?.isReady == true && !isExpired() && !isLoaded()

    override fun show(activity: Activity) {
        // The SDK show is posted to the main thread. If destroy ran first, the null reference
        // makes it do nothing.
        runMainThread {
            rewardVideoAd?.show()
        }
    }

    /**
     * The base destroy clears the show, click, close, reward and improve callbacks before the SDK
     * reference is dropped and the media id is reported.
     */
    override fun destroy() {
        super.destroy()
        rewardVideoAd = null
        AdReporter.reportMedia(getMediaId())
    }
}
