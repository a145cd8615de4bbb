/*
 * Adapts a VortexInterstitialInstance to the mediation SDK's custom reward video loader, so an
 * interstitial ad fills a reward video slot. load validates its inputs, throttles repeat requests
 * per network and slot, builds the instance and starts its request. On success it attaches the
 * action listeners and reports load success to the SDK. After that, instance events are forwarded
 * as show, click, reward, close and status callbacks, and bid results from the SDK are passed back
 * to the instance's mediaCore. The instance and the client bidding eCPM are shared state: load
 * sets them and onDestroy clears the instance.
 */
package com.media.vortex.gromore.custom

import android.app.Activity
import android.content.Context
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.parseJsonMap
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.type.interstitial.VortexInterstitialInstance
import com.media.vortex.basic.helper.loadBackgroundThreadFuture
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.manager.nested.MediaBiddingPriceManager
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.GMPlatform
import com.media.vortex.gromore.helper.GMCommonHelper
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class DTVortexIRewardVideo : MediationCustomRewardVideoLoader() {

    /**
     * Tag used by every log line from this loader.
     */
    private val classTarget = DTVortexIRewardVideo::class.java.simpleName

    // 此广告对应的插屏实例
    private var interstitialInstance: VortexInterstitialInstance? = null

    // 插屏对应的广告请求参数
    private val slotRequestParams by lazy {
        // Built once on first use and reused by every load on this loader; load may set
        // requestExtraData on this same object.
        SlotRequestParams().apply {
            this.videoMutePlay = true
            this.imageAcceptedWidth =
                MediaResource.screenWidthPixels.toInt()
            this.imageAcceptedHeight =
                MediaResource.screenHeightPixels.toInt()
            this.viewAcceptedWidth =
                MediaResource.screenWidthDensityPixels
            this.viewAcceptedHeight =
                MediaResource.screenHeightDensityPixels
        }
    }

    // 客户端竞价时，本广告的eCPM
    private var eCPM = 0

    // 判断是否为客户端竞价
    val isClientBidding get() = this.biddingType == 1


    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // Reads mediaValidity in the background task; a null instance, before load or after
        // onDestroy, gives not ready.
        val future = loadBackgroundThreadFuture {
            if (this.interstitialInstance?.mediaValidity == true) {
                return@loadBackgroundThreadFuture MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                return@loadBackgroundThreadFuture MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }
        // Waits at most 500 ms. A timeout exception lands in the catch below and reports not
        // ready, as a null result does.
        return try {
            future.get(500, TimeUnit.MILLISECONDS) ?:
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } catch (tn: Throwable) {
            MediaPrivateLogger.logError(
                this.classTarget,
                "聚合插屏激励视频广告渲染异常: ${tn.message}"
            )
            MediaCommonHelper.logException(tn)
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        MediaPrivateLogger.info(
            this.classTarget,
            "聚合插屏激励视频广告销毁: MediaId=${this.interstitialInstance?.getMediaId()}"
        )
        // Destroying and nulling the instance makes later readiness, show and listener calls
        // no-ops through the safe calls, and isReadyCondition then reports not ready.
        this.interstitialInstance?.destroy()
        this.interstitialInstance = null
    }


    override fun
            receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        winnerAdInfo: Map<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, winnerAdInfo)
        MediaPrivateLogger.info(
            this.classTarget,
            "聚合插屏激励视频广告竞价结果: " +
                "Win=$win, WinnerPrice=$winnerPrice, " +
                "LoseReason=$loseReason, Extra=$winnerAdInfo, " +
                "MediaId=${this.interstitialInstance?.getMediaId()}"
        )
        if (win) {
            // The reported price is the winner price scaled by a random factor in [0.88, 0.96) and
            // truncated; for example, a winnerPrice of 100.0 yields a value from 88 to 95.
            this.interstitialInstance?.let { proxy ->
                // 竞胜时按胜出价格的随机比例上报
                with(BiddingSuccessData(
                    (Random.nextDouble(0.88, 0.96) * winnerPrice).toInt(),
                    "",
                    ""
                ).apply {
                    this.includeBiddingResult = true
                }) {
                    proxy.mediaCore?.onBiddingSuccess(this)
                }
            }
        } else {
            // The loss is reported against this.eCPM, which load assigns only under client
            // bidding; for any other bidding type the base price stays 0.
            this.interstitialInstance?.let { proxy ->
                with(MediaBiddingPriceManager.buildFailedData(
                    basePrice = this.eCPM
                ).apply {
                    this.includeBiddingResult = true
                }) {
                    proxy.mediaCore?.onBiddingFailed(this)
                }
            }
        }
    }


    /**
     * Called from the request success listener, so these callbacks are attached only after a
     * request succeeds; each one forwards an instance event to the matching SDK callback.
     */
    private fun insertMediaActionListener() {
        this.interstitialInstance?.insertMediaShowListener {
            MediaPrivateLogger.info(
                this.classTarget,
                "聚合插屏激励视频广告曝光: MediaId=${this.interstitialInstance?.getMediaId()}"
            )
            this.callRewardVideoAdShow()
        }
        this.interstitialInstance?.insertMediaClickListener {
            MediaPrivateLogger.info(
                this.classTarget,
                "聚合插屏激励视频广告点击: MediaId=${this.interstitialInstance?.getMediaId()}"
            )
            this.callRewardVideoAdClick()
        }
        // The instance's verify flag is wrapped unchanged, and the SDK receives no amount or name
        // with it.
        this.interstitialInstance?.insertMediaRewardListener { rewardVerify ->
            MediaPrivateLogger.info(
                this.classTarget,
                "聚合插屏激励视频广告奖励回调: awardVerify=$rewardVerify"
            )
            this.callRewardVideoRewardVerify(
                AwardRewardItem(
                    awardVerify = rewardVerify
                )
            )
        }
        this.interstitialInstance?.insertMediaCloseListener {
            // The ad core is paused before the SDK is told that the ad closed.
            this.interstitialInstance?.mediaCore?.pauseAd()
            MediaPrivateLogger.info(
                this.classTarget,
                "聚合插屏激励视频广告关闭"
            )
            this.callRewardVideoAdClosed()
        }
        // Improve params are copied to the GM reward video media only when the response has a
        // parse_result key and parse_params holds VortexImproveParams. The whole response is then
        // forwarded in either case, and nothing happens if that media is not found.
        this.interstitialInstance?.insertMediaStatusListener { response ->
            if ((response.containsKey("parse_result")) &&
                (response["parse_params"] as? VortexImproveParams != null)
            ) {
                GMCommonHelper.findRewardVideoMediaGM()?.mediaImproveParams =
                    response["parse_params"] as VortexImproveParams
            }
            GMCommonHelper.findRewardVideoMediaGM()?.invokeMediaStatusListener(
                params = response
            )
        }
    }



    /**
     * The checks run in order, and each failure reports its own error code and returns: missing
     * arguments, an unusable slot ID, a non-Activity context, a missing GM platform, and then the
     * request interval.
     */
    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {
        if ((context == null) || (adSlot == null) ||
            (serviceConfig == null)
        ) {
            MediaPrivateLogger.logError(
                this.classTarget,
                "聚合插屏激励视频广告请求失败: 参数错误"
            )
            this.callLoadFail(DTVortexErrorCode.ERROR_INVALID_PARAMS, "聚合插屏激励视频广告请求失败: 参数错误")
            return
        }

        val mediaId = serviceConfig
            .adnNetworkSlotId
        // The literal string "null" is rejected, along with null and empty IDs.
        if ((mediaId == null) || (mediaId.isEmpty()) ||
            (mediaId == "null")) {
            MediaPrivateLogger.logError(
                this.classTarget,
                "聚合插屏激励视频广告请求失败: 代码位ID不合法"
            )
            this.callLoadFail(DTVortexErrorCode.ERROR_INVALID_SLOT_ID, "聚合插屏激励视频广告失败: 代码位ID不合法")
            return
        }

        if (context !is Activity) {
            MediaPrivateLogger.logError(
                this.classTarget,
                "聚合插屏激励视频广告请求失败: Context参数异常"
            )
            this.callLoadFail(DTVortexErrorCode.ERROR_INVALID_CONTEXT, "聚合插屏激励视频广告失败: Context参数异常")
            return
        }

        val globalConfig = GlobalConfig
        if ((globalConfig.platforms["GM"] as GMPlatform?) == null) {
            MediaPrivateLogger.logError(
                this.classTarget,
                "聚合插屏激励视频广告请求失败: 平台未初始化"
            )
            this.callLoadFail(DTVortexErrorCode.ERROR_INVALID_PLATFORM, "聚合插屏激励视频广告请求失败: 平台未初始化")
            return
        }

        val adNetworkName = serviceConfig.adnNetworkName ?: ""
        MediaPrivateLogger.logError(
            this.classTarget,
            "聚合插屏激励视频广告请求信息: " +
                    "NetworkId=$adNetworkName, SlotId=$mediaId"
        )
        // This is the time since the last recorded request for this network and slot. For example,
        // with expireSeconds 30 and a request 12 s ago, 12000 < 30000 and the load fails.
        val intervalTime =
            System.currentTimeMillis() - DTVortexVariable.loadSlotRequestTime(adNetworkName, mediaId)
        if (intervalTime < globalConfig.expireSeconds * 1000L) {
            MediaPrivateLogger.logError(
                this.classTarget,
                "聚合插屏激励视频广告请求失败: 请求时长间隔过短: NetworkId=$adNetworkName, " +
                    "SlotId=$mediaId, Interval=$intervalTime"
            )
            this.callLoadFail(DTVortexErrorCode.ERROR_INTERVAL_TOO_SHORT, "聚合插屏激励视频广告请求失败: 请求时长间隔过短")
            return
        }
        MediaPrivateLogger.info(
            this.classTarget,
            "聚合插屏激励视频广告开始请求: NetworkId=$adNetworkName, SlotId=$mediaId"
        )
        // The time is recorded only after every check passes and before the result is known, so a
        // request that later fails still starts a new interval.
        DTVortexVariable.insertSlotRequestTime(adNetworkName, mediaId)

        // vortex_request_extra_data is read from the slot's mediaExtra JSON; a missing key gives
        // an empty string.
        val mediaExtra = parseJsonMap(adSlot.mediaExtra)
        val vortexExtraData = (
                mediaExtra["vortex_request_extra_data"] as String?
        ) ?: ""
        // The failure listener passes the instance's own error code straight through to
        // callLoadFail.
        this.interstitialInstance = VortexInterstitialInstance(
            positionId = mediaId
        ).apply {
            this.insertRequestFailedListener { code, message ->
                MediaPrivateLogger.logError(
                    this@DTVortexIRewardVideo.classTarget,
                    "聚合插屏激励视频广告请求失败: Code=$code, Message=$message"
                )
                this@DTVortexIRewardVideo.callLoadFail(
                    code,
                    "聚合插屏激励视频广告请求失败: Code=" +
                            "$code, Message=$message"
                )
            }
            this.insertRequestSuccessListener {
                this@DTVortexIRewardVideo.insertMediaActionListener()
                MediaPrivateLogger.info(
                    this@DTVortexIRewardVideo.classTarget,
                    "聚合插屏激励视频广告请求成功: MediaId=" +
                            "${this@DTVortexIRewardVideo.interstitialInstance?.getMediaId()}, " +
                            "Platform=${this@DTVortexIRewardVideo.interstitialInstance?.getPlatform()}"
                )
                // Under client bidding, the instance's eCPM (0 if unavailable) is kept for a later
                // loss report and sent as the load price; otherwise load success carries no price.
                if (this@DTVortexIRewardVideo.isClientBidding) {
                    this@DTVortexIRewardVideo.eCPM =
                        this@DTVortexIRewardVideo.interstitialInstance?.getECPM() ?: 0
                    this@DTVortexIRewardVideo.callLoadSuccess(
                        this@DTVortexIRewardVideo.eCPM.toDouble()
                    )
                } else {
                    this@DTVortexIRewardVideo.callLoadSuccess()
                }
                // The cache callback is reported right after load success, in the same callback.
                this@DTVortexIRewardVideo.callAdVideoCache()
            }
        }
        // Set before the request starts, so the countdown option is already in place when the ad
        // is shown.
        this.interstitialInstance?.insertShowExtraParams(
            hashMapOf("ShowCountdownView" to true)
        )
        this.interstitialInstance?.loadInterstitialMedia(
            activity = context,
            slotRequestParams = this.slotRequestParams.apply {
                // Extra data is attached only when a user ID is configured and the slot supplied a
                // non-empty value.
                if ((!globalConfig.uid.isNullOrEmpty()) &&
                    (vortexExtraData.isNotEmpty())
                ) {
                    this.requestExtraData = vortexExtraData
                }
            }
        )
    }


    /**
     * The show is posted to the main thread. If the instance is missing or no longer valid,
     * nothing is shown and no callback fires from here.
     */
    override fun showAd(activity: Activity) {
        runMainThread {
            MediaPrivateLogger.info(
                this.classTarget,
                "聚合插屏激励视频广告展示: MediaId=${this.interstitialInstance?.getMediaId()}"
            )
            if (this.interstitialInstance?.mediaValidity == true) {
                this.interstitialInstance?.show(activity = activity)
            }
        }
    }
}
