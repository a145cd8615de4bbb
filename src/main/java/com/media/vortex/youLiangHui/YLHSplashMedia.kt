/*
 * Wraps a GDT SplashAD as a BannerAd so the mediation layer can fetch it now and display it later.
 * loadAd only fetches, and the listener answers the request in onADLoaded after validateAd or in
 * onNoAD. show stores this object in AdRuntimeHolder and starts MediaSplashActivity. attachTo
 * draws the fetched ad into a container and registers a lifecycle listener on that container's
 * Activity. The clicked and closed flags, shared by the ad listener and the lifecycle listener,
 * keep dismissal and a return after a click from both calling performClose.
 */
package com.media.vortex.youLiangHui

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.ad2.BaseMediaAd
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleListener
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
import com.media.vortex.basic.media.type.splash.activity.MediaSplashActivity
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

/**
 * 优量汇开屏广告: fetches one GDT splash for the slot, checks a bidding slot's price against the
 * floor, and shows it in the container given to [attachTo]. As for the other splash adapters, a
 * click that leaves the app finishes the splash when the user comes back.
 */
class YLHSplashMedia(
    private val activity: Activity,
    private val slotConfig: MediaSlotConfig,
    private var loaderParams: MediaLoaderParams
) : BaseMediaAd(slotConfig), BannerAd {

    private val logTag = "YLHSplashMedia"

    private val platform = "YLH"

    private var splashAD: SplashAD? = null

    /**
     * Set by the click callback and read on resume; nothing sets it back to false.
     */
    private var clicked = false

    @Volatile
    private var closed = false

    /**
     * Created only in attachTo and unregistered in destroy.
     */
    private var lifecycleListener: ActivityLifecycleListener? = null

    inner class YLHSplashLifecycleListener(activity: Activity) : ActivityLifecycleListener(activity) {
        /**
         * The base resume handling runs first; the close happens only if a click came before this
         * resume and neither path has closed the ad yet.
         */
        override fun activityResumed() {
            super.activityResumed()
            if (clicked && !closed) {
                closed = true
                performClose()
            }
        }
    }

    override fun getPlatform(): String = platform

    override fun getAdController(): MediaLoaderParams = loaderParams

    /**
     * Replaces the loader params, so later event reports and bidding checks use the new
     * controller's tacticsType and floor.
     */
    override fun bindController(mediaController: MediaLoaderParams) {
        loaderParams = mediaController
    }

    override fun getExtraParams(): Map<String, Any>? = splashAD?.extraInfo

    /**
     * Ready only while GDT reports the ad valid, the ad has not expired and isLoaded() returns
     * false.
     */
    override fun isReady(): Boolean = splashAD?.isValid == true && !isExpired() && !isLoaded()

    fun loadAd(mediaRequestParams: LoadRequest<BannerAd>) {
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        // The ad is built on the activity passed to the constructor, not on a context taken from
        // the request.
        splashAD = SplashAD(activity, slotConfig.slotId, object : SplashADListener {
            override fun onADLoaded(expireTimestamp: Long) {
                MediaPrivateLogger.info(logTag, "优量汇开屏广告加载完毕")
                // Only a validated ad stamps its loaded time and reports success; a failed
                // validation has already answered the request itself.
                if (validateAd(mediaRequestParams)) {
                    setLoadedTime(SystemClock.elapsedRealtime())
                    slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                    mediaRequestParams.requestResultWrapper(MediaResult(data = this@YLHSplashMedia))
                }
            }

            override fun onNoAD(adError: AdError?) {
                // A null AdError gives code -1 and an empty message; a bidding slot sends its
                // RequestError loss notice before destroy clears the ad object.
                val code = adError?.errorCode ?: -1
                val message = adError?.errorMsg ?: ""
                MediaPrivateLogger.logError(logTag, "优量汇开屏广告请求失败: Code=$code, Message=$message")
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = code, message = message))
                if (loaderParams.tacticsType == "Bidding") {
                    onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""))
                }
                destroy()
            }

            override fun onADPresent() {
                MediaPrivateLogger.info(logTag, "优量汇开屏广告展示")
            }

            // The exposure counts as the show; the show event is dispatched only when
            // tryMarkFinished() returns true, while the aggregate log is written on every call.
            override fun onADExposure() {
                MediaPrivateLogger.info(logTag, "优量汇开屏广告曝光")
                performShow()
                if (tryMarkFinished()) {
                    EventReporter.dispatchAdEvent("show", slotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("show", slotConfig, loaderParams)
            }

            override fun onADClicked() {
                MediaPrivateLogger.info(logTag, "优量汇开屏广告点击")
                // The flag is set before performClick, so a resume that follows the click already
                // sees it.
                clicked = true
                performClick()
                // The click event is dispatched only when tryMarkRequested() returns true; the
                // aggregate log is written regardless.
                if (tryMarkRequested()) {
                    EventReporter.dispatchAdEvent("click", slotConfig, loaderParams)
                }
                MediaCommonHelper.logAggregateAdState("click", slotConfig, loaderParams)
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onADDismissed() {
                MediaPrivateLogger.info(logTag, "优量汇开屏广告关闭")
                if (!closed) {
                    closed = true
                    performClose()
                }
            }
        }, mediaRequestParams.slotRequestParams.splashFetchDelay.toInt())
        // fetchAdOnly loads without displaying; the ad appears only when attachTo calls showAd.
        // The request's splashFetchDelay reaches the constructor converted with toInt().
        splashAD?.fetchAdOnly()
    }

    /** A bidding slot's ad must carry a price at or above the floor; below it the request fails with 40004. */
    private fun validateAd(mediaRequestParams: LoadRequest<BannerAd>): Boolean {
        // Copied into a local so the null check and the price reads use one object.
        val ad = splashAD
        if (ad == null) {
            mediaRequestParams.requestResultWrapper(MediaResult(data = null, code = 40005, message = "检测广告对象时，广告对象为空"))
            destroy()
            return false
        }
        if (loaderParams.tacticsType == "Bidding") {
            // The floor check below reads slotConfig.biddingPrice, so it has to follow this call,
            // which receives the ecpm.
            slotConfig.insertBiddingPrice(getMediaId(), ad.ecpm)
            AdReporter.reportSplashAd(getMediaId(), ad)
            MediaPrivateLogger.info(logTag, "优量汇开屏Bidding广告位价格为: SlotKey=${slotConfig.key}, Price=${ad.ecpm}")
            // A price of 0 always fails, and so does any price below the floor: with a floor of
            // 300, a price of 299 fails with 40004 while 300 passes.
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

    override fun attachTo(containerView: ViewGroup) {
        // Without a fetched ad, nothing is attached and no lifecycle listener is created.
        val ad = splashAD ?: return
        (containerView.context as? Activity)?.let { lifecycleListener = YLHSplashLifecycleListener(it) }
        // The listener is registered only when the container's context is itself an Activity;
        // otherwise a return after a click never closes the ad.
        ad.showAd(containerView)
    }

    override fun show(activity: Activity) {
        if (splashAD != null) {
            // The ad is handed over through the holder before the activity is started; without an
            // ad, neither step happens.
            AdRuntimeHolder.splashAd = this
            MediaSplashActivity.start(activity)
        }
    }

    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        if (loaderParams.tacticsType == "Bidding") {
            // Unless this platform itself lost, the loss price is raised to at least this ad's
            // eCPM less the premium ratio: with eCPM 2000 and ratio 0.2, a failedPrice of 1000 is
            // sent as 1600.
            val lossPrice = if (biddingSuccessData.failedPlatform == platform) {
                biddingSuccessData.failedPrice
            } else {
                biddingSuccessData.failedPrice.coerceAtLeast((getECPM() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt())
            }
            MediaPrivateLogger.logError(logTag, "上报广点通开屏Bidding广告竞价成功: SlotKey=${slotConfig.key}, Price=${getECPM()}, LossPrice=$lossPrice")
            splashAD?.sendWinNotification(hashMapOf<String, Any>("expectCostPrice" to getECPM(), "highestLossPrice" to lossPrice))
        }
    }

    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        if (loaderParams.tacticsType == "Bidding") {
            val hashMap = HashMap<String, Any>()
            // Another platform's winning price is raised by the premium ratio and truncated, so
            // successPrice 1500 with ratio 0.2 is sent as 1800; this platform's own win is sent
            // unchanged.
            val winPrice: Int = if (biddingFailedData.successPlatform == platform) {
                biddingFailedData.successPrice
            } else {
                (biddingFailedData.successPrice * (BiddingConfig.INSTANCE.biddingPremiumRatio + 1)).toInt()
            }
            hashMap["winPrice"] = winPrice
            // Unknown failure types leave adnId out of the map; unknown reasons are sent as
            // lossReason 10001.
            when (biddingFailedData.failedType) {
                BiddingFailedType.LossToOwnSlot -> hashMap["adnId"] = 1
                BiddingFailedType.LossToOwnBidding -> hashMap["adnId"] = 4
                BiddingFailedType.LossToOtherPartner -> hashMap["adnId"] = 2
                BiddingFailedType.LossToADX -> hashMap["adnId"] = 3
                else -> {}
            }
            when (biddingFailedData.failedReason) {
                BiddingFailedReason.NoCompetition -> hashMap["lossReason"] = 101
                BiddingFailedReason.LowPrice, BiddingFailedReason.FloorPrice -> hashMap["lossReason"] = 1
                BiddingFailedReason.RequestError -> hashMap["lossReason"] = 2
                else -> hashMap["lossReason"] = 10001
            }
            MediaPrivateLogger.logError(logTag, "上报广点通开屏Bidding广告竞价失败: SlotKey=${slotConfig.key}, Price=${getECPM()}, WinPrice=$winPrice")
            splashAD?.sendLossNotification(hashMap)
        }
    }

    override fun destroy() {
        super.destroy()
        // The lifecycle listener is unregistered, so a later resume cannot close an ad that has
        // already been destroyed.
        lifecycleListener?.unregisterActivityLifecycle()
        lifecycleListener = null
        splashAD = null
        AdReporter.reportMedia(getMediaId())
    }
}
