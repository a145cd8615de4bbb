/*
 * Connects an in-house reward video source to the mediation SDK's custom reward video loader. load
 * checks the context, the slot configuration and the registered "GM" platform. It then creates a
 * VortexRewardVideoInstance for the slot ID and starts the request. On success it attaches the
 * show, click, reward, close and status listeners and reports the load, with the instance's eCPM
 * when the loader is client-bidding. The mediation layer later polls isReadyCondition, calls
 * showAd, reports the auction outcome through receiveBidResult and ends with onDestroy. All of
 * these share the rewardVideoInstance field and the eCPM captured at load.
 */
package com.media.vortex.gromore.custom

import android.app.Activity
import android.content.Context

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.parseJsonMap
import cn.almenex.vortex.basic.ext.toJson

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.type.rewardVideo.VortexRewardVideoInstance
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

class DTVortexRewardVideo : MediationCustomRewardVideoLoader() {
    private val classTarget = "DTVortexRewardVideo"
    /**
     * Set by load and cleared by onDestroy; every later access uses safe calls, so calls before
     * load or after destroy do nothing.
     */
    private var rewardVideoInstance: VortexRewardVideoInstance? = null
    /**
     * Stays 0 unless a client-bidding load succeeds; receiveBidResult sends it in the loss report.
     */
    private var eCPM: Int = 0
    /**
     * Built once on first use; every load on this loader mutates and reuses this same object, so
     * fields set in one load persist into later ones.
     */
    private val slotRequestParams: SlotRequestParams by lazy {
        SlotRequestParams().apply {
            this.videoMutePlay = true
            // Pixel sizes are truncated to Int, while the view sizes keep the density-pixel values
            // as given.
            this.imageAcceptedWidth = MediaResource.screenWidthPixels.toInt()
            this.imageAcceptedHeight = MediaResource.screenHeightPixels.toInt()
            this.viewAcceptedWidth = MediaResource.screenWidthDensityPixels
            this.viewAcceptedHeight = MediaResource.screenHeightDensityPixels
        }
    }

    /**
     * Validity is checked on a background thread while the caller blocks for up to 500 ms; a
     * timeout, an exception or a null result all yield AD_IS_NOT_READY.
     */
    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        val future = loadBackgroundThreadFuture {
            MediaPrivateLogger.logError(
                classTarget, "ReadyCondition = ${rewardVideoInstance != null}, ${rewardVideoInstance?.getMediaValidity()}"
            )
            if (rewardVideoInstance?.getMediaValidity() == true) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }
        return try {
            // The nullable cast lets a null task result fall through to the not-ready default
            // below.
            val result = future.get(500, TimeUnit.MILLISECONDS) as MediationConstant.AdIsReadyStatus?

            result ?: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } catch (throwable: Throwable) {
            // Catches the TimeoutException from get as well as failures thrown inside the task.
            MediaPrivateLogger.logError(
                classTarget, "聚合激励视频广告渲染异常: ${throwable.message}"
            )
            MediaCommonHelper.logException(throwable)
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPrivateLogger.logError(
            classTarget, "聚合激励视频广告销毁: MediaId=${rewardVideoInstance?.getMediaId()}"
        )
        // The field is nulled after destroy so that later readiness checks and showAd see no ad.
        rewardVideoInstance?.destroy()
        rewardVideoInstance = null
    }

    /**
     * On a win, the reported price for winnerPrice 100.0 falls in 88.0 up to just below 96.0 and
     * is truncated, e.g. 0.9123 × 100 = 91.23 → 91. On a loss, the eCPM stored at load is used,
     * which is 0 when the load was not client-bidding.
     */
    override fun receiveBidResult(
        win: Boolean, winnerPrice: Double, loseReason: Int, extra: Map<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        MediaPrivateLogger.logError(
            classTarget,
            "聚合激励视频广告竞价结果: Win=${win}, WinnerPrice=${winnerPrice}, LoseReason=${loseReason}, Extra=${extra}, MediaId=${rewardVideoInstance?.getMediaId()}"
        )
        if (win) {
            // Neither branch reports anything when no media has been loaded.
            rewardVideoInstance?.media?.apply {
                // Reported price is a random 88%-96% share of the winner's price
                onBiddingSuccess(
                    BiddingSuccessData(
                        (Random.nextDouble(0.88, 0.96) * winnerPrice).toInt(), "", ""
                    ).apply {
                        includeBiddingResult = true
                    })
            }
        } else {
            rewardVideoInstance?.media?.apply {
                onBiddingFailed(
                    MediaBiddingPriceManager.buildFailedData(
                        eCPM
                    ).apply {
                        includeBiddingResult = true
                    })
            }
        }
    }

    /**
     * Called only from the request-success callback, so events are bridged only for an ad that
     * actually loaded.
     */
    private fun insertMediaActionListener() {
        rewardVideoInstance?.insertMediaShowListener {
            MediaPrivateLogger.logError(
                classTarget, "聚合激励视频广告曝光: MediaId=${rewardVideoInstance?.getMediaId()}"
            )
            // If the instance has no extra params, the previous mediaExtraInfo is kept rather than
            // cleared.
            if (rewardVideoInstance?.getMediaExtraParams() != null) {
                this@DTVortexRewardVideo.mediaExtraInfo = rewardVideoInstance?.getMediaExtraParams()
            }
            callRewardVideoAdShow()
        }
        rewardVideoInstance?.insertMediaClickListener {
            MediaPrivateLogger.logError(
                classTarget, "聚合激励视频广告点击: MediaId=${rewardVideoInstance?.getMediaId()}"
            )
            callRewardVideoAdClick()
        }
        rewardVideoInstance?.insertMediaRewardListener { awardVerify ->
            MediaPrivateLogger.info(
                classTarget, "聚合激励视频广告奖励回调: awardVerify=${awardVerify}"
            )
            // Only the verify flag is forwarded; amount, name and custom data are always 0, empty
            // and empty.
            callRewardVideoRewardVerify(object : MediationRewardItem {
                override fun rewardVerify(): Boolean = awardVerify
                override fun getAmount(): Float = 0F
                override fun getRewardName(): String = ""
                override fun getCustomData(): MutableMap<String, Any> = mutableMapOf()
            })
        }
        rewardVideoInstance?.insertMediaCloseListener {
            // The media is paused before the close is reported to mediation.
            rewardVideoInstance?.media?.apply {
                pauseAd()
            }
            MediaPrivateLogger.info(classTarget, "聚合激励视频广告关闭")
            callRewardVideoAdClosed()
        }
        rewardVideoInstance?.insertMediaStatusListener {
            // Improve params are taken from "parse_params" only when a "parse_result" key is
            // present, and a value of another type is ignored by the safe cast. The status map is
            // forwarded whenever the GM reward video media is found.
            if (it.containsKey("parse_result")) {
                val params = it["parse_params"] as? VortexImproveParams
                params?.apply {
                    GMCommonHelper.findRewardVideoMediaGM()?.mediaImproveParams = this
                }
            }
            GMCommonHelper.findRewardVideoMediaGM()?.invokeMediaStatusListener(it)
        }
    }


    /**
     * A bidding type of 1 decides whether the load success carries a price.
     */
    fun isClientBidding(): Boolean = getBiddingType() == 1

    override fun load(context: Context?, adSlot: AdSlot?, serviceConfig: MediationCustomServiceConfig?) {
        // Each failed check reports its own error code and returns before any instance is created.
        if (context == null || adSlot == null || serviceConfig == null) {
            MediaPrivateLogger.logError(
                classTarget, "聚合激励视频广告请求失败: 参数错误"
            )
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_PARAMS, "聚合激励视频广告请求失败: 参数错误")
            return
        }

        val adSenseID = serviceConfig.adnNetworkSlotId
        // Treats the literal text "null" like a missing or empty slot ID.
        if (adSenseID == null || adSenseID.isEmpty() || adSenseID == "null") {
            MediaPrivateLogger.logError(
                classTarget, "聚合激励视频广告请求失败: 代码位ID不合法"
            )
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_SLOT_ID, "聚合激励视频广告失败: 代码位ID不合法")
            return
        }

        if (context !is Activity) {
            MediaPrivateLogger.logError(
                classTarget, "聚合激励视频广告请求失败: Context参数异常"
            )
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_CONTEXT, "聚合激励视频广告失败: Context参数异常")
            return
        }

        // A missing "GM" entry gives null, but an entry of another type would throw
        // ClassCastException.
        val platform = GlobalConfig.platforms["GM"] as GMPlatform?
        if (platform == null) {
            MediaPrivateLogger.logError(
                classTarget, "聚合激励视频广告请求失败: 平台未初始化"
            )
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_PLATFORM, "聚合激励视频广告请求失败: 平台未初始化")
            return
        }

        // Used only for logging.
        val adnNetworkName = serviceConfig.adnNetworkName ?: ""
        MediaPrivateLogger.info(
            classTarget, "聚合激励视频广告开始请求: NetworkId=${adnNetworkName}, SlotId=${adSenseID}"
        )

        // The slot's mediaExtra is parsed as a JSON map, and only the "vortex_request_extra_data"
        // string is kept; it becomes empty when absent.
        val mediaExtraData = (parseJsonMap(adSlot.mediaExtra)["vortex_request_extra_data"] as String?) ?: ""
        // Each load creates a new instance and assigns it to the shared field.
        rewardVideoInstance = VortexRewardVideoInstance(adSenseID)
        rewardVideoInstance?.apply {
            insertRequestFailedListener { error, message ->
                MediaPrivateLogger.logError(
                    classTarget, "聚合激励视频广告请求失败: Code=${error}, Message=${message}"
                )
                callLoadFail(error, "聚合激励视频广告请求失败: Code=${error}, Message=${message}")
            }
            insertRequestSuccessListener {
                insertMediaActionListener()
                MediaPrivateLogger.logError(
                    classTarget, "聚合激励视频广告请求成功: MediaId=${rewardVideoInstance?.getMediaId()}, Platform=${rewardVideoInstance?.getPlatform()}"
                )
                // The order is: listeners attached, then load success (with a price only for
                // client bidding), then callAdVideoCache.
                if (isClientBidding()) {
                    eCPM = rewardVideoInstance?.getECPM() ?: 0
                    callLoadSuccess(eCPM.toDouble())
                }else{
                    callLoadSuccess()
                }
                callAdVideoCache()
            }
            loadRewardVideoMedia(context, slotRequestParams.apply {
                // The extra data is attached only when GlobalConfig.uid and the data are both
                // non-empty.
                if (!GlobalConfig.uid.isNullOrEmpty() && mediaExtraData.isNotEmpty()) {
                    this.requestExtraData = mediaExtraData
                }
            })
        }
    }

    override fun showAd(activity: Activity) {
        // Runs on the main thread. The show happens only while the instance exists and is still
        // valid; otherwise nothing is shown and no failure callback is made.
        runMainThread {
            MediaPrivateLogger.logError(
                classTarget,
                "聚合激励视频广告展示: MediaId=${rewardVideoInstance?.getMediaId()}"
            )
            if (rewardVideoInstance != null && rewardVideoInstance?.getMediaValidity() == true) {
                rewardVideoInstance?.show(activity = activity)
            }
        }
    }




}
