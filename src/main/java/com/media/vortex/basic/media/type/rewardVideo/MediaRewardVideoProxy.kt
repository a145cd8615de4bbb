/*
 * Shared state for networks' reward video ads. Subclasses call recordShowEvent, recordClickEvent,
 * applyRewardResult and releaseAdResources from their SDK listeners. The shown, clicked and closed
 * flags make show, click and close reach their callbacks at most once, while every reward result
 * reaches the visibility callback. Callbacks are set through the SplashAd2 setters and cleared by
 * destroy. isReady is whatever the subclass's isAdReady returns, and isExpired and isLoaded give
 * it the shown and cache-timeout facts to combine.
 */
package com.media.vortex.basic.media.type.rewardVideo

import android.os.SystemClock
import cn.almenex.vortex.basic.param.BiddingGuard
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.splash2.SplashAd2
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.media.improve.MediaImproveProxy
import java.util.concurrent.ConcurrentHashMap

/**
 * 描述： 激励视频内容. Base of the networks' reward video ads: keeps the show, click and reward
 * state the network callbacks record, and passes them on to the callbacks the dispatcher and the
 * reward video proxy set (show, click, close, reward through the visibility callback).
 */
abstract class MediaRewardVideoProxy constructor(
    slotConfig: MediaSlotConfig,
    private val adMediaId: String = slotConfig.requestId
) : MediaImproveProxy(adMediaId, "RewardVideo"), SplashAd2 {

    /**
     * The slot config is the source of the ECPM, the slot price and the bidding guard check.
     */
    private val adSlotConfig = slotConfig

    abstract val platformName: String

    abstract var loaderParams: MediaLoaderParams

    // Material fields the parsers fill in for the improve overlay and the reports
    val paramsMap = ConcurrentHashMap<String, Any>()

    /**
     * Written by subclasses; nothing in this class reads them.
     */
    var rewardVerify = false
    var playbackFinished = false
    var requestExtraObject: Any? = null
    /**
     * Stays -1 until a subclass stamps a successful load. isLoaded never times out a non-positive
     * value.
     */
    var requestTime: Long = -1

    // Set by the caller through setAutoCloseable: close the ad once rewarded, and only after a click
    var isAutoCloseable = false
        private set
    var isRequireClick = false
        private set

    /**
     * Changed only by applyRewardResult. It also backs isVisible and isRewardVerified.
     */
    var isAwardVerified = false
        private set

    // Whether the last show / click callback was the first one, so it counts
    var isShowValid = false
        /**
         * Recomputed on every call, so it reflects only the latest show or click callback.
         */
        private set
    var isClickValid = false
        private set

    private var shown = false
    private var clicked = false
    private var closed = false

    private var showCallback: (() -> Unit)? = null
    private var clickCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    private var rewardCallback: ((Boolean) -> Unit)? = null

    private var extraParams: HashMap<String, Any>? = null
    var showParams: HashMap<String, Any>? = null
        private set

    abstract fun isAdReady(): Boolean

    open fun isRewardVerified(): Boolean = isAwardVerified

    open fun getMediaExtraInfo(): Map<String, Any>? = null

    open fun onMediaShowed() {}

    fun recordShowEvent() {
        // First call: shown is false, so the call is valid, the bidding guard runs, and the show
        // callback and hook fire. Any later call only sets isShowValid to false.
        isShowValid = !shown
        if (isShowValid) {
            shown = true
            pauseAd()
            showCallback?.invoke()
            onMediaShowed()
        }
    }

    fun recordClickEvent() {
        isClickValid = !clicked
        if (isClickValid) {
            clicked = true
            clickCallback?.invoke()
        }
    }

    /**
     * No once-only guard: each call overwrites the result and invokes the callback again.
     */
    fun applyRewardResult(valid: Boolean) {
        isAwardVerified = valid
        rewardCallback?.invoke(valid)
    }

    fun releaseAdResources() {
        // Repeated closes are ignored, so the close callback fires at most once.
        if (closed) return
        closed = true
        closeCallback?.invoke()
    }

    override fun getSlotConfig(): MediaSlotConfig = adSlotConfig

    override fun getMediaId(): String = adMediaId

    override fun getPlatform(): String = platformName

    /**
     * ECPM and slot price both come from the slot config's price, not from the network.
     */
    override fun getECPM(): Int = adSlotConfig.price

    override fun getSlotPrice(): Int = adSlotConfig.price

    override fun getAdController(): MediaLoaderParams = loaderParams

    override fun bindController(mediaController: MediaLoaderParams) {
        loaderParams = mediaController
    }

    override fun isReady(): Boolean = isAdReady()

    // Once shown, an ad cannot be shown again or cached
    override fun isExpired(): Boolean = shown

    /**
     * True only after releaseAdResources ran.
     */
    override fun isFinished(): Boolean = closed

    override fun getStartTime(): Long = requestTime

    /**
     * Returns the same load timestamp as getStartTime.
     */
    override fun getDelayTime(): Long = requestTime

    override fun isLoaded(): Boolean {
        val cacheTime = loaderParams.slotMediaCacheTimeout
        // The timeout is in seconds, and 0 or less disables it. Example: timeout 60, requestTime
        // 100000, now 170000 gives 70000 > 60000, so the ad counts as timed out.
        return cacheTime > 0 && requestTime > 0 && SystemClock.elapsedRealtime() - requestTime > cacheTime * 1000
    }

    override fun setShowing(showing: Boolean) {
        // setShowing(false) makes isExpired false again and lets the next recordShowEvent count as
        // a first show.
        shown = showing
    }

    override fun isShowing(): Boolean = shown

    override fun pauseAd() {
        // Runs the slot's bidding guard check when the first show is recorded.
        BiddingGuard.checkBidding(adSlotConfig)
    }

    override fun setReportParams(params: HashMap<String, Any>) {
        extraParams = params
    }

    override fun getExtraParams(): HashMap<String, Any>? = extraParams

    override fun updateReportParams(params: HashMap<String, Any>) {
        showParams = params
    }

    /**
     * Both bidding hooks do nothing here; subclasses may override them.
     */
    override fun onBiddingSuccess(data: BiddingSuccessData) {}

    override fun onBiddingFailed(data: BiddingFailedData) {}

    override fun setShowCallback(token: (() -> Unit)?) {
        showCallback = token
    }

    override fun getShowCallback(): (() -> Unit)? = showCallback

    override fun setClickCallback(token: (() -> Unit)?) {
        clickCallback = token
    }

    override fun getClickCallback(): (() -> Unit)? = clickCallback

    override fun setCloseCallback(token: (() -> Unit)?) {
        closeCallback = token
    }

    override fun getCloseCallback(): (() -> Unit)? = closeCallback

    // The reward reaches the caller through the visibility callback
    override fun setVisibilityCallback(callback: ((Boolean) -> Unit)?) {
        rewardCallback = callback
    }

    override fun getVisibilityCallback(): ((Boolean) -> Unit)? = rewardCallback

    override fun isVisible(): Boolean = isAwardVerified

    override fun setAutoCloseable(closeable: Boolean, requireClick: Boolean) {
        isAutoCloseable = closeable
        isRequireClick = requireClick
    }

    override fun setRequestExtra(data: Any?) {
        requestExtraObject = data
    }

    override fun getRequestExtra(): Any? = requestExtraObject

    override fun destroy() {
        // Only the callbacks are dropped. The flags, params and request time remain, so the status
        // queries still answer after destroy.
        showCallback = null
        clickCallback = null
        closeCallback = null
        rewardCallback = null
        setImproveCallback(null)
    }
}
