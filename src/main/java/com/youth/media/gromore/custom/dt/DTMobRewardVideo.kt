package com.youth.media.gromore.custom.dt

import android.app.Activity
import android.content.Context

import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toDp
import cn.almenex.vortex.basic.ext.toJson
import cn.almenex.vortex.gromore.strings.GromoreLogUtils
import cn.almenex.vortex.gromore.strings.StringBuilderHelper

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.type.flow.VortexFlowInstance
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.loadBackgroundThreadFuture
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.manager.nested.MediaBiddingPriceManager
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.helper.GMCommonHelper

import java.util.concurrent.TimeUnit

import kotlin.random.Random

class DTMobRewardVideo : MediationCustomRewardVideoLoader() {

    private val classTarget: String = ""

    private val slotRequestParams: SlotRequestParams by lazy {
        SlotRequestParams().apply {
            videoMutePlay = true
            splashFullScreenShow = true
            splashViewAcceptedWidth = MediaResource.screenWidthPixels.toDp()
            splashViewAcceptedHeight = MediaResource.screenHeightPixels.toDp()
        }
    }

    private var flowInstance: VortexFlowInstance? = null

    private var eCPM: Int = 0

    val isClientBidding: Boolean
        get() = biddingType == 1

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The readiness check runs off the caller thread and is bounded by a short timeout
        return loadBackgroundThreadFuture {
            flowInstance?.let {
                if (it.mediaValidity) MediationConstant.AdIsReadyStatus.AD_IS_READY
                else MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            } ?: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }.runCatching {
            get(500, TimeUnit.MILLISECONDS)
        }.getOrElse {
            MediaPrivateLogger.logError(classTarget, StringBuilderHelper
                .newBuilder(classTarget, "classTarget", "").append(it.message).toString()
            )
            MediaCommonHelper.logException(it)
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } ?: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
    }

    override fun onDestroy() {
        super.onDestroy()
        GromoreLogUtils.appendAndLog(StringBuilderHelper.newBuilder(classTarget, "classTarget", ""),
            flowInstance?.mediaId,
            MediaPrivateLogger,
            classTarget
        )
        flowInstance?.destroy()
        flowInstance = null
    }

    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        GromoreLogUtils.appendAndLog(StringBuilder("")
            .append(win).append(", WinnerPrice=")
            .append(winnerPrice).append(", LoseReason=")
            .append(loseReason).append(", Extra=")
            .append(extra).append(", MediaId="),
            flowInstance?.mediaId,
            MediaPrivateLogger,
            classTarget
        )
        if (win) {
            // Reported price is a random fraction of the winning price
            flowInstance?.media?.onBiddingSuccess(BiddingSuccessData(
                (Random.nextDouble(0.88, 0.96) * winnerPrice).toInt(),
                "", ""
            ).apply {
                setIncludeBiddingResult(true)
            })
        } else {
            flowInstance?.media?.onBiddingFailed(MediaBiddingPriceManager
                .buildFailedData(eCPM).apply {
                    setIncludeBiddingResult(true)
                }
            )
        }
    }

    private fun insertMediaActionListener() {
        flowInstance?.insertMediaShowListener {
            GromoreLogUtils.appendAndLog(StringBuilderHelper.newBuilder(classTarget, "classTarget", ""),
                flowInstance?.mediaId,
                MediaPrivateLogger,
                classTarget
            )
            callRewardVideoAdShow()
        }
        flowInstance?.insertMediaClickListener {
            GromoreLogUtils.appendAndLog(StringBuilderHelper.newBuilder(classTarget, "classTarget", ""),
                flowInstance?.mediaId,
                MediaPrivateLogger,
                classTarget
            )
            callRewardVideoAdClick()
        }
        flowInstance?.insertMediaRewardListener {
            MediaPrivateLogger.info(classTarget, "$it")
            callRewardVideoRewardVerify(object : MediationRewardItem {
                override fun getRewardName(): String = ""
                override fun getAmount(): Float = 0F
                override fun getCustomData(): MutableMap<String, Any> =  mutableMapOf()
                override fun rewardVerify(): Boolean = it
            })
        }
        flowInstance?.insertMediaCloseListener {
            flowInstance?.media?.pauseAd()
            MediaPrivateLogger.info(classTarget, "")
            callRewardVideoAdClosed()
        }
        flowInstance?.insertMediaStatusListener {
            if (it.containsKey("parse_result")) {
                val params = it["parse_params"]
                if (params is VortexImproveParams) {
                    GMCommonHelper.findRewardVideoMediaGM()?.setParams(params)
                }
            }
            GMCommonHelper.findRewardVideoMediaGM()?.invokeMediaStatusListener(it)
        }
    }

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {
        context ?: run {
            MediaPrivateLogger.logError(classTarget, "")
            callLoadFail(91001, "")
            return
        }
        adSlot ?: run {
            MediaPrivateLogger.logError(classTarget, "")
            callLoadFail(91001, "")
            return
        }
        serviceConfig ?: run {
            MediaPrivateLogger.logError(classTarget, "")
            callLoadFail(91001, "")
            return
        }
        val networkId = serviceConfig.adnNetworkSlotId?.takeIf {
            it.isNotEmpty()
        } ?: run {
            MediaPrivateLogger.logError(classTarget, "")
            callLoadFail(91002, "")
            return
        }
        if (context !is Activity) {
            callLoadFail(91003, "")
            return
        }
        GlobalConfig.platforms[""] ?: run {
            MediaPrivateLogger.logError(classTarget, "")
            callLoadFail(91004, "")
            return
        }
        val networkName = serviceConfig.adnNetworkName ?: ""
        MediaPrivateLogger.logError(classTarget, "$networkName, SlotId=$networkId")
        // Reject requests for the same slot that come sooner than the configured interval
        if (System.currentTimeMillis() - DTMobVariable.loadSlotRequestTime(networkName, networkId)
            >= GlobalConfig.expireSeconds * 1000L) {
            MediaPrivateLogger.info(classTarget, "$networkName, SlotId=$networkId")
            DTMobVariable.insertSlotRequestTime(networkName, networkId)
            flowInstance = VortexFlowInstance(networkId)
        } else {
            MediaPrivateLogger.logError(classTarget, "\u70b9\u63a8\u6a21\u677f\u6fc0\u52b1\u89c6\u9891\u5e7f\u544a\u8bf7\u6c42\u5931\u8d25: \u8bf7\u6c42\u65f6\u957f\u95f4\u9694\u8fc7\u77ed: NetworkId=$networkName, SlotId=$networkId")
            callLoadFail(91005, "")
            return
        }
        val uid = GlobalConfig.uid
        val extra = adSlot.mediaExtra.toJson()["vortex_request_extra_data"] as String? ?: ""
        flowInstance?.insertRequestFailedListener { code, message ->
            MediaPrivateLogger.logError(classTarget, "$code, Message=$message")
            callLoadFail(code, "$code, Message=$message")
        }
        flowInstance?.insertRequestSuccessListener {
            insertMediaActionListener()
            GromoreLogUtils.appendAndLog(StringBuilderHelper.newBuilder(classTarget, "classTarget", "")
                .append(flowInstance?.mediaId)
                .append(", Platform="),
                flowInstance?.platform,
                MediaPrivateLogger,
                classTarget
            )
            if (isClientBidding) {
                eCPM = flowInstance?.eCPM ?: 0
                callLoadSuccess(eCPM)
            } else {
                callLoadSuccess()
            }
            callAdVideoCache()
        }
        flowInstance?.loadFlowMedia(context, slotRequestParams.apply {
            if (!uid.isNullOrEmpty() && extra.isNotEmpty()) setRequestExtraData(extra)
        })
    }

    override fun showAd(activity: Activity) {
        runMainThread {
            GromoreLogUtils.appendAndLog(StringBuilderHelper.newBuilder(classTarget, "classTarget", ""),
                flowInstance?.mediaId,
                MediaPrivateLogger,
                classTarget
            )
            if (flowInstance != null && flowInstance?.mediaValidity == true) {
                flowInstance?.show(activity)
            }
        }
    }

}
