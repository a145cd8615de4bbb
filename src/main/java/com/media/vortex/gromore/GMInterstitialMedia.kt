/*
 * Loads a GroMore full-screen video ad for an interstitial slot, then shows it and passes its
 * lifecycle to the shared interstitial base class. loadFullScreenAd builds an AdSlot from the
 * activity's orientation, the load type and the user data, then waits for SDK callbacks. An error
 * or a null ad reports failure and calls destroy; a non-null ad is stored and gets an interaction
 * listener. Success is reported only when the material is cached. The stored fullScreenVideoAd is
 * the state read by isReady, getExtraParams, show and destroy, so show displays nothing until a
 * load has delivered an ad.
 */
package com.media.vortex.gromore

import android.app.Activity
import android.content.res.Configuration
import android.os.SystemClock

import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.widget.MediaWidgetHelper
import com.media.vortex.basic.media.type.interstitial.MediaInterstitialProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.helper.GMCommonHelper
import com.media.vortex.gromore.util.transformRequestInformation
import com.media.vortex.gromore.util.transformShowInformation

internal class GMInterstitialMedia(slotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams) :
    MediaInterstitialProxy(slotConfig) {

    /**
     * Tag passed to every log call in this class.
     */
    private val classTarget = "GMInterstitialMedia"

    private val platformCode = "GM"

    private val slotConfig: MediaSlotConfig = slotConfig

    /**
     * Declared var because bindController can replace it, and the show and click callbacks read
     * whichever value is current when they fire.
     */
    private var mediaLoaderParams: MediaLoaderParams = mediaLoaderParams

    // 视频广告
    private var fullScreenVideoAd: TTFullScreenVideoAd? = null

    /**
     * Does nothing when there is no ad, no mediation manager or no bestEcpm; otherwise passes
     * bestEcpm, mediaId and the ad's extra info to transformRequestInformation under the
     * "Interstitial" label.
     */
    private fun reportBestEcpm() {
        fullScreenVideoAd?.mediationManager?.bestEcpm?.apply {
            slotConfig.transformRequestInformation(
                "Interstitial",
                mediaId,
                this,
                fullScreenVideoAd?.mediaExtraInfo
            )
        }
    }

    fun loadFullScreenAd(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        // A new ad-native instance is created from the request's activity on every load.
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)
        // Only ORIENTATION_PORTRAIT maps to VERTICAL; landscape and undefined orientations both
        // map to HORIZONTAL.
        val result: Int =
            if (mediaRequestParams.activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                TTAdConstant.VERTICAL
            } else {
                TTAdConstant.HORIZONTAL
            }

        // Matching is exact and case-sensitive, so "load" or an empty string becomes UNKNOWN.
        val loadType = when (mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> {
                TTAdLoadType.LOAD
            }

            "PRELOAD" -> {
                TTAdLoadType.PRELOAD
            }

            else -> {
                TTAdLoadType.UNKNOWN
            }
        }

        // 构造请求广告
        val adSlotBuilder = AdSlot.Builder()
            .setCodeId(slotConfig.slotId)
            .setAdCount(1).setSupportDeepLink(true).setOrientation(result).setAdLoadType(loadType)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setBidNotify(true)
                    // 是否将SDK中各种错误情况告知给外部
                    .setExtraObject("show_adn_load_error_detail", true)
                    .setExtraObject("vortex_request_id", mediaId)
                    // 设置时候所有媒体静音播放
                    .setMuted(mediaRequestParams.slotRequestParams.videoMutePlay).build()
            )
        // The user id is set only when GlobalConfig.uid is non-empty. requestExtraData is attached
        // only inside this branch, so without a uid the extra data is dropped.
        if (!GlobalConfig.uid.isNullOrEmpty()) {
            adSlotBuilder.setUserID(GlobalConfig.uid ?: "")
            if (!mediaRequestParams.slotRequestParams.requestExtraData.isNullOrEmpty()) {
                adSlotBuilder.setUserData(mediaRequestParams.slotRequestParams.requestExtraData ?: "")
            }
        }
        // Records the request time before the load call, so the later success or failure entries
        // follow it.
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        // 加载广告
        ttAdNative.loadFullScreenVideoAd(adSlotBuilder.build(), object : TTAdNative.FullScreenVideoAdListener {
            // Error path: logs, records the SDK code in the slot log, returns a result with null
            // data, then destroy clears this instance.
            override fun onError(i: Int, str: String?) {
                MediaPrivateLogger.logError(
                    classTarget,
                    "GroMore插屏广告请求失败: Code=$i, " + "Message=${str ?: ""}"
                )
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                    i, str
                )
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        data = null,
                        code = i,
                        message = str ?: "",
                    )
                )
                destroy()
            }

            // A null ad is treated like an error and reported with the fixed code 40003.
            override fun onFullScreenVideoAdLoad(fullScreenVideoAd: TTFullScreenVideoAd?) {
                if (fullScreenVideoAd == null) {
                    MediaPrivateLogger.logError(
                        classTarget, "GroMore插屏广告请求返回空对象: SlotKey=${
                            slotConfig.key
                        }"
                    )
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40003,
                        "GroMore插屏广告请求返回空对象"
                    )
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult(
                            data = null,
                            code = 40003,
                            message = "GroMore插屏广告请求返回空对象"
                        )
                    )
                    destroy()
                    return
                }
                // The field is stored before bindInteractionListener runs because that method
                // reads it. No success is reported here; that waits for the cached callback.
                this@GMInterstitialMedia.fullScreenVideoAd = fullScreenVideoAd
                bindInteractionListener()
            }

            // The deprecated no-argument overload is left empty; the overload with the ad argument
            // handles caching.
            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {

            }

            // Load success is reported here, after the material is cached, rather than when the ad
            // object arrives.
            override fun onFullScreenVideoCached(fullScreenVideoAd: TTFullScreenVideoAd?) {
                MediaPrivateLogger.logError(
                    classTarget,
                    "GroMore插屏广告物料缓存成功"
                )
                onLoadSuccess(mediaRequestParams)
            }
        })
    }

    /**
     * All four checks must pass: the mediation manager is ready, isExpired is false, the current
     * time is before the ad's expirationTimestamp, and isLoaded is false. A missing ad makes the
     * timestamp 0, so the result is false. With an expirationTimestamp of 1000 and a current time
     * of 999, the time check passes.
     */
    override fun isReady(): Boolean {
        return fullScreenVideoAd?.mediationManager?.isReady == true && !isExpired() && System.currentTimeMillis() < (fullScreenVideoAd?.expirationTimestamp
            ?: 0L) && !isLoaded()
    }

    /**
     * playStartTime uses the monotonic elapsedRealtime clock. The ecpm is reported and the slot
     * log updated before the caller gets this instance as the result.
     */
    private fun onLoadSuccess(mediaRequestParams: LoadRequest<InterstitialAd2>) {
        playStartTime = SystemClock.elapsedRealtime()
        reportBestEcpm()
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper.invoke(
            MediaResult(data = this@GMInterstitialMedia)
        )
    }

    // 平台方出价失败回调
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {

    }

    // 平台方出价成功回调
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {

    }

    /**
     * Replaces the controller used by the later show and click event reports.
     */
    override fun bindController(mediaLoaderParams: MediaLoaderParams) {
        this@GMInterstitialMedia.mediaLoaderParams = mediaLoaderParams
    }

    /**
     * Returns a new HashMap holding the ad's extra info, or null when there is no ad or no extra
     * info.
     */
    override fun getExtraParams(): HashMap<String, Any>? {
        return fullScreenVideoAd?.mediaExtraInfo?.let { HashMap(it) }
    }

    /**
     * super.destroy runs first. Clearing the download listener and the ad makes isReady return
     * false, and the cached params for mediaId are removed.
     */
    override fun destroy() {
        super.destroy()
        fullScreenVideoAd?.setDownloadListener(null)
        fullScreenVideoAd = null
        GMCommonHelper.removeMediaParams(mediaId)
    }

    private fun bindInteractionListener() {
        fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() {
                MediaPrivateLogger.logError(
                    classTarget,
                    "GroMore插屏广告展示"
                )
                // The show ecpm is read when the ad is shown and may be null.
                slotConfig.transformShowInformation(
                    "Interstitial",
                    mediaId,
                    fullScreenVideoAd?.mediationManager?.showEcpm,
                    fullScreenVideoAd?.mediaExtraInfo
                )
                // The actual slot price, id and platform are copied only when actualSlotId is
                // non-empty; otherwise the earlier entries in mediaParserParams stay as they were.
                if (slotConfig.actualSlotId.isNotEmpty()) {
                    mediaParserParams.value["media_cpm"] =
                        slotConfig.actualSlotPrice
                    mediaParserParams.value["media_slot_id"] =
                        slotConfig.actualSlotId
                    mediaParserParams.value["media_slot_platform"] =
                        slotConfig.actualSlotPlatform
                }
                // onShow runs before reporting. The show event is dispatched only when
                // tryStartTask returns true, while logAggregateAdState runs on every show.
                this@GMInterstitialMedia.onShow()
                if (tryStartTask()) {
                    EventReporter.dispatchAdEvent(
                        "show",
                        slotConfig,
                        mediaLoaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    "show",
                    slotConfig,
                    mediaLoaderParams
                )
            }

            override fun onAdVideoBarClick() {
                MediaPrivateLogger.logError(
                    classTarget,
                    "GroMore插屏广告点击"
                )
                this@GMInterstitialMedia.onClick()
                // Same pattern as show: the click event is gated by tryFinish, and the aggregate
                // state is logged regardless.
                if (tryFinish()) {
                    EventReporter.dispatchAdEvent(
                        "click",
                        slotConfig,
                        mediaLoaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    "click",
                    slotConfig,
                    mediaLoaderParams
                )
            }

            override fun onAdClose() {
                MediaPrivateLogger.logError(
                    classTarget,
                    "GroMore插屏广告关闭"
                )
                this@GMInterstitialMedia.onClose()
            }

            // Video completion and skipping are only logged and are not passed to the base class.
            override fun onVideoComplete() {
                MediaPrivateLogger.logError(
                    classTarget,
                    "GroMore插屏广告视频播放完成"
                )
            }

            override fun onSkippedVideo() {
                MediaPrivateLogger.logError(
                    classTarget,
                    "GroMore插屏广告跳过视频播放回调"
                )
            }
        })
    }

    override fun getPlatform(): String {
        return platformCode
    }

    override fun getSlotConfig(): MediaSlotConfig {
        return slotConfig
    }

    override fun getAdController(): MediaLoaderParams {
        return mediaLoaderParams
    }

    override fun show(activity: Activity) {
        // The countdown view is added only when the aux param "ShowCountdownView" is true; a
        // missing entry or null aux params count as false. The view's callback flag is inverted
        // before it is passed to notifyVisibility.
        if ((getAuxParams()?.get("ShowCountdownView") as Boolean?) ?: false) {
            MediaWidgetHelper.insertCountdownView(mediaId, "Interstitial") {
                this.notifyVisibility(!it)
            }
        }

        // If no ad has been loaded or it was destroyed, this call is skipped and nothing is shown.
        fullScreenVideoAd?.showFullScreenVideoAd(
            activity
        )
    }
}
