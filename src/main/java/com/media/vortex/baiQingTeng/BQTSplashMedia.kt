/*
 * Wraps a Baidu mobads SplashAd so the framework can load it, check bidding prices, show it and
 * close it. loadAd builds the request, attaches a listener and starts loading. The listener
 * answers the caller's request once the ad material is cached, and under bidding only if the price
 * passes the floor. show parks this instance in AdRuntimeHolder and starts MediaSplashActivity;
 * attachTo renders the ad into a container. The dismiss, landing-page-close and skip callbacks and
 * an activity-resume watcher share the clicked, dismissArmed and closeHandled flags, so
 * performClose runs at most once.
 */
package com.media.vortex.baiQingTeng

import android.annotation.SuppressLint
import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup

import cn.almenex.vortex.baiQingTeng.ad.AdReporter
import cn.almenex.vortex.baiQingTeng.text.MapUtil
import cn.almenex.vortex.baiQingTeng.text.createBuilder
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.ad2.BaseMediaAd
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.ext.toJson
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleListener

import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.common.MediaToastHelper
import com.media.vortex.basic.media.type.splash.activity.MediaSplashActivity
import com.media.vortex.basic.private_.MediaPrivateLogger

import java.util.LinkedHashMap

/**
 * One instance serves one splash request. splashAd is null before loadAd and after destroy, and
 * methods that touch it either check for null or use safe calls.
 */
@SuppressLint("ViewConstructor")
class BQTSplashMedia(private val activity: Activity, slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams) : BaseMediaAd(slotConfig), BannerAd {

    private val mediaSlotConfig: MediaSlotConfig = slotConfig
    /**
     * A var because bindController can replace it. Its tacticsType value "Bidding" switches on the
     * bid floor, the price check in verifyBidding and both bidding reports.
     */
    private var loaderParams: MediaLoaderParams = mediaLoaderParams
    private var splashAd: SplashAd? = null
    // false while a click is being handled, so the next dismiss/close event only re-arms it
    private var dismissArmed = true
    /**
     * Computed on every access from the class's simple name, not stored.
     */
    private val tag: String
        get() = BQTSplashMedia::class.java.simpleName
    private val platform = "BQT"
    /**
     * Set on the first click and never reset. The resume watcher only closes after this is true.
     */
    private var clicked = false
    // ensures the close callback is delivered only once
    private var closeHandled = false
    /**
     * Created in attachTo only when the container's context is an Activity. It is unregistered and
     * cleared in destroy.
     */
    private var activityWatcher: ActivityLifecycleListener? = null

    /**
     * All four conditions must hold: an SDK object exists, it has not expired, the SDK reports it
     * ready, and isLoaded is still false.
     */
    override fun isReady(): Boolean = splashAd != null && !isExpired && splashAd?.isReady == true && !isLoaded

    fun loadAd(mediaRequestParams: LoadRequest<BannerAd>) {
        val requestParameters = RequestParameters.Builder().also {
            if (loaderParams.tacticsType == "Bidding") {
                // The floor goes into the request builder here, and the same value is set on the
                // SplashAd again before load.
                it.setBidFloor(loaderParams.biddingMinimumPrice)
            }
            // The fetch delay from the slot request is passed as its decimal string, so 3000
            // becomes "3000".
            it.addExtra("timeout", mediaRequestParams.slotRequestParams.splashFetchDelay.toString())
            it.addExtra("displayDownloadInfo", "true")
            it.addExtra("loadAfterCacheEnd", "true")
            // use_dialog_frame is always sent, as "true" or "false", so the SDK never falls back
            // to its own default.
            if (mediaRequestParams.slotRequestParams.forceShowDownloadDialog) {
                it.addExtra("use_dialog_frame", "true")
            } else {
                it.addExtra("use_dialog_frame", "false")
            }
        }.build()

        // The listener captures mediaRequestParams, so every result callback answers the request
        // that started this load.
        splashAd = SplashAd(activity, mediaSlotConfig.slotId, requestParameters, object : SplashInteractionListener {
            // A click disarms this path, so the dismiss that follows a click only re-arms it. For
            // example, a click sets dismissArmed to false, the next dismiss sets it back to true,
            // and a later dismiss or landing-page close then runs performClose.
            override fun onAdDismissed() {
                MediaPrivateLogger.logError(tag, createBuilder(tag, "classTarget", "百青藤开屏广告关闭：").append(clicked).append(" : ").append(dismissArmed).toString())
                if (dismissArmed) {
                    if (!closeHandled) {
                        closeHandled = true
                        MediaPrivateLogger.logError(tag, createBuilder(tag, "classTarget", "百青藤开屏广告执行广告关闭：").append(clicked).toString())
                        performClose()
                    }
                } else {
                    dismissArmed = true
                }
            }

            override fun onAdPresent() {
            }

            // Exposure always calls performShow and logs the aggregate state. The show event is
            // dispatched only when tryMarkFinished returns true.
            override fun onAdExposed() {
                MediaPrivateLogger.logError(tag, "百青藤开屏广告展示")
                performShow()
                if (tryMarkFinished()) {
                    EventReporter.dispatchAdEvent("show", mediaSlotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("show", mediaSlotConfig, loaderParams)
            }

            // Success is reported on material caching rather than on onADLoaded, so the caller
            // never receives an ad whose material is still downloading.
            override fun onAdCacheSuccess() {
                MediaPrivateLogger.logError(tag, "百青藤开屏广告物料缓存成功")
                // When verifyBidding returns false, it has already answered the request and
                // destroyed the ad, so this callback must return without notifying success.
                if (loaderParams.tacticsType == "Bidding" && !verifyBidding(splashAd, mediaRequestParams)) return
                notifySuccess(mediaRequestParams)
            }

            // A caching failure answers the request with code 40009 and destroys the ad. The slot
            // log gets the same code and message.
            override fun onAdCacheFailed() {
                MediaPrivateLogger.logError(tag, "百青藤开屏广告物料缓存失败")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40009, "百青藤开屏广告素材缓存失败")
                mediaRequestParams.requestResultWrapper.invoke(MediaResult(null, 40009, "百青藤开屏广告素材缓存失败"))
                destroy()
            }

            // Disarms the next dismiss or landing-page-close event. The close after a click then
            // comes from the following event or from the activity resuming.
            override fun onAdClick() {
                clicked = true
                dismissArmed = false
                MediaPrivateLogger.logError(tag, "百青藤开屏广告点击")
                performClick()
                // The click event is dispatched only when tryMarkRequested returns true, while
                // performClick and the aggregate log run on every click.
                if (tryMarkRequested()) {
                    EventReporter.dispatchAdEvent("click", mediaSlotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("click", mediaSlotConfig, loaderParams)
            }

            // Landing-page close follows the same arm-and-close-once rule as onAdDismissed.
            override fun onLpClosed() {
                MediaPrivateLogger.logError(tag, createBuilder(tag, "classTarget", "百青藤开屏广告落地页关闭：").append(clicked).append(" : ").append(dismissArmed).toString())
                if (dismissArmed) {
                    if (!closeHandled) {
                        closeHandled = true
                        MediaPrivateLogger.logError(tag, createBuilder(tag, "classTarget", "百青藤开屏广告执行广告关闭：").append(clicked).toString())
                        performClose()
                    }
                } else {
                    dismissArmed = true
                }
            }

            override fun onADLoaded() {
                MediaPrivateLogger.logError(tag, "百青藤开屏广告请求成功，等待广告位素材下载成功")
            }

            // A null message becomes an empty string in the result, with code -1. The ad is then
            // destroyed.
            override fun onAdFailed(msg: String?) {
                MediaPrivateLogger.logError(tag, "百青藤开屏广告请求失败: Message=${msg ?: ""}")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(-1, msg)
                mediaRequestParams.requestResultWrapper.invoke(MediaResult(null, -1, msg ?: ""))
                destroy()
            }

            // Skip ignores dismissArmed and closes straight away, still at most once.
            override fun onAdSkip() {
                if (!closeHandled) {
                    closeHandled = true
                    MediaPrivateLogger.logError(tag, createBuilder(tag, "classTarget", "百青藤开屏广告执行广告关闭：").append(clicked).toString())
                    performClose()
                }
            }
        })

        // The app sid is set only when the slot has a non-empty app id.
        if (mediaSlotConfig.slotAppId.isNotEmpty()) {
            splashAd?.setAppSid(mediaSlotConfig.slotAppId)
        }
        if (loaderParams.tacticsType == "Bidding") {
            splashAd?.setBidFloor(loaderParams.biddingMinimumPrice)
        }
        // The request time is logged before load so that later success or failure entries can be
        // measured against it.
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestTime()
        splashAd?.load()
    }

    /**
     * Returns true when loading may continue. On false, it has already answered the request and
     * destroyed the ad.
     */
    private fun verifyBidding(splashAd: SplashAd?, mediaRequestParams: LoadRequest<BannerAd>): Boolean {
        if (splashAd != null) {
            if (loaderParams.tacticsType != "Bidding") return true
            // A null or empty ecpmLevel counts as price 0. Otherwise the string is parsed as an
            // Int, so "350" gives 350.
            val price = if (splashAd.ecpmLevel.isNullOrEmpty()) 0 else (splashAd.ecpmLevel ?: "0").toInt()
            mediaSlotConfig.insertBiddingPrice(mediaId, price)
            AdReporter.reportSplashAd(mediaId, splashAd)
            MediaPrivateLogger.info(tag, createBuilder(tag, "classTarget", "百青藤开屏Bidding广告位价格为: SlotKey=").append(mediaSlotConfig.key).append(", Price=").append(splashAd.ecpmLevel).toString())
            // The check reads mediaSlotConfig.biddingPrice after insertBiddingPrice, not the local
            // price. With a floor of 300 and a price of 250, the request fails with 40004.
            // onBiddingFailed runs before destroy so that splashAd is still set for the loss
            // report.
            if (mediaSlotConfig.biddingPrice == 0 || mediaSlotConfig.biddingPrice < loaderParams.biddingMinimumPrice) {
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40004, "Bidding广告价格未超过底价: Price=${splashAd.ecpmLevel}")
                mediaRequestParams.requestResultWrapper.invoke(MediaResult(null, 40004, "Bidding广告价格未超过底价: Price=${splashAd.ecpmLevel}"))
                onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.FloorPrice, loaderParams.biddingMinimumPrice, ""))
                destroy()
                return false
            }
            return true
        } else {
            // A missing ad object answers the request with 40005 and destroys, and no bidding data
            // is recorded.
            mediaRequestParams.requestResultWrapper.invoke(MediaResult(null, 40005, "检测广告对象时，广告对象为空"))
            destroy()
            return false
        }
    }

    /**
     * Does nothing when the ad has not loaded or has been destroyed.
     */
    override fun attachTo(viewGroup: ViewGroup) {
        if (splashAd != null) {
            if (viewGroup.context != null && viewGroup.context is Activity) {
                activityWatcher = BQTSplashMediaActivityWatcher(viewGroup.context as Activity)
            }
            // The container is cleared before the SDK draws into it.
            viewGroup.removeAllViews()
            splashAd?.show(viewGroup)
        }
    }

    private fun notifySuccess(mediaRequestParams: LoadRequest<BannerAd>) {
        // The start time is stamped before the success callback, so expiry checks made inside the
        // callback already see it.
        setStartTime(SystemClock.elapsedRealtime())
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper.invoke(MediaResult(this))
    }

    /**
     * Reports a lost auction to the SDK, and does so only under the Bidding tactic.
     */
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        if (loaderParams.tacticsType == "Bidding") {
            val extraParams = LinkedHashMap<String, Any>()
            // The winner's price is passed through unchanged for "KS". Otherwise it is raised by
            // the premium ratio and truncated, so 500 with a ratio of 0.1 becomes 550.
            val winPrice: Int = if (biddingFailedData.successPlatform == "KS") {
                biddingFailedData.successPrice
            } else {
                (biddingFailedData.successPrice * (BiddingConfig.INSTANCE.biddingPremiumRatio + 1)).toInt()
            }
            extraParams["ecpm"] = winPrice
            // Each loss type sets bid_t and the adn/ad_n pair. Any other type leaves both keys out
            // of the map.
            when (biddingFailedData.failedType) {
                BiddingFailedType.LossToADX -> {
                    extraParams["bid_t"] = 1
                    extraParams["adn"] = 10
                    extraParams["ad_n"] = "自营"
                }

                BiddingFailedType.LossToOwnSlot -> {
                    extraParams["bid_t"] = 1
                    extraParams["adn"] = 9
                    extraParams["ad_n"] = "百度"
                }

                BiddingFailedType.LossToOwnBidding -> {
                    extraParams["bid_t"] = 3
                    extraParams["adn"] = 9
                    extraParams["ad_n"] = "百度"
                }

                BiddingFailedType.LossToOtherPartner -> {
                    extraParams["bid_t"] = 1
                    // A winner platform not in this list falls back to code 10.
                    when (biddingFailedData.successPlatform) {
                        "YLH" -> MapUtil.putPair(2, extraParams, "adn", "ad_n", "广点通")
                        "CSJ" -> MapUtil.putPair(1, extraParams, "adn", "ad_n", "穿山甲")
                        "KS" -> MapUtil.putPair(3, extraParams, "adn", "ad_n", "快手")
                        "BQT" -> MapUtil.putPair(9, extraParams, "adn", "ad_n", "百度")
                        else -> MapUtil.putPair(10, extraParams, "adn", "ad_n", "自营")
                    }
                }

                else -> {}
            }
            extraParams["ad_t"] = 4
            // The time is in epoch seconds shifted by GlobalConfig.localTimeInterval, not milliseconds.
            extraParams["ad_time"] = (System.currentTimeMillis() / 1000) + GlobalConfig.localTimeInterval
            // Maps the failure reason to the string code the report expects. Any reason not listed
            // becomes "900".
            val reasonStr = when (biddingFailedData.failedReason) {
                BiddingFailedReason.NoPrice -> "201"
                BiddingFailedReason.LowPrice -> "203"
                BiddingFailedReason.FloorPrice -> "202"
                BiddingFailedReason.RequestError -> "100"
                else -> "900"
            }
            extraParams["reason"] = reasonStr
            MediaPrivateLogger.info(tag, createBuilder(tag, "classTarget", "上报百青藤开屏Bidding广告竞价失败: SlotKey=").append(mediaSlotConfig.key).append(", Price=").append(getSlotPrice()).append(", WinPrice=").append(winPrice).toString())
            // If the ad was already destroyed, the safe call skips the report entirely.
            splashAd?.biddingFail(extraParams) { _code, _msg, _extData ->
                MediaPrivateLogger.info(tag, "百青藤开屏Bidding广告竞价失败上报结果: Result=$_code, Message=$_msg, ExtraParams=${_extData?.toJson()}")
            }
        }
    }

    /**
     * Reports a won auction to the SDK, and does so only under the Bidding tactic.
     */
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        if (loaderParams.tacticsType == "Bidding") {
            val extraParams = LinkedHashMap<String, Any>()
            // The runner-up price is passed through unchanged for "BQT". Otherwise it is raised to
            // at least the slot price minus the premium ratio. With failedPrice 200, slot price
            // 500 and ratio 0.1, the result is max(200, 450) = 450.
            val lostPrice = if (biddingSuccessData.failedPlatform == "BQT") {
                biddingSuccessData.failedPrice
            } else {
                biddingSuccessData.failedPrice.coerceAtLeast((getSlotPrice() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt())
            }
            extraParams["ecpm"] = lostPrice
            when (biddingSuccessData.failedPlatform) {
                "YLH" -> MapUtil.putPair(2, extraParams, "adn", "ad_n", "广点通")
                "CSJ" -> MapUtil.putPair(1, extraParams, "adn", "ad_n", "穿山甲")
                "KS" -> MapUtil.putPair(3, extraParams, "adn", "ad_n", "快手")
                "BQT" -> MapUtil.putPair(9, extraParams, "adn", "ad_n", "百度")
                else -> MapUtil.putPair(10, extraParams, "adn", "ad_n", "自营")
            }
            extraParams["ad_t"] = 4
            extraParams["ad_time"] = (System.currentTimeMillis() / 1000) + GlobalConfig.localTimeInterval
            // bid_t is 1 when the loser used the "Parallel" tactic and 3 for any other tactic.
            extraParams["bid_t"] = if (biddingSuccessData.failedTacticsType == "Parallel") 1 else 3
            MediaPrivateLogger.info(tag, createBuilder(tag, "classTarget", "上报百青藤开屏Bidding广告竞价成功: SlotKey=").append(mediaSlotConfig.key).append(", Price=").append(getSlotPrice()).append(", LossPrice=").append(lostPrice).toString())
            splashAd?.biddingSuccess(extraParams) { _code, _msg, _extData ->
                MediaPrivateLogger.info(tag, "百青藤开屏Bidding广告竞价成功上报结果: Result=$_code, Message=$_msg, ExtraParams=${_extData?.toJson()}")
            }
        }
    }

    override fun getPlatform(): String = platform

    override fun getSlotConfig(): MediaSlotConfig = mediaSlotConfig

    override fun getAdController(): MediaLoaderParams = loaderParams

    override fun getExtraParams(): Map<String, Any>? = null

    /**
     * Replacing the params changes the bidding checks and the event dispatches that run after this
     * call.
     */
    override fun bindController(controller: MediaLoaderParams) {
        this.loaderParams = controller
    }

    /**
     * Unregisters the watcher before releasing the SDK object, so a later resume cannot trigger a
     * close. Nulling splashAd turns later safe calls on it into no-ops and makes isReady false.
     */
    override fun destroy() {
        super.destroy()
        activityWatcher?.unregisterActivityLifecycle()
        activityWatcher = null
        splashAd?.destroy()
        splashAd = null
        AdReporter.reportMedia(mediaId)
    }

    /**
     * The ad is handed over through the AdRuntimeHolder.splashAd field, so it is stored before the
     * activity starts. If nothing is loaded, only a prompt toast is shown.
     */
    override fun show(activity: Activity) {
        if (splashAd != null) {
            AdRuntimeHolder.splashAd = this
            MediaSplashActivity.start(activity)
        } else {
            MediaToastHelper.showPromptToast("开屏广告对象为空，百青藤开屏广告展示失败！")
        }
    }

    /**
     * An inner class so it can read and update the outer close flags.
     */
    inner class BQTSplashMediaActivityWatcher(activity: Activity) : ActivityLifecycleListener(activity) {

        override fun activityResumed() {
            super.activityResumed()
            MediaPrivateLogger.logError(tag, createBuilder(tag, "classTarget", "百青藤开屏广告Activity页面Resume：").append(clicked).append(" : ").append(dismissArmed).toString())
            // Closes on resume only after a click and only while armed. If a click disarmed the
            // flags, this resume just re-arms them, leaving the close to the next dismiss,
            // landing-page-close or resume.
            if (clicked && dismissArmed) {
                if (!closeHandled) {
                    closeHandled = true
                    performClose()
                }
            } else if (!dismissArmed) {
                dismissArmed = true
            }
        }
    }
}
