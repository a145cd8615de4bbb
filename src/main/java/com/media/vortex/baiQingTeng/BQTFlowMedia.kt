/*
 * Adapts the Baidu mobads SDK's list-feed ads to the MediaFlowProxy contract, in two modes chosen
 * by slotShowType: self-rendered "ListFlowMaterial" ads held as a NativeResponse, and template
 * "ListFlowTemplate" ads held as an ExpressResponse. loadAd picks the mode, takes a cached
 * response for the slot from AdResponseCache or requests new ones, checks the bidding floor, and
 * reports the outcome once through requestResultWrapper. Exposure and click callbacks from the SDK
 * drive show and click reporting, and a material exposure starts a background parse whose result
 * goes to the status listener. The getters read whichever response field matches the mode, and
 * destroy() clears every field, after which they return empty or unknown values.
 */
package com.media.vortex.baiQingTeng

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import cn.almenex.vortex.baiQingTeng.ad.AdReporter
import cn.almenex.vortex.baiQingTeng.cache.AdResponseCache
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.BiddingConfig
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.toJson
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.trace.TraceReporter
import cn.almenex.vortex.basic.view.ViewHierarchyHelper
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.NativeResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.media.vortex.baiQingTeng.parse.BQTParserFlow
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
import com.media.vortex.basic.media.type.flow.MediaFlowProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.basic.widget.player.MobVideoPlayParams
import com.media.vortex.basic.widget.player.MobVideoPlayerUtil
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * One instance serves one load: loadAd fills either nativeResponse or expressResponse, never both,
 * and every override below branches on slotShowType or on a null check to decide which one it
 * reads.
 */
class BQTFlowMedia(slotConfig: MediaSlotConfig, var mediaLoaderParams: MediaLoaderParams) :
    MediaFlowProxy(slotConfig) {

    /**
     * The constructor argument is kept under its own name because every branch below compares
     * mediaSlotConfig.slotShowType against the literal strings "ListFlowMaterial" and
     * "ListFlowTemplate"; any other value is treated as unknown or rejected.
     */
    private val mediaSlotConfig: MediaSlotConfig = slotConfig

    override fun getAdController(): MediaLoaderParams = mediaLoaderParams

    /**
     * Replacing the params changes every later read of tacticsType, biddingMinimumPrice and
     * slotRequestTimeout, so a swap between loadAd and a bidding callback changes whether bidding
     * reports are sent at all.
     */
    override fun bindController(mediaController: MediaLoaderParams) {
        mediaLoaderParams = mediaController
    }

    private val classTarget: String = BQTFlowMedia::class.java.simpleName

    private val platformName: String = "BQT"

    /**
     * Returns the SDK object itself: a NativeResponse for material slots, an ExpressResponse for
     * template slots, and null for any other show type or after destroy().
     */
    override fun getRawData(): Any? = when (mediaSlotConfig.slotShowType) {
        "ListFlowMaterial" -> nativeResponse
        "ListFlowTemplate" -> expressResponse
        else -> null
    }

    /**
     * Derived from the configured show type only, not from which response is actually held, so it
     * can report a type even while the matching field is still null.
     */
    override fun getReadType(): VortexMediaReadType = when (mediaSlotConfig.slotShowType) {
        "ListFlowMaterial" -> VortexMediaReadType.TYPE_MATERIAL
        "ListFlowTemplate" -> VortexMediaReadType.TYPE_TEMPLATE
        else -> VortexMediaReadType.TYPE_UNKNOWN
    }

    /**
     * Runs super.destroy() first and then drops every SDK object and listener, so any getter
     * called afterwards falls back to its null default. The failure paths in the load callbacks
     * and the bidding checks also call it, so it can run before a result was ever delivered.
     */
    override fun destroy() {
        super.destroy()
        if (nativeResponse != null) {
            MediaPrivateLogger.logError(classTarget, "销毁百青藤信息流自渲染广告结果: ${nativeResponse?.hashCode() ?: 0}")
        }
        nativeResponse = null
        if (expressResponse != null) {
            MediaPrivateLogger.logError(classTarget, "销毁百青藤信息流模板渲染广告结果: ${expressResponse?.hashCode() ?: 0}")
        }
        expressResponse = null
        // The player is released before destroy() is called on it, and then the reference is
        // dropped so renderVideo will build a new one.
        videoPlayerUtil?.release()
        videoPlayerUtil?.destroy()
        videoPlayerUtil = null
        requestParams = null
        downloadListener = null
        videoPlayListener = null
        flowMediaTask?.destroy()
        flowMediaTask = null
        viewRect = null
        // Reported after the fields are cleared, using only mediaId, which this method never
        // clears.
        AdReporter.reportMedia(mediaId)
    }

    // 视频广告
    private var videoPlayerUtil: MobVideoPlayerUtil? = null
    private var nativeResponse: NativeResponse? = null
    private var expressResponse: ExpressResponse? = null
    /**
     * Set only by onADExposureFailed, and nothing in this class resets it, so one failed exposure
     * keeps a material ad out of isReady() for the rest of this instance's life.
     */
    private var adExposureFailed = false

    /**
     * Only self-rendered ads expose text; template ads draw their own title, so this returns ""
     * for them.
     */
    override fun getTitle(): String {
        if (mediaSlotConfig.slotShowType == "ListFlowMaterial") {
            return nativeResponse?.title ?: ""
        }
        return ""
    }

    /**
     * Same rule as getTitle: the description exists only for material slots and is "" otherwise or
     * when no response is held.
     */
    override fun getDescription(): String {
        if (mediaSlotConfig.slotShowType == "ListFlowMaterial") {
            return nativeResponse?.desc ?: ""
        }
        return ""
    }

    /**
     * No duration or style is read from the SDK; both getters always return 0.
     */
    override fun getDuration(): Int = 0

    override fun getAdStyle(): Int = 0

    /**
     * A material ad is ready only when the SDK reports it available for the application, it has
     * not expired, its exposure never failed and isLoaded() is false; template ads skip the
     * exposure-failure check because that flag is only set by the material listener.
     */
    override fun isReady(): Boolean {
        return when (mediaSlotConfig.slotShowType) {
            "ListFlowMaterial" -> nativeResponse?.isAdAvailable(GlobalConfig.application) == true && !isExpired() && !adExposureFailed && !isLoaded()
            "ListFlowTemplate" -> expressResponse?.isAdAvailable == true && !isExpired() && !isLoaded()
            else -> false
        }
    }

    /**
     * Checks run in a fixed order and the first match wins. Example: a non-video ad with 3
     * multi-picture URLs is TYPE_GROUP_PICTURES even if imageUrl is set; with 2 pictures and an
     * imageUrl it is TYPE_LARGE_PICTURE; with neither but an iconUrl it is TYPE_SMALL_PICTURE.
     * With no nativeResponse (template slots) it falls through to TYPE_NORMAL.
     */
    override fun getDisplayType(): VortexMediaDisplayType {
        when (nativeResponse?.materialType) {
            NativeResponse.MaterialType.VIDEO -> return VortexMediaDisplayType.TYPE_VIDEO
            NativeResponse.MaterialType.HTML -> return VortexMediaDisplayType.TYPE_HTML
            else -> Unit
        }
        val multiPicUrlsSize = nativeResponse?.multiPicUrls?.size ?: 0
        if (multiPicUrlsSize >= 3) {
            return VortexMediaDisplayType.TYPE_GROUP_PICTURES
        }
        val imageUrl = nativeResponse?.imageUrl
        if (!imageUrl.isNullOrEmpty()) {
            return VortexMediaDisplayType.TYPE_LARGE_PICTURE
        }
        val iconUrl = nativeResponse?.iconUrl
        if (!iconUrl.isNullOrEmpty()) {
            return VortexMediaDisplayType.TYPE_SMALL_PICTURE
        }
        return VortexMediaDisplayType.TYPE_NORMAL
    }

    /**
     * Binds the material ad to the caller's views: clickView is the only click view passed to the
     * SDK and creativeViews are passed as creative views. All exposure, click and reward events
     * for material ads arrive through the listener registered here, so nothing is reported for a
     * material ad until this has been called.
     */
    override fun registerClickViews(viewContainer: ViewGroup, mediaView: FrameLayout?, clickView: View, creativeViews: List<View>) {
        MediaPrivateLogger.logError(classTarget, "注册百青藤信息流广告监听: MediaId=$mediaId")
        ViewHierarchyHelper.removeAdContainer(viewContainer)
        nativeResponse?.registerViewForInteraction(viewContainer, arrayListOf(clickView), creativeViews, object : NativeResponse.AdInteractionListener {
            override fun onADExposed() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告展示事件: MediaId=$mediaId")
                // onSkip() runs on every exposure callback, while the show event, parser seeding
                // and parse run only when tryStartTask() returns true, which keeps a repeated
                // exposure from reporting the show twice.
                onSkip()
                if (tryStartTask()) {
                    // The parser map is seeded with slot price, id, type and platform before
                    // parsing starts, because handleParseResult later reads media_cpm and
                    // media_slot_platform back out of the same map.
                    getMediaParserParams()["media_cpm"] = mediaSlotConfig.price
                    getMediaParserParams()["media_slot_id"] = mediaSlotConfig.slotId
                    getMediaParserParams()["media_slot_type"] = mediaSlotConfig.slotType
                    getMediaParserParams()["media_slot_platform"] = mediaSlotConfig.slotPlatform
                    EventReporter.dispatchAdEvent("show", mediaSlotConfig, mediaLoaderParams)
                    parseMediaParams()
                }
                // Logged outside the tryStartTask() gate, so the aggregate state records every
                // exposure callback, including repeats.
                MediaCommonHelper.logAggregateAdState("show", mediaSlotConfig, mediaLoaderParams)
            }

            override fun onADExposureFailed(code: Int) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告展示失败事件: MediaId=$mediaId, Code=$code")
                // Recording the failure here is what makes isReady() return false for this ad from
                // now on.
                adExposureFailed = true
                EventReporter.reportSlotException(mediaSlotConfig, mediaLoaderParams, 40010, "百青藤信息流自渲染广告曝光失败: Code=$code")
            }

            override fun onADStatusChanged() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告下载状态改变事件")
            }

            override fun adActRewardSuccess() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告激励任务完成")
                // The reward callbacks only forward to the flow task; when initFlowTask created
                // none, vortexFlowMediaTask is null and nothing happens.
                vortexFlowMediaTask?.handleTaskCompleted()
            }

            override fun adActReward(remainTime: Int) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告激励任务未完成: RemainTime=".plus(remainTime))
                // remainTime is scaled by 1000 into a Long before it is handed on; a remainTime of
                // 5 becomes 5000.
                vortexFlowMediaTask?.handleTaskIncompleted(remainTime * 1000L)
            }

            override fun onAdClick() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告点击事件: MediaId=".plus(mediaId))
                onClick()
                // As with exposure, the click event and click trace are sent only when tryFinish()
                // returns true, while onClick() and the aggregate log run on every click.
                if (tryFinish()) {
                    EventReporter.dispatchAdEvent("click", mediaSlotConfig, mediaLoaderParams)
                    reportClick()
                }
                MediaCommonHelper.logAggregateAdState("click", mediaSlotConfig, mediaLoaderParams)
            }

            override fun onAdUnionClick() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告联盟官网点击回调事件")
            }
        })
        // Video is set up only when the caller supplies a media container and the ad's material
        // type is VIDEO; otherwise registration is the whole job.
        if (mediaView == null) return
        if (nativeResponse?.materialType == NativeResponse.MaterialType.VIDEO) {
            renderVideo(viewContainer, mediaView)
        }
    }

    /**
     * Only template ads have a view to attach; for material slots expressResponse is null and this
     * does nothing. The view is first detached from any earlier parent, and the container is
     * cleared and filled only if that detach actually left it parentless.
     */
    override fun attachTo(viewContainer: ViewGroup) {
        val expressAdView = expressResponse?.expressAdView
        if (expressAdView != null) {
            val oldParent = expressAdView.parent
            if (oldParent is ViewGroup) {
                oldParent.removeView(expressAdView)
            }
            if (expressAdView.parent == null) {
                viewContainer.removeAllViews()
                viewContainer.addView(expressAdView)
            }
        }
    }

    /**
     * Reached only from the material exposure callback, so template ads never run the parser,
     * never receive the parse result and never send a show trace from here.
     */
    private fun parseMediaParams() {
        MediaPrivateLogger.logError(classTarget, "处理百青藤信息流广告解析: SlotId=${mediaSlotConfig.slotId}, SlotPlatform=${mediaSlotConfig.slotPlatform}")
        runBackgroundThread {
            // Parsing fills getMediaParserParams() in place, and the later price check, result notice
            // and show trace all read that map, so they run in this order on the same background
            // task.
            BQTParserFlow.handleParseFlow(nativeResponse, getMediaParserParams())
            if (mediaLoaderParams.tacticsType == "Bidding") {
                EventReporter.reportPriceVerify(getMediaParserParams())
            }
            handleParseResult()
            reportShow()
        }
    }

    /**
     * Turns the parsed map into the status notice: a map whose "parse_result" is true and whose
     * "parse_params" holds a VortexImproveParams, or one with only "parse_result" set to false.
     */
    private fun handleParseResult() {
        MediaPrivateLogger.info(classTarget, "处理百青藤信息流广告解析完成: ${getMediaParserParams().toJson()}")
        val parserResult = HashMap<String, Any>()
        // Only the literal "UNKNOWN" counts as a failed parse. A map with no media_action_type key
        // reads as null, which is not "UNKNOWN", so it takes the success branch with actionType
        // left unset.
        if (getMediaParserParams()["media_action_type"] != "UNKNOWN") {
            val improveParams = VortexImproveParams()
            if (getMediaParserParams().containsKey("media_app_name")) improveParams.appName = getMediaParserParams().getOrDefault("media_app_name", "") as String
            if (getMediaParserParams().containsKey("media_app_icon")) improveParams.appIcon = getMediaParserParams().getOrDefault("media_app_icon", "") as String
            if (getMediaParserParams().containsKey("media_app_package")) improveParams.appPackage = getMediaParserParams().getOrDefault("media_app_package", "") as String
            if (getMediaParserParams().containsKey("media_action_type")) improveParams.actionType = getMediaParserParams().getOrDefault("media_action_type", "") as String
            if (getMediaParserParams().containsKey("media_slot_platform")) improveParams.slotPlatform = getMediaParserParams().getOrDefault("media_slot_platform", "") as String
            // slotType is fixed to "ListFlow" here rather than read from the map, unlike the other
            // fields.
            improveParams.slotType = "ListFlow"
            // media_cpm was stored as mediaSlotConfig.price on exposure and is cast back to Int
            // here.
            if (getMediaParserParams().containsKey("media_cpm")) improveParams.slotPrice = getMediaParserParams().getOrDefault("media_cpm", 0) as Int
            parserResult["parse_result"] = true
            parserResult["parse_params"] = improveParams
        } else {
            parserResult["parse_result"] = false
        }
        // Called from the background task started in parseMediaParams, so the status listener
        // receives this map off the main thread.
        invokeMediaStatusListener(parserResult)
    }

    override fun getPlatform(): String = platformName

    /**
     * Maps the SDK's numeric action type: 1 becomes ACTION_INFO, 2 ACTION_DOWNLOAD, 3
     * ACTION_DEEP_LINK, and any other value or a missing response ACTION_UNKNOWN.
     */
    override fun getActionType(): VortexMediaActionType {
        return when (nativeResponse?.adActionType) {
            2 -> VortexMediaActionType.ACTION_DOWNLOAD
            3 -> VortexMediaActionType.ACTION_DEEP_LINK
            1 -> VortexMediaActionType.ACTION_INFO
            else -> VortexMediaActionType.ACTION_UNKNOWN
        }
    }

    /**
     * Only action type 2 gets the download label; every other type, including template slots with
     * no nativeResponse, gets the details label.
     */
    override fun getButtonText(): String =
        if (nativeResponse?.adActionType == 2) "立即下载" else "查看详情"

    /**
     * This and the following app-info getters read straight from nativeResponse, so they return
     * null for template slots and after destroy().
     */
    override fun getAppName(): String? {
        return nativeResponse?.brandName
    }

    override fun getVersionName(): String? {
        return nativeResponse?.appVersion
    }

    override fun getPublisher(): String? {
        return nativeResponse?.publisher
    }

    override fun getPermissionUrl(): String? {
        return nativeResponse?.appPermissionLink
    }

    override fun getPrivacyUrl(): String? {
        return nativeResponse?.appPrivacyLink
    }

    override fun getFunctionDescUrl(): String? {
        return nativeResponse?.appFunctionLink
    }

    /**
     * Picks one image: imageUrl when it is non-empty, else the icon when the picture list is
     * empty, else the first picture. If multiPicUrls is null instead of empty, the second check is
     * false and the last line yields "" rather than the icon.
     */
    override fun getImageUrl(): String {
        if (!nativeResponse?.imageUrl.isNullOrEmpty()) return nativeResponse?.imageUrl ?: ""
        if (nativeResponse?.multiPicUrls?.isEmpty() == true) return nativeResponse?.iconUrl ?: ""
        return nativeResponse?.multiPicUrls?.first() ?: ""
    }

    /**
     * Falls back to a one-element list holding imageUrl, or "" when that is null, whenever the
     * picture list is null or empty, so the result is never empty.
     */
    override fun getImageUrls(): ArrayList<String> {
        if (nativeResponse?.multiPicUrls.isNullOrEmpty()) return arrayListOf(nativeResponse?.imageUrl ?: "")
        return nativeResponse?.multiPicUrls as ArrayList<String>
    }

    override fun getVideoUrl(): String? = nativeResponse?.videoUrl

    // The SDK exposes no install link or landing page of its ads
    override fun getInstallUrl(): String? = null

    override fun getLandingPage(): String? = null

    override fun getIcon(): String {
        return nativeResponse?.iconUrl ?: ""
    }

    /**
     * The proxy is handed over through the shared AdRuntimeHolder.flowProxy and marked showing
     * before MediaFlowActivity is started, so the holder already points at this instance when the
     * activity launch is requested.
     */
    override fun show(activity: Activity) {
        setShowing(true)
        AdRuntimeHolder.flowProxy = this
        MediaFlowActivity.launcher.start(activity)
    }

    override fun resume() {

    }

    override fun getPackageName(): String? {
        return nativeResponse?.appPackage
    }

    /**
     * No extra parameters are provided for this platform; callers always get null.
     */
    override fun getExtraParams(): HashMap<String, Any>? {
        return null
    }

    // 请求参数
    private var requestParams: SlotRequestParams? = null
    private var viewRect: Rect? = null

    /**
     * Load order is: stamp the request time, run parseFlowConfig, try one cached response for this
     * slot, and only if that is missing or unavailable request new ads. Every path ends in exactly
     * one requestResultWrapper call, except when the first item of a fresh batch clears the floor
     * and onNativeAdReady reports success.
     */
    private fun loadFeedAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        // 插入广告位的请求时间
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestTime()
        parseFlowConfig()
        // 查看广告位的缓存，有则直接回调，没有则拉取广告
        if (!AdResponseCache.nativeResponses[mediaSlotConfig.slotId].isNullOrEmpty()) {
            MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告缓存池不为空: SlotKey=${mediaSlotConfig.key}, CacheSize=${AdResponseCache.nativeResponses[mediaSlotConfig.slotId]?.size}")
            // poll() removes the cached response from the queue before its availability is
            // checked, so an unavailable one is discarded and the code falls through to a network
            // request.
            nativeResponse = AdResponseCache.nativeResponses[mediaSlotConfig.slotId]?.poll()
            if (nativeResponse?.isAdAvailable(mediaRequestParams.activity) == true) {
                MediaPrivateLogger.logError(classTarget, "从百青藤信息流自渲染广告缓存池中获取到广告对象: SlotKey=${mediaSlotConfig.key}")
                // A cached ad that fails the floor check has already had its result reported and
                // this instance destroyed inside checkNativeBidding, so the method just returns.
                if (!checkNativeBidding(nativeResponse, mediaRequestParams, true)) {
                    return
                }
                onNativeAdReady(mediaRequestParams)
                return
            }
        }
        MediaPrivateLogger.logError(classTarget, "未从百青藤信息流自渲染广告缓存池中获取到广告对象: SlotKey=${mediaSlotConfig.key}")
        // 构建当前的广告位参数
        val bqtAdManager = BaiduNativeManager(mediaRequestParams.activity, mediaSlotConfig.slotId, true, mediaLoaderParams.slotRequestTimeout)
        val builder = RequestParameters.Builder()
        if (mediaLoaderParams.tacticsType == "Bidding") {
            builder.setBidFloor(mediaLoaderParams.biddingMinimumPrice)
        }
        if (mediaSlotConfig.slotAppId.isNotEmpty()) {
            bqtAdManager.setAppSid(mediaSlotConfig.slotAppId)
        }
        // Whether reward support is requested from the SDK follows supportFlow(), the same flag
        // that later decides whether initFlowTask builds a task.
        bqtAdManager.setAdReward(supportFlow())
        if (mediaLoaderParams.tacticsType == "Bidding") {
            bqtAdManager.setBidFloor(mediaLoaderParams.biddingMinimumPrice)
        }
        bqtAdManager.loadFeedAd(builder.build(), object : BaiduNativeManager.FeedAdListener {
            override fun onVideoDownloadSuccess() {
            }

            override fun onVideoDownloadFailed() {
                EventReporter.reportSlotException(mediaSlotConfig, mediaLoaderParams, 40009, "百青藤信息流信息流自渲染广告素材缓存失败")
            }

            override fun onNativeLoad(list: List<NativeResponse>?) {
                val nativeResponses = list
                // A null or empty list is a failed load and is reported with the same code as
                // other empty-list cases before destroy() is called.
                if (nativeResponses.isNullOrEmpty()) {
                    MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告请求返回空列表: SlotKey=${mediaSlotConfig.key}")
                    mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40003, "百青藤信息流自渲染广告请求返回空列表")
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult(
                            null,
                            40003,
                            "百青藤信息流自渲染广告请求返回空列表"
                        )
                    )
                    destroy()
                    return
                }
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告请求到的数量为: Size=${nativeResponses.size}")
                // Index 0 is kept for this instance and every later item that clears the floor
                // goes into the slot's cache queue. Example: a batch of 3 ads caches items 1 and 2
                // (if they pass) and serves item 0 below.
                for (i in nativeResponses.indices) {
                    if (i < 1) {
                        continue
                    }
                    // invokeResult is false here, so an extra ad below the floor is simply not
                    // cached; no result is reported and this instance is not destroyed.
                    if (!checkNativeBidding(nativeResponses[i], mediaRequestParams, false)) {
                        continue
                    }
                    // 缓存广告对象
                    if (AdResponseCache.nativeResponses.containsKey(mediaSlotConfig.slotId)) {
                        AdResponseCache.nativeResponses[mediaSlotConfig.slotId]?.offer(nativeResponses[i])
                    } else {
                        AdResponseCache.nativeResponses[mediaSlotConfig.slotId] = ConcurrentLinkedQueue<NativeResponse>().apply { offer(nativeResponses[i]) }
                    }
                }
                nativeResponse = nativeResponses.first()
                // The flow task is built before the floor check, so a first ad that then fails
                // bidding still had a task created before destroy() clears it.
                initFlowTask(nativeResponse)
                // 判断是否竞价广告
                if (!checkNativeBidding(nativeResponse, mediaRequestParams, true)) {
                    return
                }
                onNativeAdReady(mediaRequestParams)
            }

            // A load failure and a no-fill both log the SDK code and message, report them
            // unchanged as the result and destroy this instance.
            override fun onNativeFail(code: Int, message: String?, p2: NativeResponse?) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告请求失败: Code=$code, Message=${message.orEmpty()}")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        null,
                        code,
                        message.orEmpty()
                    )
                )
                destroy()
            }

            override fun onNoAd(code: Int, message: String?, p2: NativeResponse?) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流自渲染广告无填充: Code=$code, Message=${message.orEmpty()}")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        null,
                        code,
                        message.orEmpty()
                    )
                )
                destroy()
            }

            override fun onLpClosed() {
            }
        })
    }

    /**
     * Same cache-then-request flow as loadFeedAd, but without parseFlowConfig or a flow task, and
     * success is reported only after the template renders, not when the list arrives.
     */
    private fun loadExpressAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        // 插入广告位的请求时间
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestTime()
        // 查看广告位的缓存，有则直接回调，没有则拉取广告
        if (!AdResponseCache.expressResponses[mediaSlotConfig.slotId].isNullOrEmpty()) {
            MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告缓存池不为空: SlotKey=${mediaSlotConfig.key}, CacheSize=${AdResponseCache.expressResponses[mediaSlotConfig.slotId]?.size}")
            // As on the material path, poll() takes the cached response out of the queue whether
            // or not it is still available.
            expressResponse = AdResponseCache.expressResponses[mediaSlotConfig.slotId]?.poll()
            if (expressResponse?.isAdAvailable == true) {
                MediaPrivateLogger.logError(classTarget, "从百青藤信息流模板渲染广告缓存池中获取到广告对象: SlotKey=${mediaSlotConfig.key}")
                if (!checkExpressBidding(expressResponse, mediaRequestParams, true)) {
                    return
                }
                renderExpressAd(mediaRequestParams)
                return
            }
        }
        MediaPrivateLogger.logError(classTarget, "未从百青藤信息流模板渲染广告缓存池中获取到广告对象: SlotKey=${mediaSlotConfig.key}")
        // 构建当前的广告位参数
        val adBuilder = RequestParameters.Builder()
        if (mediaLoaderParams.tacticsType == "Bidding") {
            adBuilder.setBidFloor(mediaLoaderParams.biddingMinimumPrice)
        }
        // 开始进行请求
        val bqtAdManager = BaiduNativeManager(mediaRequestParams.activity, mediaSlotConfig.slotId, true, mediaLoaderParams.slotRequestTimeout)
        if (mediaSlotConfig.slotAppId.isNotEmpty()) {
            bqtAdManager.setAppSid(mediaSlotConfig.slotAppId)
        }
        if (mediaLoaderParams.tacticsType == "Bidding") {
            bqtAdManager.setBidFloor(mediaLoaderParams.biddingMinimumPrice)
        }
        bqtAdManager.loadExpressAd(adBuilder.build(), object : BaiduNativeManager.ExpressAdListener {
            override fun onNativeLoad(list: List<ExpressResponse>?) {
                val expressResponseList = list
                if (expressResponseList.isNullOrEmpty()) {
                    MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告请求返回空列表: SlotKey=${mediaSlotConfig.key}")
                    mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40003, "百青藤信息流模板渲染广告请求返回空列表")
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult(
                            null,
                            40003,
                            "百青藤信息流模板渲染广告请求返回空列表"
                        )
                    )
                    destroy()
                    return
                }
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告请求到的数量为: Size=${expressResponseList.size}")
                // Index 0 becomes this instance's ad and later items that pass the floor are
                // queued in AdResponseCache.expressResponses for this slot.
                for (i in expressResponseList.indices) {
                    if (i < 1) {
                        continue
                    }
                    if (!checkExpressBidding(expressResponseList[i], mediaRequestParams, false)) {
                        continue
                    }
                    // 缓存广告对象
                    if (AdResponseCache.expressResponses.containsKey(mediaSlotConfig.slotId)) {
                        AdResponseCache.expressResponses[mediaSlotConfig.slotId]?.offer(expressResponseList[i])
                    } else {
                        AdResponseCache.expressResponses[mediaSlotConfig.slotId] = ConcurrentLinkedQueue<ExpressResponse>().apply { offer(expressResponseList[i]) }
                    }
                }
                expressResponse = expressResponseList.first()
                // 判断是否竞价广告
                if (!checkExpressBidding(expressResponse, mediaRequestParams, true)) {
                    return
                }
                renderExpressAd(mediaRequestParams)
            }

            override fun onNativeFail(code: Int, message: String?, p2: ExpressResponse?) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告请求失败")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        null,
                        code,
                        message.orEmpty()
                    )
                )
                destroy()
            }

            override fun onNoAd(code: Int, message: String?, p2: ExpressResponse?) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告无填充: Code=$code, Message=${message.orEmpty()}")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        null,
                        code,
                        message.orEmpty()
                    )
                )
                destroy()
            }

            override fun onVideoDownloadSuccess() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告视频下载成功")
            }

            override fun onVideoDownloadFailed() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告视频下载失败")
                EventReporter.reportSlotException(mediaSlotConfig, mediaLoaderParams, 40009, "百青藤信息流模板渲染广告视频下载失败")
            }

            override fun onLpClosed() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告落地页关闭")
            }
        })
    }

    /**
     * Sets the interaction listener before calling render(), so the render result and later
     * exposure and click callbacks all go to this listener; the load result is delivered from
     * onAdRenderSuccess or onAdRenderFail, not from this method.
     */
    private fun renderExpressAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        MediaPrivateLogger.logError(classTarget, "处理百青藤信息流模板渲染广告结果: HashCode=${expressResponse?.hashCode() ?: 0}")
        expressResponse?.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
            override fun onAdClick() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告点击事件: HashCode=${expressResponse?.hashCode() ?: 0}")
                onClick()
                // Unlike the material path, a template click sends no click trace; only the click
                // event is dispatched.
                if (tryFinish()) {
                    EventReporter.dispatchAdEvent("click", mediaSlotConfig, mediaLoaderParams)
                }
                MediaCommonHelper.logAggregateAdState("click", mediaSlotConfig, mediaLoaderParams)
            }

            override fun onAdExposed() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告展示事件: HashCode=${expressResponse?.hashCode() ?: 0}")
                onSkip()
                // A template exposure dispatches the show event but does not seed the parser map
                // or start a parse, so template ads produce no parse result or show trace.
                if (tryStartTask()) {
                    EventReporter.dispatchAdEvent("show", mediaSlotConfig, mediaLoaderParams)
                }
                MediaCommonHelper.logAggregateAdState("show", mediaSlotConfig, mediaLoaderParams)
            }

            override fun onAdUnionClick() {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告点击联盟官网")
            }

            override fun onAdRenderSuccess(view: View?, viewWidth: Float, viewHeight: Float) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告渲染成功: With=$viewWidth, Height=$viewHeight")
                // The play start time and request success are recorded here, at render time, which
                // is later than for material ads, where they are recorded as soon as a response
                // passes the floor.
                setPlayStartTime(SystemClock.elapsedRealtime())
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(this@BQTFlowMedia)
                )
            }

            // A render failure is reported with the SDK code and reason, and the instance is
            // destroyed after the result is sent.
            override fun onAdRenderFail(view: View?, reason: String?, code: Int) {
                MediaPrivateLogger.logError(classTarget, "百青藤信息流模板渲染广告渲染失败: Code=$code, Message=${reason.orEmpty()}")
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, reason)
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        null,
                        code,
                        reason.orEmpty()
                    )
                )
                destroy()
            }
        })
        expressResponse?.render()
    }

    /**
     * The material success path: stamp the play start time, log request success, and report this
     * instance as the result.
     */
    private fun onNativeAdReady(mediaRequestParams: LoadRequest<RewardAd2>) {
        MediaPrivateLogger.logError(this.classTarget, "处理百青藤信息流自渲染广告结果: ${nativeResponse?.hashCode() ?: 0}")
        setPlayStartTime(SystemClock.elapsedRealtime())
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
        mediaRequestParams.requestResultWrapper.invoke(
            MediaResult(this)
        )
    }

    // 处理竞价广告，解析广告的价格
    private fun checkNativeBidding(nativeResponse: NativeResponse?, mediaRequestParams: LoadRequest<RewardAd2>, invokeResult: Boolean): Boolean {
        // Returns false for a missing response or, in bidding mode, a price below the floor. With
        // invokeResult true, either failure also reports a result and destroys this instance; with
        // false, only the boolean is returned, although in bidding mode the price has already been
        // recorded and the ad passed to AdReporter by then, and onBiddingFailed still runs on a
        // floor miss.
        if (nativeResponse == null) {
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
        if (mediaLoaderParams.tacticsType == "Bidding") {
            // A null or empty ecpmLevel counts as price 0; otherwise the string is parsed as an
            // Int, so "350" becomes 350.
            val price: Int = if (nativeResponse.ecpmLevel.isNullOrEmpty()) 0 else (nativeResponse.ecpmLevel ?: "0").toInt()
            mediaSlotConfig.insertBiddingPrice(mediaId, price)
            AdReporter.reportNativeAd(mediaId, nativeResponse)
            MediaPrivateLogger.info(classTarget, "百青藤自渲染Bidding广告位价格为: SlotKey=${mediaSlotConfig.key}, Price=${nativeResponse.ecpmLevel}")
            // The test reads mediaSlotConfig.biddingPrice after insertBiddingPrice has recorded
            // the parsed price. With a minimum of 500, a biddingPrice of 400 fails, 0 fails
            // whatever the minimum, and 600 passes.
            if (mediaSlotConfig.biddingPrice == 0 || mediaSlotConfig.biddingPrice < mediaLoaderParams.biddingMinimumPrice) {
                onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.FloorPrice, mediaLoaderParams.biddingMinimumPrice, ""))
                if (invokeResult) {
                    mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40004, "Bidding广告价格未超过底价: Price=${nativeResponse.ecpmLevel}")
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult(
                            null,
                            40004,
                            "Bidding广告价格未超过底价: Price=${nativeResponse.ecpmLevel}"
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
     * Mirrors checkNativeBidding for template responses, with the same null handling, price
     * parsing, floor rule and invokeResult behaviour, but reports the ad through
     * AdReporter.reportExpressAd.
     */
    private fun checkExpressBidding(expressResponse: ExpressResponse?, mediaRequestParams: LoadRequest<RewardAd2>, invokeResult: Boolean): Boolean {
        if (expressResponse == null) {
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
        if (mediaLoaderParams.tacticsType == "Bidding") {
            val price: Int = if (expressResponse.ecpmLevel.isNullOrEmpty()) 0 else (expressResponse.ecpmLevel ?: "0").toInt()
            mediaSlotConfig.insertBiddingPrice(mediaId, price)
            AdReporter.reportExpressAd(mediaId, expressResponse)
            MediaPrivateLogger.info(classTarget, "百青藤模板渲染Bidding广告位价格为: SlotKey=${mediaSlotConfig.key}, Price=${expressResponse.ecpmLevel}")
            if (mediaSlotConfig.biddingPrice == 0 || mediaSlotConfig.biddingPrice < mediaLoaderParams.biddingMinimumPrice) {
                onBiddingFailed(BiddingFailedData(BiddingFailedType.LossToOtherPartner, BiddingFailedReason.FloorPrice, mediaLoaderParams.biddingMinimumPrice, ""))
                if (invokeResult) {
                    mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(40004, "Bidding广告价格未超过底价: Price=${expressResponse.ecpmLevel}")
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult(
                            null,
                            40004,
                            "Bidding广告价格未超过底价: Price=${expressResponse.ecpmLevel}"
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
     * Builds a player only when the ad has a video URL and the device runs Android O or later;
     * otherwise the caller's mediaView is left as it is.
     */
    private fun renderVideo(viewContainer: ViewGroup, mediaView: FrameLayout) {
        val videoUrl = nativeResponse?.videoUrl
        if (videoUrl.isNullOrEmpty()) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        videoPlayerUtil = MobVideoPlayerUtil()
        // videoPlayListener is read here, at registration time, so setVideoPlayListener has to be
        // called before registerClickViews for this player to use it.
        videoPlayerUtil?.createVideoPlayerView(viewContainer, mediaView, videoUrl, MobVideoPlayParams().apply {
            icon = nativeResponse?.iconUrl
            cover = nativeResponse?.imageUrl
            video = videoUrl
            mute = requestParams?.videoMutePlay ?: true
            autoPlay = true
            // A fixed title is used when the ad has no brand name.
            title = nativeResponse?.brandName ?: "点推推荐"
            action = this@BQTFlowMedia.getButtonText()
        }, videoPlayListener)
    }

    /**
     * Entry point for a load: it stores the slot request params, then dispatches on slotShowType.
     * An unsupported show type is reported both as the result and as a slot exception, and the
     * instance is destroyed.
     */
    fun loadAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        requestParams = mediaRequestParams.slotRequestParams
        when (mediaSlotConfig.slotShowType) {
            "ListFlowMaterial" -> {
                loadFeedAd(mediaRequestParams)
            }
            "ListFlowTemplate" -> {
                loadExpressAd(mediaRequestParams)
            }
            else -> {
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(null,
                        40002,
                        "聚合广告位中包含不合法的广告展示类型: ShowType=${mediaSlotConfig.slotShowType}"
                    )
                )
                EventReporter.reportSlotException(mediaSlotConfig, mediaLoaderParams, 40002, "聚合广告位中包含不合法的广告展示类型: ShowType=${mediaSlotConfig.slotShowType}")
                destroy()
            }
        }
    }

    // 竞败上报
    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {
        // Does nothing outside bidding mode. It builds the parameter map for the SDK's loss
        // report: the winning price, loss type, winner code, ad type, report time and a reason
        // code.
        if (mediaLoaderParams.tacticsType != "Bidding") return
        val params = LinkedHashMap<String, Any>()
        // A win by this same platform reports the winning price unchanged; any other winner has
        // its price raised by the premium ratio. Example: successPrice 1000 with ratio 0.1 reports
        // 1100.
        val price = if (biddingFailedData.successPlatform == "BQT") {
            biddingFailedData.successPrice
        } else {
            (biddingFailedData.successPrice * (BiddingConfig.INSTANCE.biddingPremiumRatio + 1)).toInt()
        }
        params["ecpm"] = price
        // bid_t is 3 only for LossToOwnBidding and 1 for the other listed loss types. The winner's
        // platform key chooses adn and ad_n only for LossToOtherPartner, and unlisted keys fall
        // back to the last branch.
        when (biddingFailedData.failedType) {
            BiddingFailedType.LossToOtherPartner -> {
                params["bid_t"] = 1
                when (biddingFailedData.successPlatform) {
                    "BQT" -> {
                        // 百青藤
                        params["adn"] = 9
                        params["ad_n"] = "百度"
                    }
                    "KS" -> {
                        // 快手
                        params["adn"] = 3
                        params["ad_n"] = "快手"
                    }
                    "CSJ" -> {
                        // 穿山甲
                        params["adn"] = 1
                        params["ad_n"] = "穿山甲"
                    }
                    "YLH" -> {
                        // 广点通
                        params["adn"] = 2
                        params["ad_n"] = "广点通"
                    }
                    else -> {
                        // 自营
                        params["adn"] = 10
                        params["ad_n"] = "自营"
                    }
                }
            }
            BiddingFailedType.LossToADX -> {
                // 自营
                params["bid_t"] = 1
                params["adn"] = 10
                params["ad_n"] = "自营"
            }
            BiddingFailedType.LossToOwnSlot -> {
                // 百青藤
                params["bid_t"] = 1
                params["adn"] = 9
                params["ad_n"] = "百度"
            }
            BiddingFailedType.LossToOwnBidding -> {
                // 百青藤
                params["bid_t"] = 3
                params["adn"] = 9
                params["ad_n"] = "百度"
            }
            else -> {}
        }
        // 百青藤为信息流广告
        params["ad_t"] = 4
        val nowTime = System.currentTimeMillis() / 1000
        // The reported time is the current epoch in seconds plus GlobalConfig.localTimeInterval, so it only
        // equals wall-clock time when that offset is zero.
        params["ad_time"] = GlobalConfig.localTimeInterval + nowTime
        // Each failure reason becomes a fixed code string, and any reason not listed maps to
        // "900".
        params["reason"] = when (biddingFailedData.failedReason) {
            BiddingFailedReason.LowPrice -> "203"
            BiddingFailedReason.RequestError -> "100"
            BiddingFailedReason.FloorPrice -> "202"
            BiddingFailedReason.NoPrice -> "201"
            else -> "900"
        }
        MediaPrivateLogger.info(classTarget, "上报百青藤信息流Bidding广告竞价失败: SlotKey=${mediaSlotConfig.key}, Price=${getSlotPrice()}, WinPrice=$price")
        // The report goes only to the response matching the show type; after destroy() both are
        // null and nothing is sent.
        when (mediaSlotConfig.slotShowType) {
            "ListFlowMaterial" -> nativeResponse?.biddingFail(params) { result, msg, extra ->
                MediaPrivateLogger.info(classTarget, "百青藤自渲染Bidding广告竞价失败上报结果: Result=".plus(result).plus(", Message=").plus(msg).plus(", ExtraParams=").plus(extra?.toJson()))
            }
            "ListFlowTemplate" -> expressResponse?.biddingFail(params) { result, msg, extra ->
                MediaPrivateLogger.info(classTarget, "百青藤模板渲染Bidding广告竞价失败上报结果: Result=".plus(result).plus(", Message=").plus(msg).plus(", ExtraParams=").plus(extra?.toJson()))
            }
        }
    }

    // 竞胜上报
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {
        // Does nothing outside bidding mode; otherwise it sends the SDK a win report carrying the
        // loser's price, the loser's platform code, the ad type and the report time.
        if (mediaLoaderParams.tacticsType != "Bidding") return
        val params = LinkedHashMap<String, Any>()
        val price = if (biddingSuccessData.failedPlatform == "BQT") {
            biddingSuccessData.failedPrice
        } else {
            // The reported losing price is lifted to at least this ad's price reduced by the
            // premium ratio. Example: slotPrice 1000, ratio 0.1 and failed price 800 report 900; a
            // failed price of 950 is reported as is.
            biddingSuccessData.failedPrice.coerceAtLeast((getSlotPrice() * (1 - BiddingConfig.INSTANCE.biddingPremiumRatio)).toInt())
        }
        params["ecpm"] = price
        when (biddingSuccessData.failedPlatform) {
            "BQT" -> {
                // 百青藤
                params["adn"] = 9
                params["ad_n"] = "百度"
            }
            "KS" -> {
                // 快手
                params["adn"] = 3
                params["ad_n"] = "快手"
            }
            "CSJ" -> {
                // 穿山甲
                params["adn"] = 1
                params["ad_n"] = "穿山甲"
            }
            "YLH" -> {
                // 广点通
                params["adn"] = 2
                params["ad_n"] = "广点通"
            }
            else -> {
                // 自营
                params["adn"] = 10
                params["ad_n"] = "自营"
            }
        }
        // 百青藤为信息流广告
        params["ad_t"] = 4
        val nowTime = System.currentTimeMillis() / 1000
        params["ad_time"] = GlobalConfig.localTimeInterval + nowTime
        // bid_t records how the loser took part: 1 when its tactics type was "Parallel", 3 for any
        // other value.
        params["bid_t"] = if (biddingSuccessData.failedTacticsType == "Parallel") 1 else 3
        MediaPrivateLogger.info(classTarget, "上报百青藤信息流Bidding广告竞价成功: SlotKey=${mediaSlotConfig.key}, Price=${getSlotPrice()}, LossPrice=$price")
        when (mediaSlotConfig.slotShowType) {
            "ListFlowMaterial" -> nativeResponse?.biddingSuccess(params) { result, msg, extra ->
                MediaPrivateLogger.info(classTarget, "百青藤自渲染Bidding广告竞价成功上报结果: Result=".plus(result).plus(", Message=").plus(msg).plus(", ExtraParams=").plus(extra?.toJson()))
            }
            "ListFlowTemplate" -> expressResponse?.biddingSuccess(params) { result, msg, extra ->
                MediaPrivateLogger.info(classTarget, "百青藤模板渲染Bidding广告竞价成功上报结果: Result=".plus(result).plus(", Message=").plus(msg).plus(", ExtraParams=").plus(extra?.toJson()))
            }
        }
    }

    /**
     * Only stored here; nothing else in this class reads downloadListener, and destroy() clears
     * it.
     */
    override fun setDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        this.downloadListener = mediaDownloadListener
    }

    override fun setVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        this.videoPlayListener = mediaVideoPlayListener
    }

    @Keep
    override fun createFlowTask(): VortexFlowMediaTask? {
        return flowMediaTask
    }

    private var flowMediaTask: VortexFlowMediaTask? = null

    /**
     * A public view of the same field that createFlowTask returns; the material reward callbacks
     * reach the task through this getter, and assigning it replaces the task they call.
     */
    @get:Keep
    var vortexFlowMediaTask: VortexFlowMediaTask?
        get() = flowMediaTask
        set(value) {
            flowMediaTask = value
        }

    /**
     * A task is built only for a non-null material response when supportFlow() is true and
     * VortexMediaTaskHelper accepts the response; the task is stored before initialize() runs.
     */
    private fun initFlowTask(nativeResponse: NativeResponse?) {
        if (nativeResponse == null) return
        if (!supportFlow()) return
        if (!VortexMediaTaskHelper.checkFlowTaskAvailable(nativeResponse)) return
        val vortexFlowMediaTask = VortexFlowMediaTask(mediaId)
        this.flowMediaTask = vortexFlowMediaTask
        vortexFlowMediaTask.initialize(nativeResponse)
    }

    /**
     * Copies the shared parser map into a new ConcurrentHashMap before adding event_id and
     * event_type, so the shared map keeps no event keys and the show and click traces cannot
     * overwrite each other's entries. Nothing is sent when the map is empty.
     */
    private fun reportShow() {
        runBackgroundThread {
            if (getMediaParserParams().isNotEmpty()) {
                val newParams = ConcurrentHashMap(getMediaParserParams())
                newParams["event_id"] = mediaId
                newParams["event_type"] = "show"
                TraceReporter.reportTrace(newParams)
            }
        }
    }

    /**
     * Same copy-and-tag step as reportShow but with event type "click"; called only from the
     * material click path, after tryFinish() returns true.
     */
    private fun reportClick() {
        runBackgroundThread {
            if (getMediaParserParams().isNotEmpty()) {
                val newParams = ConcurrentHashMap(getMediaParserParams())
                newParams["event_id"] = mediaId
                newParams["event_type"] = "click"
                TraceReporter.reportTrace(newParams)
            }
        }
    }
}
