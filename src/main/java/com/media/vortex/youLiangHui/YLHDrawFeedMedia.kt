/*
 * Adapts a native unified ad from the NativeUnifiedAD SDK to the DrawFeedAd contract used by the
 * aggregation layer. requestMedia accepts only the "DrawFeedMaterial" show type. loadAd then
 * either takes an ad from the per-slot queue in AdCache.drawFeedAdCache or asks NativeUnifiedAD
 * for slotMediaRequestCount ads, caching every one but the first. Each candidate passes through
 * checkAdPrice, and the chosen one is kept in adData and handed to the caller through
 * requestResultWrapper by onLoadSuccess. The host then calls registerClickViews, which wraps the
 * view in a NativeAdContainer, binds click and exposure callbacks and, for video ads, binds the
 * MediaView made at load time; bidding outcomes go back to the SDK as win or loss notifications.
 */
package com.media.vortex.youLiangHui

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.display.DrawFeedAd
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.youLiangHui.ads.AdReporter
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
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.pi.IBidding
import com.qq.e.comm.pi.IBiddingLoss
import com.qq.e.comm.util.AdError
import cn.almenex.vortex.youLiangHui.cache.AdCache
import java.util.HashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Holds the state for one loaded ad: requestParams and mediaView are set when requestMedia and
 * loadAd run, adData when an ad is chosen, and adContainer when views are bound, while destroy
 * clears only adData.
 */
class YLHDrawFeedMedia(
    private val slotConfig: MediaSlotConfig,
    var mediaLoaderParams: MediaLoaderParams
) : DrawFeedAd(slotConfig) {
    private val logTag = "YLHDrawFeedMedia"
    private val platformName = "YLH"

    /**
     * The ad being served; null before a load succeeds and after destroy, which makes each getter
     * below fall back to its empty default.
     */
    private var adData: NativeUnifiedADData? = null
    /**
     * The NativeAdContainer passed to the SDK, either the host view's existing parent or a wrapper
     * inserted by bindAdView.
     */
    private var adContainer: NativeAdContainer? = null
    /**
     * Video surface created in loadAd from the request activity; not the same as the mediaView
     * parameter of bindAdView, which is the host frame that receives this view.
     */
    private var mediaView: MediaView? = null
    /**
     * Kept from requestMedia so buildVideoOption and bindVideoView can read the autoplay and mute
     * preferences.
     */
    private var requestParams: SlotRequestParams? = null

    override fun getSlotConfig(): MediaSlotConfig {
        return slotConfig
    }

    override fun getAdController(): MediaLoaderParams = mediaLoaderParams

    /**
     * Replaces the loader params, so later bidding checks and reports read the new tacticsType and
     * prices.
     */
    override fun bindController(mediaController: MediaLoaderParams) {
        mediaLoaderParams = mediaController
    }

    // The SDK exposes no install link, package name or landing page of its ads
    override fun getInstallUrl(): String? = null

    override fun getPackageName(): String? = null

    override fun getLandingPage(): String? = null

    /**
     * Only the material show type exposes the SDK object; any other type yields null whatever
     * adData holds.
     */
    override fun getRawData(): Any? {
        return if (slotConfig.slotShowType == "DrawFeedMaterial") adData else null
    }

    fun requestMedia(mediaRequestParams: LoadRequest<DisplayAd>) {
        requestParams = mediaRequestParams.slotRequestParams
        // Any other show type is rejected with code 40002 before a network call is made, reported
        // as a slot exception, and the instance is destroyed.
        if (slotConfig.slotShowType == "DrawFeedMaterial") {
            loadAd(mediaRequestParams)
        } else {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40002,
                    "聚合广告位中包含不合法的广告展示类型: ShowType=${slotConfig.slotShowType}"
                )
            )
            EventReporter.reportSlotException(slotConfig, mediaLoaderParams, 40002, "聚合广告位中包含不合法的广告展示类型: ShowType=${slotConfig.slotShowType}")
            destroy()
        }
    }

    override fun getActionType(): VortexMediaActionType {
        // Only app ads are classed as downloads; everything else, including the case with no ad
        // loaded, is unknown.
        if (adData != null && adData!!.isAppAd) {
            return VortexMediaActionType.ACTION_DOWNLOAD
        }
        return VortexMediaActionType.ACTION_UNKNOWN
    }

    override fun getAdStyle(): Int {
        return 0
    }

    override fun getButtonText(): String {
        if (adData != null) {
            // Falls back to the default label both when no ad is loaded and when the SDK gives no
            // button text.
            return adData!!.buttonText ?: "查看详情"
        }
        return "查看详情"
    }

    override fun getDescription(): String {
        if (adData != null) {
            return adData!!.desc ?: ""
        }
        return ""
    }

    override fun getFunctionDescUrl(): String {
        // The app compliance info may be null, so each field read from it here and in the getters
        // below is null-checked and defaults to an empty string.
        if (adData != null && adData!!.appMiitInfo != null) {
            return adData!!.appMiitInfo.descriptionUrl ?: ""
        }
        return ""
    }

    override fun getDisplayType(): VortexMediaDisplayType {
        if (adData != null) {
            // Maps the SDK pattern type: 2 is video, 4 large picture, 1 small picture and 3 group
            // pictures; for example an ad with pattern 3 yields TYPE_GROUP_PICTURES, and any other
            // value yields TYPE_NORMAL.
            when(adData!!.adPatternType) {
                2 -> return VortexMediaDisplayType.TYPE_VIDEO
                4 -> return VortexMediaDisplayType.TYPE_LARGE_PICTURE
                1 -> return VortexMediaDisplayType.TYPE_SMALL_PICTURE
                3 -> return VortexMediaDisplayType.TYPE_GROUP_PICTURES
                else -> return VortexMediaDisplayType.TYPE_NORMAL
            }
        }
        return VortexMediaDisplayType.TYPE_NORMAL
    }

    override fun getDuration(): Int {
        return 0
    }

    override fun getExtraParams(): Map<String?, Any>? {
        if (adData != null) {
            return adData!!.extraInfo
        }
        return null
    }

    override fun getIcon(): String {
        if (adData != null) {
            return adData!!.iconUrl ?: ""
        }
        return ""
    }

    /**
     * Returns null when no ad is loaded, otherwise the SDK's image list typed as an ArrayList.
     */
    override fun getImageUrls(): ArrayList<String>? {
        if (adData != null) {
            return adData!!.imgList as ArrayList<String>?
        }
        return null
    }

    override fun getImageUrl(): String {
        if (adData != null) {
            return adData!!.imgUrl ?: ""
        }
        return ""
    }

    override fun getPrivacyUrl(): String {
        if (adData != null && adData!!.appMiitInfo != null) {
            return adData!!.appMiitInfo.privacyAgreement ?: ""
        }
        return ""
    }

    override fun getPermissionUrl(): String {
        if (adData != null && adData!!.appMiitInfo != null) {
            return adData!!.appMiitInfo.permissionsUrl ?: ""
        }
        return ""
    }

    override fun getPlatform(): String {
        return platformName
    }

    override fun getPublisher(): String {
        if (adData != null && adData!!.appMiitInfo != null) {
            return adData!!.appMiitInfo.authorName ?: ""
        }
        return ""
    }

    override fun getReadType(): VortexMediaReadType {
        return VortexMediaReadType.TYPE_MATERIAL
    }

    override fun getTitle(): String {
        if (adData != null) {
            return adData!!.title ?: ""
        }
        return ""
    }

    override fun getVersionName(): String {
        if (adData != null && adData!!.appMiitInfo != null) {
            return adData!!.appMiitInfo.versionName ?: ""
        }
        return ""
    }

    override fun getVideoUrl(): String {
        return ""
    }

    override fun isReady(): Boolean {
        // Ready requires an ad that is present, reported valid by the SDK, with isExpired and
        // isLoaded both false; the local copy gives the validity check a smart-cast value.
        val mediaAdInfo = adData
        return adData != null
                && !isExpired()
                && mediaAdInfo != null
                && mediaAdInfo.isValid
                && !isLoaded()
    }

    /**
     * Runs the base teardown, releases the SDK ad and clears adData; it is also reached from each
     * failure path that answers the request.
     */
    override fun destroy() {
        super.destroy()
        adData?.destroy()
        adData = null
        AdReporter.reportMedia(mediaId)
    }

    override fun getAppName(): String {
        if (adData != null && adData!!.appMiitInfo != null) {
            return adData!!.appMiitInfo.appName ?: ""
        }
        return ""
    }

    /**
     * Does nothing when no ad is loaded.
     */
    override fun resume() {
        adData?.resumeVideo()
    }

    /**
     * Draw feed ads are shown through registerClickViews, so showing by activity has no effect.
     */
    override fun show(activity: Activity) {
    }

    /**
     * Autoplay policy defaults to 1 and becomes 0 for a "WIFI" request or 2 for "NEVER"; mute
     * defaults to false when no request params were kept.
     */
    fun buildVideoOption(): VideoOption {
        val option = VideoOption.Builder()

        var autoPlayPolicy = 1
        when(requestParams?.videoAutoPlay ?: 1) {
            "WIFI" -> autoPlayPolicy = 0
            "NEVER" -> autoPlayPolicy = 2
        }
        option.setAutoPlayPolicy(autoPlayPolicy)
        option.setAutoPlayMuted(requestParams?.videoMutePlay ?: false)
        option.setNeedCoverImage(true)
        option.setNeedProgressBar(true)
        option.setEnableUserControl(false)

        return option.build()
    }

    /**
     * Needs the MediaView created by loadAd; without it the video is never bound. Mute is set on
     * the ad as well as in the built options.
     */
    fun bindVideoView() {
        val mediaV = mediaView
        if (mediaV == null) {
            return
        }

        adData?.setVideoMute(requestParams?.videoMutePlay ?: false)
        // Forwards SDK playback events to the listener set through setVideoPlayListener: resume
        // maps to start, stop maps to the same event as pause, and ready, loaded, init and click
        // are only logged.
        adData?.bindMediaView(mediaV, buildVideoOption(), object : NativeADMediaListener {
            override fun onVideoReady() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频组件准备完成")
            }

            override fun onVideoLoading() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频开始加载")
                getVideoPlayListener()?.videoPlayLoading()
            }

            override fun onVideoLoaded(p0: Int) {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频加载完成: Duration=${p0}")
            }

            override fun onVideoStart() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频开始播放")
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onVideoResume() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频继续播放")
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onVideoPause() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频暂停播放")
                getVideoPlayListener()?.videoPlayStop()
            }

            override fun onVideoCompleted() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频播放完成")
                getVideoPlayListener()?.videoPlayCompleted()
            }

            override fun onVideoInit() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频组件初始化")
            }

            override fun onVideoStop() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频播放停止")
                getVideoPlayListener()?.videoPlayStop()
            }

            // Playback errors are forwarded to the listener and also reported as slot exceptions,
            // with -1 and an empty message when the SDK passes no error.
            override fun onVideoError(p0: AdError?) {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告频播放错误: Code=${p0?.errorCode ?: -1}, message=${p0?.errorMsg ?: ""}")
                getVideoPlayListener()?.videoPlayError()
                EventReporter.reportSlotException(slotConfig, mediaLoaderParams, p0?.errorCode ?: -1, p0?.errorMsg ?: "")
            }

            override fun onVideoClicked() {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告视频点击")
            }
        })
    }

    /**
     * Called only when adData is set, since registerClickViews checks it. The SDK binds into a
     * NativeAdContainer, so a parent that already is one is reused; otherwise the view is swapped
     * out of its parent for a wrapper.
     */
    private fun bindAdView(viewContainer: ViewGroup, mediaView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>) {
        var viewP = viewContainer.parent
        // When the view has no parent, adContainer keeps whatever value it already had, possibly
        // null.
        if (viewP != null && viewP is ViewGroup) {
            if (viewP is NativeAdContainer) {
                adContainer = viewP
            } else {
                // Index and layout params are read before removal so the wrapper takes the view's
                // exact slot; a view at index 2 leaves a wrapper at index 2 that holds it.
                val index = viewP.indexOfChild(viewContainer)
                val params = viewContainer.layoutParams
                viewP.removeView(viewContainer)

                adContainer = NativeAdContainer(viewContainer.context)
                adContainer!!.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                // The same params object is given to the inner view and to the outer wrapper.
                adContainer!!.addView(viewContainer, params)

                viewP.addView(adContainer, index, params)
            }
        }

        // The event listener is set before bindAdToView; clicks and exposures are relayed to the
        // base class and to event reporting.
        adData?.setNativeAdEventListener(object: NativeADEventListener {
            override fun onADClicked() {
                val prefix = logTag
                MediaPrivateLogger.info(prefix, "优量汇Draw信息流广告点击")

                //上抛点击
                performClick()

                //上报事件
                if (isShowing()) {
                    EventReporter.dispatchAdEvent("click", slotConfig, mediaLoaderParams)
                }

                // Logged for every click, unlike the dispatch above, which requires isShowing.
                MediaCommonHelper.logAggregateAdState("click", slotConfig, mediaLoaderParams)
            }

            override fun onADError(p0: AdError?) {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告异常: code=${p0?.errorCode ?: -1}, message=${p0?.errorMsg ?: ""}")
                EventReporter.reportSlotException(slotConfig, mediaLoaderParams, p0?.errorCode ?: -1, p0?.errorMsg ?: "")
            }

            override fun onADExposed() {
                val prefix = logTag
                MediaPrivateLogger.info(prefix, "优量汇Draw信息流广告展示")

                //上抛曝光
                performShow()

                //上报事件
                if (tryMarkStarted()) {
                    // The show event is dispatched only when tryMarkStarted returns true, while
                    // performShow and the aggregate log run on every exposure callback.
                    EventReporter.dispatchAdEvent("show", slotConfig, mediaLoaderParams)
                }

                //上报事件
                MediaCommonHelper.logAggregateAdState("show", slotConfig, mediaLoaderParams)
            }

            override fun onADStatusChanged() {
                val prefix = logTag
                MediaPrivateLogger.info(prefix, "优量汇Draw信息流广告APK数据更新状态回调")
            }
        })

        // If the view had no parent and no earlier binding set adContainer, null is passed as the
        // container here.
        adData?.bindAdToView(viewContainer.context, adContainer, FrameLayout.LayoutParams(0, 0), clickViews, creativeViews)

        //处理 MediaView
        if (this.mediaView?.parent != null) {
            // Detaches the field MediaView from a previous host; removeAllViews clears every child
            // of that parent, not just the MediaView.
            val mediaViewP = this.mediaView?.parent
            if (mediaViewP != null && mediaViewP is ViewGroup) {
                mediaViewP.removeAllViews()
            }
        }

        // Only pattern 2 (video) with a host frame gets the MediaView; the frame is emptied first
        // so it holds only the video surface.
        if (adData?.adPatternType == 2 && mediaView != null) {
            mediaView.removeAllViews()
            mediaView.addView(this.mediaView)

            bindVideoView()
        }
    }

    private fun loadAd(mediaRequestParams: LoadRequest<DisplayAd>) {
        // A fresh MediaView is created for each request, before the cache lookup, so cached and
        // fetched ads both have one.
        mediaView = MediaView(mediaRequestParams.activity)

        slotConfig.mediaSlotLog?.insertSlotRequestTime()

        // The cache is keyed by slotId and shared through AdCache, so extra ads fetched by one
        // request can serve a later one.
        val cacheList = AdCache.drawFeedAdCache[slotConfig.slotId]
        if (cacheList != null && cacheList.isNotEmpty()) {
            val prefix = logTag
            MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告缓存池不为空: SlotKey=${slotConfig.key}, CacheSize=${AdCache.drawFeedAdCache[slotConfig.slotId]?.size}")
            // poll removes the head; a null or invalid ad is dropped and the code falls through to
            // a network request.
            adData = AdCache.drawFeedAdCache[slotConfig.slotId]?.poll()
            if (adData != null && adData!!.isValid) {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "从优量汇Draw信息流广告缓存池中获取到广告对象: SlotKey=${slotConfig.key}")
                // Cached ads are priced again with invokeResult true, so a cached ad under the
                // floor ends this request with code 40004.
                if (!checkAdPrice(adData, mediaRequestParams, true)) {
                    return
                }
                onLoadSuccess(mediaRequestParams)
                return
            }
        }

        val prefixError = logTag
        MediaPrivateLogger.logError(prefixError, "未从优量汇Draw信息流广告缓存池中获取到广告对象: SlotKey=${slotConfig.key}")

        // The listener runs after loadData returns; results reach the caller only through
        // requestResultWrapper.
        val adLoader = NativeUnifiedAD(mediaRequestParams.activity, slotConfig.slotId, object : NativeADUnifiedListener {
            override fun onADLoaded(p0: MutableList<NativeUnifiedADData>?) {
                val prefix = logTag
                // A null or empty list fails with code 40003; in Bidding mode a loss with reason
                // RequestError is also reported before destroy.
                if (p0 == null || p0.isEmpty()) {
                    MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告请求返回空列表: SlotKey=${slotConfig.key}")
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(40003, "优量汇Draw信息流广告请求返回空列表")
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult(
                            null,
                            40003,
                            "优量汇Draw信息流广告请求返回空列表"
                        )
                    )

                    if (mediaLoaderParams.tacticsType == "Bidding") {
                        onBiddingFailed(
                            BiddingFailedData(
                                BiddingFailedType.LossToOtherPartner,
                                BiddingFailedReason.RequestError, 0, ""
                            )
                        )
                    }

                    destroy()
                } else {
                    // 首个广告直接使用，其余通过价格校验的放入缓存池
                    for ((index, item) in p0.withIndex()) {
                        // Index 0 is kept for this request; with 3 ads returned, ads 1 and 2 go to
                        // the cache if they pass the price check.
                        if (index < 1) {
                            continue
                        }

                        // invokeResult false means a rejected extra ad is skipped without
                        // answering the request or destroying this instance.
                        if (!checkAdPrice(item, mediaRequestParams, false)) {
                            continue
                        }

                        // A queue is created on first use of a slot; ConcurrentLinkedQueue allows
                        // offer and poll from different threads.
                        if (AdCache.drawFeedAdCache.containsKey(slotConfig.slotId)) {
                            AdCache.drawFeedAdCache[slotConfig.slotId]?.offer(item)
                        } else {
                            val queue = ConcurrentLinkedQueue<NativeUnifiedADData>()
                            queue.offer(item)
                            AdCache.drawFeedAdCache[slotConfig.slotId] = queue
                        }
                    }

                    adData = p0.first()

                    // The first ad is checked last, with invokeResult true, so a failure answers
                    // with 40004 and destroys after the extras are already cached.
                    if (!checkAdPrice(adData, mediaRequestParams, true)) {
                        return
                    }

                    onLoadSuccess(mediaRequestParams)
                }
            }

            override fun onNoAD(p0: AdError?) {
                val prefix = logTag
                MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告请求失败: Code=${p0?.errorCode ?: -1}, Message=${p0?.errorMsg ?: ""}")
                // A null error becomes code -1 both in the slot log and in the result.
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(p0?.errorCode ?: -1, p0?.errorMsg)
                mediaRequestParams.requestResultWrapper.invoke(MediaResult(null, p0?.errorCode ?: -1, p0?.errorMsg ?: ""))

                if (mediaLoaderParams.tacticsType == "Bidding") {
                    onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.RequestError, 0, ""))
                }

                destroy()
            }
        })

        // A configured count below 1, such as 0, is raised to 1 so loadData always asks for at
        // least one ad.
        var requestCount = mediaLoaderParams.slotMediaRequestCount
        if (requestCount < 1) {
            requestCount = 1
        }

        adLoader.loadData(requestCount)
    }

    /**
     * Outside Bidding mode any non-null ad passes and only a null ad fails. invokeResult decides
     * whether a failure also answers the request and destroys, which the served ad needs and cache
     * candidates do not.
     */
    private fun checkAdPrice(nativeUnifiedADData: NativeUnifiedADData?, mediaRequestParams: LoadRequest<DisplayAd>, invokeResult: Boolean): Boolean {
        if (nativeUnifiedADData != null) {
            if (mediaLoaderParams.tacticsType == "Bidding") {
                // Records this ad's ecpm on the slot and reports the ad before the floor test
                // below, which reads slotConfig.biddingPrice rather than ecpm.
                slotConfig.insertBiddingPrice(mediaId, nativeUnifiedADData.ecpm)

                //上报广点通三方数据
                AdReporter.reportNativeUnifiedAd(mediaId, nativeUnifiedADData)

                //验证并记录价格
                val prefix = logTag
                MediaPrivateLogger.info(prefix, "广点通Draw信息流Bidding广告位价格为: SlotKey=${slotConfig.key}, Price=${nativeUnifiedADData.ecpm}")

                // A recorded price of 0 always fails, as does any price under biddingMinimumPrice;
                // a price of 300 against a minimum of 500 fails with reason FloorPrice carrying
                // that minimum.
                if (slotConfig.biddingPrice == 0 || slotConfig.biddingPrice < mediaLoaderParams.biddingMinimumPrice) {
                    onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.FloorPrice, mediaLoaderParams.biddingMinimumPrice, ""))

                    //数据流: 广告位价格未超过底价
                    if (invokeResult) {
                        slotConfig.mediaSlotLog?.insertSlotRequestFailed(40004, "Bidding广告价格未超过底价: Price=${nativeUnifiedADData.ecpm}")

                        mediaRequestParams.requestResultWrapper.invoke(
                            MediaResult(
                                null,
                                40004,
                                "Bidding广告价格未超过底价: Price=${nativeUnifiedADData.ecpm}"
                            )
                        )

                        destroy()
                    }
                    return false
                }
            }

            return true
        }

        // A null ad fails in every mode; with invokeResult it answers with code 40005 and
        // destroys.
        if (invokeResult) {
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null,
                    40005,
                    "检测广告对象时，广告对象为空"
                )
            )

            destroy()
        }

        return false
    }

    private fun onLoadSuccess(mediaRequestParams: LoadRequest<DisplayAd>) {
        // Stamps the load time with elapsedRealtime, which keeps counting through deep sleep and
        // ignores wall-clock changes, before handing this instance to the caller.
        setLastTimestamp(SystemClock.elapsedRealtime())

        //数据流: 广告位请求成功
        slotConfig.mediaSlotLog?.insertSlotRequestSuccess()

        mediaRequestParams.requestResultWrapper.invoke(MediaResult(this))
    }

    /**
     * Both listener setters delegate to base-class replace methods; the video listener is read
     * back through getVideoPlayListener in bindVideoView.
     */
    override fun setDownloadListener(callback: VortexMediaDownloadListener) {
        replaceDownloadListener(callback)
    }

    override fun setVideoPlayListener(callback: VortexMediaVideoPlayListener) {
        replaceVideoPlayListener(callback)
    }

    /**
     * Only Bidding mode sends a loss notice. The win price is raised by the premium ratio unless
     * the winner is "YLH"; a successPrice of 1000 from another platform with ratio 0.1 reports
     * 1100.
     */
    override fun onBiddingFailed(data: BiddingFailedData) {
        if (mediaLoaderParams.tacticsType == "Bidding") {
            //上报广点通三方数据
            var price = if (data.successPlatform == "YLH") data.successPrice else (data.successPrice * (1 + BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt()

            val map = HashMap<String, Any>()
            map["winPrice"] = price

            // Failure types other than the four listed leave adnId out of the map.
            when(data.failedType) {
                BiddingFailedType.LossToOwnSlot -> {
                    map["adnId"] = 1
                }
                BiddingFailedType.LossToOtherPartner -> {
                    map["adnId"] = 2
                }
                BiddingFailedType.LossToADX -> {
                    map["adnId"] = 3
                }
                BiddingFailedType.LossToOwnBidding -> {
                    map["adnId"] = 4
                }
                else -> {

                }
            }

            // Low and floor price both map to 1, request errors to 2, no competition to 101, and
            // any other reason to 10001.
            val lossReason = when(data.failedReason) {
                BiddingFailedReason.LowPrice, BiddingFailedReason.FloorPrice -> 1
                BiddingFailedReason.RequestError -> 2
                BiddingFailedReason.NoCompetition -> 101
                else -> 10001
            }
            map["lossReason"] = lossReason

            val prefix = logTag
            MediaPrivateLogger.logError(prefix, "上报广点通Draw信息流Bidding广告竞价失败: SlotKey=${slotConfig.key}, Price=${getSlotPrice()}, WinPrice=${price}")
            (adData as IBiddingLoss?)?.sendLossNotification(map)
        }
    }

    /**
     * Only Bidding mode sends a win notice; expectCostPrice is this slot's own price from
     * getSlotPrice.
     */
    override fun onBiddingSuccess(data: BiddingSuccessData) {
        if (mediaLoaderParams.tacticsType == "Bidding") {
            //上报广点通三方数据
            val params = HashMap<String, Any>()
            var isYlh = data.failedPlatform == "YLH"

            var lossPrice = data.failedPrice
            if (!isYlh) {
                // For a winner against another platform, the reported highest loss price is the
                // larger of the failed price and slotPrice scaled down by the premium ratio, e.g.
                // slotPrice 1000, ratio 0.1, failedPrice 800 gives max(900, 800) = 900. Against "YLH"
                // the failed price is sent unchanged.
                lossPrice = (getSlotPrice() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt().coerceAtLeast(lossPrice)
            }

            params["expectCostPrice"] = getSlotPrice()
            params["highestLossPrice"] = lossPrice

            val prefix = logTag
            MediaPrivateLogger.logError(prefix, "上报广点通Draw信息流Bidding广告竞价成功: SlotKey=${slotConfig.key}, Price=${getSlotPrice()}, LossPrice=${lossPrice}")
            (adData as IBidding?)?.sendWinNotification(params)
        }
    }

    /**
     * Does nothing until an ad is loaded, so a call made before the load callback binds no views.
     */
    override fun registerClickViews(viewContainer: ViewGroup, mediaView: FrameLayout?, clickViews: List<View>, creativeViews: List<View>) {
        adData?.let {
            bindAdView(viewContainer, mediaView, clickViews, creativeViews)
        }
    }

    /**
     * Template rendering is not supported; this only logs, and the ad must be bound through
     * registerClickViews.
     */
    override fun attachTo(viewGroup: ViewGroup) {
        val prefix = logTag
        MediaPrivateLogger.logError(prefix, "优量汇Draw信息流广告不支持模板渲染，请调用 registerViewForInteraction 方法来处理广告展示！")
    }
}
