/*
 * Adapts one draw-feed ad from the TTAdSdk mediation layer to the DrawFeedAd contract the rest of
 * the program uses. loadAd builds an AdSlot from the slot config and the requested sizes, asks
 * TTAdNative for draw-feed ads, and keeps the first one in drawFeedAd. It then hands that ad to
 * handleLoadedAd, which either renders an express template and reports through the render
 * listener, or reports a native ad at once. The getters read from drawFeedAd, so before a load
 * succeeds and after destroy they return null, empty or default values. On show, the slot details
 * go into mediaParserParams, and a background pass parses the ad, resolves its action type,
 * notifies the media status listener and sends a show trace; clicks send a click trace built from
 * the same map.
 */
package com.media.vortex.gromore

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.display.DrawFeedAd
import cn.almenex.vortex.basic.ext.toJson
import cn.almenex.vortex.basic.ext.toPx
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.trace.TraceReporter
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.media.vortex.basic.activity.drawFeed.MediaDrawFeedActivity
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.helper.runBackgroundThread
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.helper.GMCommonHelper
import com.media.vortex.gromore.parse.GMParserConstants
import com.media.vortex.gromore.parse.GMParserDrawFeed
import com.media.vortex.gromore.util.transformRequestInformation
import com.media.vortex.gromore.util.transformShowInformation
import com.qq.e.ads.cfg.VideoOption
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * GroMore 媒体加载器，沉浸式广告
 */
class GMDrawFeedMedia(
    private val slotConfig: MediaSlotConfig,
    private var mediaLoaderParams: MediaLoaderParams
) : DrawFeedAd(slotConfig) {

    /**
     * The single SDK ad this wrapper serves. It is set from the first item of a successful load
     * and cleared by destroy, which is why every getter reads it through a null-safe call.
     */
    private var drawFeedAd: TTDrawFeedAd? = null
    /**
     * The SDK view that registerClickViews last placed into the caller's media view for the video
     * image modes.
     */
    private var adView: View? = null
    private var requestParams: SlotRequestParams? = null
    /**
     * True when the loaded ad is an express template ad. It is set in handleLoadedAd and read by
     * getReadType to choose TYPE_TEMPLATE over TYPE_MATERIAL.
     */
    private var express = false

    private val classTarget = GMDrawFeedMedia::class.java.simpleName
    private val platformCode = "GM"

    override fun getAdController(): MediaLoaderParams {
        return mediaLoaderParams
    }

    override fun bindController(mediaLoaderParams: MediaLoaderParams) {
        this.mediaLoaderParams = mediaLoaderParams
    }

    override fun isReady(): Boolean {
        // Readiness needs the mediation manager to report ready while the base class reports
        // neither expired nor loaded. Before a load or after destroy, drawFeedAd is null, so the
        // first check is false.
        return drawFeedAd?.mediationManager?.isReady == true && !isExpired() && !isLoaded()
    }

    override fun getSlotConfig(): MediaSlotConfig {
        return slotConfig
    }

    /**
     * Width and height come from the SDK ad and fall back to 0 before a load and after destroy.
     */
    fun getAdViewWidth(): Int {
        return drawFeedAd?.adViewWidth ?: 0
    }

    fun getAdViewHeight(): Int {
        return drawFeedAd?.adViewHeight ?: 0
    }

    /**
     * Holds parse results and slot details under string keys. It is a ConcurrentHashMap because
     * SDK show callbacks write to it while runBackgroundThread blocks read and extend it. It
     * rejects null values, so every value stored here must be non-null.
     */
    private val mediaParserParams by lazy {
        ConcurrentHashMap<String, Any>()
    }

    /**
     * Only resolveActionType fills this key, after a show has been parsed, so the result is null
     * before then or when no package name was found.
     */
    override fun getPackageName(): String? = mediaParserParams["media_app_package"] as String?

    // The SDK plays the video inside its own view; no address or install link is exposed
    override fun getVideoUrl(): String? = null

    override fun getInstallUrl(): String? = null

    override fun getDuration(): Int = 0

    /**
     * Returns the raw SDK image mode; getDisplayType maps the same value onto display types.
     */
    override fun getAdStyle(): Int = drawFeedAd?.imageMode ?: 0

    override fun getPlatform(): String {
        return platformCode
    }

    override fun getFunctionDescUrl(): String? {
        return drawFeedAd?.complianceInfo?.functionDescUrl
    }

    override fun getLandingPage(): String? {
        return null
    }

    override fun getButtonText(): String {
        // Interaction type 4 is the one getActionType maps to ACTION_DOWNLOAD, so only download
        // ads get the download label. Every other or missing type, including a null ad, gets the
        // details label.
        return when (drawFeedAd?.interactionType) {
            4 -> "立即下载"
            else -> "查看详情"
        }
    }

    override fun getImageUrls(): ArrayList<String> {
        // Collects each SDK image URL in order. An absent ad or image list gives an empty list
        // rather than null.
        val imageUrls = ArrayList<String>()
        drawFeedAd?.imageList?.forEach {
            imageUrls.add(it.imageUrl)
        }
        return imageUrls
    }

    override fun getExtraParams(): Map<String, Any>? {
        return drawFeedAd?.mediaExtraInfo
    }

    override fun getRawData(): Any? {
        return drawFeedAd
    }

    override fun destroy() {
        // Base cleanup runs first. Then the SDK ad is released and dropped, so later getters
        // return defaults, and the entry that GMCommonHelper keeps under this mediaId is removed.
        super.destroy()
        drawFeedAd?.destroy()
        drawFeedAd = null
        GMCommonHelper.removeMediaParams(mediaId)
    }

    override fun getReadType(): VortexMediaReadType {
        return if (express) VortexMediaReadType.TYPE_TEMPLATE else VortexMediaReadType.TYPE_MATERIAL
    }

    override fun resume() {
    }

    override fun getImageUrl(): String {
        // Prefers the first creative image, falls back to the icon when there are no images, and
        // returns an empty string when neither exists.
        val imageUrl = if (!drawFeedAd?.imageList.isNullOrEmpty()) {
            drawFeedAd?.imageList?.first()?.imageUrl
        } else {
            drawFeedAd?.icon?.imageUrl
        }
        return imageUrl ?: ""
    }

    override fun getTitle(): String {
        return drawFeedAd?.title ?: ""
    }

    override fun getDescription(): String {
        return drawFeedAd?.description ?: ""
    }

    override fun getAppName(): String? {
        return drawFeedAd?.complianceInfo?.appName
    }

    override fun getActionType(): VortexMediaActionType {
        // Maps the SDK interaction type: 4 is download, 3 is deep link, 2 is info and 5 is a phone
        // call. Any other value or a null ad gives ACTION_UNKNOWN.
        return when (drawFeedAd?.interactionType) {
            4 -> VortexMediaActionType.ACTION_DOWNLOAD
            3 -> VortexMediaActionType.ACTION_DEEP_LINK
            2 -> VortexMediaActionType.ACTION_INFO
            5 -> VortexMediaActionType.ACTION_CALL_PHONE
            else -> VortexMediaActionType.ACTION_UNKNOWN
        }
    }

    override fun getIcon(): String {
        return drawFeedAd?.icon?.imageUrl ?: ""
    }

    override fun getPrivacyUrl(): String? {
        return drawFeedAd?.complianceInfo?.privacyUrl
    }

    override fun getPermissionUrl(): String? {
        return drawFeedAd?.complianceInfo?.permissionUrl
    }

    override fun getPublisher(): String? {
        return drawFeedAd?.complianceInfo?.developerName
    }

    override fun getVersionName(): String? {
        return drawFeedAd?.complianceInfo?.appVersion
    }

    override fun getDisplayType(): VortexMediaDisplayType {
        // Image modes 15 and 5 both count as video here, and they are the same modes
        // registerClickViews treats as video. Mode 166 is live, and unlisted modes or a null ad
        // fall back to TYPE_NORMAL.
        return when (drawFeedAd?.imageMode) {
            2 -> {
                VortexMediaDisplayType.TYPE_SMALL_PICTURE
            }
            3 -> {
                VortexMediaDisplayType.TYPE_LARGE_PICTURE
            }
            4 -> {
                VortexMediaDisplayType.TYPE_GROUP_PICTURES
            }
            15, 5 -> {
                VortexMediaDisplayType.TYPE_VIDEO
            }
            166 -> {
                VortexMediaDisplayType.TYPE_LIVE
            }
            else -> {
                VortexMediaDisplayType.TYPE_NORMAL
            }
        }
    }

    override fun setDownloadListener(vortexMediaDownloadListener: VortexMediaDownloadListener) {
        // The listener is stored in the base class. downloadListener looks up getDownloadListener
        // on each event, so a replacement set later takes effect without rebinding.
        replaceDownloadListener(vortexMediaDownloadListener)
    }

    override fun setVideoPlayListener(vortexMediaVideoPlayListener: VortexMediaVideoPlayListener) {
        // Both video listeners in this class read getVideoPlayListener on every event, so a
        // listener set after binding still receives later events.
        replaceVideoPlayListener(vortexMediaVideoPlayListener)
    }

    override fun registerClickViews(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Binds the SDK interaction callbacks to the caller's container, passing clickViews in
        // both of the first two list slots and an empty list in the third. Non-express ads get
        // their show and click events here, not through the express render listener.
        drawFeedAd?.registerViewForInteraction(
            viewContainer,
            clickViews,
            clickViews,
            ArrayList<View>(),
            creativeViews,
            null,
            object : TTNativeAd.AdInteractionListener {
                // performClick always updates the base state. The event dispatch and click trace
                // run only when tryMarkPending returns true, while the aggregate state log runs on
                // every click.
                override fun onAdClicked(view: View?, nativeAd: TTNativeAd) {
                    MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告点击: HashCode=${drawFeedAd?.hashCode() ?: 0}")
                    performClick()
                    if (tryMarkPending()) {
                        EventReporter.dispatchAdEvent("click", slotConfig, mediaLoaderParams)
                        this@GMDrawFeedMedia.reportClick()
                    }
                    MediaCommonHelper.logAggregateAdState("click", slotConfig, mediaLoaderParams)
                }

                // Clicks on the creative area go through the same reporting path as ordinary
                // clicks.
                override fun onAdCreativeClick(view: View?, nativeAd: TTNativeAd) {
                    MediaPrivateLogger.info(
                        classTarget,
                        "GroMoreDraw信息流广告创意区域点击: HashCode=${drawFeedAd?.hashCode() ?: 0}"
                    )
                    performClick()
                    if (tryMarkPending()) {
                        EventReporter.dispatchAdEvent("click", slotConfig, mediaLoaderParams)
                        this@GMDrawFeedMedia.reportClick()
                    }

                    MediaCommonHelper.logAggregateAdState("click", slotConfig, mediaLoaderParams)
                }

                // transformShowInformation runs before the actualSlot fields of slotConfig are
                // read. Those fields are copied into mediaParserParams before
                // handleParseMediaParams starts its background work. When actualSlotId is empty,
                // the copy is skipped and the map gets no slot details from this show.
                override fun onAdShow(nativeAd: TTNativeAd) {
                    MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告展示: HashCode=${drawFeedAd?.hashCode() ?: 0}")
                    slotConfig.transformShowInformation(
                        "ListFlow",
                        mediaId,
                        drawFeedAd?.mediationManager?.showEcpm,
                        drawFeedAd?.mediaExtraInfo
                    )
                    if (slotConfig.actualSlotId.isNotEmpty()) {
                        mediaParserParams["media_cpm"] = slotConfig.actualSlotPrice
                        mediaParserParams["media_slot_id"] = slotConfig.actualSlotId
                        mediaParserParams["media_slot_type"] = slotConfig.slotType
                        mediaParserParams["media_slot_platform"] = slotConfig.actualSlotPlatform
                    }
                    performShow()
                    // Both the show dispatch and handleParseMediaParams sit behind tryMarkStarted,
                    // so parsing and the show trace start only when it returns true.
                    if (tryMarkStarted()) {
                        EventReporter.dispatchAdEvent("show", slotConfig, mediaLoaderParams)
                        handleParseMediaParams()
                    }
                    MediaCommonHelper.logAggregateAdState("show", slotConfig, mediaLoaderParams)
                }
            }
        )

        // The SDK view is attached here only when a host view is given. Without mediaView nothing
        // is placed, and attachTo can place the view later.
        if (mediaView != null) {
            when (drawFeedAd?.imageMode) {
                15, 5 -> {
                    drawFeedAd?.let { ad ->
                        getVideoPlayListener()?.let {
                            // The reward listener is set only if a video play listener exists at
                            // this moment. The callback re-reads that listener on each call, so
                            // nothing is forwarded if it is later cleared.
                            ad.setVideoRewardListener { given ->
                                getVideoPlayListener()?.videoPlayRewardContDown(given)
                            }
                        }
                    }
                    bindVideoAdListener()
                    adView = drawFeedAd?.adView
                    // The view is first detached from any previous parent and added only if
                    // detaching left it parentless, because a View that has a parent cannot be
                    // added to another ViewGroup.
                    if (adView != null) {
                        (adView?.parent as? ViewGroup)?.removeView(adView)
                        if (adView?.parent == null) {
                            mediaView.removeAllViews()
                            mediaView.addView(adView)
                        }
                    }
                }
            }
        }

        drawFeedAd?.let {
            // Download progress is tracked only for interaction type 4, the type getActionType
            // reports as a download.
            if (it.interactionType == 4) {
                it.setDownloadListener(downloadListener)
            }
        }
    }

    override fun attachTo(viewGroup: ViewGroup) {
        // Empties the target, then empties the view's former parent, and adds the view only if it
        // is then parentless. Nothing happens when no ad or ad view is loaded.
        drawFeedAd?.adView?.let {
            viewGroup.removeAllViews()
            drawFeedAd?.adView?.let { adView ->
                (adView.parent as? ViewGroup)?.removeAllViews()
                if (adView.parent == null) {
                    viewGroup.addView(adView)
                }
            }
        }
    }

    private fun reportBestEcpm() {
        // Request information is reported only when the mediation manager offers a best eCPM. This
        // runs on both success paths, before the request result is delivered.
        val bestEcpm = drawFeedAd?.mediationManager?.bestEcpm
        if (bestEcpm != null) {
            slotConfig.transformRequestInformation(
                "DrawFeedExpress",
                mediaId,
                bestEcpm,
                drawFeedAd?.mediaExtraInfo
            )
        }
    }

    private fun resolveActionType() {
        // Acts only when parsing left the action type as exactly UNKNOWN, and infers the action
        // from whether the named package is installed. An installed package becomes DEEPLINK and a
        // missing one becomes DOWNLOAD. With no package name, the map stays unchanged.
        if (mediaParserParams["media_action_type"] == "UNKNOWN") {
            var packageName: String?
            if (slotConfig.actualSlotPlatform == "BQT") {
                packageName = drawFeedAd?.mediaExtraInfo?.get("pk") as? String
            } else {
                packageName = drawFeedAd?.mediaExtraInfo?.get("ad_package_name") as? String
            }
            if (!packageName.isNullOrEmpty()) {
                mediaParserParams["media_app_package"] = packageName
                val isAppInstalled = AppLaunchHelper.isAppInstalled(packageName)
                mediaParserParams["media_action_type"] = if (isAppInstalled) "DEEPLINK" else "DOWNLOAD"
                // parser_platform is written only when it is absent or differs from the current
                // actual platform; the early return skips the rewrite when it already matches.
                if (mediaParserParams.containsKey("parser_platform")) {
                    val mediaPlatform = mediaParserParams.getOrDefault("parser_platform", "") as String
                    if (mediaPlatform == slotConfig.actualSlotPlatform) {
                        return
                    }
                }
                mediaParserParams["parser_platform"] = slotConfig.actualSlotPlatform
            }
        }
    }

    /**
     * Created on first use and registered with the SDK by both the express and the non-express
     * paths. Each callback logs, forwards to the caller's listener if one is set, and records a
     * tracked action together with the ad's extra info.
     */
    private val downloadListener by lazy {
        object : TTAppDownloadListener {
            override fun onDownloadActive(
                totalBytes: Long,
                currentBytes: Long,
                fileName: String?,
                appName: String?
            ) {
                MediaPrivateLogger.info(classTarget, "GroMore Draw信息流广告下载中: TotalBytes=$totalBytes, CurrentBytes=$currentBytes, FileName=$fileName, AppName=$appName")
                getDownloadListener()?.downloadActive(totalBytes, currentBytes, fileName, appName)
                EventReporter.trackAdAction("Downloading", slotConfig, mediaLoaderParams, drawFeedAd?.mediaExtraInfo)
            }

            override fun onDownloadFailed(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
                MediaPrivateLogger.info(classTarget, "GroMore Draw信息流广告下载失败: TotalBytes=$totalBytes, CurrentBytes=$currentBytes, FileName=$fileName, AppName=$appName")
                getDownloadListener()?.downloadFailed(totalBytes, currentBytes, fileName, appName)
                EventReporter.trackAdAction("Failed", slotConfig, mediaLoaderParams, drawFeedAd?.mediaExtraInfo)
            }

            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
                MediaPrivateLogger.info(classTarget, "GroMore Draw信息流广告下载完成: TotalBytes=$totalBytes, FileName=$fileName, AppName=$appName")
                getDownloadListener()?.downloadFinished(totalBytes, fileName, appName)
                EventReporter.trackAdAction("Complete", slotConfig, mediaLoaderParams, drawFeedAd?.mediaExtraInfo)
            }

            override fun onDownloadPaused(totalBytes: Long, currentBytes: Long, fileName: String?, appName: String?) {
                MediaPrivateLogger.info(classTarget, "GroMore Draw信息流广告下载暂停: TotalBytes=$totalBytes, CurrentBytes=$currentBytes, FileName=$fileName, AppName=$appName")
                getDownloadListener()?.downloadPaused(totalBytes, currentBytes, fileName, appName)
                EventReporter.trackAdAction("Paused", slotConfig, mediaLoaderParams, drawFeedAd?.mediaExtraInfo)
            }

            override fun onIdle() {
                MediaPrivateLogger.info(classTarget, "GroMore Draw信息流广告未开始下载")
                getDownloadListener()?.downloadIdle()
                EventReporter.trackAdAction("Waiting", slotConfig, mediaLoaderParams, drawFeedAd?.mediaExtraInfo)
            }

            override fun onInstalled(fileName: String?, appName: String?) {
                MediaPrivateLogger.info(classTarget, "GroMore Draw信息流广告安装完成: FileName=$fileName, AppName=$appName")
                getDownloadListener()?.appInstalled(fileName, appName)
                EventReporter.trackAdAction("Installed", slotConfig, mediaLoaderParams, drawFeedAd?.mediaExtraInfo)
            }
        }
    }

    override fun show(activity: Activity) {
        // The ad is set in AdRuntimeHolder before MediaDrawFeedActivity is launched, so the
        // reference is already in place when the launch happens.
        setShowing(true)
        AdRuntimeHolder.drawFeedAd = this
        MediaDrawFeedActivity.launch(activity)
    }

    /**
     * Bidding result callbacks are accepted and ignored.
     */
    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {}

    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {}

    /**
     * Builds VortexImproveParams from the parsed map and reports the outcome through the media
     * status listener. Only the exact string UNKNOWN selects the failure branch, so a map with no
     * action type at all still builds improve params.
     */
    private fun notifyParseResult() {
        MediaPrivateLogger.info(this@GMDrawFeedMedia.classTarget, "处理GroMoreDraw信息流广告解析完成: ${mediaParserParams.toJson()}")
        if (mediaParserParams["media_action_type"] != "UNKNOWN") {
            val improveParams = VortexImproveParams()
            // Each field is copied only when its key exists, so missing keys leave the
            // VortexImproveParams defaults. slotType is set to DrawFeedExpress for both express
            // and non-express ads.
            if (mediaParserParams.containsKey("media_app_name")) {
                improveParams.appName = mediaParserParams.getOrDefault("media_app_name", "") as String
            }
            if (mediaParserParams.containsKey("media_app_icon")) {
                improveParams.appIcon = mediaParserParams.getOrDefault("media_app_icon", "") as String
            }
            if (mediaParserParams.containsKey("media_app_package")) {
                improveParams.appPackage = mediaParserParams.getOrDefault("media_app_package", "") as String
            }
            if (mediaParserParams.containsKey("media_action_type")) {
                improveParams.actionType = mediaParserParams.getOrDefault("media_action_type", "") as String
            }
            if (mediaParserParams.containsKey("media_slot_platform")) {
                improveParams.slotPlatform = mediaParserParams.getOrDefault("media_slot_platform", "") as String
            }
            improveParams.slotType = "DrawFeedExpress"
            if (mediaParserParams.containsKey("media_cpm")) {
                improveParams.slotPrice = mediaParserParams.getOrDefault("media_cpm", 0) as Int
            }
            // The result is stored in mediaImproveParams before the listener is called with it.
            mediaImproveParams = improveParams
            invokeMediaStatusListener(hashMapOf("parse_result" to true, "parse_params" to improveParams))
        } else {
            invokeMediaStatusListener(hashMapOf<String, Any>("parse_result" to false))
        }
    }

    /**
     * Runs the parse steps on a background thread in a fixed order: parse and resolve the action
     * type, notify listeners, verify the price when needed, then send the show trace. Because the
     * trace comes last, it carries the parsed fields.
     */
    private fun handleParseMediaParams() {
        MediaPrivateLogger.logError(
            classTarget,
            "处理GroMoreDraw信息流广告解析: SlotId=${slotConfig.slotId}, SlotPlatform=${slotConfig.slotPlatform}, ActualSlotPlatform=${slotConfig.actualSlotPlatform}"
        )
        runBackgroundThread {
            // Only platforms in GMParserConstants.supportedPlatforms are parsed. Any other
            // platform is marked UNKNOWN with fail type Ignored and the plugin version, which
            // falls back to the string UNKNOWN because the map cannot hold null.
            if (GMParserConstants.supportedPlatforms.contains(slotConfig.actualSlotPlatform)) {
                GMParserDrawFeed.handleParseDrawFeed(drawFeedAd, mediaParserParams)
                resolveActionType()
            } else {
                mediaParserParams["media_action_type"] = "UNKNOWN"
                mediaParserParams["parser_plugin_version"] = TTAdSdk.getAdManager()?.pluginVersion ?: "UNKNOWN"
                mediaParserParams["parser_fail_type"] = "Ignored"
                mediaParserParams["parser_fail_reason"] = "暂未支持解析的广告平台: Platform=${slotConfig.actualSlotPlatform}"
            }
            notifyParseResult()
            // A missing ad, manager or eCPM counts as reqBiddingType 0, which skips price
            // verification.
            val reqBiddingType = drawFeedAd?.mediationManager?.showEcpm?.reqBiddingType ?: 0
            if (reqBiddingType != 0) {
                EventReporter.reportPriceVerify(mediaParserParams)
            }

            reportShow()
        }
    }

    /**
     * Sends a click trace only when the map already holds data, so a click while it is still empty
     * sends nothing. The copy lets event_id and event_type be added without writing them into the
     * shared map.
     */
    private fun reportClick() {
        runBackgroundThread {
            if (mediaParserParams.isNotEmpty()) {
                val data = ConcurrentHashMap(mediaParserParams)
                data["event_id"] = mediaId
                data["event_type"] = "click"
                TraceReporter.reportTrace(data)
            }
        }
    }

    /**
     * Follows the same copy-and-tag pattern as reportClick, with the event type set to show.
     */
    private fun reportShow() {
        runBackgroundThread {
            if (mediaParserParams.isNotEmpty()) {
                val data = ConcurrentHashMap(mediaParserParams)
                data["event_id"] = mediaId
                data["event_type"] = "show"
                TraceReporter.reportTrace(data)
            }
        }
    }

    /**
     * For express ads, the load result is delivered from onRenderSuccess or onRenderFail rather
     * than from handleLoadedAd. The listener is attached before render() is called, because render
     * outcomes arrive only through it.
     */
    private fun renderExpressAd(loadRequest: LoadRequest<DisplayAd>) {
        drawFeedAd?.setExpressRenderListener(object : MediationExpressRenderListener {
            // Express clicks and shows follow the native interaction listener in
            // registerClickViews, except that the show information is tagged DrawFeedExpress
            // instead of ListFlow.
            override fun onAdClick() {
                MediaPrivateLogger.logError(classTarget, "GroMoreDraw信息流广告点击")
                performClick()
                if (tryMarkPending()) {
                    EventReporter.dispatchAdEvent("click", slotConfig, mediaLoaderParams)
                    this@GMDrawFeedMedia.reportClick()
                }
                MediaCommonHelper.logAggregateAdState("click", slotConfig, mediaLoaderParams)
            }

            override fun onAdShow() {
                MediaPrivateLogger.logError(classTarget, "GroMoreDraw信息流广告展示")
                slotConfig.transformShowInformation(
                    "DrawFeedExpress",
                    mediaId,
                    drawFeedAd?.mediationManager?.showEcpm,
                    drawFeedAd?.mediaExtraInfo
                )
                if (slotConfig.actualSlotId.isNotEmpty()) {
                    mediaParserParams["media_cpm"] = slotConfig.actualSlotPrice
                    mediaParserParams["media_slot_id"] = slotConfig.actualSlotId
                    mediaParserParams["media_slot_type"] = slotConfig.slotType
                    mediaParserParams["media_slot_platform"] = slotConfig.actualSlotPlatform
                }
                performShow()
                if (tryMarkStarted()) {
                    EventReporter.dispatchAdEvent("show", slotConfig, mediaLoaderParams)
                    handleParseMediaParams()
                }
                MediaCommonHelper.logAggregateAdState("show", slotConfig, mediaLoaderParams)
            }

            // A render failure is logged and delivered as a failed request with the SDK code and
            // message, after which this instance destroys itself.
            override fun onRenderFail(view: View?, message: String, code: Int) {
                MediaPrivateLogger.logError(classTarget, "GroMoreDraw信息流广告渲染失败: Code=$code, Message=$message")
                slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                loadRequest.requestResultWrapper.invoke(MediaResult(null, code, message))
                destroy()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, given: Boolean) {
                // elapsedRealtime is a monotonic clock, so the stored time is unaffected by
                // wall-clock changes. The success result is delivered only after best-eCPM
                // reporting and the success log entry.
                lastTimestamp = SystemClock.elapsedRealtime()
                reportBestEcpm()
                slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                loadRequest.requestResultWrapper.invoke(MediaResult(this@GMDrawFeedMedia))
            }
        })
        drawFeedAd?.render()
    }

    /**
     * Starts one request by recording the start time and request log and building the slot. Every
     * outcome comes back later from SDK callbacks through mediaRequestParams.requestResultWrapper.
     */
    fun loadAd(mediaRequestParams: LoadRequest<DisplayAd>) {
        requestParams = mediaRequestParams.slotRequestParams
        startTime = SystemClock.elapsedRealtime()
        slotConfig.mediaSlotLog?.insertSlotRequestTime()
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)
        // 优量汇广告
        val gmVideoOption = VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(1).build()
        // 百度广告 平台配置
        val baiduRequestParameters = RequestParameters.Builder().downloadAppConfirmPolicy(2).build()
        // Any load type string other than LOAD or PRELOAD maps to TTAdLoadType.UNKNOWN.
        val loadType = when(mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> TTAdLoadType.LOAD
            "PRELOAD" -> TTAdLoadType.PRELOAD
            else -> TTAdLoadType.UNKNOWN
        }

        // coerceAtLeast keeps the ad count at one or more: a configured count of 0 requests 1, and
        // a count of 3 requests 3. vortex_request_id passes this mediaId into the mediation
        // extras.
        val mAdSlot = AdSlot.Builder()
            .setCodeId(slotConfig.slotId)
            .setAdCount(1.coerceAtLeast(mediaLoaderParams.slotMediaRequestCount))
            .setSupportDeepLink(true)
            .setAdLoadType(loadType)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    // 优量汇广告平台特殊配置
                    .setExtraObject("key_gdt_video_option",
                        gmVideoOption)
                    // 百度广告平台特殊配置
                    .setExtraObject("key_baidu_request_parameters",
                        baiduRequestParameters)
                    .setMuted(mediaRequestParams.slotRequestParams.videoMutePlay)
                    .setExtraObject("show_adn_load_error_detail", true)
                    .setExtraObject("vortex_request_id", mediaId)
                    // 优量汇最小视频时长
                    .setExtraObject("key_gdt_min_video_duration", 20)
                    // 优量汇最大视频时长
                    .setExtraObject("key_gdt_max_video_duration", 45)
                    .setBidNotify(true)
                    .build()
            )
        // The express size is in density-independent units and the image size in pixels, and both
        // default to the full screen. A request value of -1f leaves a dimension at that default.
        // For example, a viewAcceptedWidth of 360f sets the express width to 360 and the image
        // width to 360f.toPx(), while a height of -1f keeps both screen heights.
        var screenWidthDensityPixels: Float = MediaResource.screenWidthDensityPixels
        var mediaResourceImageWidth: Int = MediaResource.screenWidthPixels.toInt()
        var screenHeightDensityPixels: Float = MediaResource.screenHeightDensityPixels
        var mediaResourceImageHeight: Int = MediaResource.screenHeightPixels.toInt()
        if (mediaRequestParams.slotRequestParams.viewAcceptedWidth != -1f) {
            screenWidthDensityPixels = mediaRequestParams.slotRequestParams.viewAcceptedWidth
            mediaResourceImageWidth = screenWidthDensityPixels.toPx()
        }
        if (mediaRequestParams.slotRequestParams.viewAcceptedHeight != -1f) {
            screenHeightDensityPixels = mediaRequestParams.slotRequestParams.viewAcceptedHeight
            mediaResourceImageHeight = screenHeightDensityPixels.toPx()
        }
        mAdSlot.setExpressViewAcceptedSize(screenWidthDensityPixels, screenHeightDensityPixels)
        mAdSlot.setImageAcceptedSize(mediaResourceImageWidth, mediaResourceImageHeight)
        // The user ID is set only when GlobalConfig.uid is non-empty, and request extra data is
        // attached only when a uid is also present.
        if (!GlobalConfig.uid.isNullOrEmpty()) {
            mAdSlot.setUserID(GlobalConfig.uid ?: "")
        }
        if (!GlobalConfig.uid.isNullOrEmpty() && !mediaRequestParams.slotRequestParams.requestExtraData.isNullOrEmpty()) {
            mAdSlot.setUserData(mediaRequestParams.slotRequestParams.requestExtraData ?: "")
        }

        mTTAdNative.loadDrawFeedAd(
            mAdSlot.build(),
            object : TTAdNative.DrawFeedAdListener {
                override fun onDrawFeedAdLoad(ads: MutableList<TTDrawFeedAd>?) {
                    // A null or empty list is delivered as failure 40003 and destroys this
                    // instance. Otherwise only the first ad is kept, even when more were
                    // requested.
                    if ((ads == null) || ads.isEmpty()) {
                        MediaPrivateLogger.logError(classTarget, "GroMoreDraw信息流广告请求返回空列表: SlotKey=${slotConfig.key}")
                        slotConfig.mediaSlotLog?.insertSlotRequestFailed(40003, "GroMoreDraw信息流广告请求返回空列表")
                        mediaRequestParams.requestResultWrapper.invoke(MediaResult(null, 40003, "GroMoreDraw信息流广告请求返回空列表"))
                        destroy()
                        return
                    }
                    drawFeedAd = ads.first()
                    handleLoadedAd(mediaRequestParams)
                }

                override fun onError(code: Int, message: String?) {
                    // A null message is reported as an empty string, and the instance is then
                    // destroyed, as on the empty-list path.
                    MediaPrivateLogger.logError(classTarget, "GroMoreDraw信息流广告请求失败: Code=$code, Message=${message ?: ""}")
                    slotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                    mediaRequestParams.requestResultWrapper.invoke(MediaResult<DisplayAd>(null, code, message ?: ""))
                    destroy()
                }
            }
        )
    }

    private fun handleLoadedAd(mediaRequestParams: LoadRequest<DisplayAd>) {
        // Express ads bind the express video listener, forbid interrupting playback, attach the
        // download listener for type 4 and go on to rendering. Non-express ads are reported as
        // loaded at once.
        val mediationManager = drawFeedAd?.mediationManager
        if (mediationManager != null) {
            if (mediationManager.isExpress) {
                express = true
                this@GMDrawFeedMedia.bindExpressVideoAdListener()
                drawFeedAd?.setCanInterruptVideoPlay(false)
                if (drawFeedAd?.interactionType == 4) {
                    drawFeedAd?.setDownloadListener(downloadListener)
                }
                renderExpressAd(mediaRequestParams)
            } else {
                express = false
                lastTimestamp = SystemClock.elapsedRealtime()
                reportBestEcpm()
                slotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                mediaRequestParams.requestResultWrapper.invoke(MediaResult(this@GMDrawFeedMedia))
            }
        }
    }

    /**
     * Native video listener, bound from registerClickViews for image modes 15 and 5. Progress
     * becomes a countdown of remaining seconds: a duration of 30000 with current 12500 gives
     * abs(17500) / 1000 = 17, and the integer division drops the fraction. Video errors are also
     * reported as slot exceptions.
     */
    private fun bindVideoAdListener() {
        drawFeedAd?.setVideoAdListener(object : TTFeedAd.VideoAdListener {
            override fun onVideoError(errorCode: Int, extraCode: Int) {
                MediaPrivateLogger.logError(classTarget, "GroMoreDraw信息流广告视频加载失败: Code=$errorCode, Extra=$extraCode")
                getVideoPlayListener()?.videoPlayError()
                EventReporter.reportSlotException(slotConfig, mediaLoaderParams, 40007, "GroMoreDraw信息流广告视频播放异常: Code=$errorCode, Extra=$extraCode")
            }

            override fun onVideoAdComplete(feedAd: TTFeedAd) {
                MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告视频播放完成")
                getVideoPlayListener()?.videoPlayCompleted()
            }

            override fun onVideoAdContinuePlay(feedAd: TTFeedAd) {
                MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告视频继续播放")
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onProgressUpdate(current: Long, duration: Long) {
                MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告视频播放进度: Duration=$duration, Current=$current")
                getVideoPlayListener()?.videoPlayCountDown((abs(duration - current) / 1000).toInt())
            }

            override fun onVideoAdPaused(feedAd: TTFeedAd) {
                MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告视频暂停播放")
                getVideoPlayListener()?.videoPlayStop()
            }

            override fun onVideoAdStartPlay(feedAd: TTFeedAd) {
                MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告视频开始播放")
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onVideoLoad(ttFeedAd: TTFeedAd) {
                MediaPrivateLogger.info(classTarget, "GroMoreDraw信息流广告视频加载成功")
            }
        })

    }

    /**
     * Express counterpart of bindVideoAdListener, bound in handleLoadedAd before rendering. It
     * uses the same countdown and error reporting, but unlike the native listener it forwards
     * onVideoLoad as videoPlayLoading.
     */
    private fun bindExpressVideoAdListener() {
        drawFeedAd?.setVideoAdListener(object : TTFeedAd.VideoAdListener {
            override fun onVideoAdStartPlay(ad: TTFeedAd?) {
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onVideoError(errorCode: Int, extraCode: Int) {
                MediaPrivateLogger.logError(classTarget, "GroMoreDraw信息流广告播放异常: Code=$errorCode, ExtraCode=$extraCode")
                getVideoPlayListener()?.videoPlayError()
                EventReporter.reportSlotException(slotConfig, mediaLoaderParams, 40007, "GroMoreDraw信息流广告播放异常: Code=$errorCode, ExtraCode=$extraCode")
            }

            override fun onProgressUpdate(current: Long, duration: Long) {
                getVideoPlayListener()?.videoPlayCountDown((abs(duration - current) / 1000).toInt())
            }

            override fun onVideoAdComplete(ad: TTFeedAd?) {
                getVideoPlayListener()?.videoPlayCompleted()
            }

            override fun onVideoAdContinuePlay(ad: TTFeedAd?) {
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onVideoAdPaused(ad: TTFeedAd?) {
                getVideoPlayListener()?.videoPlayStop()
            }

            override fun onVideoLoad(ad: TTFeedAd?) {
                getVideoPlayListener()?.videoPlayLoading()
            }
        })
    }
}
