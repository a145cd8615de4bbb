/*
 * Wraps a splash ad from the Kuaishou ad SDK (KsAdSDK) as a BannerAd for the mediation layer.
 * requestAd loads the ad, validateSplashAd applies the bidding floor, and finishLoad hands this
 * instance back through the LoadRequest. show stores this instance in AdRuntimeHolder and starts
 * MediaSplashActivity; attachTo puts the SDK's view into a container and hooks the host Activity's
 * lifecycle. SDK interaction callbacks and the lifecycle listener share flags so that each show
 * and close is performed once and a close waits while the Activity is paused. Bidding results go
 * back to the SDK through onBiddingSuccess and onBiddingFailed, and each load failure ends in
 * destroy.
 */
package com.media.vortex.kuaiShou

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup

import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.ad2.BaseMediaAd
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleListener
import cn.almenex.vortex.kuaiShou.ads.AdReporter

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.NativeAdExtraData
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.media.type.splash.activity.MediaSplashActivity
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * 快手开屏广告
 */
@SuppressLint("ViewConstructor")
class KSSplashMedia(slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams) : BaseMediaAd(slotConfig), BannerAd {

    /**
     * Casts its context to Activity, so it must be built with an Activity; attachTo builds it only
     * after checking that.
     */
    inner class KSSplashLifecycleListener(context: Context) :
        ActivityLifecycleListener(context as Activity) {

        override fun activityResumed() {
            super.activityResumed()
            // Cleared before the check below so that later end or skip callbacks close directly
            // instead of deferring.
            mIsPaused = false
            // Performs a close that was deferred while paused (mPendingFinish), or closes after an
            // ad click even if no end or skip callback came; mIsFinished keeps performClose to a
            // single call.
            if ((mIsClicked || mPendingFinish) && !mIsFinished) {
                mIsFinished = true
                performClose()
            }
        }

        override fun activityPaused() {
            super.activityPaused()
            // While this is true, the ending callbacks only set mPendingFinish and leave the close
            // to activityResumed.
            mIsPaused = true
        }
    }

    private val mSlotConfig: MediaSlotConfig

    private var loaderParams: MediaLoaderParams

    /**
     * Set once the SDK delivers an ad; it is null before loading and after destroy, and isReady
     * and show both check it.
     */
    private var splashScreenAd: KsSplashScreenAd? = null

    /**
     * Set in onAdClicked and read on resume to close the splash after a click.
     */
    private var mIsClicked = false

    private var mIsPaused = false

    /**
     * Set by every ending callback (end, skip, download dialog cancel or dismiss), even when the
     * close itself has to wait.
     */
    private var mPendingFinish = false

    /**
     * Shared by onAdShowStart and onAdShowEnd so the show is performed and reported only once.
     */
    @Volatile
    private var mIsShown = false

    /**
     * Guards performClose, which can be reached from four SDK callbacks and from activityResumed.
     */
    @Volatile
    private var mIsFinished = false

    private var lifecycleListener: ActivityLifecycleListener? = null

    private var adView: View? = null

    private val classTarget = "KSSplashMedia"

    private val platform: String = "KS"

    override fun getPlatform(): String = platform

    override fun getAdController(): MediaLoaderParams = loaderParams

    override fun bindController(mediaController: MediaLoaderParams) {
        loaderParams = mediaController
    }

    override fun getExtraParams(): Map<String, Any>? = null

    /**
     * Ready only when an ad is held, the base class does not report it expired, the SDK reports it
     * enabled, and isLoaded() is false.
     */
    override fun isReady(): Boolean =
        splashScreenAd != null && !isExpired() && splashScreenAd?.isAdEnable == true && !isLoaded()

    init {
        mSlotConfig = slotConfig
        loaderParams = mediaLoaderParams
    }

    fun requestAd(mediaRequestParams: LoadRequest<BannerAd>) {
        // The slot id must be a decimal long string; otherwise parseLong throws
        // NumberFormatException before any request is made.
        val scene = KsScene.Builder(java.lang.Long.parseLong(mSlotConfig.slotId)).setNativeAdExtraData(
            NativeAdExtraData().apply {
                setShowLiveStatus(1)
                setShowLiveStyle(1)
            }
        )
            .build()

        // The request time is logged before loading, so the success or failure entries written
        // later follow it.
        mSlotConfig.mediaSlotLog?.insertSlotRequestTime()

        // If the SDK returns no load manager, the safe call sends no request.
        KsAdSDK.getLoadManager()?.loadSplashScreenAd(
            scene,
            object : KsLoadManager.SplashScreenAdListener {
                override fun onError(code: Int, msg: String?) {

                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告请求失败: Code=${code}, Message=${msg.orEmpty()}"
                    )
                    mSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, msg)
                    // Passes the SDK's own error code and message to the caller, with a null
                    // message turned into an empty string.
                    mediaRequestParams.requestResultWrapper(
                        MediaResult(
                            data = null,
                            code = code,
                            message = msg.orEmpty()
                        )
                    )
                    destroy()
                }

                override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                    if (ad == null) {
                        MediaPrivateLogger.logError(
                            classTarget,
                            "快手联盟开屏广告请求返回空对象: SlotKey=${mSlotConfig.key}"
                        )

                        // A null ad is recorded under the fixed code 40003, both in the slot log
                        // and in the result.
                        mSlotConfig.mediaSlotLog?.insertSlotRequestFailed(
                            40003,
                            "快手联盟开屏广告请求返回空对象"
                        )
                        mediaRequestParams.requestResultWrapper(
                            MediaResult(
                                data = null,
                                code = 40003,
                                message = "快手联盟开屏广告请求返回空对象"
                            )
                        )
                        destroy()
                        return
                    }

                    // The field is assigned before validation because onBiddingFailed, called from
                    // the floor check, reports through this field.
                    splashScreenAd = ad
                    if (validateSplashAd(splashScreenAd, mediaRequestParams)) {
                        finishLoad(mediaRequestParams)
                    }
                }

                // Only logs the fill count; the result is delivered by onSplashScreenAdLoad.
                override fun onRequestResult(adNumber: Int) {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告请求填充: Count=$adNumber"
                    )
                }
            }
        )
    }

    private fun createAdView(viewGroup: ViewGroup) {
        // Yields null when no ad is held, and attachTo then leaves the container untouched.
        adView = splashScreenAd?.getView(
            viewGroup.context,
            object : KsSplashScreenAd.SplashScreenAdInteractionListener {

                override fun onAdClicked() {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告点击"
                    )

                    mIsClicked = true

                    // Click handling runs before the reports; mIsClicked is set first so a later
                    // resume sees it.
                    performClick()

                    // The click event is dispatched only when tryMarkRequested returns true; the
                    // aggregate state below is logged either way.
                    if (tryMarkRequested()) {
                        EventReporter.dispatchAdEvent(
                            "click",
                            mSlotConfig,
                            loaderParams
                        )
                    }

                    MediaCommonHelper.logAggregateAdState("click", mSlotConfig, loaderParams)
                }

                override fun onAdShowError(code: Int, msg: String?) {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告展示失败: Code=$code, Message=${msg.orEmpty()}"
                    )

                    // The show error is reported as a slot exception; no flag is changed here.
                    EventReporter.reportSlotException(
                        mSlotConfig, loaderParams, code, msg.orEmpty()
                    )
                }


                override fun onAdShowStart() {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告展示"
                    )

                    // Whichever of start or end arrives first performs and reports the show.
                    if (!mIsShown) {
                        mIsShown = true

                        performShow()

                        if (tryMarkFinished()) {
                            EventReporter.dispatchAdEvent(
                                "show",
                                mSlotConfig,
                                loaderParams
                            )
                        }

                        MediaCommonHelper.logAggregateAdState("show", mSlotConfig, loaderParams)
                    }
                }

                override fun onAdShowEnd() {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告展示完毕"
                    )

                    // If the SDK sends the end without a start, the show is still counted once
                    // here.
                    if (!mIsShown) {
                        mIsShown = true

                        performShow()

                        if (tryMarkFinished()) {
                            EventReporter.dispatchAdEvent(
                                "show",
                                mSlotConfig,
                                loaderParams
                            )
                        }

                        MediaCommonHelper.logAggregateAdState("show", mSlotConfig, loaderParams)
                    }

                    // The close is recorded as pending first, so that if the Activity is paused,
                    // activityResumed can complete it later.
                    mPendingFinish = true
                    if (!mIsPaused && !mIsFinished) {
                        mIsFinished = true

                        performClose()
                    }
                }

                override fun onSkippedAd() {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告跳过"
                    )


                    // A skip ends the splash the same way as the end of the show, but performs no
                    // show.
                    mPendingFinish = true
                    if (!mIsPaused && !mIsFinished) {
                        mIsFinished = true

                        performClose()
                    }
                }

                override fun onDownloadTipsDialogCancel() {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告下载弹窗取消"
                    )


                    // Cancelling the download dialog also ends the splash.
                    mPendingFinish = true
                    if (!mIsPaused && !mIsFinished) {
                        mIsFinished = true

                        performClose()
                    }
                }

                override fun onDownloadTipsDialogDismiss() {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告下载弹窗关闭"
                    )

                    // Dismissing the download dialog also ends the splash, with the same deferral
                    // rule while paused.
                    mPendingFinish = true
                    if (!mIsPaused && !mIsFinished) {
                        mIsFinished = true

                        performClose()
                    }
                }

                // Showing the dialog only logs; the splash stays open.
                override fun onDownloadTipsDialogShow() {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "快手联盟开屏广告下载弹窗展示"
                    )
                }
            })

    }

    private fun validateSplashAd(
        splashAd: KsSplashScreenAd?,
        mediaRequestParams: LoadRequest<BannerAd>
    ): Boolean {
        if (splashAd != null) {
            // Only the "Bidding" tactics type checks price; any other type accepts the ad at once.
            when (loaderParams.tacticsType) {
                "Bidding" -> {

                    // Records the SDK's ecpm on the slot and reports the ad before the floor check
                    // reads the slot's price back.
                    mSlotConfig.insertBiddingPrice(mediaId, splashAd.ecpm)
                    AdReporter.reportSplashAd(mediaId, splashAd)

                    MediaPrivateLogger.info(
                        classTarget,
                        "快手联盟开屏Bidding广告位价格为: SlotKey=${mSlotConfig.key}, Price=${splashAd.ecpm}"
                    )

                    // A price of 0 always fails. Example: with a minimum of 500, a slot price of
                    // 600 passes and 400 falls through to the failure below.
                    if (mSlotConfig.biddingPrice != 0 && mSlotConfig.biddingPrice >= loaderParams.biddingMinimumPrice) {
                        return true
                    }

                    // Reports a floor-price loss to the SDK while the ad is still held; the
                    // destroy at the end of this method clears it.
                    onBiddingFailed(
                        BiddingFailedData(
                            BiddingFailedType.LossToOtherPartner,
                            BiddingFailedReason.FloorPrice,
                            loaderParams.biddingMinimumPrice,
                            ""
                        )
                    )

                    // Floor failures use code 40004, logged with the ad's ecpm.
                    mSlotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40004,
                        "Bidding广告价格未超过底价: Price=${splashAd.ecpm}"
                    )

                    mediaRequestParams.requestResultWrapper(
                        MediaResult(
                            data = null,
                            code = 40004,
                            message = "Bidding广告价格未超过底价: Price=${splashAd.ecpm}"
                        )
                    )
                }

                else -> {
                    return true
                }
            }
        } else {
            // A null ad here is reported with code 40005.
            mediaRequestParams.requestResultWrapper(
                MediaResult(
                    data = null,
                    code = 40005,
                    message = "检测广告对象时，广告对象为空"
                )
            )
        }
        // Reached by both failure paths: floor price not met, or no ad.
        destroy()
        return false
    }

    override fun attachTo(viewGroup: ViewGroup) {
        createAdView(viewGroup)

        if (adView != null) {
            // The container is cleared first, so it ends up holding only the ad view.
            viewGroup.removeAllViews()

            val adView = this.adView
            if (adView != null) {
                val parent = adView.parent

                // A View can have only one parent, so the ad view is detached from any earlier
                // parent before addView.
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(adView)
                }

                // The listener is created only for an Activity context because its constructor
                // casts to Activity.
                if (viewGroup.context != null && viewGroup.context is Activity) {
                    lifecycleListener = KSSplashLifecycleListener(viewGroup.context)
                }

                // Fills the container in both directions.
                adView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                viewGroup.removeAllViews()
                viewGroup.addView(adView)
            }
        }
    }

    private fun finishLoad(mediaRequestParams: LoadRequest<BannerAd>) {
        // Load time comes from the monotonic clock, which ignores wall-clock changes; startTime is
        // a base-class field.
        startTime = SystemClock.elapsedRealtime()
        mSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        // Success returns this wrapper itself as the result data.
        mediaRequestParams.requestResultWrapper(MediaResult(data = this))
    }

    override fun show(activity: Activity) {
        if (splashScreenAd != null) {
            // Stores this instance in AdRuntimeHolder and then starts the splash Activity; nothing
            // happens when no ad is held.
            AdRuntimeHolder.splashAd = this
            MediaSplashActivity.start(activity)
        }
    }

    override fun destroy() {
        super.destroy()

        // Unregisters the lifecycle listener so a later resume cannot close a destroyed ad.
        lifecycleListener?.unregisterActivityLifecycle()
        lifecycleListener = null

        // Clearing the ad makes isReady false and turns show into a no-op.
        splashScreenAd = null

        AdReporter.reportMedia(mediaId)
    }

    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        if (loaderParams.tacticsType == "Bidding") {
            // If the second price came from this platform it is reported as is; otherwise it is
            // raised to at least (1 - premium ratio) of this slot's price.
            val isSelf = biddingSuccessData.failedPlatform == platform
            val lossPrice = if (isSelf) {
                biddingSuccessData.failedPrice
            } else {
                // Example: ratio 0.1, slot price 1000 and a failed price of 800 give max(800, 900)
                // = 900.
                biddingSuccessData.failedPrice.coerceAtLeast(
                    ((1 - BiddingConfig.INSTANCE.biddingPremiumRatio) * getSlotPrice()).toInt()
                )
            }

            MediaPrivateLogger.logError(
                classTarget,
                "上报快手联盟开屏Bidding广告竞价成功: SlotKey=${mSlotConfig.key}, Price=${getSlotPrice()}, LossPrice=$lossPrice"
            )

            // Sends the win price and the loss price to the SDK as longs.
            splashScreenAd?.setBidEcpm(getSlotPrice().toLong(), lossPrice.toLong())
        }
    }

    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        when (loaderParams.tacticsType) {
            "Bidding" -> {

                val adExposureFailedReason = AdExposureFailedReason().apply {
                    // A win by this platform reports the winning price unchanged; any other
                    // winner's price is scaled up by the premium ratio, for example 1000 with
                    // ratio 0.1 gives 1100.
                    winEcpm = if (biddingFailedData.successPlatform == platform) {
                        biddingFailedData.successPrice
                    } else {
                        ((BiddingConfig.INSTANCE.biddingPremiumRatio + 1) * biddingFailedData.successPrice).toInt()
                    }

                    // Losses to own bidding or own slot map to type 1, to another partner to 2, to
                    // ADX to 3 with the name "other"; any other type leaves both fields unset.
                    when (biddingFailedData.failedType) {
                        BiddingFailedType.LossToOwnBidding, BiddingFailedType.LossToOwnSlot -> {
                            adnType = 1
                        }

                        BiddingFailedType.LossToOtherPartner -> {
                            adnType = 2

                            // known partner platforms leave the adn name unset
                            when (biddingFailedData.successPlatform) {
                                "CSJ" -> {
                                }

                                "BQT" -> {
                                }

                                "YLH" -> {
                                }
                            }
                        }

                        BiddingFailedType.LossToADX -> {
                            adnType = 3
                            adnName = "other"
                        }

                        else -> {
                        }
                    }
                }

                // Floor-price losses map to 1; every other reason maps to 2.
                val biddingFailedReason =
                    if (biddingFailedData.failedReason == BiddingFailedReason.FloorPrice) 1 else 2

                MediaPrivateLogger.logError(
                    classTarget,
                    "上报快手联盟开屏Bidding广告竞价失败: SlotKey=${mSlotConfig.key}, Price=${getSlotPrice()}, WinPrice=${adExposureFailedReason.winEcpm}"
                )

                // Sent only while the ad is held; after destroy this call does nothing.
                splashScreenAd?.reportAdExposureFailed(
                    biddingFailedReason,
                    adExposureFailedReason
                )
            }
        }
    }
}
