/*
 * Adapts a VortexFlowInstance into the mediation SDK's custom native ad. The constructor copies
 * app info, text, image mode, images, interaction type and a platform label from the instance into
 * the base-class fields. When the host calls registerView, the adapter first subscribes to the
 * instance's show, click, reward, close and status events, then finds the media view and hands the
 * container and click views to the instance. Show and click events are relayed through callAdShow
 * and callAdClick, and status maps go to the flow media helper. Bid results are forwarded to the
 * underlying media object, if there is one.
 */
package com.media.vortex.gromore.custom

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import cn.almenex.vortex.basic.logging.Logger2

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.media.vortex.baiQingTeng.BQTFlowMedia
import com.media.vortex.basic.bean.bidding.BiddingFailedData
import com.media.vortex.basic.bean.bidding.BiddingSuccessData
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.type.flow.VortexFlowInstance
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.manager.nested.MediaBiddingPriceManager
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.gromore.helper.GMCommonHelper
import com.media.vortex.youLiangHui.YLHFlowMedia

import kotlin.random.Random

/**
 * Holds the requesting activity, used when registerView gets no activity, and the flow instance
 * that supplies all material data and events.
 */
class DTVortexFlowMaterial(
    private val requestActivity: Activity,
    private val flowInstance: VortexFlowInstance
) : MediationCustomNativeAd() {

    private val classTarget = "DTVortexFlowMaterial"

    init {
        setExpressAd(false)
        // The whole fill is wrapped, so a throw from any getter is logged and leaves the fields
        // after it unset instead of failing construction.
        try {
            // 填充媒体基础信息
            val mediationInfo = MediationNativeAdAppInfo()
            // Null app fields become empty strings through orEmpty, so the info object never holds
            // nulls.
            mediationInfo.setAppName(flowInstance.getAppName().orEmpty())
            mediationInfo.setAuthorName(flowInstance.getPublisher().orEmpty())
            mediationInfo.setVersionName(flowInstance.getVersionName().orEmpty())
            mediationInfo.setPermissionsUrl(flowInstance.getPermissionLink().orEmpty())
            mediationInfo.setPrivacyAgreement(flowInstance.getPrivacyLink().orEmpty())
            mediationInfo.setFunctionDescUrl(flowInstance.getFunctionDescLink().orEmpty())
            nativeAdAppInfo = mediationInfo
            // 设置广告标题信息
            title = flowInstance.getTitle()
            description = flowInstance.getDescription()
            actionText = flowInstance.getActionText()
            // 设置任务相关信息
            when (val baseInstance = flowInstance.media) {
                is YLHFlowMedia -> {
                    // 优量汇任务转发
                    setMediaExtraInfo(hashMapOf<String, Any?>().apply {
                        // Both known media types put their task under the same key,
                        // vortex_flow_task; any other media type sets no extra info here.
                        put("vortex_flow_task", baseInstance.getVortexFlowMediaTask())
                    })
                }
                is BQTFlowMedia -> {
                    // 百青藤任务转发
                    setMediaExtraInfo(hashMapOf<String, Any?>().apply {
                        put("vortex_flow_task", baseInstance.vortexFlowMediaTask)
                    })
                }
                else -> {
                    // 未知平台不处理
                }
            }
            // 设置广告素材展现格式
            when (flowInstance.getMediaDisplayType()) {
                // Each listed display type maps to a fixed image-mode value; any type not listed
                // falls through to -1.
                VortexMediaDisplayType.TYPE_LARGE_PICTURE -> setAdImageMode(3)
                VortexMediaDisplayType.TYPE_SMALL_PICTURE -> setAdImageMode(2)
                VortexMediaDisplayType.TYPE_GROUP_PICTURES -> setAdImageMode(4)
                VortexMediaDisplayType.TYPE_VIDEO -> setAdImageMode(5)
                VortexMediaDisplayType.TYPE_LIVE -> setAdImageMode(166)
                else -> setAdImageMode(-1)
            }
            iconUrl = flowInstance.getIcon() ?: ""
            imageUrl = flowInstance.getImage() ?: ""
            // The platform code is turned into a display label; an unrecognised code gets the
            // generic label.
            source = loadPlatformSource(platform = flowInstance.getPlatform())
            // 设置广告行为类型
            when (flowInstance.getMediaActionType()) {
                // Download, info and phone-call actions get their own interaction values; every
                // other action type uses 2.
                VortexMediaActionType.ACTION_DOWNLOAD -> setInteractionType(4)
                VortexMediaActionType.ACTION_INFO -> setInteractionType(3)
                VortexMediaActionType.ACTION_CALL_PHONE -> setInteractionType(5)
                else -> setInteractionType(2)
            }
            // 设置图片数组
            val temporaryImages = arrayListOf<String>()
            // Empty URLs are dropped, so ["a", "", "b"] gives a two-item list; a null list leaves
            // imageList empty.
            flowInstance.getImages()?.forEach {
                if (it.isNotEmpty()) {
                    temporaryImages.add(it)
                }
            }
            imageList = temporaryImages
        } catch (throwable: Throwable) {
            // 捕获视图绑定异常
            val message = "信息流广告视图绑定异常: ${throwable.message}"
            MediaPrivateLogger.logError(classTarget, message)
            MediaCommonHelper.logException(throwable)
        }
    }

    override fun registerView(activity: Activity?, container: ViewGroup?, clickViews: MutableList<View>?, creativeViews: MutableList<View>?, directDownloadViews: MutableList<View>?, viewBinder: MediationViewBinder?) {
        // The base implementation runs first, and the listeners below are then inserted on every
        // call, even when binding is skipped.
        super.registerView(activity, container, clickViews, creativeViews, directDownloadViews, viewBinder)
        // 处理信息流广告事件绑定
        insertMediaActionListener()
        Logger2.error(classTarget, "处理信息流广告绑定")
        // Binding is skipped when the container is null or the effective activity (the passed one,
        // else the requesting one) is finishing.
        if (container != null && !(activity ?: requestActivity).isFinishing) {
            val logMessage = "调用信息流广告绑定: Title=${flowInstance.getTitle()}"
            Logger2.error(classTarget, logMessage)
            // 获取物料对象
            val mediaView = kotlin.runCatching {
                // The media view is only looked up when the binder gives an id; a lookup failure
                // is logged and treated as no media view.
                if (viewBinder?.mediaViewId != null) {
                    container.findViewById<View>(viewBinder.mediaViewId)
                } else {
                    null
                }
            }.getOrElse {
                MediaCommonHelper.logException(it)
                null
            }
            // 获取点击触发视图
            val clickView = clickViews?.firstOrNull() ?: creativeViews?.firstOrNull()
            // 设置信息流广告交互事件
            clickView?.let {
                flowInstance.registerMaterialInteraction(
                    container,
                    mediaView as FrameLayout?,
                    it,
                    creativeViews ?: arrayListOf()
                )
            }
        }
    }

    // 插入信息流广告事件
    private fun insertMediaActionListener() {
        // 设置媒体Show事件回调
        flowInstance.insertMediaShowListener {
            val logMessage = "聚合信息流广告曝光: MediaId=${flowInstance.getMediaId()}"
            MediaPrivateLogger.info(classTarget, logMessage)
            // 在交互回调中传递媒体附加属性信息
            flowInstance.getMediaExtraParams()?.let {
                setMediaExtraInfo(it)
            }
            // 执行广告展现回调
            callAdShow()
        }
        // 设置媒体点击事件回调
        flowInstance.insertMediaClickListener {
            val logMessage = "聚合信息流广告点击: MediaId=${flowInstance.getMediaId()}"
            MediaPrivateLogger.info(classTarget, logMessage)
            // 执行广告点击回调
            callAdClick()
        }
        // 设置媒体奖励事件回调
        flowInstance.insertMediaRewardListener {
            MediaPrivateLogger.info(classTarget, "聚合信息流广告奖励回调: awardVerify=${it}")
        }
        // 设置媒体关闭事件回调
        flowInstance.insertMediaCloseListener {
            // Closing pauses the underlying media; no host callback is made here.
            flowInstance.media?.pauseAd()
            MediaPrivateLogger.info(classTarget, "聚合信息流广告关闭")
        }
        // 设置媒体状态回调
        flowInstance.insertMediaStatusListener {
            // Params are stored only when the map has a parse_result key and parse_params is a
            // VortexImproveParams; the map itself is forwarded in every case, provided the helper
            // finds a flow media.
            if (it.containsKey("parse_result")) {
                val params = it["parse_params"] as? VortexImproveParams
                if (params != null) {
                    GMCommonHelper.findFlowMediaGM()?.mediaImproveParams = params
                }
            }
            GMCommonHelper.findFlowMediaGM()?.invokeMediaStatusListener(it)
        }
    }

    // 载入聚合服务信息
    private fun loadPlatformSource(platform: String): String {
        // Maps short platform codes to display labels; "YLH", "CSJ", "BQT" and "KS" each have
        // their own label, and any other code gets the generic aggregate label.
        return when (platform) {
            "YLH" -> "优量汇广告"
            "CSJ" -> "穿山甲广告"
            "BQT" -> "百青藤广告"
            "KS" -> "快手联盟广告"
            else -> "聚合广告"
        }
    }

    /**
     * Always reports that no dislike option is offered.
     */
    override fun hasDislike(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flow instance is destroyed after the base cleanup has run.
        flowInstance.destroy()
    }

    override fun receiveBidResult(win: Boolean, winnerPrice: Double, loseReason: Int, extra: Map<String, Any>?) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        // 获取信息流广告对象
        val mediaInstance = flowInstance.media
        if (win) {
            // 竞胜
            if (mediaInstance == null) {
                return
            }
            mediaInstance.onBiddingSuccess(
                BiddingSuccessData(
                    (winnerPrice * Random.nextDouble(0.88, 0.96)).toInt(),
                    "", ""
                ).apply {
                    // Both branches set includeBiddingResult on the data before handing it to the
                    // media object.
                    includeBiddingResult = true
                }
            )
        } else {
            // 竞败
            if (mediaInstance == null) {
                return
            }
            // A loss builds its failure data from this instance's own eCPM; winnerPrice,
            // loseReason and extra are not used.
            mediaInstance.onBiddingFailed(
                MediaBiddingPriceManager.buildFailedData(flowInstance.getECPM())
                    .apply {
                        includeBiddingResult = true
                    }
            )
        }
    }
}
