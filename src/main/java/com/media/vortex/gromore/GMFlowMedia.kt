/*
 * Wraps one GroMore feed ad as a MediaFlowProxy. loadFeedAd builds an AdSlot from the LoadRequest,
 * keeps only the first TTFeedAd in feedAd and answers requestResultWrapper: with this object on
 * success, or with an error MediaResult followed by destroy. Template (express) ads answer only
 * after render succeeds; material ads answer as soon as the list arrives. attachTo and
 * registerClickViews then place the SDK views in host containers and hook click, show, video and
 * download callbacks. Show callbacks start a background pass that fills and reports the parser
 * params. feedAd, flowMediaTask and hasFlowTask are shared by all these paths until destroy clears
 * them.
 */
package com.media.vortex.gromore

import android.app.Activity
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import cn.almenex.vortex.basic.params.LoadRequest
import cn.almenex.vortex.basic.params.MediaLoaderParams
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.trace.TraceReporter
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.result.MediaResult
import cn.almenex.vortex.basic.view.ViewHierarchyHelper
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.ext.toJson
import com.baidu.mobads.sdk.api.RequestParameters
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.media.vortex.basic.activity.flow.MediaFlowActivity
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.basic.bridge.task.VortexMediaTaskHelper
import com.media.vortex.basic.helper.runBackgroundThread
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.media.type.flow.MediaFlowProxy
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.helper.GMCommonHelper
import com.media.vortex.gromore.parse.GMParserConstants
import com.media.vortex.gromore.parse.GMParserFlow
import com.media.vortex.gromore.util.transformRequestInformation
import com.media.vortex.gromore.util.transformShowInformation
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.arrayListOf
import kotlin.collections.hashMapOf
import kotlin.collections.first
import kotlin.math.abs
import kotlin.math.max

class GMFlowMedia(
    @JvmField val mediaSlotConfig: MediaSlotConfig, mediaLoaderParams: MediaLoaderParams
) : MediaFlowProxy(mediaSlotConfig) {

    internal val logTag: String = "GMFlowMedia"
    /**
     * Returned unchanged by getPlatform.
     */
    private val platformName: String = "GM"

    //信息流广告对象
    internal var feedAd: TTFeedAd? = null

    //视频广告视图
    private var adView: View? = null

    //信息流任务
    private var hasFlowTask: Boolean = false
    /**
     * prepareFlowTask sets this in one of two ways. It either takes the task from the ad's own
     * extras (hasFlowTask true) or builds a fresh one for this media id (hasFlowTask false).
     * hasFlowTask then decides whether registerClickViews forwards interaction status and clicks
     * into the task. Outside code can also replace both through setFlowMediaTask and
     * setHasFlowTask.
     */
    private var flowMediaTask: VortexFlowMediaTask? = null

    override fun onBiddingFailed(biddingFailedData: BiddingFailedData) {

    }

    override fun onBiddingSuccess(biddingSuccessData: BiddingSuccessData) {

    }

    private var clipRect: Rect? = null

    /**
     * Starts as the constructor argument and is replaced by bindController. Every event dispatch
     * and aggregate state log reads the current value, and loadFeedAd reads slotMediaRequestCount
     * from it.
     */
    internal var loaderParams: MediaLoaderParams = mediaLoaderParams

    override fun bindController(mediaLoaderParams: MediaLoaderParams) {
        this.loaderParams = mediaLoaderParams
    }

    /**
     * Created on first use, so attachTo and registerClickViews share one AppDownloadCallback
     * instance for as long as this object lives.
     */
    private val appDownloadListener: Lazy<TTAppDownloadListener> = lazy {
        AppDownloadCallback(this)
    }

    private fun getAppDownloadListener(): TTAppDownloadListener {
        return appDownloadListener.value
    }

    /**
     * Each compliance getter returns null both when the field is missing and when it holds the
     * literal text "null". Callers therefore only see one empty case.
     */
    override fun getAppName(): String? {
        return if (feedAd?.complianceInfo?.appName != null && feedAd?.complianceInfo?.appName != "null") feedAd?.complianceInfo?.appName else null
    }

    override fun getVersionName(): String? {
        return if (feedAd?.complianceInfo?.appVersion != null && feedAd?.complianceInfo?.appVersion != "null") feedAd?.complianceInfo?.appVersion else null
    }

    override fun getPublisher(): String? {
        return if (feedAd?.complianceInfo?.developerName != null && feedAd?.complianceInfo?.developerName != "null") feedAd?.complianceInfo?.developerName else null
    }

    override fun getPrivacyUrl(): String? {
        return if (feedAd?.complianceInfo?.privacyUrl != null && feedAd?.complianceInfo?.privacyUrl != "null") feedAd?.complianceInfo?.privacyUrl else null
    }

    override fun getPermissionUrl(): String? {
        return if (feedAd?.complianceInfo?.permissionUrl != null && feedAd?.complianceInfo?.permissionUrl != "null") feedAd?.complianceInfo?.permissionUrl else null
    }

    /**
     * Prefers the first entry of imageList. When that list is null or empty it falls back to the
     * icon URL, and to an empty string when neither exists or feedAd is null.
     */
    override fun getImageUrl(): String {
        return if (feedAd?.imageList.isNullOrEmpty()) feedAd?.icon?.imageUrl
            ?: "" else feedAd?.imageList?.first()?.imageUrl ?: ""
    }

    /**
     * Maps imageMode to a display type. Modes 5 and 15 both count as video, and a null feedAd or
     * any unlisted mode gives TYPE_NORMAL.
     */
    override fun getDisplayType(): VortexMediaDisplayType {
        return when (feedAd?.imageMode) {
            2 -> VortexMediaDisplayType.TYPE_SMALL_PICTURE //   小图（表示此广告为小图广告）
            3 -> VortexMediaDisplayType.TYPE_LARGE_PICTURE        //   大图（表示此广告为大图广告）
            4 -> VortexMediaDisplayType.TYPE_GROUP_PICTURES         //   组图（表示此广告为组图广告）
            5, 15 -> VortexMediaDisplayType.TYPE_VIDEO    //   视频（表示此广告为视频广告）
            166 -> VortexMediaDisplayType.TYPE_LIVE                //直播
            else -> VortexMediaDisplayType.TYPE_NORMAL
        }
    }

    /**
     * Ready only when the slot's show type matches how the ad renders: ListFlowMaterial needs a
     * non-express ad, ListFlowTemplate an express one. Both also need mediationManager.isReady,
     * not expired and isLoaded() false. Any other slotShowType gives false. A null feedAd or
     * manager also gives false, because null never equals true or false here.
     */
    override fun isReady(): Boolean {
        return if (mediaSlotConfig.slotShowType == "ListFlowMaterial") {
            feedAd?.mediationManager?.isExpress == false && feedAd?.mediationManager?.isReady == true && !isExpired() && !isLoaded()
        } else if (mediaSlotConfig.slotShowType == "ListFlowTemplate") {
            feedAd?.mediationManager?.isExpress == true && feedAd?.mediationManager?.isReady == true && !isExpired() && !isLoaded()
        } else {
            false
        }
    }

    /**
     * loadFeedAd calls this before every request, so a download started by the previous feedAd is
     * cancelled. On the first load feedAd is still null and the cancel step does nothing.
     */
    override fun onPrepare() {
        super.onPrepare()
        feedAd?.downloadStatusController?.cancelDownload()
    }

    /**
     * Starts one request. The caller learns the outcome only through requestResultWrapper, either
     * from the load listener or later from the express render listener. The slot log request time
     * is stamped first, so later success or failure entries follow it.
     */
    fun loadFeedAd(mediaRequestParams: LoadRequest<RewardAd2>) {
        //插入槽位日志请求开始时间
        mediaSlotConfig.mediaSlotLog?.insertSlotRequestTime()
        parseFlowConfig()

        // The native loader is created for the requesting activity.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(mediaRequestParams.activity)

        // Maps the auto-play setting to the value handed to the GDT VideoOption policy: "WIFI"
        // gives 0, "NEVER" gives 2, and anything else, including null, gives 1. setIsAutoPlay
        // below is false only for "NEVER".
        val autoPlayPolicy: Int = when (mediaRequestParams.slotRequestParams.videoAutoPlay) {
            "WIFI" -> 0
            "NEVER" -> 2
            else -> 1
        }

        // Unrecognised or null load types fall back to TTAdLoadType.UNKNOWN rather than failing.
        val adLoadType = when (mediaRequestParams.slotRequestParams.mediaLoadType) {
            "LOAD" -> TTAdLoadType.LOAD
            "PRELOAD" -> TTAdLoadType.PRELOAD
            else -> TTAdLoadType.UNKNOWN
        }

        // -1f means the size is not set. Width then defaults to the screen width in density pixels
        // and height to 0f. For example, (-1f, -1f) on a 360dp-wide screen becomes (360f, 0f) for
        // setExpressViewAcceptedSize.
        val acceptedWidth = if (mediaRequestParams.slotRequestParams.viewAcceptedWidth == -1f) {
            MediaResource.screenWidthDensityPixels
        } else {
            mediaRequestParams.slotRequestParams.viewAcceptedWidth
        }

        val acceptedHeight = if (mediaRequestParams.slotRequestParams.viewAcceptedHeight == -1f) {
            0f
        } else {
            mediaRequestParams.slotRequestParams.viewAcceptedHeight
        }

        // Always asks for at least one ad: a slotMediaRequestCount of 0 or less becomes 1, while 3
        // stays 3. onFeedAdLoad still keeps only the first ad returned. The mediation slot carries
        // per-network options and this media id under vortex_request_id.
        val mAdSlot = AdSlot.Builder().setCodeId(mediaSlotConfig.slotId).setImageAcceptedSize(
                mediaRequestParams.slotRequestParams.imageAcceptedWidth,
                mediaRequestParams.slotRequestParams.imageAcceptedHeight
            ).setExpressViewAcceptedSize(acceptedWidth, acceptedHeight)
            .setIsAutoPlay(mediaRequestParams.slotRequestParams.videoAutoPlay != "NEVER")
            .setAdCount(
                max(1, loaderParams.slotMediaRequestCount)
            ).setAdLoadType(adLoadType)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    //广点通广告素材配置
                    .setExtraObject(
                        "key_gdt_video_option", com.qq.e.ads.cfg.VideoOption.Builder()
                            .setAutoPlayMuted(mediaRequestParams.slotRequestParams.videoMutePlay)
                            .setAutoPlayPolicy(autoPlayPolicy).build()
                    ).setExtraObject(
                        "key_baidu_request_parameters", RequestParameters.Builder().downloadAppConfirmPolicy(
                            2
                        ).build()
                    ).setExtraObject(
                        "key_gdt_native_logo_params",
                        FrameLayout.LayoutParams(0, 0)
                    ).setExtraObject("key_baidu_cache_video_only_wifi", true)
                    // 设置仅在wifi状况下加载视频内容
                    .setExtraObject(
                        "key_gdt_min_video_duration", 20
                    ) // 限制广告返回的最小视频时长为20秒
                    .setExtraObject(
                        "key_gdt_max_video_duration",
                        45
                    ) // 限制广告返回的最大视频时长为45秒
                    .setExtraObject(
                        "key_gdt_down_app_config_policy",
                        DownAPPConfirmPolicy.NOConfirm
                    ).setMuted(mediaRequestParams.slotRequestParams.videoMutePlay).setBidNotify(true)
                    .setExtraObject("show_adn_load_error_detail", true).setExtraObject("vortex_request_id", getMediaId()).build()
            )

        // The media extra JSON always carries vortex_request_id. vortex_request_extra_data is
        // added only when both GlobalConfig.uid and requestExtraData are non-empty, the same
        // condition used for setUserData below.
        val extraData = hashMapOf<String, Any>().apply {
            this["vortex_request_id"] = getMediaId()
            if (GlobalConfig.uid.isNullOrEmpty().not() && mediaRequestParams.slotRequestParams.requestExtraData.isNullOrEmpty().not()) {
                this["vortex_request_extra_data"] = mediaRequestParams.slotRequestParams.requestExtraData ?: ""
            }
        }

        // Set on the builder, so it takes effect through the build() call inside loadFeedAd.
        mAdSlot.setMediaExtra(extraData.toJson())

        if (GlobalConfig.uid.isNullOrEmpty().not()) {
            mAdSlot.setUserID(GlobalConfig.uid ?: "")
        }

        if (GlobalConfig.uid.isNullOrEmpty().not() && mediaRequestParams.slotRequestParams.requestExtraData.isNullOrEmpty().not()) {
            mAdSlot.setUserData(mediaRequestParams.slotRequestParams.requestExtraData ?: "")
        }

        // Runs after the slot is configured and before the request is sent, so the old ad's
        // download is cancelled before feedAd can be replaced.
        onPrepare()

        mTTAdNative.loadFeedAd(mAdSlot.build(), object : TTAdNative.FeedAdListener {
            // Load failure: logs the error, records the SDK code and message in the slot log and
            // reports a null-data result carrying that code. destroy then clears all ad state held
            // here.
            override fun onError(code: Int, message: String?) {
                MediaPrivateLogger.logError(
                    logTag, "GroMore信息流广告请求失败: Code=${code} Message=${message ?: ""}"
                )

                //插入槽位请求失败数据
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)

                //获取返回加载结果回调
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(data = null, code = code, message = message ?: "")
                )

                //销毁广告
                destroy()
            }

            // A null or empty list counts as failure, with code 40003 and the same message used in
            // both the slot log and the result.
            override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                if (list.isNullOrEmpty()) {
                    MediaPrivateLogger.logError(
                        logTag, "GroMore信息流广告请求返回空列表: SlotKey=${mediaSlotConfig.key}"
                    )

                    //插入槽位请求失败数据
                    mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(
                        40003, "GroMore信息流广告请求返回空列表"
                    )

                    //获取返回加载结果回调
                    mediaRequestParams.requestResultWrapper.invoke(
                        MediaResult<RewardAd2>(
                            data = null,
                            code = 40003,
                            message = "GroMore信息流广告请求返回空列表"
                        )
                    )

                    //销毁广告
                    destroy()
                } else {
                    // Only the first ad of a non-empty list is kept. prepareFlowTask runs before
                    // handleRequestResult, so for material ads the flow task is already set when
                    // the success callback reaches the caller.
                    MediaPrivateLogger.logError(
                        logTag, "GroMore信息流广告请求到的数量为: Size=${list.size}"
                    )

                    //默认使用第一个广告数据
                    feedAd = list.first()

                    //准备信息流任务
                    prepareFlowTask(feedAd)

                    //解析请求结果数据
                    handleRequestResult(mediaRequestParams)
                }
            }
        })
    }

    /**
     * Marks the ad as showing and stores this object in AdRuntimeHolder.flowProxy before launching
     * MediaFlowActivity, so the proxy is in place by the time the launch starts.
     */
    override fun show(activity: Activity) {
        //设置载入状态
        setShowing(true)

        //缓存代理对象
        AdRuntimeHolder.flowProxy = this

        //通过Activity进行载入
        MediaFlowActivity.launcher.start(activity)
    }

    /**
     * Has three outcomes. A missing mediationManager fails with 40003 and calls destroy. An
     * express ad defers its answer to bindExpressRender. A material ad records the play start
     * time, reports the best eCPM, logs success and answers with this object at once.
     * setActivityForDownloadApp runs first in every case.
     */
    private fun handleRequestResult(mediaRequestParams: LoadRequest<RewardAd2>) {
        MediaPrivateLogger.logError(
            logTag, "处理GroMore信息流广告结果: HashCode=${feedAd?.hashCode() ?: 0}"
        )
        feedAd?.setActivityForDownloadApp(mediaRequestParams.activity)
        if (feedAd?.mediationManager == null) {
            MediaPrivateLogger.logError(
                logTag, "GroMore信息流广告结果异常，MediationManager为空: SlotKey=${mediaSlotConfig.key}"
            )
            //插入槽位请求失败数据
            mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(
                40003,
                "GroMore信息流广告结果异常，MediationManager为空"
            )
            //获取返回加载结果回调
            mediaRequestParams.requestResultWrapper.invoke(
                MediaResult(
                    null, 40003, "GroMore信息流广告结果异常，MediationManager为空"
                )
            )
            //销毁广告
            destroy()
        } else {
            if (feedAd?.mediationManager?.isExpress == true) {
                bindExpressRender(mediaRequestParams)
            } else {
                // Same success steps, in the same order, as onRenderSuccess: start time, best
                // eCPM, slot log, then the result.
                setPlayStartTime(SystemClock.elapsedRealtime())
                reportBestEcpm()
                //插入槽位请求成功数据
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                //获取返回加载结果回调
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        data = this
                    )
                )
            }
        }
    }


    //绑定模板渲染
    private fun bindExpressRender(mediaRequestParams: LoadRequest<RewardAd2>) {
        // The render listener is set before render() is called at the end of this method.
        feedAd?.setExpressRenderListener(object : MediationExpressRenderListener {
            // Every click writes the aggregate click log. The click event and the parser click
            // trace go out only when tryStartTask returns true, so a click where tryStartTask is
            // false is still counted in the aggregate log.
            override fun onAdClick() {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告点击: HashCode=${feedAd?.hashCode() ?: 0}"
                )
                //记录点击状态
                onClick()
                //单独判断奖励数据
                if (tryStartTask()) {
                    //触发事件回调
                    EventReporter.dispatchAdEvent(
                        "click", mediaSlotConfig, loaderParams
                    )

                    //提交私有日志上报
                    reportParserMediaClick()
                }
                //提交点击上报
                MediaCommonHelper.logAggregateAdState("click", mediaSlotConfig, loaderParams)
            }

            // Copies show-time price information into the slot config. When actualSlotId is set,
            // it also mirrors the actual slot's price, id, type and platform into the parser
            // params before parsing starts. tryFinish gates the show event and the parse; the
            // aggregate show log is written either way.
            override fun onAdShow() {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告展示: HashCode=${feedAd?.hashCode() ?: 0}"
                )
                mediaSlotConfig.transformShowInformation(
                    "ListFlow", getMediaId(),
                    feedAd?.mediationManager?.showEcpm, feedAd?.mediaExtraInfo
                )
                //广告类型
                if (mediaSlotConfig.actualSlotId.isNotEmpty()) {
                    //上报数据
                    getMediaParserParams()["media_cpm"] = mediaSlotConfig.actualSlotPrice

                    //上报数据
                    getMediaParserParams()["media_slot_id"] = mediaSlotConfig.actualSlotId

                    //上报数据
                    getMediaParserParams()["media_slot_type"] = mediaSlotConfig.slotType

                    //上报数据
                    getMediaParserParams()["media_slot_platform"] = mediaSlotConfig.actualSlotPlatform
                }

                //记录展示状态
                onComplete()
                //单独判断奖励数据
                if (tryFinish()) {
                    //触发事件回调
                    EventReporter.dispatchAdEvent(
                        "show", mediaSlotConfig, loaderParams
                    )

                    //解析广告参数
                    handleParseMediaParams()
                }

                //提交展示上报
                MediaCommonHelper.logAggregateAdState("show", mediaSlotConfig, loaderParams)
            }

            // Render failure is reported like a load failure: slot log entry, null-data result
            // carrying the SDK code and message, then destroy.
            override fun onRenderFail(view: View?, message: String?, code: Int) {
                MediaPrivateLogger.logError(
                    logTag, "GroMore信息流广告渲染失败"
                )
                //插入槽位请求失败数据
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestFailed(code, message)
                //获取返回加载结果回调
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult<RewardAd2>(
                        data = null,
                        code = code,
                        message = message ?: ""
                    )
                )
                //销毁广告
                destroy()
            }

            // This is the only place an express ad's caller learns of success. The view, width and
            // height are only logged.
            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告渲染成功: Width=$width, Height=$height"
                )
                setPlayStartTime(SystemClock.elapsedRealtime())
                reportBestEcpm()
                //插入槽位请求成功数据
                mediaSlotConfig.mediaSlotLog?.insertSlotRequestSuccess()
                //获取返回加载结果回调
                mediaRequestParams.requestResultWrapper.invoke(
                    MediaResult(
                        data = this@GMFlowMedia
                    )
                )
            }
        })
        feedAd?.render()
    }

    /**
     * Does nothing when there is no ad or supportFlow() is false. Otherwise it either adopts a
     * task supplied in the ad's extras or, when the ad passes the matching availability check,
     * builds a new one.
     */
    private fun prepareFlowTask(feedAd: TTFeedAd?) {
        if (feedAd == null) {
            return
        }

        if (!supportFlow()) {
            return
        }

        // A task already attached to the ad under vortex_flow_task takes priority over building
        // one. hasFlowTask true then keeps registerClickViews from forwarding interaction status
        // and clicks.
        val flowMediaTask: VortexFlowMediaTask? =
            feedAd.mediaExtraInfo.get("vortex_flow_task") as? VortexFlowMediaTask
        if (flowMediaTask != null) {
            this.flowMediaTask = flowMediaTask
            this.hasFlowTask = true

            MediaPrivateLogger.info(
                logTag, "从GroMore广告扩展中获取到信息流任务: FlowMediaTask=$flowMediaTask"
            )
            return
        }

        MediaPrivateLogger.info(
            logTag, "未从GroMore广告扩展中获取到信息流任务，尝试检查广告参数是否符合任务要求"
        )

        // Interactive tasks are checked with checkFlowInteractTask, plain ones with
        // checkFlowTaskAvailable. An ad that fails its check gets no new task, and flowMediaTask
        // keeps whatever value it had.
        val available: Boolean = if (isInteractFlowTask()) {
            //判断广告是否满足信息流互动任务要求
            VortexMediaTaskHelper.checkFlowInteractTask(feedAd)
        } else {
            //判断广告是否满足信息流任务要求
            VortexMediaTaskHelper.checkFlowTaskAvailable(feedAd)
        }

        if (available.not()) {
            return
        }

        //复位缓存任务数据
        this.hasFlowTask = false

        // The new task is keyed by this media id. It is initialised with initialInteract or
        // initialize, following the same isInteractFlowTask choice used for the check.
        this.flowMediaTask = VortexFlowMediaTask(getMediaId())

        if (isInteractFlowTask()) {
            this.flowMediaTask?.initialInteract(feedAd)
        } else {
            this.flowMediaTask?.initialize(feedAd)
        }
    }

    /**
     * Acts only when parsing left media_action_type as "UNKNOWN". It then tries to derive the
     * action type from the ad's package name.
     */
    private fun fillActionInfo() {
        if (getMediaParserParams()["media_action_type"] == "UNKNOWN") {
            // BQT ads keep the package under "pk", all others under "ad_package_name". A missing
            // or non-String value counts as no package.
            val packageName: String? = when (mediaSlotConfig.actualSlotPlatform) {
                "BQT" -> feedAd?.mediaExtraInfo?.get("pk") as? String
                else -> feedAd?.mediaExtraInfo?.get("ad_package_name") as? String
            }
            // When a package is found, the action type becomes DEEPLINK if that app is installed
            // on this device and DOWNLOAD otherwise. For example, an installed package turns
            // "UNKNOWN" into "DEEPLINK". parser_platform ends up equal to actualSlotPlatform
            // either way; the early return only skips rewriting an equal value.
            if (packageName.isNullOrEmpty().not()) {
                //上报数据
                getMediaParserParams()["media_app_package"] = packageName!!

                //更新行为类型
                getMediaParserParams()["media_action_type"] =
                    if (AppLaunchHelper.isAppInstalled(packageName)) "DEEPLINK" else "DOWNLOAD"

                //更新广告平台
                if (getMediaParserParams().containsKey("parser_platform")) {
                    val mediaPlatform = getMediaParserParams().getOrDefault("parser_platform", "") as String
                    if (mediaPlatform == mediaSlotConfig.actualSlotPlatform){
                        return
                    }
                }
                getMediaParserParams()["parser_platform"] = mediaSlotConfig.actualSlotPlatform
            }
        }
    }

    /**
     * Runs on a background thread. The params are copied into a ConcurrentHashMap, so event_id and
     * event_type go into the copy only and the shared map stays free of them. An empty params map
     * sends nothing.
     */
    private fun reportParserMediaShow() {
        runBackgroundThread {
            if (getMediaParserParams().isEmpty()) {
                return@runBackgroundThread
            }

            //复制对象
            val dataMap = ConcurrentHashMap<String, Any>(getMediaParserParams())

            //数据新增
            dataMap["event_id"] = getMediaId()

            //数据新增
            dataMap["event_type"] = "show"

            //发送数据
            TraceReporter.reportTrace(dataMap)
        }
    }

    /**
     * Same as reportParserMediaShow, but tagged "click".
     */
    private fun reportParserMediaClick() {
        runBackgroundThread {
            if (getMediaParserParams().isEmpty()) {
                return@runBackgroundThread
            }

            //复制对象
            val dataMap = ConcurrentHashMap<String, Any>(getMediaParserParams())

            //数据新增
            dataMap["event_id"] = getMediaId()

            //数据新增
            dataMap["event_type"] = "click"

            //发送数据
            TraceReporter.reportTrace(dataMap)
        }
    }


    /**
     * Turns the parsed params into a VortexImproveParams and notifies the media status listener
     * with parse_result true, or sends parse_result false. Only keys actually present are copied;
     * slotType is always "ListFlow".
     */
    private fun reportParserResult() {
        //输出当前解析数据
        MediaPrivateLogger.info(
            logTag, "处理GroMore信息流广告解析完成: ${getMediaParserParams().toJson()}"
        )

        // A missing media_action_type key also passes this check, because null differs from
        // "UNKNOWN".
        if (getMediaParserParams()["media_action_type"] != "UNKNOWN") {
            //数据结构
            val mediaImproveParams = VortexImproveParams()

            //应用名称
            if (getMediaParserParams().containsKey("media_app_name")) {
                val appName = getMediaParserParams().getOrDefault("media_app_name", "") as String
                mediaImproveParams.appName = appName
            }

            //应用图标
            if (getMediaParserParams().containsKey("media_app_icon")) {
                val appIcon = getMediaParserParams().getOrDefault("media_app_icon", "") as String
                mediaImproveParams.appIcon = appIcon
            }

            //应用包名
            if (getMediaParserParams().containsKey("media_app_package")) {
                val appPackage = getMediaParserParams().getOrDefault("media_app_package", "") as String
                mediaImproveParams.appPackage = appPackage
            }

            //行为类型
            if (getMediaParserParams().containsKey("media_action_type")) {
                val actionType = getMediaParserParams().getOrDefault("media_action_type", "") as String
                mediaImproveParams.actionType = actionType
            }

            //解析平台
            if (getMediaParserParams().containsKey("media_slot_platform")) {
                val slotPlatform = getMediaParserParams().getOrDefault("media_slot_platform", "") as String
                mediaImproveParams.slotPlatform = slotPlatform
            }

            //广告类型
            mediaImproveParams.slotType = "ListFlow"

            //广告价格
            if (getMediaParserParams().containsKey("media_cpm")) {
                val slotPrice = getMediaParserParams().getOrDefault("media_cpm", 0) as Int
                mediaImproveParams.slotPrice = slotPrice
            }

            //加载模板解析参数
            this.mediaImproveParams = mediaImproveParams

            //收集解析请求结果数据
            val mutableData = hashMapOf<String, Any>()
            // Listeners receive parse_result true, with the same VortexImproveParams stored above
            // under parse_params.
            mutableData["parse_result"] = true
            mutableData["parse_params"] = mediaImproveParams

            //收集解析结果回调
            invokeMediaStatusListener(mutableData)
        } else {

            //判断平台是否处于界面控制内容，若是则不提交解析信息
            if (GMParserConstants.customPlatform.contains(mediaSlotConfig.actualSlotPlatform).not()) {
                //收集解析请求结果数据
                val mutableData = hashMapOf<String, Any>()
                // A failure result is sent only for platforms outside
                // GMParserConstants.customPlatform. For platforms inside it, no parse result is
                // sent at all.
                mutableData["parse_result"] = false

                //收集解析结果回调
                invokeMediaStatusListener(mutableData)
            }
        }
    }

    /**
     * Entry point for parsing after a counted show. It is reached only through tryFinish in either
     * show callback.
     */
    private fun handleParseMediaParams() {
        MediaPrivateLogger.logError(
            logTag, "处理GroMore信息流广告解析: SlotId=${mediaSlotConfig.slotId}, SlotPlatform=${mediaSlotConfig.slotPlatform}, ActualSlotPlatform=${mediaSlotConfig.actualSlotPlatform}"
        )
        // Everything below runs on a background thread in a fixed order: fill the params, send the
        // parse result, verify the price if the shown ad went through bidding, then send the show
        // trace. The trace copy therefore already holds the parse fields.
        runBackgroundThread {
            // Unsupported platforms skip parsing. They are recorded as "UNKNOWN" with fail type
            // "Ignored", the plugin version and a reason naming the platform, and
            // reportParserResult then treats them as not parsed.
            if (GMParserConstants.supportedPlatforms.contains(mediaSlotConfig.actualSlotPlatform)) {
                GMParserFlow.handleParseFlow(feedAd, getMediaParserParams())
                //填充事件数据
                fillActionInfo()
            } else {
                //更新行为类型
                getMediaParserParams()["media_action_type"] = "UNKNOWN"

                //数据统计版本
                getMediaParserParams()["parser_plugin_version"] = TTAdSdk.getAdManager()?.pluginVersion ?: "UNKNOWN"

                //填充解析错误信息
                getMediaParserParams()["parser_fail_type"] = "Ignored"

                //填充解析错误信息
                getMediaParserParams()["parser_fail_reason"] = "暂未支持解析的广告平台: Platform=${mediaSlotConfig.actualSlotPlatform}"
            }

            //提交结果消息
            reportParserResult()

            //判断广告是否经过竞价
            val biddingType = feedAd?.mediationManager?.showEcpm?.reqBiddingType ?: 0
            // A reqBiddingType of 0, or a missing showEcpm, skips price verification.
            if (biddingType != 0) {
                //上报价格
                EventReporter.reportPriceVerify(getMediaParserParams())
            }

            //提交日志数据上报
            reportParserMediaShow()
        }
    }

    /**
     * Request-time counterpart of transformShowInformation: it passes the best eCPM rather than
     * the shown one.
     */
    private fun reportBestEcpm() {
        mediaSlotConfig.transformRequestInformation(
            "ListFlow", getMediaId(),
            feedAd?.mediationManager?.bestEcpm, feedAd?.mediaExtraInfo
        )
    }

    /**
     * Puts the SDK's own ad view into the container, binds the dislike and download callbacks, and
     * binds the video listener for imageMode 5.
     */
    override fun attachTo(viewContainer: ViewGroup) {
        // feedAd.adView is first detached from any earlier parent, so the same SDK view can move
        // between containers. The container is cleared before adding, so it holds only this ad.
        val feedAdView = feedAd?.adView
        if (feedAdView != null) {
            // 如果父类不为空，说明之前添加过，需要将其从父类中移除
            if (feedAdView.parent != null && feedAdView.parent is ViewGroup) {
                (feedAdView.parent as? ViewGroup)?.removeView(feedAdView)
            }
            // 使用当前的广告对象直接获取广告View
            if (feedAdView.parent == null) {
                viewContainer.removeAllViews()
                viewContainer.addView(feedAdView)

                // Only imageMode 5 binds the video listener here, while registerClickViews binds
                // it for both 5 and 15.
                if (feedAd?.imageMode == 5) {
                    bindVideoAdListener()
                }
            }

            //获取上下文并赋值
            if (viewContainer.context is Activity) {
                // The dislike callback needs an Activity. It is skipped when the container's
                // context is any other kind of Context.
                feedAd?.setDislikeCallback(viewContainer.context as Activity, object : TTAdDislike.DislikeInteractionCallback {
                    override fun onShow() {
                        MediaPrivateLogger.logError(logTag, "Dislike弹窗展示")
                    }

                    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                        MediaPrivateLogger.logError(logTag, "Dislike弹窗选择: Code=${position}, Message=${value}")

                        //提交私有日志上报
                        reportParserMediaShow()
                    }

                    override fun onCancel() {
                        MediaPrivateLogger.logError(logTag, "Dislike弹窗点击取消")
                    }
                })
            }
        }

        // Download ads (interactionType 4, which getActionType maps to ACTION_DOWNLOAD) get the
        // shared, lazily created download listener.
        if (feedAd?.interactionType == 4) {
            feedAd?.setDownloadListener(getAppDownloadListener())
        }
    }

    /**
     * Binds self-rendered views. It registers clickView and creativeViews with the SDK, wires
     * click and show bookkeeping, and for video ads moves the SDK video view into mediaView.
     */
    override fun registerClickViews(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickView: View,
        creativeViews: List<View>
    ) {
        // The container is unwrapped before it is wrapped again, so both helpers run on each bind
        // of the same container.
        ViewHierarchyHelper.unwrapView(viewContainer)
        ViewHierarchyHelper.wrapView(viewContainer)

        // Interaction status is forwarded only for interactive tasks built here (hasFlowTask
        // false). Status 5 marks the task complete and 6 incomplete; any other status is only
        // logged.
        if (hasFlowTask.not() && isInteractFlowTask()) {
            // 互动类广告，监听互动任务状态变化
            feedAd?.setAdInteractionListener { status, params ->
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告行为变化: HashCode=${feedAd?.hashCode() ?: 0}, Status=$status, Params=${params.toJson()}"
                )
                //互动任务完成状态转发
                when (status) {
                    5 -> flowMediaTask?.handleInteractTaskComplete()
                    6 -> flowMediaTask?.handleInteractTaskIncomplete()
                }
            }
        }
        // 注册广告视图交互
        feedAd?.registerViewForInteraction(
            viewContainer, arrayListOf(), arrayListOf(clickView), arrayListOf(), creativeViews, null, object : TTNativeAd.AdInteractionListener {
                // Creative-area clicks do the same click bookkeeping as onAdClicked but never
                // forward the click to the flow task.
                override fun onAdCreativeClick(view: View?, ad: TTNativeAd) {
                    MediaPrivateLogger.info(
                        logTag, "GroMore信息流广告创意区域点击: HashCode=${feedAd?.hashCode() ?: 0}，TaskType=${feedAd?.mediaExtraInfo?.get("reward_task_type")}"
                    )

                    //记录点击状态
                    onClick()

                    //单独判断奖励数据
                    if (tryStartTask()) {
                        //触发事件回调
                        EventReporter.dispatchAdEvent(
                            "click", mediaSlotConfig, loaderParams
                        )

                        //提交私有日志上报
                        reportParserMediaClick()
                    }

                    //提交点击上报
                    MediaCommonHelper.logAggregateAdState("click", mediaSlotConfig, loaderParams)
                }

                // Besides the shared click bookkeeping, plain (non-interactive) tasks built here
                // receive the click through handleFlowMediaClick. Tasks taken from the ad's extras
                // do not receive it.
                override fun onAdClicked(view: View?, ad: TTNativeAd) {
                    MediaPrivateLogger.info(
                        logTag, "GroMore信息流广告点击: HashCode=${feedAd?.hashCode() ?: 0}，TaskType=${feedAd?.mediaExtraInfo?.get("reward_task_type")}"
                    )

                    //记录点击状态
                    onClick()

                    //单独判断奖励数据
                    if (tryStartTask()) {
                        //触发事件回调
                        EventReporter.dispatchAdEvent(
                            "click", mediaSlotConfig, loaderParams
                        )

                        //提交私有日志上报
                        reportParserMediaClick()
                    }

                    // 非互动类任务广告，由信息流任务处理点击
                    if (!hasFlowTask && !isInteractFlowTask()) {
                        getVortexFlowMediaTask()?.handleFlowMediaClick()
                    }

                    //提交点击上报
                    MediaCommonHelper.logAggregateAdState("click", mediaSlotConfig, loaderParams)
                }

                // Same show steps as the express onAdShow, with one addition. When the actual
                // platform is not "GM", this object is cached in GMCommonHelper.flowCache, and
                // destroy clears that cache only while it still points here.
                override fun onAdShow(ad: TTNativeAd) {
                    MediaPrivateLogger.info(
                        logTag, "GroMore信息流广告展示: HashCode=${feedAd?.hashCode() ?: 0}"
                    )

                    if (mediaSlotConfig.actualSlotPlatform != "GM") {
                        GMCommonHelper.flowCache = this@GMFlowMedia
                    }

                    mediaSlotConfig.transformShowInformation(
                        "ListFlow",
                        getMediaId(), feedAd?.mediationManager?.showEcpm,
                        feedAd?.mediaExtraInfo
                    )
                    //广告类型
                    if (mediaSlotConfig.actualSlotId.isNotEmpty()) {
                        //上报数据
                        getMediaParserParams()["media_cpm"] = mediaSlotConfig.actualSlotPrice

                        //上报数据
                        getMediaParserParams()["media_slot_id"] = mediaSlotConfig.actualSlotId

                        //上报数据
                        getMediaParserParams()["media_slot_type"] = mediaSlotConfig.slotType

                        //上报数据
                        getMediaParserParams()["media_slot_platform"] = mediaSlotConfig.actualSlotPlatform
                    }

                    //记录展示状态
                    onComplete()
                    //单独判断奖励数据
                    if (tryFinish()) {
                        //触发事件回调
                        EventReporter.dispatchAdEvent(
                            "show", mediaSlotConfig, loaderParams
                        )

                        //解析广告参数
                        handleParseMediaParams()
                    }

                    //提交展示上报
                    MediaCommonHelper.logAggregateAdState("show", mediaSlotConfig, loaderParams)
                }
            }
        )

        // mediaView is used only for video ads (imageMode 5 or 15); for other modes it is left
        // untouched.
        mediaView?.let {
            // 当前广告条目是否是视频广告
            if (feedAd?.imageMode == 5 || feedAd?.imageMode == 15) {
                // The reward countdown hook is attached only if a video play listener is already
                // set when this runs. A listener set later through setVideoPlayListener does not
                // get reward countdowns.
                if (getVideoPlayListener() != null) {
                    feedAd?.setVideoRewardListener { complete ->
                        getVideoPlayListener()?.videoPlayRewardContDown(complete)
                    }
                }
                // 视频广告的监听
                bindVideoAdListener()
                // 将获取到的视图添加到mediaView内
                adView = feedAd?.adView
                // Same detach-then-add steps as attachTo, applied to mediaView.
                if (adView != null) {
                    // 如果父类不为空，说明之前添加过，需要将其从父类中移除
                    if (adView?.parent != null && adView?.parent is ViewGroup) {
                        (adView?.parent as? ViewGroup)?.removeView(adView)
                    }
                    // 使用当前的广告对象直接获取广告View
                    if (adView?.parent == null) {
                        mediaView.removeAllViews()
                        mediaView.addView(adView)
                    }
                }
            }
        }

        // 下载类广告设置下载监听
        if (feedAd?.interactionType == 4) {
            feedAd?.setDownloadListener(getAppDownloadListener())
        }
    }

    /**
     * Translates SDK video lifecycle events into calls on the host's video play listener. The
     * listener is looked up at callback time, so it can be set after binding. Pause maps to
     * videoPlayStop, and both start and resume map to videoPlayStart.
     */
    private fun bindVideoAdListener() {
        // 视频广告生命周期回调
        feedAd?.setVideoAdListener(object : TTFeedAd.VideoAdListener {
            override fun onVideoLoad(ad: TTFeedAd) {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告视频加载成功"
                )
            }

            // Playback errors notify the listener and report a slot exception with code 40007,
            // including both SDK codes in the message.
            override fun onVideoError(errorCode: Int, extraCode: Int) {
                MediaPrivateLogger.logError(
                    logTag, "GroMore信息流广告视频加载失败: Code=${errorCode}, Extra=${extraCode}"
                )

                getVideoPlayListener()?.videoPlayError()

                //触发事件回调
                EventReporter.reportSlotException(
                    mediaSlotConfig, loaderParams,
                    40007, "GroMore信息流广告视频播放异常: Code=${errorCode}, Extra=${extraCode}"
                )
            }

            override fun onVideoAdStartPlay(ad: TTFeedAd) {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告视频开始播放"
                )
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onVideoAdPaused(ad: TTFeedAd) {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告视频暂停播放"
                )
                getVideoPlayListener()?.videoPlayStop()
            }

            override fun onVideoAdContinuePlay(ad: TTFeedAd) {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告视频继续播放"
                )
                getVideoPlayListener()?.videoPlayStart()
            }

            override fun onProgressUpdate(current: Long, duration: Long) {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告视频播放进度: Duration=$duration, Current=$current"
                )
                // Remaining whole seconds. For example, duration 30000 and current 12500 give
                // 17500 / 1000 = 17, since integer division drops the fraction. abs keeps the
                // value non-negative if current passes duration.
                getVideoPlayListener()?.videoPlayCountDown((abs(duration - current) / 1000).toInt())
            }

            override fun onVideoAdComplete(ad: TTFeedAd) {
                MediaPrivateLogger.info(
                    logTag, "GroMore信息流广告视频播放完成"
                )
                getVideoPlayListener()?.videoPlayCompleted()
            }
        })
    }

    override fun resume() {

    }

    /**
     * super.destroy runs first. flowCache is cleared only when it refers to this instance, so a
     * cache entry for another ad survives. After this, every getter returns its empty default
     * because feedAd is null, and this media id's params are removed from GMCommonHelper.
     */
    override fun destroy() {
        super.destroy()
        if (GMCommonHelper.flowCache == this) {
            GMCommonHelper.flowCache = null
        }

        //释放原有的广告加载对象
        feedAd?.destroy()
        feedAd = null

        //清空当前视图的父类
        if (adView?.parent != null && adView?.parent is ViewGroup) {
            (adView?.parent as? ViewGroup)?.removeView(adView)
        }
        adView = null

        //解除下载监听
        downloadListener = null

        //解除视频播放监听
        videoPlayListener = null
        clipRect = null

        //解除助手对象
        this.flowMediaTask?.destroy()
        this.flowMediaTask = null

        GMCommonHelper.removeMediaParams(getMediaId())
    }

    override fun setDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        downloadListener = mediaDownloadListener
    }

    override fun setVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        videoPlayListener = mediaVideoPlayListener
    }

    /**
     * Lets outside code mark the task as ad-supplied. true switches off the interaction and click
     * forwarding in registerClickViews.
     */
    fun setHasFlowTask(hasFlowTask: Boolean) {
        this.hasFlowTask = hasFlowTask
    }

    fun getHasFlowTask(): Boolean {
        return hasFlowTask
    }

    /**
     * Hands out the task that prepareFlowTask stored instead of creating one. It returns null when
     * no task qualified, or after destroy.
     */
    @Keep
    override fun createFlowTask(): VortexFlowMediaTask? {
        return flowMediaTask
    }

    fun setFlowMediaTask(flowMediaTask: VortexFlowMediaTask?) {
        this.flowMediaTask = flowMediaTask
    }

    override fun getPlatform(): String {
        return this.platformName
    }

    @Keep
    fun getVortexFlowMediaTask(): VortexFlowMediaTask? {
        return this.flowMediaTask
    }

    override fun getSlotConfig(): MediaSlotConfig {
        return mediaSlotConfig
    }

    /**
     * Codes 2 and 3 both map to ACTION_INFO. A null ad or any other code gives ACTION_UNKNOWN.
     */
    override fun getActionType(): VortexMediaActionType {
        return when (feedAd?.interactionType) {
            2 -> VortexMediaActionType.ACTION_INFO
            4 -> VortexMediaActionType.ACTION_DOWNLOAD
            5 -> VortexMediaActionType.ACTION_CALL_PHONE
            3 -> VortexMediaActionType.ACTION_INFO
            else -> VortexMediaActionType.ACTION_UNKNOWN
        }
    }

    override fun getDescription(): String {
        return feedAd?.description ?: ""
    }

    override fun getIcon(): String {
        return feedAd?.icon?.imageUrl ?: ""
    }

    override fun getTitle(): String {
        return feedAd?.title ?: ""
    }

    override fun getAdController(): MediaLoaderParams {
        return loaderParams
    }

    /**
     * Size as reported by the SDK, or 0 when no ad is held.
     */
    fun getAdViewHeight(): Int {
        return feedAd?.adViewHeight ?: 0
    }

    fun getAdViewWidth(): Int {
        return feedAd?.adViewWidth ?: 0
    }

    /**
     * The raw TTFeedAd, or null before a successful load or after destroy.
     */
    override fun getRawData(): Any? {
        return feedAd
    }

    override fun getFunctionDescUrl(): String? {
        return if (feedAd?.complianceInfo?.functionDescUrl != null && feedAd?.complianceInfo?.functionDescUrl != "null") feedAd?.complianceInfo?.functionDescUrl else null
    }

    /**
     * Reads only "ad_package_name", even for BQT ads, where fillActionInfo reads "pk".
     */
    override fun getPackageName(): String? {
        return feedAd?.mediaExtraInfo?.get("ad_package_name") as? String
    }

    /**
     * Chooses the button text from interactionType 4, the same value getActionType maps to
     * ACTION_DOWNLOAD.
     */
    override fun getButtonText(): String {
        return if (feedAd?.interactionType == 4) "立即下载" else "查看详情"
    }

    // The SDK plays the video and handles downloads inside its own view; no addresses are exposed
    override fun getVideoUrl(): String? = null

    override fun getInstallUrl(): String? = null

    override fun getLandingPage(): String? = null

    override fun getDuration(): Int = 0

    /**
     * Raw imageMode, or 0 when there is no ad.
     */
    override fun getAdStyle(): Int = feedAd?.imageMode ?: 0

    /**
     * All image URLs in SDK order. The list is empty when there is no ad or no image list.
     */
    override fun getImageUrls(): ArrayList<String> {
        val imageUrls = ArrayList<String>()
        feedAd?.imageList?.let { imageList ->
            for (image in imageList) {
                imageUrls.add(image.imageUrl)
            }
        }
        return imageUrls
    }

    fun getMediaExtraInfo(): Map<String, Any>? {
        return feedAd?.mediaExtraInfo
    }

    /**
     * Uses the same isExpress check as isReady and handleRequestResult. A missing ad or manager
     * gives TYPE_UNKNOWN.
     */
    override fun getReadType(): VortexMediaReadType {
        return if (feedAd?.mediationManager == null) {
            VortexMediaReadType.TYPE_UNKNOWN
        } else if (feedAd?.mediationManager?.isExpress == true) {
            VortexMediaReadType.TYPE_TEMPLATE
        } else {
            VortexMediaReadType.TYPE_MATERIAL
        }
    }
}
