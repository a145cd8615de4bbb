/*
 * Adapts KsAdSDK feed ads to the MediaFlowProxy contract. It serves either self-rendered native
 * ads or SDK-rendered template ads, chosen by slotConfig.slotShowType ("ListFlowMaterial" or
 * "ListFlowTemplate"). A load starts at requestAd, which first tries a per-slot queue in
 * KsAdCache; otherwise it asks the SDK for one or more ads, delivers the first and queues the
 * accepted rest. Validation records each ad's bid price and, in "Bidding" mode, rejects ads at
 * zero or below the floor. Results reach the caller through request.requestResultWrapper, and each
 * failure reported that way is followed by destroy. After delivery, the holder binds views through
 * registerClickViews (native) or attachTo (template), reads material through the getters, and
 * reports auction outcomes through onBiddingSuccess or onBiddingFailed, which act on whichever ad
 * the show type selects.
 */
package com.media.vortex.kuaiShou

import android.app.Activity
import android.content.DialogInterface
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.ext.toPx
import cn.almenex.vortex.basic.view.ViewHierarchyHelper
import cn.almenex.vortex.kuaiShou.ads.AdReporter
import cn.almenex.vortex.kuaiShou.cache.KsAdCache
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.kwad.sdk.api.model.NativeAdExtraData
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
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.media.type.flow.MediaFlowProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds at most one delivered ad of each kind at a time; loaderParams is a var so bindController
 * can swap the controller after loading, and every later bidding check, report and event dispatch
 * then reads the new value.
 */
internal class KSFlowMedia(
    private val slotConfig: MediaSlotConfig, private var loaderParams: MediaLoaderParams
) : MediaFlowProxy(slotConfig) {
    /**
     * Delivered self-rendered ad, set from the cache or from the first loaded item, read by every
     * material getter, and nulled by destroy, after which those getters fall back to empty
     * strings, null or 0.
     */
    private var nativeAd: KsNativeAd? = null
    /**
     * Delivered template ad, only set for the "ListFlowTemplate" show type and used by attachTo,
     * handleFeedAdResult and the bidding reports.
     */
    private var feedAd: KsFeedAd? = null
    private val logTag = "KSFlowMedia"
    /**
     * Compared against the winning or losing platform in the bidding reports to decide whether
     * biddingPremiumRatio is applied to the reported price.
     */
    private val platformName = "KS"

    /**
     * 获取厂商的素材原始数据
     */
    override fun getRawData(): Any? {
        // Returns the SDK object matching the show type, so a caller must cast it according to
        // getReadType; any other show type yields null.
        return when (slotConfig.slotShowType) {
            "ListFlowMaterial" ->  nativeAd
            "ListFlowTemplate" -> feedAd
            else -> null
        }
    }

    /**
     * 获取当前媒体广告的读取类型【模板渲染，自渲染】
     */
    override fun getReadType(): VortexMediaReadType {
        return when (slotConfig.slotShowType) {
            "ListFlowTemplate" -> VortexMediaReadType.TYPE_TEMPLATE
            "ListFlowMaterial" -> VortexMediaReadType.TYPE_MATERIAL
            else -> VortexMediaReadType.TYPE_UNKNOWN
        }
    }

    /**
     * 获取当前媒体广告的准备状态【true - 已加载完广告结果 | false - 尚未加载完广告结果】
     */
    override fun isReady(): Boolean {
        // Ready only when the ad for the current show type exists and neither isExpired nor
        // isLoaded is set; an unknown show type is never ready.
        return when (slotConfig.slotShowType) {
            "ListFlowMaterial" -> nativeAd != null && !isExpired && !isLoaded
            "ListFlowTemplate" -> feedAd != null && !isExpired && !isLoaded
            else -> false
        }
    }

    /**
     * 获取广告的展示类型【组图/大图/视频/直播/普通】
     */
    override fun getDisplayType(): VortexMediaDisplayType {
        // Reads only the native ad, so a template ad (nativeAd null) always falls to TYPE_NORMAL,
        // as does any material type other than 1, 2, 3 or 8.
        return when (nativeAd?.materialType) {
            1 -> VortexMediaDisplayType.TYPE_VIDEO
            2 -> VortexMediaDisplayType.TYPE_LARGE_PICTURE
            3 -> VortexMediaDisplayType.TYPE_GROUP_PICTURES
            8 -> VortexMediaDisplayType.TYPE_LIVE
            else -> VortexMediaDisplayType.TYPE_NORMAL
        }
    }

    /**
     * 广告加载入口
     *  1.支持自渲染广告
     *  2.支持模板渲染广告
     */
    fun requestAd(request: LoadRequest<RewardAd2>) {
        // Stored before branching so handleFeedAdResult and registerClickViews can later read the
        // caller's autoplay and mute choices.
        requestParams = request.slotRequestParams
        when (slotConfig.slotShowType) {
            "ListFlowMaterial" -> {
                loadNativeAd(request)
            }
            "ListFlowTemplate" -> {
                loadFeedAd(request)
            }
            else -> {
                // An unsupported show type is answered at once with code 40002, reported as a slot
                // exception and destroyed, so no SDK request is made.
                request.requestResultWrapper.invoke(
                    MediaResult<RewardAd2>(data = null, code = 40002,
                        message = "聚合广告位中包含不合法的广告展示类型: ShowType=" + slotConfig.slotShowType
                    )
                )
                EventReporter.reportSlotException(
                    slotConfig,
                    loaderParams,
                    40002,
                    "聚合广告位中包含不合法的广告展示类型配置: ShowType=" + slotConfig.slotShowType
                )
                destroy()
            }
        }
    }

    /**
     * 信息流模板渲染
     */
    private fun loadFeedAd(request: LoadRequest<RewardAd2>) {
        // Request time is recorded before the cache check, so cache hits are logged as requests as
        // well.
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        // Shared queue map keyed by slotId; ads queued by one load of a slot are handed out to
        // later loads of the same slot.
        val cacheAdQueue = KsAdCache.feedAdCache
        // Cache-hit path: one queued ad is taken and the SDK is not called at all.
        if (cacheAdQueue[slotConfig.slotId] != null && !cacheAdQueue[slotConfig.slotId]!!.isEmpty()) {
            MediaPrivateLogger.logError(
                logTag, "快手联盟信息流模板渲染广告缓存池不为空:"
                        + " SlotKey=" + slotConfig.key +
                        ", CacheSize=" + cacheAdQueue[slotConfig.slotId]?.size
            )
            // Ads taken from the cache go through validateFeedAd again, so their own bidding price
            // is inserted and checked before the result is delivered.
            feedAd = cacheAdQueue[slotConfig.slotId]?.poll()
            // If poll returned null because the queue drained between the check and the poll,
            // control falls through to a network load below.
            if (feedAd != null) {
                MediaPrivateLogger.logError(
                    logTag, "从快手联盟信息流模板渲染广告缓存池中获取到广告对象: " +
                            "SlotKey=" + slotConfig.key + ", HashCode=" + feedAd.hashCode()
                )
                if (!validateFeedAd(feedAd, request, true)) {
                    return
                }
                handleFeedAdResult(request)
                return
            }
        }

        MediaPrivateLogger.logError(
            logTag,
            "未从快手联盟信息流模板渲染广告缓存池中获取到广告对象: SlotKey=" + slotConfig.key
        )


        // A width of -1 means fill the screen and uses MediaResource.screenWidthPixels directly;
        // any other value is converted with toPx before it becomes the template width in the
        // scene.
        var admobWidth = if (request.slotRequestParams.viewAcceptedWidth.toDouble() == -1.0) {
            MediaResource.screenWidthPixels.toInt()
        }else {
            request.slotRequestParams.viewAcceptedWidth.toPx()
        }

        // Live status and live style are both switched on (value 1) for this request; the native
        // branch sets the same two values.
        val extraData = NativeAdExtraData()
        extraData.setShowLiveStatus(1)
        extraData.setShowLiveStyle(1)
        // adNum asks for at least one ad: a slotMediaRequestCount of 0 still requests 1, while 3
        // requests 3 so that up to two can be queued for later loads.
        var scene = KsScene.Builder(slotConfig.slotId.toLong())
            .width(admobWidth)
            .adNum(1.coerceAtLeast(loaderParams.slotMediaRequestCount))
            .setNativeAdExtraData(extraData)
            .build()
        // The safe call skips the request when getLoadManager returns null, in which case neither
        // callback runs and this method delivers no result.
        KsAdSDK.getLoadManager()?.loadConfigFeedAd(scene, object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                MediaPrivateLogger.logError(
                    logTag,
                    "快手联盟信息流模板渲染广告请求失败:" + " Code=" + code + " Message=" + (message
                        ?: "")
                )
                // The SDK's own code and message are logged to the slot log and passed straight to
                // the caller, with a null message turned into an empty string, before the instance
                // is destroyed.
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                request.requestResultWrapper.invoke(MediaResult<RewardAd2>(data = null, code = code, message = message ?: ""))
                destroy()
            }

            override fun onFeedAdLoad(adList: MutableList<KsFeedAd>?) {
                // A null or empty list counts as failure 40003, reported the same way as an SDK
                // error.
                if (adList.isNullOrEmpty()) {
                    MediaPrivateLogger.logError(
                        logTag, "快手联盟信息流模板渲染广告请求返回空列表: SlotKey=" + slotConfig.key
                    )
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40003, "快手联盟信息流模板渲染广告请求返回空列表"
                    )
                    request.requestResultWrapper.invoke(
                        MediaResult<RewardAd2>(data = null, code = 40003,
                            message = "快手联盟信息流模板渲染广告请求返回空列表"
                        )
                    )
                    destroy()
                    return
                }
                MediaPrivateLogger.logError(
                    logTag, "快手联盟信息流模板渲染广告请求到的数量为: Size=" + adList.size
                )
                // Index 0 is skipped here and delivered below; each later ad is validated silently
                // (invokeResult false) and, if accepted, appended to this slot's queue, which is
                // created on first use. Example: 3 ads returned means ads 1 and 2 may be queued
                // and ad 0 is delivered.
                adList.forEachIndexed { index, ksFeedAd ->
                    if (index < 1) return@forEachIndexed
                    if (!validateFeedAd(adObj = ksFeedAd, request = request, invokeResult = false)) {
                        return@forEachIndexed
                    }
                    if (cacheAdQueue.containsKey(slotConfig.slotId)) {
                        cacheAdQueue[slotConfig.slotId]?.offer(ksFeedAd)
                    } else {
                        cacheAdQueue[slotConfig.slotId] = ConcurrentLinkedQueue<KsFeedAd>().apply {
                            offer(ksFeedAd)
                        }
                    }

                }
                // The delivered ad is validated after the extras, so in bidding mode its
                // insertBiddingPrice call is the last one made during this load.
                feedAd = adList.first()
                // With invokeResult true a rejection has already told the caller and destroyed
                // this instance, so returning is all that is left to do.
                if (!validateFeedAd(feedAd, request, true)) {
                    return
                }
                handleFeedAdResult(request)
            }
        })
    }

    /**
     * Applies playback settings to the template ad, stamps the play start time and delivers this
     * adapter; both the cache path and the network path end here.
     */
    private fun handleFeedAdResult(request: LoadRequest<RewardAd2>) {
        MediaPrivateLogger.logError(
            logTag,
            "处理快手联盟信息流模板渲染广告结果: HashCode=" + feedAd.hashCode()
        )

        // "WIFI" selects autoplay type 2, "NEVER" type 3, and any other value, including missing
        // request params, type 1.
        val autoPlayType = when (requestParams?.videoAutoPlay ?: 1) {
            "WIFI" -> 2
            "NEVER" -> 3
            else -> 1
        }

        // Sound is on unless videoMutePlay is true; missing params also mean sound on.
        feedAd?.setVideoPlayConfig(
            KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(!(requestParams?.videoMutePlay ?: false))
                .videoAutoPlayType(autoPlayType).build()
        )
        setPlayStartTime(SystemClock.elapsedRealtime())

        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        // The result carries this adapter, not the SDK ad; the raw ad is reached through
        // getRawData.
        request.requestResultWrapper.invoke(MediaResult<RewardAd2>(data = this@KSFlowMedia))
    }

    /**
     * 信息流自渲染加载逻辑
     */
    private fun loadNativeAd(request: LoadRequest<RewardAd2>) {
        // Mirrors loadFeedAd with KsAdCache.nativeAdCache and the SDK's native load; unlike the
        // template branch the scene gets no width.
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        val cacheAdQueue = KsAdCache.nativeAdCache
        if (cacheAdQueue[slotConfig.slotId] != null && !cacheAdQueue[slotConfig.slotId]!!.isEmpty()) {
            MediaPrivateLogger.logError(
                logTag, "快手联盟信息流自渲染广告缓存池不为空: SlotKey=" + slotConfig.key +
                        ", CacheSize=" + cacheAdQueue[slotConfig.slotId]?.size
            )
            // Same cache path as the template branch: a non-null polled ad goes through
            // validateNativeAd again before it is delivered.
            nativeAd = cacheAdQueue[slotConfig.slotId]?.poll()

            if (nativeAd != null) {
                MediaPrivateLogger.logError(
                    logTag,
                    "从快手联盟信息流自渲染广告缓存池中获取到广告对象: SlotKey=" + slotConfig.key
                            + ", HashCode=" + nativeAd.hashCode()
                )
                if (!validateNativeAd(nativeAd, request, true)) {
                    return
                }
                handleNativeAdResult(request)
                return
            }
        }
        MediaPrivateLogger.logError(
            logTag,
            "未从快手联盟信息流自渲染广告缓存池中获取到广告对象: SlotKey=" + slotConfig.key
        )
        val extraData = NativeAdExtraData()
        extraData.setShowLiveStatus(1)
        extraData.setShowLiveStyle(1)
        var scene = KsScene.Builder(slotConfig.slotId.toLong())
            .adNum(1.coerceAtLeast(loaderParams.slotMediaRequestCount))
            .setNativeAdExtraData(extraData)
            .build()
        KsAdSDK.getLoadManager()?.loadNativeAd(scene, object : KsLoadManager.NativeAdListener {
            override fun onError(code: Int, message: String?) {
                MediaPrivateLogger.logError(
                    logTag, "快手联盟信息流自渲染广告请求失败: Code=" + code + " Message=" + (message ?: "")
                )
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                request.requestResultWrapper.invoke(MediaResult<RewardAd2>(data = null, code = code, message = message ?: ""))
                destroy()
            }

            override fun onNativeAdLoad(adList: MutableList<KsNativeAd>?) {
                if (adList.isNullOrEmpty()) {
                    MediaPrivateLogger.logError(
                        logTag, "快手联盟信息流自渲染广告请求返回空列表: SlotKey=" + slotConfig.key
                    )
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40003, "快手联盟信息流自渲染广告请求返回空列表"
                    )
                    request.requestResultWrapper.invoke(
                        MediaResult<RewardAd2>(data = null, code = 40003,
                            message = "快手联盟信息流自渲染广告请求返回空列表"
                        )
                    )
                    destroy()
                    return
                }
                MediaPrivateLogger.logError(
                    logTag, "快手联盟信息流自渲染广告请求到的数量为: Size=" + adList.size
                )
                // Same split as the template branch: ads after index 0 are validated without
                // reporting to the caller and queued under slotId when accepted.
                adList.forEachIndexed { index, ksNativeAd ->
                    if (index < 1) return@forEachIndexed
                    if (!validateNativeAd(ksNativeAd, request, false)) {
                        return@forEachIndexed
                    }
                    if (cacheAdQueue.containsKey(slotConfig.slotId)) {
                        cacheAdQueue[slotConfig.slotId]?.offer(ksNativeAd)
                    } else {
                        cacheAdQueue[slotConfig.slotId] = ConcurrentLinkedQueue<KsNativeAd>().apply {
                            offer(ksNativeAd)
                        }
                    }

                }
                nativeAd = adList.first()
                if (!validateNativeAd(nativeAd, request, true)) {
                    return
                }
                handleNativeAdResult(request)
            }
        })
    }

    /**
     * No playback config is applied here; for native video it is built later in registerClickViews
     * when the video view is created.
     */
    private fun handleNativeAdResult(request: LoadRequest<RewardAd2>) {
        MediaPrivateLogger.logError(
            logTag,
            "处理快手联盟信息流自渲染广告结果: HashCode=" + nativeAd.hashCode()
        )
        setPlayStartTime(SystemClock.elapsedRealtime())
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        request.requestResultWrapper.invoke(MediaResult<RewardAd2>(data = this@KSFlowMedia))
    }

    /**
     * 校验自渲染广告对象和处理竞价
     */
    private fun validateNativeAd(adObj: KsNativeAd?, request: LoadRequest<RewardAd2>, invokeResult:Boolean): Boolean {
        // A null ad only produces code 40005 and destroys the instance when invokeResult is true;
        // a null extra is simply dropped with false.
        if (adObj == null) {
            if (invokeResult) {
                request.requestResultWrapper.invoke(
                    MediaResult(data = null, code = 40005,
                        message = "检测广告对象时，广告对象为空"
                    )
                )
                destroy()
                return false
            }else {
                return false
            }
        }

        // Outside "Bidding" mode no price check happens and any non-null ad passes.
        if (loaderParams.tacticsType == "Bidding") {
            // The ad's ecpm is stored in slotConfig first, and the floor check then reads
            // slotConfig.biddingPrice rather than adObj.ecpm.
            slotConfig.insertBiddingPrice(getMediaId(), adObj.ecpm)
            AdReporter.reportNativeAd(getMediaId(), adObj)
            MediaPrivateLogger.info(
                logTag, "快手联盟自渲染Bidding广告位价格为: SlotKey=" + slotConfig.key +
                        ", Price=" + adObj.ecpm
            )
            // Rejects a zero price or one under biddingMinimumPrice; with a floor of 50, a price
            // of 40 is rejected and 60 passes. The loss goes to onBiddingFailed as a floor-price
            // loss to another partner, with the floor as winning price and an empty winning
            // platform.
            if (slotConfig.biddingPrice == 0 || slotConfig.biddingPrice < loaderParams.biddingMinimumPrice) {
                //上报底价失败
                onBiddingFailed(
                    BiddingFailedData(
                        failedType = BiddingFailedType.LossToOtherPartner,
                        failedReason = BiddingFailedReason.FloorPrice,
                        successPrice = loaderParams.biddingMinimumPrice,
                        successPlatform = ""
                    )
                )
                // Only the delivered ad logs 40004, tells the caller and destroys; a queued extra
                // under the floor is only left out of the cache.
                if (invokeResult) {
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40004,
                        "Bidding广告价格未超过底价: Price=" + adObj.ecpm
                    )
                    request.requestResultWrapper.invoke(
                        MediaResult(data = null, code = 40004,
                            message = "Bidding广告价格未超过底价: Price=" + adObj.ecpm
                        )
                    )
                    destroy()
                }
                return false
            }
        }
        return true
    }
    /**
     * 校验模板渲染广告对象和处理竞价
     */
    private fun validateFeedAd(adObj: KsFeedAd?, request: LoadRequest<RewardAd2>, invokeResult: Boolean):Boolean {
        // Same contract as validateNativeAd for template ads: a null ad yields 40005 and destroy
        // only when invokeResult is true, and false either way.
        if (adObj == null) {
            if (invokeResult) {
                request.requestResultWrapper.invoke(
                    MediaResult(data = null, code = 40005,
                        message = "检测广告对象时，广告对象为空"
                    )
                )
                destroy()
            }
            return false
        }



        // Bidding handling matches the native branch except that the ad is reported through
        // AdReporter.reportFeedAd.
        if (loaderParams.tacticsType == "Bidding") {
            slotConfig.insertBiddingPrice(getMediaId(), adObj.ecpm)
            AdReporter.reportFeedAd(getMediaId(), adObj)
            MediaPrivateLogger.info(
                logTag, "快手联盟模板渲染Bidding广告位价格为: SlotKey=" + slotConfig.key +
                        ", Price=" + adObj.ecpm
            )
            if (slotConfig.biddingPrice == 0 || slotConfig.biddingPrice < loaderParams.biddingMinimumPrice) {
                //上报底价失败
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
                        "Bidding广告价格未超过底价: Price=" + adObj.ecpm
                    )
                    request.requestResultWrapper.invoke(
                        MediaResult(data = null, code = 40004,
                            message = "Bidding广告价格未超过底价: Price=" + adObj.ecpm
                        )
                    )
                    destroy()
                }
                return false
            }
        }
        return true
    }
    /**
     * 下载状态回调监听
     */
    override fun setDownloadListener(downloadListener: VortexMediaDownloadListener) {
        // Stored on the inherited field and cleared by destroy; nothing in this adapter calls it.
        this.downloadListener = downloadListener
    }

    /**
     * 视频播放状态监听
     */
    override fun setVideoPlayListener(videoPlayListener: VortexMediaVideoPlayListener) {
        // Receives the events forwarded by setupVideoListener for native video; cleared by
        // destroy.
        this.videoPlayListener = videoPlayListener
    }

    /**
     * 上报竞败结果
     */
    override fun onBiddingFailed(failedData: BiddingFailedData) {
        // Only bidding mode reports a loss; with any other tactic this method does nothing.
        if (loaderParams.tacticsType == "Bidding") {
            val ksLossInfo = AdExposureFailedReason().apply {
                // 胜出的ecpm
                var tempEcpm = 0.0
                // A winner on another platform is reported with the premium added, one on this
                // platform as is. Example: successPrice 100, ratio 0.2, winner "CSJ" gives 120;
                // winner "KS" gives 100. Floor losses from validation carry an empty platform, so
                // floor 50 is reported as 60.
                tempEcpm = if (failedData.successPlatform != platformName) {
                    failedData.successPrice.toDouble() * (1 + BiddingConfig.INSTANCE.biddingPremiumRatio)
                }else {
                    failedData.successPrice.toDouble()
                }
                // toInt truncates, so a premium result of 120.9 is reported as 120.
                winEcpm = tempEcpm.toInt()
                // 竞胜方类型
                when (failedData.failedType) {
                    // adnType is 1 for a loss to this SDK's own slot or bidding, 2 for another
                    // partner, 3 for ADX (which also sets adnName to "other"); other failure types
                    // leave the SDK defaults.
                    BiddingFailedType.LossToOwnSlot, BiddingFailedType.LossToOwnBidding -> {
                        adnType = 1
                    }

                    BiddingFailedType.LossToOtherPartner -> {
                        adnType = 2
                        when (failedData.successPlatform) {
                            "CSJ" -> {}
                            "YLH" -> {}
                            "BQT" -> {}
                        }
                    }

                    BiddingFailedType.LossToADX -> {
                        adnType = 3
                        adnName = "other"
                    }

                    else -> {}
                }
            }
            // 竞败原因：1 - 底价，2 - 其他
            val lossReason = if (failedData.failedReason == BiddingFailedReason.FloorPrice) 1 else 2

            MediaPrivateLogger.logError(
                logTag, "上报快手联盟信息流Bidding广告竞价失败: SlotKey=" + slotConfig.key + ", Price=" + getSlotPrice()
                        + ", WinPrice=" + ksLossInfo.winEcpm
            )


            // The loss is sent on the ad matching the show type; if that ad is null, for example
            // after destroy, nothing is sent.
            if (slotConfig.slotShowType == "ListFlowMaterial") {
                nativeAd?.reportAdExposureFailed(lossReason, ksLossInfo)
            }else if (slotConfig.slotShowType == "ListFlowTemplate") {
                feedAd?.reportAdExposureFailed(lossReason, ksLossInfo)
            }
        }
    }
    /**
     * 上报竞胜结果
     */
    override fun onBiddingSuccess(successData: BiddingSuccessData) {
        // Only bidding mode reports a win; the adjusted loss price below comes with its own
        // example.
        if (loaderParams.tacticsType == "Bidding") {
            // A loss price from this same platform is passed through; otherwise it is raised to at
            // least slotPrice times (1 - ratio). With slotPrice 100, ratio 0.2 and a loss price 50, 80
            // is reported.
            var failedPrice = if (successData.failedPlatform == platformName) {
                successData.failedPrice
            }else {
                successData.failedPrice.coerceAtLeast(
                    (getSlotPrice().toDouble() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt()
                )
            }
            MediaPrivateLogger.logError(
                logTag, "上报快手联盟信息流Bidding广告竞价成功: SlotKey=" + slotConfig.key + ", Price=" + getSlotPrice()
                        + ", LossPrice=" + failedPrice
            )
            // The win is set on the matching SDK ad with getSlotPrice as the winning price and the
            // adjusted loss price, both widened to Long.
            if (slotConfig.slotShowType == "ListFlowMaterial") {
                nativeAd?.setBidEcpm(getSlotPrice().toLong(), failedPrice.toLong())
            }else if (slotConfig.slotShowType == "ListFlowTemplate") {
                feedAd?.setBidEcpm(getSlotPrice().toLong(), failedPrice.toLong())
            }
        }
    }
    /********************************************************************/
    /*********                      自渲染相关                      *********/
    /********************************************************************/
    private var videoView: View? = null
    /**
     * Set by requestAd and read when building playback configs for template and native video;
     * cleared by destroy.
     */
    private var requestParams:SlotRequestParams? = null
    /**
     * Binds the self-rendered native ad to the caller's views: it detaches the container, builds
     * the creative map, registers interaction callbacks and, for video material, places the SDK
     * video view.
     */
    override fun registerClickViews(
        adContainer: ViewGroup, videoContainer: FrameLayout?, clickView: View, interactiveViews: List<View>
    ) {
        // The container is taken out of its current parent and unwrapped by ViewHierarchyHelper
        // before the SDK registers it.
        ViewHierarchyHelper.removeAdContainer(adContainer)
        ViewHierarchyHelper.unwrapView(adContainer)
        val creativeMap = HashMap<View, Int>()
        // The main click view maps to 2 and each interactive view to 1; because interactive views
        // are written afterwards, a view in both ends up with 1.
        creativeMap[clickView] = 2
        interactiveViews.forEach {
            creativeMap[it] = 1
        }

        /**
         * 处理自渲染广告点击
         */
        fun bindNativeAdData() {
            // Shared click path: onClick runs first, the click event is dispatched only when
            // tryFinish returns true, and the aggregate state log runs on every click.
            MediaPrivateLogger.info(
                logTag, "快手联盟信息流自渲染广告点击: HashCode=" + nativeAd.hashCode()
            )
            onClick()
            if (tryFinish()) {
                /** 发送点击埋点 */
                EventReporter.dispatchAdEvent("click", slotConfig, loaderParams)
            }
            /** 通用层事件回调 */
            MediaCommonHelper.logAggregateAdState("click", slotConfig, loaderParams)
        }

        /**
         * 构造自渲染交互点击回调
         */
        val adClickListener = object : KsNativeAd.AdInteractionListener {
            override fun onAdClicked(view: View, ad: KsNativeAd?) {
                bindNativeAdData()
            }

            // Show path: onSkip runs first, the show event is dispatched only when tryStartTask
            // returns true, and the aggregate state log runs on every show.
            override fun onAdShow(ad: KsNativeAd?) {
                MediaPrivateLogger.info(
                    logTag, "快手联盟信息流自渲染广告展示: HashCode=" + nativeAd.hashCode()
                )
                onSkip()
                if (tryStartTask()) {
                    /** 发送展示埋点 */
                    EventReporter.dispatchAdEvent("show", slotConfig, loaderParams)
                }
                /** 通用层事件回调 */
                MediaCommonHelper.logAggregateAdState("show", slotConfig, loaderParams)
            }

            // Returning false leaves the download confirmation dialog to the SDK.
            override fun handleDownloadDialog(dialogListener: DialogInterface.OnClickListener): Boolean {
                return false
            }

            override fun onDownloadTipsDialogDismiss() {
                MediaPrivateLogger.info(logTag, "快手联盟信息流自渲染广告关闭下载合规弹窗")
            }

            override fun onDownloadTipsDialogShow() {
                MediaPrivateLogger.info(logTag, "快手联盟信息流自渲染广告展示下载合规弹窗")
            }
        }

        // With an Activity context the creative map is passed, so each view keeps its 1 or 2
        // value; otherwise only clickView is registered and interactiveViews are not used.
        if (adContainer.context is Activity) {
            nativeAd?.registerViewForInteraction(
                adContainer.context as Activity, adContainer, creativeMap, adClickListener
            )
        } else {
            nativeAd?.registerViewForInteraction(
                adContainer, arrayListOf(clickView), adClickListener
            )
        }

        /**
         * 处理视频素材
         */
        videoContainer?.apply {
            // Only material type 1, which getDisplayType maps to video, gets a video view; for
            // other types videoContainer is left untouched.
            if (nativeAd?.materialType == 1) {
                /**
                 * 绑定视频变化监听
                 */
                setupVideoListener()

                // The video listener is bound before the view is created; the autoplay mapping and
                // the mute rule match handleFeedAdResult.
                val autoPlayType = when (requestParams?.videoAutoPlay ?: 1) {
                    "WIFI" -> 2
                    "NEVER" -> 3
                    else -> 1
                }

                videoView = nativeAd?.getVideoView(adContainer.context, KsAdVideoPlayConfig.Builder()
                    .videoSoundEnable(!(requestParams?.videoMutePlay ?: false))
                    .videoAutoPlayType(autoPlayType).build()
                )
                // The video view is first removed from any earlier parent; only if it is then
                // parentless is the container cleared and given the view, so the container ends up
                // holding just this view.
                videoView?.apply videoView@{
                    // 先检查是否已经有父容器
                    (this@videoView.parent as? ViewGroup)?. removeView(this@videoView)
                    if (this@videoView.parent == null) {
                        this@apply.removeAllViews()
                        this@apply.addView(this@videoView)
                    }
                }
            }
        }
    }

    /**
     * 模板渲染绑定流程
     */
    override fun attachTo(templateContainer: ViewGroup) {

        // 注册信息流广告操作的监听器
        feedAd?.setAdInteractionListener(object : KsFeedAd.AdInteractionListener {
            // Template clicks follow the native click path: onClick, then the click event only
            // when tryFinish returns true, then the aggregate log on every click.
            override fun onAdClicked() {
                MediaPrivateLogger.info(
                    logTag, "快手联盟信息流模板渲染广告点击: HashCode=" + feedAd.hashCode()
                )
                onClick()
                if (tryFinish()) {
                    /** 发送点击埋点 */
                    EventReporter.dispatchAdEvent("click", slotConfig, loaderParams)
                }
                /** 通用层事件回调 */
                MediaCommonHelper.logAggregateAdState("click", slotConfig, loaderParams)
            }

            override fun onAdShow() {
                MediaPrivateLogger.info(
                    logTag, "快手联盟信息流模板渲染广告展示: HashCode=" + feedAd.hashCode()
                )
                // Template shows follow the native show path: onSkip, then the show event only
                // when tryStartTask returns true, then the aggregate log.
                onSkip()
                if (tryStartTask()) {
                    /** 发送展示埋点 */
                    EventReporter.dispatchAdEvent("show", slotConfig, loaderParams)
                }
                /** 通用层事件回调 */
                MediaCommonHelper.logAggregateAdState("show", slotConfig, loaderParams)
            }

            override fun onDislikeClicked() {
                MediaPrivateLogger.info(logTag, "快手联盟信息流模板渲染广告不喜欢点击")
                // A dislike click calls onComplete, the only callback in this adapter that does
                // so.
                onComplete()
            }

            override fun onDownloadTipsDialogDismiss() {
                MediaPrivateLogger.info(logTag, "快手联盟信息流模板渲染广告关闭下载合规弹窗")
            }

            override fun onDownloadTipsDialogShow() {
                MediaPrivateLogger.info(logTag, "快手联盟信息流模板渲染广告展示下载合规弹")
            }

        })

        // The interaction listener is set before the feed view is fetched; the view is then moved
        // into templateContainer with the same detach-then-add rule as the native video view, and
        // a null ad or view leaves the container unchanged.
        feedAd?.getFeedView(templateContainer.context)?.apply {
            // 先检查是否已经有父容器
            (this.parent as? ViewGroup)?. removeView(this)
            if (this.parent == null) {
                templateContainer.removeAllViews()
                templateContainer.addView(this)
            }
        }


    }



    /**
     * Forwards SDK video events to videoPlayListener: start and resume both map to videoPlayStart,
     * pause to videoPlayStop, completion to videoPlayCompleted, and ready is only logged.
     */
    private fun setupVideoListener() {
        nativeAd?.setVideoPlayListener(object : KsNativeAd.VideoPlayListener {
            /**
             * 视频开始播放
             */

            override fun onVideoPlayStart() {
                MediaPrivateLogger.logError(logTag, "快手联盟信息流自渲染广告视频开始播放")
                videoPlayListener?.videoPlayStart()
            }

            /**
             * 视频暂停
             */

            override fun onVideoPlayPause() {
                MediaPrivateLogger.logError(logTag, "快手联盟信息流自渲染广告视频播放暂停")
                videoPlayListener?.videoPlayStop()
            }

            /**
             * 视频加载成功
             */

            override fun onVideoPlayReady() {
                MediaPrivateLogger.logError(logTag, "快手联盟信息流自渲染广告视频准备成功")
            }

            /**
             * 视频播放完成
             */

            override fun onVideoPlayComplete() {
                MediaPrivateLogger.logError(logTag, "快手联盟信息流自渲染广告视频播放完成")
                videoPlayListener?.videoPlayCompleted()
            }

            /**
             * 视频开始恢复
             */

            override fun onVideoPlayResume() {
                MediaPrivateLogger.logError(logTag, "快手联盟信息流自渲染广告视频播放恢复")
                videoPlayListener?.videoPlayStart()
            }

            /**
             * 视频播放错误
             */

            override fun onVideoPlayError(what: Int, extra: Int) {
                MediaPrivateLogger.logError(
                    logTag,
                    "快手联盟信息流自渲染广告视频播放异常: Code=$what, Extra=$extra"
                )
                // Errors reach videoPlayListener and are also reported as slot exception 40007
                // carrying the SDK's what and extra values.
                videoPlayListener?.videoPlayError()
                EventReporter.reportSlotException(
                    slotConfig,
                    loaderParams,
                    40007,
                    "快手联盟信息流自渲染广告视频播放异常: Code=$what, Extra=$extra"
                )
            }
        })
    }

    override fun getFunctionDescUrl(): String? {
        return nativeAd?.introductionInfoUrl
    }

    fun getFirstPrice(): Int {
        return 0
    }

    override fun getPackageName(): String? {
        return nativeAd?.appPackageName
    }

    override fun getButtonText(): String {
        // A non-empty actionDescription wins; otherwise interaction type 1 gives "立即下载" and
        // anything else, including no native ad, "查看详情".
        return if (!nativeAd?.actionDescription.isNullOrEmpty()) {
            nativeAd?.actionDescription ?: "查看详情"
        } else {
            if (nativeAd?.interactionType == 1) {
                "立即下载"
            } else {
                "查看详情"
            }
        }
    }

    fun getMaxImageCount(): Int {
        return 0
    }


    override fun getAppName(): String? {
        return nativeAd?.appName
    }

    override fun getDescription(): String {
        return nativeAd?.adDescription ?: ""
    }

    override fun getIcon(): String {
        return nativeAd?.appIconUrl ?: ""
    }

    override fun getImageUrls(): java.util.ArrayList<String> {
        val list = arrayListOf<String>()
        nativeAd?.apply {
            // Collects each image's URL in list order; no native ad or no image list gives an
            // empty list.
            imageList?.forEach { list.add(it.imageUrl) }
        }
        return list
    }

    fun getExtraInfo(): Map<String, Any>? {
        return null
    }

    override fun getPublisher(): String? {
        return nativeAd?.corporationName
    }

    override fun getTitle(): String {
        // Interaction type 1 titles the ad with the app name; other types use the product name,
        // and a missing value gives an empty string.
        return if (nativeAd?.interactionType == 1) {
            nativeAd?.appName ?: ""
        } else {
            nativeAd?.productName ?: ""
        }
    }

    override fun getVersionName(): String? {
        return nativeAd?.appVersion
    }

    //平台类型
    override fun getPlatform(): String {
        return platformName
    }

    override fun getActionType(): VortexMediaActionType {
        // Interaction type 1 maps to download and 2 to info; getButtonText and getTitle use the
        // same value 1 to pick download wording and the app name.
        return when (nativeAd?.interactionType) {
            1 -> VortexMediaActionType.ACTION_DOWNLOAD
            2 -> VortexMediaActionType.ACTION_INFO
            else -> {
                VortexMediaActionType.ACTION_UNKNOWN
            }
        }
    }

    override fun getSlotConfig(): MediaSlotConfig {
        return slotConfig
    }

    override fun getAdController(): MediaLoaderParams {
        return loaderParams
    }

    override fun getImageUrl(): String {
        // Falls back to the app icon URL when there are no images, so a native ad with no image
        // list still yields a picture URL.
        return if (nativeAd?.imageList.isNullOrEmpty()) {
            nativeAd?.appIconUrl ?: ""
        } else {
            nativeAd?.imageList?.first()?.imageUrl ?: ""
        }
    }

    override fun resume() {
    }

    override fun getVideoUrl(): String? = null

    override fun getInstallUrl(): String? = null

    override fun getLandingPage(): String? = null

    override fun getDuration(): Int = 0

    /**
     * Raw SDK material type, or 0 without a native ad, so template ads report 0.
     */
    override fun getAdStyle(): Int = nativeAd?.materialType ?: 0

    override fun bindController(value: MediaLoaderParams) {
        // Replaces the controller; all later bidding checks, reports and event dispatches read the
        // new value.
        loaderParams = value
    }

    override fun show(activity: Activity) {
        setShowing(true)
        // The adapter is marked as showing and stored in AdRuntimeHolder before the
        // MediaFlowActivity launch is requested.
        AdRuntimeHolder.flowProxy = this
        MediaFlowActivity.launcher.start(activity)
    }

    override fun getPermissionUrl(): String? {
        return nativeAd?.permissionInfoUrl
    }

    override fun getPrivacyUrl(): String? {
        return nativeAd?.appPrivacyUrl
    }

    /********************************************************************/
    /***************                 生命周期                  ****************/
    /********************************************************************/
    override fun destroy() {
        // Base cleanup runs first; the ads, video view, request params and listeners are then
        // released, and AdReporter.reportMedia is called last with this media's id.
        super.destroy()
        if (nativeAd != null) {
            MediaPrivateLogger.logError(logTag, "销毁快手联盟信息流自渲染广告结果: " + (nativeAd?.hashCode() ?: 0))
        }
        nativeAd = null
        if (feedAd != null) {
            MediaPrivateLogger.logError(
                logTag,
                "销毁快手联盟信息流模板渲染广告结果: " + (feedAd?.hashCode() ?: 0)
            )
        }
        feedAd = null
        // 清理旧的父容器
        if (videoView?.parent != null) {
            if (videoView?.parent is ViewGroup) {
                (videoView?. parent as? ViewGroup)?.removeView(videoView)
            }
        }
        videoView = null
        requestParams = null
        downloadListener = null
        videoPlayListener = null
        AdReporter.reportMedia(getMediaId())
    }
}
