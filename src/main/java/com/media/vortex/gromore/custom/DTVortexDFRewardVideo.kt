/*
 * Adapts a draw-feed ad instance to GroMore's custom reward video loader. load checks its inputs,
 * limits how often each network and slot pair may request, then builds a VortexDrawFeedInstance
 * and attaches failure and success listeners. Success attaches the show, click, reward, close and
 * status listeners and reports the load, adding the instance's ecpm under client bidding.
 * isReadyCondition and showAd both test the instance's mediaValidity, receiveBidResult passes the
 * bid outcome to its mediaCore, and onDestroy releases it. drawFeedInstance and eCPM are the state
 * these methods share, so the other methods only act after load has built an instance.
 */
package com.media.vortex.gromore.custom

import android.app.Activity
import android.content.Context
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.parseJsonMap
import cn.almenex.vortex.gromore.strings.GromoreLogUtils
import cn.almenex.vortex.gromore.strings.StringBuilderHelper
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.type.drawFeed.VortexDrawFeedInstance
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.loadBackgroundThreadFuture
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.manager.nested.MediaBiddingPriceManager
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.GMPlatform
import com.media.vortex.gromore.helper.GMCommonHelper
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** GroMore 聚合Draw信息流激励视频广告Bridge */
class DTVortexDFRewardVideo : MediationCustomRewardVideoLoader() {

    private val classTarget = this::class.java.simpleName
    /**
     * Built once per loader and then reused: load mutates this same object, and requestExtraData
     * is only ever set, never cleared, so a value from an earlier load stays for later loads of
     * this loader.
     */
    private val slotRequestParams by lazy {
        SlotRequestParams().apply {
            videoMutePlay = true
            imageAcceptedWidth = MediaResource.screenWidthPixels.toInt()
            imageAcceptedHeight = MediaResource.screenHeightPixels.toInt()
            viewAcceptedWidth = MediaResource.screenWidthDensityPixels
            viewAcceptedHeight = MediaResource.screenHeightDensityPixels
        }
    }

    /**
     * Null before load and after onDestroy; every access is null-safe, so callbacks or calls that
     * arrive without an instance do nothing.
     */
    private var drawFeedInstance: VortexDrawFeedInstance? = null
    /**
     * Set only when a load succeeds under client bidding; otherwise it stays 0, and that value is
     * what a lost bid reports.
     */
    private var eCPM = 0

    override fun isReadyCondition(): AdIsReadyStatus = try {
        // The validity check runs as a background future, and get waits at most 500 ms. A timeout
        // throws, the catch below turns it into not ready, and a null result also maps to not
        // ready.
        loadBackgroundThreadFuture { 
            when {
                drawFeedInstance?.mediaValidity == true -> AdIsReadyStatus.AD_IS_READY
                else -> AdIsReadyStatus.AD_IS_NOT_READY
            }
        }.get(500, TimeUnit.MILLISECONDS) ?: AdIsReadyStatus.AD_IS_NOT_READY
    } catch (e: Throwable) {
        MediaPrivateLogger.logError(
            classTarget,
            StringBuilderHelper.newBuilder(classTarget, "classTarget", "聚合Draw信息流激励视频广告渲染异常: ")
                .append(e.message)
                .toString()
        )
        MediaCommonHelper.logException(e)
        AdIsReadyStatus.AD_IS_NOT_READY
    }

    override fun onDestroy() {
        super.onDestroy()
        GromoreLogUtils.appendAndLog(
            StringBuilderHelper.newBuilder(classTarget, "classTarget", "聚合Draw信息流激励视频广告销毁: MediaId="),
            drawFeedInstance?.getMediaId(),
            MediaPrivateLogger,
            classTarget
        )
        // Destroy first, then drop the reference, so later showAd or bid results find no instance.
        drawFeedInstance?.destroy()
        drawFeedInstance = null
    }

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, extra: Map<String, Any>?) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        GromoreLogUtils.appendAndLog(
            StringBuilder(
                "聚合Draw信息流激励视频广告竞价结果: Win=$win, WinnerPrice=$winnerPrice, " +
                    "LoseReason=$loseReason, Extra=$extra, MediaId="
            ),
            drawFeedInstance?.getMediaId(),
            MediaPrivateLogger,
            classTarget
        )
        if (win) {
            // On a win, the price passed on is winnerPrice times a random factor from 0.88 up to
            // but not including 0.96, truncated to Int; for example 100.0 with a factor of 0.9
            // gives 90.
            drawFeedInstance?.mediaCore?.onBiddingSuccess(
                BiddingSuccessData(
                    (winnerPrice * Random.nextDouble(0.88, 0.96)).toInt(),
                    "",
                    ""
                ).apply {
                    includeBiddingResult = true
                }
            )
        } else {
            // On a loss, the failed data is built from the eCPM saved at load, which is 0 unless
            // client bidding succeeded.
            drawFeedInstance?.mediaCore?.onBiddingFailed(
                MediaBiddingPriceManager.buildFailedData(eCPM).apply {
                    includeBiddingResult = true
                }
            )
        }
    }

    /** 插入事件监听 (曝光、点击、奖励验证、关闭、状态) */
    private fun insertMediaActionListener() {
        // Called only from the request success listener, so these listeners exist only for an
        // instance that loaded.
        drawFeedInstance?.insertMediaShowListener {
            GromoreLogUtils.appendAndLog(
                StringBuilderHelper.newBuilder(classTarget, "classTarget", "聚合Draw信息流激励视频广告曝光: MediaId="),
                drawFeedInstance?.getMediaId(),
                MediaPrivateLogger,
                classTarget
            )
            callRewardVideoAdShow()
        }
        drawFeedInstance?.insertMediaClickListener {
            GromoreLogUtils.appendAndLog(
                StringBuilderHelper.newBuilder(classTarget, "classTarget", "聚合Draw信息流激励视频广告点击: MediaId="),
                drawFeedInstance?.getMediaId(),
                MediaPrivateLogger,
                classTarget
            )
            callRewardVideoAdClick()
        }
        // The reward item carries only the verify flag; amount is 0, and the name and custom data
        // are empty.
        drawFeedInstance?.insertMediaRewardListener { awardVerify ->
            MediaPrivateLogger.info(
                classTarget,
                "聚合Draw信息流激励视频广告奖励回调: awardVerify=$awardVerify"
            )
            callRewardVideoRewardVerify(
                object : MediationRewardItem {

                    override fun rewardVerify(): Boolean = awardVerify

                    override fun getAmount(): Float = 0F

                    override fun getRewardName(): String = String()

                    override fun getCustomData(): Map<String, Any> = LinkedHashMap()
                }
            )
        }
        drawFeedInstance?.insertMediaCloseListener {
            // The ad is paused before GroMore is told it closed.
            drawFeedInstance?.mediaCore?.pauseAd()
            MediaPrivateLogger.info(
                classTarget,
                "聚合Draw信息流激励视频广告关闭"
            )
            callRewardVideoAdClosed()
        }
        // When the params contain the "parse_result" key and "parse_params" holds a
        // VortexImproveParams, that value is stored on the GM reward video media before the whole
        // map is forwarded.
        drawFeedInstance?.insertMediaStatusListener { params ->
            if (params.containsKey("parse_result")) {
                (params["parse_params"] as? VortexImproveParams)?.also { parse ->
                    GMCommonHelper.findRewardVideoMediaGM()?.mediaImproveParams = parse
                }
            }
            GMCommonHelper.findRewardVideoMediaGM()?.invokeMediaStatusListener(params as HashMap<String, Any>)
        }
    }

    /**
     * A biddingType of 1 counts as client bidding; any other value loads without a price.
     */
    fun isClientBidding(): Boolean = biddingType == 1

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {
        // Each check below logs, then returns through callLoadFail with its own error code, so the
        // first failing check decides the reported error.
        if (context == null || adSlot == null || serviceConfig == null) {
            MediaPrivateLogger.logError(
                classTarget,
                "聚合Draw信息流激励视频广告请求失败: 参数错误"
            )
            return callLoadFail(DTVortexErrorCode.ERROR_INVALID_PARAMS, "聚合Draw信息流激励视频广告请求失败: 参数错误")
        }
        val slotId = serviceConfig.adnNetworkSlotId
        // The literal text "null" is rejected along with a null or empty ID.
        if (slotId.isNullOrEmpty() || slotId == "null") {
            MediaPrivateLogger.logError(
                classTarget,
                "聚合Draw信息流激励视频广告请求失败: 代码位ID不合法"
            )
            return callLoadFail(DTVortexErrorCode.ERROR_INVALID_SLOT_ID, "聚合Draw信息流激励视频广告失败: 代码位ID不合法")
        }
        if (context !is Activity) {
            MediaPrivateLogger.logError(
                classTarget,
                "聚合Draw信息流激励视频广告请求失败: Context参数异常"
            )
            return callLoadFail(DTVortexErrorCode.ERROR_INVALID_CONTEXT, "聚合Draw信息流激励视频广告失败: Context参数异常")
        }
        if ((GlobalConfig.platforms["GM"] as GMPlatform?) == null) {
            MediaPrivateLogger.logError(
                classTarget,
                "聚合Draw信息流激励视频广告请求失败: 平台未初始化"
            )
            return callLoadFail(DTVortexErrorCode.ERROR_INVALID_PLATFORM, "聚合Draw信息流激励视频广告请求失败: 平台未初始化")
        }
        val networkId = serviceConfig.adnNetworkName ?: String()
        MediaPrivateLogger.logError(
            classTarget,
            "聚合Draw信息流激励视频广告请求信息: NetworkId=$networkId, SlotId=$slotId"
        )
        val currentTime = System.currentTimeMillis()
        // Example: with expireSeconds of 30 and a last request 10 s ago, the interval is 10000 ms,
        // which is less than 30000, so the load fails. A pair that has no stored time behaves
        // according to what loadSlotRequestTime returns.
        val interval = currentTime - DTVortexVariable.loadSlotRequestTime(networkId, slotId)
        if (interval < (GlobalConfig.expireSeconds * 1000L)) {
            MediaPrivateLogger.logError(
                classTarget,
                "聚合Draw信息流激励视频广告请求失败: 请求时长间隔过短: " +
                    "NetworkId=$networkId, SlotId=$slotId, Interval=$interval"
            )
            return callLoadFail(DTVortexErrorCode.ERROR_INTERVAL_TOO_SHORT, "聚合Draw信息流激励视频广告请求失败: 请求时长间隔过短")
        }
        MediaPrivateLogger.info(
            classTarget,
            "聚合Draw信息流激励视频广告开始请求: NetworkId=$networkId, SlotId=$slotId"
        )
        // The time is recorded only after every check passes, so rejected attempts do not restart
        // the window.
        DTVortexVariable.insertSlotRequestTime(networkId, slotId)
        // mediaExtra is parsed as a JSON map; a missing "vortex_request_extra_data" key gives an
        // empty string.
        val highEcpmExtraData = parseJsonMap(adSlot.mediaExtra)["vortex_request_extra_data"] as String? ?: ""
        drawFeedInstance = VortexDrawFeedInstance(slotId).apply {
            insertRequestFailedListener { code, message ->
                MediaPrivateLogger.logError(
                    classTarget,
                    "聚合Draw信息流激励视频广告请求失败: Code=$code, Message=$message"
                )
                callLoadFail(code, "聚合Draw信息流激励视频广告请求失败: Code=$code, Message=$message")
            }
        }
        drawFeedInstance?.insertRequestSuccessListener {
            insertMediaActionListener()
            GromoreLogUtils.appendAndLog(
                StringBuilderHelper.newBuilder(classTarget, "classTarget", "聚合Draw信息流激励视频广告请求成功: MediaId=")
                    .append(drawFeedInstance?.getMediaId()).append(", Platform="),
                drawFeedInstance?.getPlatform(),
                MediaPrivateLogger,
                classTarget
            )
            // Under client bidding the instance's ecpm, or 0 if none, is saved and reported with
            // the load; callAdVideoCache follows in both branches.
            if (isClientBidding()) {
                eCPM = drawFeedInstance?.ecpm ?: 0
                callLoadSuccess(eCPM.toDouble())
            } else {
                callLoadSuccess()
            }
            callAdVideoCache()
        }
        drawFeedInstance?.loadDrawFeedMedia(
            context,
            slotRequestParams.apply {
                // The extra data is applied only when a uid is set and the extracted value is
                // non-empty.
                if (!GlobalConfig.uid.isNullOrEmpty() && highEcpmExtraData.isNotEmpty()) {
                    requestExtraData = highEcpmExtraData
                }
            }
        )
    }

    override fun showAd(activity: Activity) {
        // Logging and showing run on the main thread; an instance that is missing or not valid is
        // only logged, and nothing is shown.
        runMainThread {
            GromoreLogUtils.appendAndLog(
                StringBuilderHelper.newBuilder(classTarget, "classTarget", "聚合Draw信息流激励视频广告展示: MediaId="),
                drawFeedInstance?.getMediaId(),
                MediaPrivateLogger,
                classTarget
            )
            when {
                drawFeedInstance?.mediaValidity == true -> drawFeedInstance?.show(activity)
            }
        }
    }
}
