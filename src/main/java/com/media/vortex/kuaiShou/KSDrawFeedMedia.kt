/*
 * Wraps one draw-feed template ad from KsAdSDK so the aggregation layer can load, bid on, show and
 * release it. loadAd checks the slot's show type. requestDrawAd then polls a per-slot queue in
 * KsAdCache and calls the SDK only when that queue yields nothing; extra ads from one SDK response
 * are queued there for later instances. A load normally ends by invoking the request's
 * requestResultWrapper: with this object after onRequestSuccess wires the interaction listener, or
 * with an error code followed by destroy. The held drawAd is shared by attachTo, the bidding
 * callbacks and the listeners, and destroy clears it.
 */
package com.media.vortex.kuaiShou

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.display.DrawFeedAd
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.kuaiShou.ads.AdReporter
import cn.almenex.vortex.kuaiShou.cache.KsAdCache
import cn.almenex.vortex.kuaiShou.log.StringBuilderHelper
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.NativeAdExtraData
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 快手联盟广告 - Draw信息流模板广告
 * @param slotConfig 广告位配置
 * @param mediaLoaderParams 聚合广告加载器参数
 */
class KSDrawFeedMedia(
    private val slotConfig: MediaSlotConfig,
    mediaLoaderParams: MediaLoaderParams
) : DrawFeedAd(slotConfig) {

    private val logTag = "KSDrawFeedMedia"
    private val platformName = "KS"
    /**
     * Set on each loadAd and cleared by destroy.
     */
    private var requestParams: SlotRequestParams? = null
    /**
     * Replaced by bindController; its tacticsType, biddingMinimumPrice and slotMediaRequestCount
     * steer loading and bidding.
     */
    var loaderParams: MediaLoaderParams = mediaLoaderParams

    override fun getAdController(): MediaLoaderParams = loaderParams

    override fun bindController(mediaController: MediaLoaderParams) {
        loaderParams = mediaController
    }

    // The template ad shows no compliance links of its own
    override fun getPrivacyUrl(): String? = null

    override fun getPermissionUrl(): String? = null

    override fun getFunctionDescUrl(): String? = null

    override fun getSlotConfig(): MediaSlotConfig { return slotConfig }

    /**
     * The ad currently held: taken from the cache or the first item of an SDK response, shown by
     * attachTo and targeted by the bidding reports. Null before loading and after destroy.
     */
    private var drawAd: KsDrawAd? = null

    /**
     * Does nothing when no ad is held or the SDK gives no view. The container is emptied first,
     * then any other ViewGroup still holding the view is emptied too, because Android's addView
     * throws IllegalStateException for a child that already has a parent.
     */
    override fun attachTo(viewGroup: ViewGroup) {
        drawAd?.getDrawView(viewGroup.context)?.let {
            viewGroup.removeAllViews()
            if (it.parent != null && it.parent is ViewGroup) {
                (it.parent as? ViewGroup)?.removeAllViews()
            }
            if (it.parent == null) {
                viewGroup.addView(it)
            }
        }
    }

    /**
     * Exposes the SDK object only for the DrawFeedTemplate show type, the only type loadAd
     * accepts.
     */
    override fun getRawData(): Any? {
        val rawData = if (slotConfig.slotShowType == "DrawFeedTemplate") {
            drawAd
        } else {
            null
        }
        return rawData
    }

    /**
     * 加载广告
     */
    fun loadAd(mediaRequestParams: LoadRequest<DisplayAd>) {
        // Stored before the show-type check, so it is set even when the load is rejected.
        requestParams = mediaRequestParams.slotRequestParams
        if (slotConfig.slotShowType == "DrawFeedTemplate") {
            requestDrawAd(mediaRequestParams)
        } else {
            // Any other show type fails at once with 40002: the caller gets the error result, a
            // slot exception is reported and the instance is released.
            val msg =
                "聚合广告位中包含不合法的广告展示类型: ShowType=${slotConfig.slotShowType}"
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult<DisplayAd>(data = null, message = msg,
                    code = 40002
                )
            )
            EventReporter.reportSlotException(
                slotConfig,
                this.loaderParams,
                40002,
                msg
            )
            destroy()
        }
    }

    /**
     * 请求 Draw 广告对象
     */
    private fun requestDrawAd(mediaRequestParams: LoadRequest<DisplayAd>) {
        // Request time is logged before the cache lookup, so cache hits record it too.
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        // 查询缓存池
        val cacheAd = KsAdCache.drawAdCache[slotConfig.slotId]
        // isNullOrEmpty covers both a slot with no queue yet and a drained one.
        if (!cacheAd.isNullOrEmpty()) {
            // 从缓存池中获取广告对象
            MediaPrivateLogger.logError(
                logTag,
                "${StringBuilderHelper.newBuilder(
                    logTag,
                    "classTarget", "快手联盟Draw信息流广告缓存池不为空: SlotKey="
                )}${slotConfig.key}, CacheSize=${KsAdCache.drawAdCache[slotConfig.slotId]?.size}"
            )
            // poll removes the head, so each cached ad goes to at most one instance. If the queue
            // was emptied after the check, poll returns null and the code falls through to an SDK
            // request.
            KsAdCache.drawAdCache[slotConfig.slotId]?.poll().also {
                drawAd = it
            }
            if (drawAd != null) {
                MediaPrivateLogger.logError(
                    logTag,
                    "${StringBuilderHelper.newBuilder(
                        logTag,
                        "classTarget", "从快手联盟Draw信息流广告缓存池中获取到广告对象: SlotKey="
                    )}${slotConfig.key}"
                )
                // Ads this class queues have already passed validateDrawAd; here only their price
                // is recorded for bidding before success is reported.
                if (loaderParams.tacticsType == "Bidding") {
                    drawAd?.let { slotConfig.insertBiddingPrice(getMediaId(), it.ecpm) }
                }
                onRequestSuccess(mediaRequestParams)
                return
            }
        }
        // 缓存池中未获取到广告对象，发起广告请求
        MediaPrivateLogger.logError(
            logTag,
            "${StringBuilderHelper.newBuilder(
                logTag,
                "classTarget", "未从快手联盟Draw信息流广告缓存池中获取到广告对象: SlotKey="
            )}${slotConfig.key}"
        )
        // adNum asks for at least one ad. A slotMediaRequestCount of 0 gives 1 and 3 gives 3; any
        // ads beyond the first go to the cache if they pass validation.
        val adScene =
            KsScene.Builder(slotConfig.slotId.toLong())
                .adNum(1.coerceAtLeast(loaderParams.slotMediaRequestCount))
                .setNativeAdExtraData(NativeAdExtraData().apply {
                    showLiveStatus = 1 // 支持直播
                    showLiveStyle = 1 // 设置直播角标的展示样式
                })
                .build()
        // If getLoadManager returns null, no request is made and the wrapper is not invoked.
        KsAdSDK.getLoadManager()?.loadDrawAd(adScene, object : KsLoadManager.DrawAdListener {
            override fun onDrawAdLoad(list: List<KsDrawAd>?) {
                // A null or empty list fails with 40003 and releases the instance.
                if (list.isNullOrEmpty()) {
                    MediaPrivateLogger.logError(
                        logTag,
                        "${StringBuilderHelper.newBuilder(
                            logTag,
                            "classTarget", "快手联盟Draw信息流广告请求返回空列表: SlotKey="
                        )}${slotConfig.key}"
                    )
                    val msg = "快手联盟Draw信息流广告请求返回空列表"
                    slotConfig.mediaSlotLog
                        ?.insertSlotRequestFailed(40003, msg)
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult(data = null, message = msg, code = 40003)
                    )
                    destroy()
                } else {
                    // Items after the first are validated with invokeResult false, so a rejected
                    // one is dropped silently. Passing ones are queued under this slotId, and the
                    // queue is created on first use.
                    list.forEachIndexed { index, ksDrawAd ->
                        if (index >= 1) {
                            if (validateDrawAd(ksDrawAd, mediaRequestParams, false)) {
                                if (KsAdCache.drawAdCache.containsKey(slotConfig.slotId)) {
                                    KsAdCache.drawAdCache[slotConfig.slotId]?.offer(ksDrawAd)
                                } else {
                                    KsAdCache.drawAdCache[slotConfig.slotId] = ConcurrentLinkedQueue<KsDrawAd>().apply {
                                        offer(ksDrawAd)
                                    }
                                }
                            }
                        }
                    }
                    // The first item becomes this instance's ad and is validated after the extras,
                    // so in bidding mode its insertBiddingPrice call comes last. onRequestSuccess
                    // runs only if it passes; otherwise validateDrawAd has already sent the error.
                    drawAd = list.first()
                    if (validateDrawAd(drawAd, mediaRequestParams, true)) {
                        onRequestSuccess(mediaRequestParams)
                    }
                }
            }

            // The SDK code is passed through unchanged, and a null message becomes an empty string
            // in the result; the instance is then released.
            override fun onError(code: Int, msg: String?) {
                MediaPrivateLogger.logError(
                    logTag,
                    "快手联盟Draw信息流广告请求失败: Code=$code, Message=${msg.orEmpty()}"
                )
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, msg)
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(data = null, message = msg.orEmpty(), code = code)
                )
                destroy()
            }
        })
    }

    /**
     * 验证 Draw 广告对象
     */
    private fun validateDrawAd(
        drawAd: KsDrawAd?,
        mediaRequestParams: LoadRequest<DisplayAd>,
        invokeResult: Boolean
    ): Boolean {
        val ksDrawAd = drawAd
        val error = "检测广告对象时，广告对象为空"
        // Returns true when the ad exists and, in bidding mode, clears the floor. invokeResult
        // decides whether a failure also reaches the caller: true for the ad being returned, false
        // for extras bound for the cache.
        return if (ksDrawAd != null) {
            // In bidding mode each validated ad has its ecpm recorded on the slot and reported
            // before the floor test.
            if (loaderParams.tacticsType == "Bidding") {
                slotConfig.insertBiddingPrice(getMediaId(), ksDrawAd.ecpm)
                AdReporter.reportDrawAd(getMediaId(), ksDrawAd)
                MediaPrivateLogger.info(
                    logTag,
                    "${StringBuilderHelper.newBuilder(
                        logTag,
                        "classTarget", "快手联盟Draw信息流Bidding广告位价格为: SlotKey="
                    )}${slotConfig.key}, Price=${ksDrawAd.ecpm}"
                )
                // Fails when the slot price is 0 or below biddingMinimumPrice. With a minimum of
                // 500, a price of 300 fails and 500 passes. The loss goes to onBiddingFailed as a
                // floor-price loss, with the minimum as the winning price, even when invokeResult
                // is false.
                return if (slotConfig.biddingPrice == 0
                    || slotConfig.biddingPrice < loaderParams.biddingMinimumPrice
                ) {
                    // 底价竞价上报
                    onBiddingFailed(
                        BiddingFailedData(
                            failedType = BiddingFailedType.LossToOtherPartner,
                            failedReason = BiddingFailedReason.FloorPrice,
                            successPrice = loaderParams.biddingMinimumPrice,
                            successPlatform = "",
                        )
                    )
                    if (invokeResult) {
                        val msg = "Bidding广告价格未超过底价: Price=${ksDrawAd.ecpm}"
                        slotConfig.mediaSlotLog
                            ?.insertSlotRequestFailed(40004, msg)
                        mediaRequestParams.requestResultWrapper.invoke(
                            MediaResult(data = null, message = msg, code = 40004)
                        )
                        destroy()
                    }
                    false
                } else {
                    true
                }
            } else {
                // Outside bidding mode, any non-null ad passes with no price check.
                true
            }
        } else {
            // A null ad sends the 40005 failure only when the result is to be reported.
            if (invokeResult) {
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(data = null, message = error, code = 40005)
                )
                destroy()
            }
            false
        }
    }

    override fun registerClickViews(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Template ads render themselves through attachTo, so click registration only logs.
        MediaPrivateLogger.logError(logTag, "快手联盟Draw信息流广告不支持自渲染，请调用 show 方法来处理广告展示！")
    }

    override fun isReady(): Boolean {
        // An ad that is held but marked expired or already loaded by the inherited flags counts as
        // not ready.
        return drawAd != null && !isExpired && !isLoaded
    }

    /**
     * Display goes through attachTo, so show and resume do nothing.
     */
    override fun show(activity: Activity) {}

    override fun resume() {}

    override fun destroy() {
        // The base cleanup runs first. Then the ad and request params are dropped, so isReady
        // returns false and attachTo does nothing. Each failure path above calls this after
        // reporting its result.
        super.destroy()
        drawAd = null
        requestParams = null
        AdReporter.reportMedia(getMediaId())
    }

    override fun setDownloadListener(vortexMediaDownloadListener: VortexMediaDownloadListener) {
        replaceDownloadListener(vortexMediaDownloadListener)
    }

    override fun setVideoPlayListener(vortexMediaVideoPlayListener: VortexMediaVideoPlayListener) {
        // The interaction listener reads this through getVideoPlayListener at event time, so a
        // replacement takes effect for later video events.
        replaceVideoPlayListener(vortexMediaVideoPlayListener)
    }

    /**
     * 请求成功，开始呈现广告
     */
    private fun onRequestSuccess(mediaRequestParams: LoadRequest<DisplayAd>) {
        // The listener is set before the result is delivered, so it is in place before the caller
        // can attach the view.
        setInteractionListener()
        // elapsedRealtime is monotonic and unaffected by wall-clock changes, so the stored load
        // time stays comparable.
        setLastTimestamp(SystemClock.elapsedRealtime())
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper.invoke(MediaResult(this))
    }

    /**
     * 图片广告, 封面指的是在详情页显示的图片
     */
    override fun getImageUrls(): ArrayList<String>? { return null }

    /**
     * 图片广告，显示的图片url
     */
    override fun getImageUrl(): String { return "" }

    /**
     * 广告平台标识
     */
    override fun getPlatform(): String { return platformName }

    /**
     * 广告样式
     */
    override fun getAdStyle(): Int { return 0 }

    /**
     * 应用包名
     */
    override fun getPackageName(): String { return "" }

    /**
     * 应用名称
     */
    override fun getAppName(): String { return "" }

    /**
     * 应用版本号
     */
    override fun getVersionName(): String { return "" }

    /**
     * 开发者名称
     */
    override fun getPublisher(): String { return "" }

    /**
     * 安装包下载地址
     */
    override fun getInstallUrl(): String { return "" }

    /**
     * 拓展参数
     */
    override fun getExtraParams(): Map<String, Any>? { return null }

    /**
     * 广告投放落地页
     */
    override fun getLandingPage(): String { return "" }

    /**
     * 广告标题/行标题
     */
    override fun getTitle(): String { return "" }

    /**
     * 广告描述
     */
    override fun getDescription(): String { return "" }

    /**
     * 广告行动点击按钮提示语
     */
    override fun getButtonText(): String { return "查看详情" }

    /**
     * 广告图标/Logo
     */
    override fun getIcon(): String { return "" }

    /**
     * 视频广告，视频文件地址
     */
    override fun getVideoUrl(): String { return "" }

    /**
     * 视频广告，视频位置
     */
    override fun getDuration(): Int { return 0 }

    /**
     * 获取广告行动类型
     */
    override fun getActionType(): VortexMediaActionType {
        // Only interactionType 1 maps to a download action; any other value, or no ad, gives
        // ACTION_UNKNOWN.
        return if (drawAd?.interactionType == 1) {
            VortexMediaActionType.ACTION_DOWNLOAD
        } else {
            VortexMediaActionType.ACTION_UNKNOWN
        }
    }

    /**
     * 获取视频广告展示类型
     */
    override fun getDisplayType(): VortexMediaDisplayType { return VortexMediaDisplayType.TYPE_UNKNOWN }

    /**
     * 获取视频广告读取类型
     */
    override fun getReadType(): VortexMediaReadType { return VortexMediaReadType.TYPE_TEMPLATE }

    /**
     * 设置Draw广告的交互类型监听
     */
    private fun setInteractionListener() {
        // Attached once per successful load. Each callback logs, then forwards to the base class,
        // the event reporter or the video-play listener.
        drawAd?.setAdInteractionListener(object : KsDrawAd.AdInteractionListener {

            override fun onAdClicked() {
                MediaPrivateLogger.info(
                    logTag,
                    "快手联盟Draw信息流广告点击"
                )
                // performClick runs on every click. The click event is dispatched only when
                // tryMarkPending returns true, while logAggregateAdState records every click.
                performClick()
                if (tryMarkPending()) {
                    EventReporter.dispatchAdEvent(
                        "click",
                        slotConfig,
                        loaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    "click",
                    slotConfig,
                    loaderParams
                )
            }

            override fun onAdShow() {
                MediaPrivateLogger.info(
                    logTag,
                    "快手联盟Draw信息流广告展示"
                )
                // performShow runs on every show callback. The show event is dispatched only when
                // tryMarkStarted returns true; the aggregate state is logged each time.
                performShow()
                if (tryMarkStarted()) {
                    EventReporter.dispatchAdEvent(
                        "show",
                        slotConfig,
                        loaderParams
                    )
                }
                MediaCommonHelper.logAggregateAdState(
                    "show",
                    slotConfig,
                    loaderParams
                )
            }

            // A play error is both forwarded to the listener and reported as a slot exception with
            // code 40007.
            override fun onVideoPlayError() {
                MediaPrivateLogger.logError(
                    logTag,
                    "快手联盟Draw信息流广告视频播放错误"
                )
                getVideoPlayListener()?.videoPlayError()
                EventReporter.reportSlotException(
                    slotConfig,
                    loaderParams,
                    40007,
                    "快手联盟Draw信息流广告播放异常"
                )
            }

            override fun onVideoPlayEnd() {
                MediaPrivateLogger.info(
                    logTag,
                    "快手联盟Draw信息流广告视频播放完成"
                )
                getVideoPlayListener()?.videoPlayCompleted()
            }

            override fun onVideoPlayPause() {
                MediaPrivateLogger.info(
                    logTag,
                    "快手联盟Draw信息流广告视频播放暂停"
                )
                // Pause maps to videoPlayStop.
                getVideoPlayListener()?.videoPlayStop()
            }

            // Resume and start both map to videoPlayStart, so the listener cannot tell them apart.
            override fun onVideoPlayResume() {
                MediaPrivateLogger.info(
                    logTag,
                    "快手联盟Draw信息流广告视频播放恢复"
                )
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onVideoPlayStart() {
                MediaPrivateLogger.info(
                    logTag,
                    "快手联盟Draw信息流广告视频开始播放"
                )
                getVideoPlayListener()?.videoPlayStart()
            }

        })
    }

    /**
     * Bidding 竞价失败时上报快手联盟
     */
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        if (loaderParams.tacticsType == "Bidding") {
            // The winning price is passed through when the winner is KS; for any other winner it
            // is raised by the premium ratio. For example, a successPrice of 1000 with a ratio of
            // 0.1 gives 1000 × 1.1 = 1100, truncated to Int.
            val ksPrice = AdExposureFailedReason().apply {
                this.winEcpm = if (biddingFailedData.successPlatform == "KS") {
                    biddingFailedData.successPrice
                } else {
                    (biddingFailedData.successPrice.toDouble() * (BiddingConfig.INSTANCE.biddingPremiumRatio + 1)).toInt()
                }
            }
            // Each listed failure type sets an adnType; only the LossToADX branch also sets
            // adnName, and unlisted types leave both unset.
            when (biddingFailedData.failedType) {
                BiddingFailedType.LossToADX -> {
                    // 对应竞败上报ADN类型: 第三方竞败
                    ksPrice.adnType = 3
                    ksPrice.adnName = "other"
                }
                BiddingFailedType.LossToOwnBidding,
                BiddingFailedType.LossToOwnSlot -> {
                    // 对应竞败上报ADN类型: 广告库存竞败
                    ksPrice.adnType = 1
                }
                BiddingFailedType.LossToOtherPartner -> {
                    // 对应竞败上报ADN类型: 平台方竞败
                    ksPrice.adnType = 2
                    // 渠道名称仅做判断，未写入上报数据
                    when (biddingFailedData.successPlatform) {
                        "CSJ" -> "CSJ"
                        "YLH" -> "YLH"
                        "BQT" -> "BQT"
                        else -> null
                    }
                }
                else -> {}
            }
            // A floor-price failure reports reason 1; any other reason reports 2.
            val reason =
                if (biddingFailedData.failedReason == BiddingFailedReason.FloorPrice) {
                    // KS 广告源对应 Bidding 失败原因: 底价过滤
                    1
                } else {
                    // KS 广告源对应 Bidding 失败原因: 其他原因
                    2
                }
            MediaPrivateLogger.logError(
                logTag,
                "${StringBuilderHelper.newBuilder(
                    logTag,
                    "classTarget", "上报快手联盟Draw信息流Bidding广告竞价失败: SlotKey="
                )}${slotConfig.key}, Price=${getSlotPrice()}, WinPrice=${ksPrice.winEcpm}"
            )
            // Nothing is reported if the ad has already been released.
            drawAd?.reportAdExposureFailed(reason, ksPrice)
        }
    }

    /**
     * Bidding 广告参与者调用，参与结果方法
     */
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        // Outside bidding mode the call is ignored.
        if (loaderParams.tacticsType == "Bidding") {
            // The losing price is passed through when KS lost. Otherwise it is raised to at least
            // the slot price reduced by the premium ratio. With slot price 1000, ratio 0.1 and
            // failedPrice 800, the result is max(800, 900) = 900.
            val lostPrice = if (biddingSuccessData.failedPlatform == "KS") {
                biddingSuccessData.failedPrice
            } else {
                biddingSuccessData.failedPrice.coerceAtLeast(
                    (getSlotPrice() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt()
                )
            }
            MediaPrivateLogger.logError(
                logTag,
                "${StringBuilderHelper.newBuilder(
                    logTag,
                    "classTarget", "上报快手联盟Draw信息流Bidding广告竞价成功: SlotKey="
                )}${slotConfig.key}, Price=${getSlotPrice()}, LossPrice=$lostPrice"
            )
            // Reports this slot's price as the winning bid and the computed losing price, both
            // widened to Long; this is skipped if no ad is held.
            drawAd?.setBidEcpm(getSlotPrice().toLong(), lostPrice.toLong())
        }
    }

}
