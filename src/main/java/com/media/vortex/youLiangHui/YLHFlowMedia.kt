/*
 * Wraps one feed-ad slot of the imported ad SDK behind the MediaFlowProxy contract. The slot is
 * served either as a self-rendered NativeUnifiedADData ("ListFlowMaterial") or a template
 * NativeExpressADView ("ListFlowTemplate"), chosen by slotConfig.slotShowType. requestAd sends the
 * request to loadUnifiedAd or loadExpressAd, and each path answers requestResultWrapper with
 * either this object or an error code, calling destroy on failure. Most getters and the bidding
 * win and loss notices branch on the same show type and read whichever ad field was filled. For
 * self-rendered ads, registerClickViews binds views and listeners after loading. Its exposure
 * callback fills getMediaParserParams and starts parseMediaParams, which feeds status listeners
 * and trace reports.
 */
package com.media.vortex.youLiangHui

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.ext.toJson
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.trace.TraceReporter
import cn.almenex.vortex.basic.view.ViewHierarchyHelper
import cn.almenex.vortex.youLiangHui.ads.AdReporter
import cn.almenex.vortex.youLiangHui.cache.AdCache
import cn.almenex.vortex.youLiangHui.strings.FlowMediaLogger
import cn.almenex.vortex.youLiangHui.strings.StringBuilderHelper
import com.media.vortex.basic.activity.flow.MediaFlowActivity
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingFailedReason
import com.media.vortex.basic.bean.bidding.BiddingFailedType
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.basic.bridge.task.VortexMediaTaskHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.runBackgroundThread
import com.media.vortex.basic.helper.runMainThread
import com.media.vortex.basic.media.type.flow.MediaFlowProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.youLiangHui.parse.YLHParserFlow
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * loaderParams is public and mutable. getAdController hands it out, and its tacticsType gates
 * every bidding step in this class: only the exact value "Bidding" turns on price recording, floor
 * checks and the win and loss notices sent to the SDK.
 */
class YLHFlowMedia(
    private val slotConfig: MediaSlotConfig,
    var loaderParams: MediaLoaderParams
) : MediaFlowProxy(slotConfig) {
    companion object {
        private const val LOG_TAG = "YLHFlowMedia"

        /**
         * Returns the same constant tag whatever instance is passed.
         */
        @JvmStatic
        fun getLogTag(media: YLHFlowMedia): String = LOG_TAG

        /**
         * Compared with failedPlatform and successPlatform in the bidding callbacks, to tell
         * whether this platform itself took part in the other side of the result.
         */
        private const val PLATFORM_NAME = "YLH"
    }

    /**
     * Filled only on ListFlowMaterial slots, by loadUnifiedAd from the cache or from the network.
     * It is null before loading and again after destroy, so every reader uses safe calls.
     */
    @JvmField
    var nativeAd: NativeUnifiedADData? = null
    /**
     * Filled only on ListFlowTemplate slots, with the first view the express load returns; destroy
     * clears it on the main thread.
     */
    @JvmField
    var expressAdView: NativeExpressADView? = null
    /**
     * The NativeAdContainer that registerClickViews finds or creates around the caller's view;
     * bindAdToView receives it.
     */
    @JvmField
    var adContainer: NativeAdContainer? = null
    /**
     * Saved by requestAd before any load starts, so buildVideoOption can later read the auto-play
     * and mute settings from it.
     */
    @JvmField
    var requestParams: SlotRequestParams? = null
    /**
     * Stays null unless bindFlowTask's checks pass or setFlowMediaTask injects one. When it is
     * non-null, registerClickViews also installs a reward listener.
     */
    @JvmField
    var flowMediaTask: VortexFlowMediaTask? = null
    /**
     * Created at the start of both load paths. Only registerClickViews places it on screen, and
     * only for a video self-rendered ad.
     */
    @JvmField
    var mediaView: MediaView? = null

    override fun getPlatform(): String = PLATFORM_NAME

    /**
     * Returns the SDK object that matches the show type, or null for an unknown type or before
     * loading.
     */
    override fun getRawData(): Any? = when (slotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                expressAdView
            }
            "ListFlowMaterial" -> {
                nativeAd
            }
            else -> {
                null
            }
        }

    /**
     * Reads the SDK's extra-info map from whichever ad object the show type selects; null when
     * that object is absent.
     */
    fun getMediaExtraInfo(): Map<String, Any>? = when (slotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                expressAdView?.getExtraInfo()
            }

            "ListFlowMaterial" -> {
                nativeAd?.getExtraInfo()
            }

            else -> {
                null
            }
        }


    /**
     * Maps the show type straight to the read type, without looking at any loaded object.
     */
    override fun getReadType(): VortexMediaReadType = when (slotConfig.slotShowType) {
            "ListFlowTemplate" -> {
                VortexMediaReadType.TYPE_TEMPLATE
            }
            "ListFlowMaterial" -> {
                VortexMediaReadType.TYPE_MATERIAL
            }
            else -> {
                VortexMediaReadType.TYPE_UNKNOWN
            }
        }


    override fun getDuration(): Int = 0

    /**
     * Template slots read the title from the express view's bound data. Self-rendered slots read
     * it from the ad itself. Any missing link in either chain, or an unknown show type, yields an
     * empty string.
     */
    override fun getTitle(): String {
            when (slotConfig.slotShowType) {
                "ListFlowTemplate" -> {
                    return expressAdView?.getBoundData()?.getTitle() ?: ""
                }
                "ListFlowMaterial" -> {
                    return nativeAd?.getTitle() ?: ""
                }
                else -> {
                    return ""
                }
            }
        }

    /**
     * Uses the same lookup as getTitle, but for the description text.
     */
    override fun getDescription(): String {
            when (slotConfig.slotShowType) {
                "ListFlowTemplate" -> {
                    return expressAdView?.getBoundData()?.getDesc() ?: ""
                }
                "ListFlowMaterial" -> {
                    return nativeAd?.getDesc() ?: ""
                }
                else -> {
                    return ""
                }
            }
        }

    /**
     * Reads only nativeAd, so a template slot always falls to TYPE_NORMAL. For example, a
     * self-rendered ad with pattern type 2 gives TYPE_VIDEO. attachTo and registerClickViews test
     * that same value 2 before they bind video handling.
     */
    override fun getDisplayType(): VortexMediaDisplayType {
            when (nativeAd?.getAdPatternType()) {
                1 -> {
                    return VortexMediaDisplayType.TYPE_SMALL_PICTURE
                }
                2 -> {
                    return VortexMediaDisplayType.TYPE_VIDEO
                }
                3 -> {
                    return VortexMediaDisplayType.TYPE_GROUP_PICTURES
                }
                4 -> {
                    return VortexMediaDisplayType.TYPE_LARGE_PICTURE
                }
                else -> {
                    return VortexMediaDisplayType.TYPE_NORMAL
                }
            }
        }

    /**
     * Ready needs four things: a loaded object of the matching kind, isExpired() false, the SDK's
     * isValid() true, and isLoaded() false. An unknown show type is never ready.
     */
    override fun isReady(): Boolean {
            when (slotConfig.slotShowType) {
                "ListFlowTemplate" -> {
                    return expressAdView != null &&
                            !isExpired() &&
                            expressAdView?.isValid() == true &&
                            !isLoaded()
                }

                "ListFlowMaterial" -> {
                    return nativeAd != null &&
                            !isExpired() &&
                            nativeAd?.isValid() == true &&
                            !isLoaded()
                }

                else -> {
                    return false
                }
            }
        }

    override fun getAdStyle(): Int = 0

    /**
     * The fallback order is main image, then the first entry of the image list, then the icon. For
     * example, an empty main image and a list [a, b] return a. When nativeAd is null every branch
     * yields an empty string.
     */
    override fun getImageUrl(): String {
            if (!nativeAd?.getImgUrl().isNullOrEmpty()) {
                return nativeAd?.getImgUrl() ?: ""
            } else if (!nativeAd?.getImgList().isNullOrEmpty()) {
                return nativeAd?.getImgList()?.first() ?: ""
            } else {
                return nativeAd?.getIconUrl() ?: ""
            }
        }

    /**
     * Returns null on template slots, because only nativeAd is consulted.
     */
    override fun getImageUrls(): ArrayList<String>? {
            return nativeAd?.getImgList() as ArrayList<String>?
        }

    /**
     * This and the app-info getters below read the SDK's app info block. They return null when
     * nativeAd is null or the SDK supplies no such block.
     */
    override fun getFunctionDescUrl(): String? {
            return nativeAd?.getAppMiitInfo()?.getDescriptionUrl()
        }

    override fun getVideoUrl(): String? = null

    override fun getIcon(): String = nativeAd?.getIconUrl() ?: ""

    override fun getAppName(): String? = nativeAd?.getAppMiitInfo()?.getAppName()

    override fun getPublisher(): String? = nativeAd?.getAppMiitInfo()?.getAuthorName()

    override fun getVersionName(): String? = nativeAd?.getAppMiitInfo()?.getVersionName()

    /**
     * Only a self-rendered ad that the SDK marks as an app ad counts as a download; template slots
     * always report ACTION_UNKNOWN.
     */
    override fun getActionType(): VortexMediaActionType {
            if (nativeAd?.isAppAd() == true) {
                return VortexMediaActionType.ACTION_DOWNLOAD
            } else {
                return VortexMediaActionType.ACTION_UNKNOWN
            }
        }

    override fun getPrivacyUrl(): String? = nativeAd?.getAppMiitInfo()?.getPrivacyAgreement()

    override fun getPermissionUrl(): String? = nativeAd?.getAppMiitInfo()?.getPermissionsUrl()

    /**
     * Falls back to a fixed default label when the ad has no button text or nothing is loaded.
     */
    override fun getButtonText(): String = nativeAd?.getButtonText() ?: "查看详情"

    override fun getAdController(): MediaLoaderParams = loaderParams

    override fun bindController(mediaController: MediaLoaderParams) {
        mediaController
    }

    // The SDK exposes no package name, install link or landing page of its ads
    override fun getPackageName(): String? = null

    override fun getInstallUrl(): String? = null

    override fun getLandingPage(): String? = null

    @Keep
    override fun createFlowTask(): VortexFlowMediaTask? {
        return flowMediaTask
    }

    @Keep
    fun getVortexFlowMediaTask(): VortexFlowMediaTask? {
        return flowMediaTask
    }

    override fun setDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        downloadListener = mediaDownloadListener
    }

    override fun setVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        videoPlayListener = mediaVideoPlayListener
    }

    /**
     * Called from the self-rendered exposure callback right after that callback writes the slot
     * fields into getMediaParserParams. The log line runs on the caller's thread, and the method
     * returns before the background work ends.
     */
    fun parseMediaParams() {
        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "处理优量汇信息流广告解析: SlotId=").append(slotConfig.slotId).append(", SlotPlatform=").append(slotConfig.slotPlatform).toString())
        // These steps run in order on a background thread. The parse must fill getMediaParserParams()
        // before the price check, the result publication and the show trace read it.
        runBackgroundThread {
            // Receives nativeAd, so for a template slot the parser is handed null.
            YLHParserFlow.handleParseFlow(nativeAd, getMediaParserParams())
            if (loaderParams.tacticsType == "Bidding") {
                EventReporter.reportPriceVerify(getMediaParserParams())
            }
            publishParseResult()
            reportShowEvent()
        }
    }

    /**
     * Sends a status map to the inherited status listener. Parsing counts as successful whenever
     * media_action_type is not "UNKNOWN", and that includes the key being absent entirely. Only
     * keys present in the map are copied into VortexImproveParams, and absent keys leave its
     * defaults. slotType is always fixed to "ListFlow".
     */
    fun publishParseResult() {
        MediaPrivateLogger.info(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "处理优量汇信息流广告解析完成: ").append(getMediaParserParams().toJson()).toString())
        // Example: if the parser never wrote media_action_type, the lookup gives null, null !=
        // "UNKNOWN" holds, and the result map carries parse_result true.
        val hashMap = if (getMediaParserParams()["media_action_type"] != "UNKNOWN") {
            val vortexImproveParams = VortexImproveParams()
            if (getMediaParserParams().containsKey("media_app_name")) {
                vortexImproveParams.appName = getMediaParserParams().getOrDefault("media_app_name", "") as String
            }
            if (getMediaParserParams().containsKey("media_app_icon")) {
                vortexImproveParams.appIcon = getMediaParserParams().getOrDefault("media_app_icon", "") as String
            }
            if (getMediaParserParams().containsKey("media_app_package")) {
                vortexImproveParams.appPackage = getMediaParserParams().getOrDefault("media_app_package", "") as String
            }
            if (getMediaParserParams().containsKey("media_action_type")) {
                vortexImproveParams.actionType = getMediaParserParams().getOrDefault("media_action_type", "") as String
            }
            if (getMediaParserParams().containsKey("media_slot_platform")) {
                vortexImproveParams.slotPlatform = getMediaParserParams().getOrDefault("media_slot_platform", "") as String
            }
            vortexImproveParams.slotType = "ListFlow"
            if (getMediaParserParams().containsKey("media_cpm")) {
                vortexImproveParams.slotPrice = getMediaParserParams().getOrDefault("media_cpm", 0) as Int
            }
            hashMapOf<String, Any>(
                "parse_result" to true,
                "parse_params" to vortexImproveParams
            )
        } else {
            hashMapOf<String, Any>(
                "parse_result" to false
            )
        }
        invokeMediaStatusListener(hashMap)
    }

    /**
     * Stores the slot request params before dispatching. An unknown show type answers at once with
     * code 40002, reports a slot exception with the same text, and destroys this object without
     * contacting the SDK.
     */
    fun requestAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        requestParams = mediaRequestParams.slotRequestParams
        if (slotConfig.slotShowType == "ListFlowMaterial") {
            loadUnifiedAd(mediaRequestParams)
        } else if (slotConfig.slotShowType == "ListFlowTemplate") {
            loadExpressAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(data = null, code = 40002,
                    message = "聚合广告位中包含不合法的广告展示类型: ShowType=" + slotConfig.slotShowType
                )
            )
            EventReporter.reportSlotException(
                slotConfig,
                loaderParams,
                40002,
                "聚合广告位中包含不合法的广告展示类型: ShowType=" + slotConfig.slotShowType
            )
            destroy()
        }
    }

    /**
     * Serves a cached self-rendered ad for this slot id when one is valid; otherwise it asks the
     * network for up to slotMediaRequestCount ads.
     */
    fun loadUnifiedAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        mediaView = MediaView(mediaRequestParams.activity)
        // The request time, flow config parse and timestamp are recorded before the cache check,
        // so both the cached path and the network path share them.
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        parseFlowConfig()
        setTimestamp(SystemClock.elapsedRealtime())
        val cacheMap: ConcurrentHashMap<String, ConcurrentLinkedQueue<NativeUnifiedADData>> = AdCache.flowAdCache
        // poll removes the head of the queue. If that head is no longer valid it is dropped, not
        // put back, and the code falls through to a network request. Example: a queue of two with
        // a stale head ends with one entry, plus a new request.
        if (cacheMap[slotConfig.slotId]?.isNotEmpty() == true) {
            MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告缓存池不为空: SlotKey=").append(slotConfig.key).append(", CacheSize=").append(cacheMap[slotConfig.slotId]?.size).toString())
            nativeAd = cacheMap[slotConfig.slotId]?.poll()
            if (nativeAd != null && nativeAd?.isValid() == true) {
                MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "从优量汇信息流自渲染广告缓存池中获取到广告对象: SlotKey=").append(slotConfig.key).append(", HashCode=").append(nativeAd?.hashCode() ?: 0).toString())
                // Unlike the network path, the cached path does not call bindFlowTask; it checks
                // the ad's own price with validateUnifiedAd before reporting success.
                if (!validateUnifiedAd(nativeAd, mediaRequestParams, true)) {
                    return
                }
                onUnifiedAdResult(mediaRequestParams)
                return
            }
        }
        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "未从优量汇信息流自渲染广告缓存池中获取到广告对象: SlotKey=").append(slotConfig.key).toString())
        val unifiedAd = NativeUnifiedAD(
            mediaRequestParams.activity,
            slotConfig.slotId,
            object : NativeADUnifiedListener {
                // The first returned ad becomes the result. Each later ad is checked with
                // invokeResult false and, if it passes, queued in the shared cache under this slot
                // id. Example: three ads returned in bidding mode with a floor of 500 and prices
                // 700, 300, 600. The first is kept, the third is cached, the second is dropped
                // with a loss notice.
                override fun onADLoaded(ads: List<NativeUnifiedADData>?) {
                    if (ads.isNullOrEmpty()) {
                        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告请求返回空列表: SlotKey=").append(slotConfig.key).toString())
                        slotConfig.mediaSlotLog?.insertSlotRequestFailed(40003, "优量汇信息流自渲染广告请求返回空列表")
                        mediaRequestParams.requestResultWrapper.invoke(
                            MediaResult<RewardAd2>(data = null, code = 40003,
                                message = "优量汇信息流自渲染广告请求返回空列表"
                            )
                        )
                        if (loaderParams.tacticsType == "Bidding") {
                            onBiddingFailed(
                                BiddingFailedData(
                                    failedType = BiddingFailedType.LossToOtherPartner,
                                    failedReason = BiddingFailedReason.RequestError,
                                    successPrice = 0,
                                    successPlatform = ""
                                )
                            )
                        }
                        destroy()
                    } else {
                        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告请求到的数量为: Size=").append(ads.size).toString())
                        var index = 0
                        var resultAd: NativeUnifiedADData? = null
                        ads.forEach {
                            // index counts every ad visited, so only the element at position 0
                            // becomes resultAd.
                            if (index < 1) {
                                resultAd = it

                            } else {
                                if (validateUnifiedAd(
                                        adData = it,
                                        mediaRequestParams = mediaRequestParams,
                                        invokeResult = false
                                    ) == true
                                ) {
                                    // Appends to an existing queue for the slot, or creates one
                                    // holding this ad when the slot has none yet.
                                    if (AdCache.flowAdCache.containsKey(slotConfig.slotId)) {
                                        AdCache.flowAdCache[slotConfig.slotId]?.offer(it)
                                    } else {
                                        val queue: ConcurrentLinkedQueue<NativeUnifiedADData> = ConcurrentLinkedQueue()
                                        queue.offer(it)
                                        AdCache.flowAdCache[slotConfig.slotId] = queue
                                    }
                                }
                            }
                            index++
                        }
                        // bindFlowTask runs before the final check, so a flow task may exist even
                        // when the price check then rejects the ad and destroy clears it.
                        nativeAd = resultAd
                        bindFlowTask(nativeAd)
                        // This check runs after all the extras, with invokeResult true. Only the
                        // kept ad's failure answers the request and destroys this object.
                        if (validateUnifiedAd(
                                adData = nativeAd,
                                mediaRequestParams = mediaRequestParams,
                                invokeResult = true
                            ) == true
                        ) {
                            onUnifiedAdResult(mediaRequestParams)
                        }
                    }
                }

                // A null adError becomes code -1 with an empty message, both in the slot log and
                // in the result passed back.
                override fun onNoAD(adError: AdError?) {
                    MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告请求失败: Code=").append(adError?.getErrorCode() ?: -1).append(", Message=").append(adError?.getErrorMsg() ?: "").toString())
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(adError?.getErrorCode() ?: -1, adError?.getErrorMsg())
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult<RewardAd2>(data = null, code = adError?.getErrorCode() ?: -1,
                            message = adError?.getErrorMsg() ?: ""
                        )
                    )
                    if (loaderParams.tacticsType == "Bidding") {
                        onBiddingFailed(
                            BiddingFailedData(
                                failedType = BiddingFailedType.LossToOtherPartner,
                                failedReason = BiddingFailedReason.RequestError,
                                successPrice = 0,
                                successPlatform = ""
                            )
                        )
                    }
                    destroy()
                }
            }
        )
        // Asks for at least one ad. For example, a count of 0 requests 1, and a count of 3
        // requests 3.
        unifiedAd.loadData(1.coerceAtLeast(loaderParams.slotMediaRequestCount))
    }

    /**
     * Shared success step for both the cached and network self-rendered paths. It stamps the play
     * start time, logs success, and hands this object back as the result data.
     */
    fun onUnifiedAdResult(mediaRequestParams: LoadRequest<RewardAd2>) {
        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "处理优量汇信息流自渲染广告结果: HashCode=").append(nativeAd?.hashCode() ?: 0).append(", MediaId=").append(mediaId).toString())
        setPlayStartTime(SystemClock.elapsedRealtime())
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper.invoke(MediaResult<RewardAd2>(this))
    }

    /**
     * Returns true when the ad is non-null and either bidding is off or the recorded slot bidding
     * price is non-zero and at least biddingMinimumPrice. A failed price check always sends a loss
     * notice with the floor as successPrice. invokeResult only decides whether the request is also
     * answered (40004, or 40005 for null) and this object destroyed.
     */
    fun validateUnifiedAd(
        adData: NativeUnifiedADData?,
        mediaRequestParams: LoadRequest<RewardAd2>,
        invokeResult: Boolean
    ): Boolean {
        if (adData != null) {
            if (loaderParams.tacticsType == "Bidding") {
                slotConfig.insertBiddingPrice(mediaId, adData.getECPM())
                AdReporter.reportNativeUnifiedAd(mediaId, adData)
                MediaPrivateLogger.info(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "广点通自渲染Bidding广告位价格为: SlotKey=").append(slotConfig.key).append(", Price=").append(adData.getECPM()).toString())
                // Reads slotConfig.biddingPrice after insertBiddingPrice rather than the ad's own
                // ECPM. A zero price is rejected even when the floor is 0. Example: floor 500 with
                // price 500 passes, and price 499 fails.
                if (slotConfig.biddingPrice != 0 && slotConfig.biddingPrice >= loaderParams.biddingMinimumPrice) {
                    return true
                } else {
                    onBiddingFailed(
                        BiddingFailedData(
                            failedType = BiddingFailedType.LossToOtherPartner,
                            failedReason = BiddingFailedReason.FloorPrice,
                            successPrice = loaderParams.biddingMinimumPrice,
                            successPlatform = ""
                        )
                    )
                    if (invokeResult) {
                        slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                            40004,
                            "Bidding广告价格未超过底价: Price=" + adData.getECPM()
                        )
                        mediaRequestParams.requestResultWrapper.invoke(
                            MediaResult<RewardAd2>(data = null, code = 40004,
                                message = "Bidding广告价格未超过底价: Price=" + adData.getECPM()
                            )
                        )
                        destroy()
                    }
                    return false
                }
            } else {
                return true
            }
        } else {
            if (invokeResult) {
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult<RewardAd2>(data = null, code = 40005,
                        message = "检测广告对象时，广告对象为空"
                    )
                )
                destroy()
            }
        }
        return false
    }

    /**
     * A template ad counts as loaded only after the SDK renders it. The chain is onADLoaded, then
     * validateExpressAd, then render, then onRenderSuccess, then onExpressAdResult. Width -1.0f is
     * passed as -1 and height -1.0f as -2; any other value is truncated, so 360.7f becomes 360.
     */
    fun loadExpressAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        mediaView = MediaView(mediaRequestParams.activity)
        val width = mediaRequestParams.slotRequestParams.viewAcceptedWidth
        val height = mediaRequestParams.slotRequestParams.viewAcceptedHeight
        val adView = NativeExpressAD(
            mediaRequestParams.activity,
            ADSize(
                if (width == -1.0f) -1 else width.toInt(),
                if (height == -1.0f) -2 else height.toInt()
            ),
            slotConfig.slotId,
            object : NativeExpressAD.NativeExpressADListener {
                override fun onNoAD(adError: AdError?) {
                    FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告请求失败～")
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(adError?.getErrorCode() ?: -1, adError?.getErrorMsg())
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult<RewardAd2>(data = null, code = adError?.getErrorCode() ?: -1,
                            message = adError?.getErrorMsg() ?: ""
                        )
                    )
                    if (loaderParams.tacticsType == "Bidding") {
                        onBiddingFailed(
                            BiddingFailedData(
                                failedType = BiddingFailedType.LossToOtherPartner,
                                failedReason = BiddingFailedReason.RequestError,
                                successPrice = 0,
                                successPlatform = ""
                            )
                        )
                    }
                    destroy()
                }

                override fun onADLoaded(ads: List<NativeExpressADView>?) {
                    if (ads.isNullOrEmpty()) {
                        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流模板渲染广告请求返回空列表: SlotKey=").append(slotConfig.key).toString())
                        slotConfig.mediaSlotLog?.insertSlotRequestFailed(40003, "优量汇信息流模板渲染广告请求返回空列表")
                        mediaRequestParams.requestResultWrapper.invoke(
                            MediaResult<RewardAd2>(data = null, code = 40003,
                                message = "优量汇信息流模板渲染广告请求返回空列表"
                            )
                        )
                        if (loaderParams.tacticsType == "Bidding") {
                            onBiddingFailed(
                                BiddingFailedData(
                                    failedType = BiddingFailedType.LossToOtherPartner,
                                    failedReason = BiddingFailedReason.RequestError,
                                    successPrice = 0,
                                    successPlatform = ""
                                )
                            )
                        }
                        destroy()
                    } else {
                        // Only the first view is used; unlike the self-rendered path, extra
                        // template views are neither checked nor cached.
                        expressAdView = ads.first()
                        if (validateExpressAd(expressAdView, mediaRequestParams)) {
                            expressAdView?.render()
                        }
                    }
                }

                // A render failure reports code 40006, sends a request-error loss notice in
                // bidding mode, and destroys this object.
                override fun onRenderFail(adView: NativeExpressADView?) {
                    FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告渲染失败")
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(40006, "优量汇信息流模板渲染广告渲染失败")
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult<RewardAd2>(data = null, code = 40006,
                            message = "优量汇信息流模板渲染广告渲染失败"
                        )
                    )
                    if (loaderParams.tacticsType == "Bidding") {
                        onBiddingFailed(
                            BiddingFailedData(
                                failedType = BiddingFailedType.LossToOtherPartner,
                                failedReason = BiddingFailedReason.RequestError,
                                successPrice = 0,
                                successPlatform = ""
                            )
                        )
                    }
                    destroy()
                }

                override fun onRenderSuccess(adView: NativeExpressADView?) {
                    MediaPrivateLogger.info(LOG_TAG, "优量汇信息流模板渲染广告渲染成功")
                    onExpressAdResult(mediaRequestParams)
                }

                // onSkip runs on every exposure, and so does the aggregate state log. The "show"
                // event is dispatched only when tryStartTask() returns true. Unlike the
                // self-rendered path, the template path starts no parsing and no trace report
                // here.
                override fun onADExposure(adView: NativeExpressADView?) {
                    MediaPrivateLogger.info(LOG_TAG, "优量汇信息流模板渲染广告曝光")
                    onSkip()
                    if (tryStartTask()) {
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

                // Mirrors the exposure handling, gated on tryFinish(). The template path does not
                // call reportClickEvent.
                override fun onADClicked(adView: NativeExpressADView?) {
                    MediaPrivateLogger.info(LOG_TAG, "优量汇信息流模板渲染广告点击")
                    onClick()
                    if (tryFinish()) {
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

                // Closing the template ad is mapped to the inherited onComplete.
                override fun onADClosed(adView: NativeExpressADView?) {
                    MediaPrivateLogger.info(LOG_TAG, "优量汇信息流模板渲染广告关闭")
                    onComplete()
                }

                override fun onADLeftApplication(adView: NativeExpressADView?) {
                    MediaPrivateLogger.info(LOG_TAG, "优量汇信息流模板渲染广告点击离开应用")
                }
            }
        )
        adView.loadAD(1.coerceAtLeast(loaderParams.slotMediaRequestCount))
    }

    fun onExpressAdResult(mediaRequestParams: LoadRequest<RewardAd2>) {
        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "处理优量汇信息流模板渲染广告结果: HashCode=").append(expressAdView?.hashCode() ?: 0).toString())
        setPlayStartTime(SystemClock.elapsedRealtime())
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper.invoke(MediaResult<RewardAd2>(this))
    }

    /**
     * Every path that does not return true falls through to destroy, so a null view or a price
     * below the floor always answers the request and tears this object down. On the price path,
     * the 40004 result is delivered before the loss notice is sent.
     */
    fun validateExpressAd(
        adView: NativeExpressADView?,
        mediaRequestParams: LoadRequest<RewardAd2>
    ): Boolean {
        if (adView != null) {
            if (loaderParams.tacticsType == "Bidding") {
                slotConfig.insertBiddingPrice(mediaId, adView.getECPM())
                AdReporter.reportNativeExpressAd(mediaId, adView)
                MediaPrivateLogger.info(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "广点通模板渲染Bidding广告位价格为: SlotKey=").append(slotConfig.key).append(", Price=").append(adView.getECPM()).toString())
                if (slotConfig.biddingPrice != 0 && slotConfig.biddingPrice >= loaderParams.biddingMinimumPrice) {
                    return true
                } else {
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40004,
                        "Bidding广告价格未超过底价: Price=" + adView.getECPM()
                    )
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult<RewardAd2>(data = null, code = 40004,
                            message = "Bidding广告价格未超过底价: Price=" + adView.getECPM()
                        )
                    )
                    onBiddingFailed(
                        BiddingFailedData(
                            failedType = BiddingFailedType.LossToOtherPartner,
                            failedReason = BiddingFailedReason.FloorPrice,
                            successPrice = loaderParams.biddingMinimumPrice,
                            successPlatform = ""
                        )
                    )
                }
            } else {
                return true
            }
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult<RewardAd2>(data = null, code = 40005,
                    message = "检测广告对象时，广告对象为空"
                )
            )
        }
        destroy()
        return false
    }

    /**
     * Only logs the transId entry of the reward map; the value is null when the key is absent.
     */
    private fun onRewardIssued(reward: Map<String, Any>) {
        val transId = reward.get("transId")
        MediaPrivateLogger.info(LOG_TAG, "优量汇信息流自渲染广告奖励下发: TransId=" + transId)
    }

    /**
     * Leaves flowMediaTask untouched, keeping any earlier value, when the ad is null,
     * supportFlow() is false, or the helper rejects the ad. Otherwise it replaces the field with a
     * new task keyed by mediaId.
     */
    fun bindFlowTask(adData: NativeUnifiedADData?) {
        if (adData == null) {
            return
        }
        if (!supportFlow()) {
            return
        }
        if (!VortexMediaTaskHelper.checkFlowTaskAvailable(adData)) {
            return
        }
        flowMediaTask = VortexFlowMediaTask(mediaId)
        flowMediaTask?.initialize(adData)
    }

    /**
     * Lets outside code replace the flow task. The reward listener in registerClickViews and the
     * status forwarding use whatever value is held here at that time.
     */
    fun setFlowMediaTask(flowTask: VortexFlowMediaTask?) {
        flowMediaTask = flowTask
    }

    /**
     * Acts only for template slots. It detaches the express view from any old parent, clears the
     * target container, and adds the view. The second parent check skips the add if detaching
     * failed. A video pattern (type 2) also gets the video listener.
     */
    override fun attachTo(viewContainer: ViewGroup) {
        if (expressAdView != null) {
            if (expressAdView?.getParent() != null) {
                (expressAdView?.getParent() as? ViewGroup)?.removeView(expressAdView)
            }
            if (expressAdView?.getParent() == null) {
                viewContainer.removeAllViews()
                viewContainer.addView(expressAdView)
                if (expressAdView?.getBoundData()?.getAdPatternType() == 2) {
                    bindExpressVideoListener()
                }
            }
        }
    }


    /**
     * Ensures the caller's view sits directly inside a NativeAdContainer, then binds the
     * self-rendered ad. When the view has no ViewGroup parent, adContainer keeps its previous
     * value, which may be null.
     */
    override fun registerClickViews(
        viewContainer: ViewGroup,
        mediaContainer: FrameLayout?,
        clickView: View,
        creativeViews: List<View>
    ) {
        ViewHierarchyHelper.unwrapView(viewContainer)
        val parent = viewContainer.getParent()
        if (parent is ViewGroup) {
            if (parent is NativeAdContainer) {
                adContainer = parent
            } else {
                // The wrapper takes the original index and layout params in the parent, and the
                // caller's view keeps those same params inside the wrapper, so the on-screen
                // placement stays the same.
                val viewIndex = parent.indexOfChild(viewContainer)
                val oldLayoutParams = viewContainer.getLayoutParams()
                parent.removeView(viewContainer)
                adContainer = NativeAdContainer(viewContainer.getContext())
                adContainer?.setLayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                adContainer?.addView(viewContainer, oldLayoutParams)
                parent.addView(adContainer, viewIndex, oldLayoutParams)
            }
        }
        // A reward listener is installed only when a flow task exists.
        if (flowMediaTask != null) {
            nativeAd?.setRewardListener { reward ->
                onRewardIssued(reward)
            }
        }
        // Only clickView is registered as the click list; creativeViews go to the SDK as a
        // separate list.
        nativeAd?.bindAdToView(
            viewContainer.getContext(),
            adContainer,
            FrameLayout.LayoutParams(0, 0),
            ArrayList<View>().apply { add(clickView) },
            creativeViews
        )
        nativeAd?.setNativeAdEventListener(object : NativeADEventListener {
            // onSkip and the aggregate log run on every exposure. Writing the slot's price, id,
            // type and platform into the parser map before parseMediaParams ensures the price
            // check, the published result and the show trace all see them. All of that happens
            // only when tryStartTask() returns true.
            override fun onADExposed() {
                MediaPrivateLogger.info(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告展示: HashCode=").append(nativeAd?.hashCode() ?: 0).toString())
                onSkip()
                if (tryStartTask()) {
                    getMediaParserParams()["media_cpm"] = slotConfig.price
                    getMediaParserParams()["media_slot_id"] = slotConfig.slotId
                    getMediaParserParams()["media_slot_type"] = slotConfig.slotType
                    getMediaParserParams()["media_slot_platform"] = slotConfig.slotPlatform
                    parseMediaParams()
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

            override fun onADError(adError: AdError?) {
                MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告异常: code=").append(adError?.getErrorCode() ?: -1).append(", message=").append(adError?.getErrorMsg() ?: "").toString())
                EventReporter.reportSlotException(
                    slotConfig,
                    loaderParams,
                    adError?.getErrorCode() ?: -1,
                    adError?.getErrorMsg() ?: ""
                )
            }

            // Forwards SDK status changes, such as app download progress, to the flow task when
            // one exists.
            override fun onADStatusChanged() {
                MediaPrivateLogger.info(LOG_TAG, "优量汇信息流自渲染广告数据更新状态")
                getVortexFlowMediaTask()?.handleTaskStatusChanged()
            }

            // The "click" dispatch and the trace report run only when tryFinish() returns true;
            // the aggregate log runs on every click.
            override fun onADClicked() {
                MediaPrivateLogger.info(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告点击: HashCode=").append(nativeAd?.hashCode() ?: 0).toString())
                onClick()
                if (tryFinish()) {
                    EventReporter.dispatchAdEvent(
                        "click",
                        slotConfig,
                        loaderParams
                    )
                    reportClickEvent()
                }
                MediaCommonHelper.logAggregateAdState(
                    "click",
                    slotConfig,
                    loaderParams
                )
            }
        })
        // Clears every child of mediaView's old parent, not only mediaView itself, so the view can
        // be re-added below.
        if (mediaView != null && mediaView?.getParent() != null) {
            (mediaView?.getParent() as? ViewGroup)?.removeAllViews()
        }
        // The media view is placed and bound only for pattern type 2 and only when the caller
        // provides a mediaContainer, whose existing children are removed first.
        if (mediaView != null && nativeAd?.getAdPatternType() == 2 && mediaContainer != null) {
            mediaContainer.removeAllViews()
            mediaContainer.addView(mediaView)
            bindMediaView()
        }

    }

    /**
     * Marks this object as showing and stores it in the shared AdRuntimeHolder.flowProxy before
     * starting MediaFlowActivity through its launcher.
     */
    override fun show(activity: Activity) {
        setShowing(true)
        AdRuntimeHolder.flowProxy = this
        MediaFlowActivity.launcher.start(activity)
    }

    /**
     * Resumes only self-rendered video; template slots have nothing to resume here.
     */
    override fun resume() {
        nativeAd?.resumeVideo()
    }

    /**
     * Sends the win notice with the slot price as expectCostPrice. Nothing is sent outside bidding
     * mode, when the SDK object for the show type is null, or while nestedState is 1 without an
     * included bidding result.
     */
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        if (loaderParams.tacticsType == "Bidding") {
            MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "处理广点通信息流Bidding广告竞价: IncludeBiddingResult=").append(biddingSuccessData.includeBiddingResult).toString())
            if (loaderParams.nestedState == 1 && !biddingSuccessData.includeBiddingResult) {
                MediaPrivateLogger.logError(LOG_TAG, "广点通代码位属于被嵌套状态，等待包装类返回竞价结果～")
            } else {
                val hashMap: HashMap<String, Any> = hashMapOf()
                var lossPrice = biddingSuccessData.failedPrice
                // When another platform lost, the reported loss price is raised to at least (1 -
                // biddingPremiumRatio) * slotPrice. For example, with a ratio of 0.1, slotPrice 1000 and
                // a failed price of 800, the value sent is 900. When YLH itself lost, the raw
                // failed price is kept.
                if (biddingSuccessData.failedPlatform != PLATFORM_NAME) {
                    lossPrice = lossPrice.coerceAtLeast(((1 - BiddingConfig.INSTANCE.biddingPremiumRatio) * getSlotPrice()).toInt())
                }
                hashMap["expectCostPrice"] = getSlotPrice()
                hashMap["highestLossPrice"] = lossPrice
                MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "上报广点通信息流Bidding广告竞价成功: SlotKey=").append(slotConfig.key).append(", Price=").append(getSlotPrice()).append(", LossPrice=").append(lossPrice).toString())
                when (slotConfig.slotShowType) {
                    "ListFlowTemplate" -> {
                        if (expressAdView != null) {
                            expressAdView?.sendWinNotification(hashMap)
                        }
                    }
                    "ListFlowMaterial" -> {
                        if (nativeAd != null) {
                            nativeAd?.sendWinNotification(hashMap)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sends a loss notice with winPrice, an adnId code chosen from failedType, and a lossReason
     * code chosen from failedReason. A failedType outside the four listed leaves adnId unset.
     * LowPrice and FloorPrice share the same code, and any other reason falls back to 10001.
     */
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        if (loaderParams.tacticsType == "Bidding") {
            val hashMap: HashMap<String, Any> = hashMapOf()
            // The winner's price is raised by the premium ratio unless this platform won. Example:
            // ratio 0.1 and successPrice 1000 from another platform give 1100. toInt truncates, so
            // 999 becomes 1098.
            val winPrice = if (biddingFailedData.successPlatform == PLATFORM_NAME) {
                biddingFailedData.successPrice
            } else {
                (biddingFailedData.successPrice * (1 + BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt()
            }
            hashMap["winPrice"] = winPrice
            when (biddingFailedData.failedType) {
                BiddingFailedType.LossToADX -> {
                    hashMap["adnId"] = 3
                }
                BiddingFailedType.LossToOwnSlot -> {
                    hashMap["adnId"] = 1
                }
                BiddingFailedType.LossToOwnBidding -> {
                    hashMap["adnId"] = 4
                }
                BiddingFailedType.LossToOtherPartner -> {
                    hashMap["adnId"] = 2
                }
                else -> {}
            }
            when (biddingFailedData.failedReason) {
                BiddingFailedReason.NoCompetition -> {
                    hashMap["lossReason"] = 101
                }
                BiddingFailedReason.LowPrice -> {
                    hashMap["lossReason"] = 1
                }
                BiddingFailedReason.FloorPrice -> {
                    hashMap["lossReason"] = 1
                }
                BiddingFailedReason.RequestError -> {
                    hashMap["lossReason"] = 2
                }
                else -> {
                    hashMap["lossReason"] = 10001
                }
            }
            MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "上报广点通信息流Bidding广告竞价失败: SlotKey=").append(slotConfig.key).append(", Price=").append(getSlotPrice()).append(", WinPrice=").append(winPrice).toString())
            when (slotConfig.slotShowType) {
                "ListFlowTemplate" -> {
                    if (expressAdView != null) {
                        expressAdView?.sendLossNotification(hashMap)
                    }
                }
                "ListFlowMaterial" -> {
                    if (nativeAd != null) {
                        nativeAd?.sendLossNotification(hashMap)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Called from many failure paths as well as by owners. The SDK objects are destroyed inside
     * runMainThread, while the container, media view, params, listeners and flow task are cleared
     * directly on the calling thread. Every field ends null, so a repeated call finds nothing left
     * to release in this class.
     */
    override fun destroy() {
        super.destroy()
        runMainThread {
            if (nativeAd != null) {
                MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "销毁优量汇信息流自渲染广告结果: ").append(nativeAd?.hashCode() ?: 0).toString())
            }
            nativeAd?.destroy()
            nativeAd = null
            if (expressAdView != null) {
                MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "销毁优量汇信息流模板渲染广告结果: ").append(expressAdView?.hashCode() ?: 0).toString())
            }
            expressAdView?.destroy()
            expressAdView = null
        }
        adContainer = null
        // As in registerClickViews, this empties the media view's whole parent rather than
        // removing only the media view.
        if (mediaView?.getParent() != null) {
            (mediaView?.getParent() as? ViewGroup)?.removeAllViews()
        }
        mediaView?.removeAllViews()
        mediaView = null
        requestParams = null
        downloadListener = null
        videoPlayListener = null
        flowMediaTask?.destroy()
        flowMediaTask = null
    }

    /**
     * Binds video playback to mediaView and does nothing if it is null. Start and resume both
     * become videoPlayStart, pause becomes videoPlayStop, completion becomes videoPlayCompleted,
     * and errors also report a slot exception; the remaining events only log.
     */
    fun bindMediaView() {
        val view = mediaView
        if (view != null) {
            nativeAd?.bindMediaView(
                view,
                buildVideoOption(),
                object : NativeADMediaListener {
                    override fun onVideoInit() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频视频组件初始化")
                    }

                    override fun onVideoLoading() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频开始加载")
                    }

                    override fun onVideoReady() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频视频组件准备完成")
                    }

                    override fun onVideoStart() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频开始播放")
                        videoPlayListener?.videoPlayStart()
                    }

                    override fun onVideoPause() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频暂停播放")
                        videoPlayListener?.videoPlayStop()
                    }

                    override fun onVideoResume() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频继续播放")
                        videoPlayListener?.videoPlayStart()
                    }

                    override fun onVideoStop() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频播放停止")
                    }

                    override fun onVideoLoaded(videoDuration: Int) {
                        MediaPrivateLogger.logError(LOG_TAG, "优量汇信息流自渲染广告视频加载完成: Duration=" + videoDuration)
                    }

                    override fun onVideoCompleted() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频播放完成")
                        videoPlayListener?.videoPlayCompleted()
                    }

                    override fun onVideoError(adError: AdError?) {
                        MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流自渲染广告视频播放错误: Code=").append(adError?.getErrorCode() ?: -1).append(", message=").append(adError?.getErrorMsg() ?: "").toString())
                        videoPlayListener?.videoPlayError()
                        EventReporter.reportSlotException(
                            slotConfig,
                            loaderParams,
                            adError?.getErrorCode() ?: -1,
                            adError?.getErrorMsg() ?: ""
                        )
                    }

                    override fun onVideoClicked() {
                        FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流自渲染广告视频点击")
                    }
                }
            )
        }
    }

    /**
     * Click trace report, started only from the self-rendered click callback when tryFinish()
     * passes.
     */
    fun reportClickEvent() {
        runBackgroundThread {
            // Traces are skipped until parsing has filled getMediaParserParams(). The copy keeps
            // event_id and event_type out of the shared map.
            if (getMediaParserParams().isNotEmpty()) {
                val dataMap = ConcurrentHashMap<String, Any>(getMediaParserParams())
                dataMap["event_id"] = mediaId
                dataMap["event_type"] = "click"
                TraceReporter.reportTrace(dataMap)
            }
        }
    }

    /**
     * Called last inside parseMediaParams, so the parser map is normally filled by then. It still
     * posts a further background task and checks the map for emptiness again.
     */
    fun reportShowEvent() {
        runBackgroundThread {
            if (getMediaParserParams().isNotEmpty()) {
                val dataMap = ConcurrentHashMap<String, Any>(getMediaParserParams())
                dataMap["event_id"] = mediaId
                dataMap["event_type"] = "show"
                TraceReporter.reportTrace(dataMap)
            }
        }
    }

    /**
     * Auto-play matching is exact and case-sensitive. For example, "WIFI" gives the WIFI policy,
     * while "wifi", null, or missing request params fall back to ALWAYS. Muting happens only when
     * videoMutePlay is true, and user control is always off.
     */
    fun buildVideoOption(): VideoOption {
        return VideoOption.Builder()
            .setAutoPlayPolicy(
                when (requestParams?.videoAutoPlay) {
                    "WIFI" -> VideoOption.AutoPlayPolicy.WIFI
                    "NEVER" -> VideoOption.AutoPlayPolicy.NEVER
                    else -> VideoOption.AutoPlayPolicy.ALWAYS
                }
            )
            .setAutoPlayMuted(requestParams?.videoMutePlay == true)
            .setNeedCoverImage(true)
            .setNeedProgressBar(true)
            .setEnableUserControl(false)
            .build()
    }

    /**
     * Preloads the template video and then forwards its events: start becomes videoPlayStart,
     * pause becomes videoPlayStop, completion becomes videoPlayCompleted, and an error becomes
     * videoPlayError plus a slot exception report. Loading, caching and landing-page events only
     * log.
     */
    fun bindExpressVideoListener() {
        expressAdView?.preloadVideo()
        expressAdView?.setMediaListener(object : NativeExpressMediaListener {
            override fun onVideoInit(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告视频组件初始化")
            }

            override fun onVideoLoading(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告视频下载中")
            }

            override fun onVideoCached(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告视频下载完成")
            }

            override fun onVideoReady(adView: NativeExpressADView?, videoDuration: Long) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告视频视频组件准备完成")
            }

            override fun onVideoStart(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告视频开始播放")
                videoPlayListener?.videoPlayStart()
            }

            override fun onVideoPause(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告视频暂停播放")
                videoPlayListener?.videoPlayStop()
            }

            override fun onVideoComplete(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告视频播放完成")
                videoPlayListener?.videoPlayCompleted()
            }

            override fun onVideoError(adView: NativeExpressADView?, adError: AdError?) {
                MediaPrivateLogger.logError(LOG_TAG, StringBuilderHelper.newBuilder(LOG_TAG, "classTarget", "优量汇信息流模板渲染广告视频播放错误: Code=").append(adError?.getErrorCode() ?: -1).append(", message=").append(adError?.getErrorMsg() ?: "").toString())
                videoPlayListener?.videoPlayError()
                EventReporter.reportSlotException(
                    slotConfig,
                    loaderParams,
                    adError?.getErrorCode() ?: -1,
                    adError?.getErrorMsg() ?: ""
                )
            }

            override fun onVideoPageOpen(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告进入视频落地页")
            }

            override fun onVideoPageClose(adView: NativeExpressADView?) {
                FlowMediaLogger.logMedia(this@YLHFlowMedia, "classTarget", MediaPrivateLogger, "优量汇信息流模板渲染广告退出视频落地页")
            }
        })
    }
}
