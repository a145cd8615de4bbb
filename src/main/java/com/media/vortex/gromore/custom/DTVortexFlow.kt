/*
 * Loads native feed ads through the mediation SDK's custom-network bridge by delegating the
 * request to a VortexFlowInstance. load checks its inputs, the slot ID, the Activity context and
 * platform registration. It reports a failure code and returns at the first check that fails.
 * Otherwise it creates an instance, registers failure and success listeners, and starts the
 * request with sizes copied from the AdSlot. On success, only the material read type is wrapped in
 * DTVortexFlowMaterial and returned, with a bidding price set under client bidding.
 */
package com.media.vortex.gromore.custom

import android.app.Activity
import android.content.Context

import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.parseJsonMap

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.type.flow.VortexFlowInstance
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * 聚合平台自定义信息流广告加载器
 */
class DTVortexFlow : MediationCustomNativeLoader() {

    /**
     * Replaced by each load and set to null in onDestroy, so the listeners read it through safe
     * calls.
     */
    private var flowInstance: VortexFlowInstance? = null
    private val classTarget = this::class.java.simpleName

    /**
     * Built once and reused by every load, which changes its fields each time. A requestExtraData
     * set by an earlier load stays if a later load skips setting it.
     */
    private val slotRequestParams: SlotRequestParams by lazy {
        SlotRequestParams().apply {
            // 信息流视频是否需要静音播放。
            videoMutePlay = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPrivateLogger.info(classTarget, "聚合信息流广告销毁: MediaId=${flowInstance?.getMediaId()}")
        flowInstance?.destroy()
        flowInstance = null
    }

    fun isClientBidding(): Boolean {
        // 竞价类型 1 为客户端竞价
        return this.getBiddingType() == 1
    }

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {
        // 1.参数校验
        if (context == null || adSlot == null || serviceConfig == null) {
            MediaPrivateLogger.logError(classTarget, "聚合信息流广告请求失败: 参数错误")
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_PARAMS, "聚合信息流广告请求失败: 参数错误")
            return
        }
        val mNetWorkId = serviceConfig.adnNetworkSlotId
        // The literal text "null" is rejected the same way as a missing or empty ID.
        if (mNetWorkId.isNullOrEmpty() || mNetWorkId == "null") {
            MediaPrivateLogger.logError(classTarget, "聚合信息流广告请求失败: 代码位ID不合法")
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_SLOT_ID, "聚合信息流广告失败: 代码位ID不合法")
            return
        }

        // After this check, context is smart-cast to Activity for the rest of load, including
        // inside the success listener.
        if (context !is Activity) {
            MediaPrivateLogger.logError(classTarget, "聚合信息流广告请求失败: Context参数异常")
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_CONTEXT, "聚合信息流广告失败: Context参数异常")
            return
        }
        // Requires an entry under the key "GM" in GlobalConfig.platforms.
        if (GlobalConfig.platforms["GM"] == null) {
            MediaPrivateLogger.logError(classTarget, "聚合信息流广告请求失败: 平台未初始化")
            callLoadFail(DTVortexErrorCode.ERROR_INVALID_PLATFORM, "聚合信息流广告请求失败: 平台未初始化")
            return
        }
        val networkName: String = serviceConfig.adnNetworkName ?: ""
        MediaPrivateLogger.info(classTarget, "聚合信息流广告开始请求: NetworkId=${networkName}, SlotId=${mNetWorkId}")

        val adExtraMap = parseJsonMap(adSlot.mediaExtra)
        // If the key is missing or its value is null, the extra data falls back to an empty
        // string.
        val requestExtraData = adExtraMap["vortex_request_extra_data"] as String? ?: ""
        flowInstance = VortexFlowInstance(mNetWorkId)

        // 当广告加载失败时需要执行的操作
        flowInstance?.insertRequestFailedListener { code: Int, message: String ->
            MediaPrivateLogger.logError(classTarget, "聚合信息流广告请求失败: Code=${code}, Message=${message}")
            callLoadFail(code, "聚合信息流广告请求失败: Code=${code}, Message=${message}")
        }

        // 当广告加载完成时需要执行的操作
        flowInstance?.insertRequestSuccessListener {
            MediaPrivateLogger.info(classTarget, "聚合信息流广告请求成功: MediaId=${flowInstance?.getMediaId()}, Platform=${flowInstance?.getPlatform()}")
            flowInstance?.let { instance ->
                when (instance.getMediaReadType()) {
                    VortexMediaReadType.TYPE_MATERIAL -> {
                        // If getMediaReadType returns TYPE_MATERIAL, the success callback wraps
                        // the instance for the mediation SDK. For any other type, the load ends in
                        // failure.
                        val mediationAd: MediationCustomNativeAd = DTVortexFlowMaterial(context, instance)
                        if (isClientBidding()) {
                            val ecpm: Double = instance.getECPM().toDouble()
                            Logger2.error(classTarget, "聚合信息流自渲染广告设置bidding价格: $ecpm")
                            mediationAd.biddingPrice = ecpm
                        }
                        callLoadSuccess(listOf(mediationAd))
                    }

                    else -> {
                        // The request itself succeeded, but the mediation SDK is still told the
                        // load failed, so no ad is delivered.
                        callLoadFail(
                            DTVortexErrorCode.ERROR_READ_TYPE_INVALID,
                            "暂不支持模板渲染信息流广告类型"
                        )
                    }
                }
            }
        }

        // Both listeners are registered before this call, so results from the request reach them.
        flowInstance?.loadFlowMedia(context, slotRequestParams.apply {
            imageAcceptedWidth = adSlot.imgAcceptedWidth
            imageAcceptedHeight = adSlot.imgAcceptedHeight
            viewAcceptedWidth = adSlot.expressViewAcceptedWidth
            viewAcceptedHeight = adSlot.expressViewAcceptedHeight
            // Extra data is forwarded only when a uid is set and the extracted string is
            // non-empty.
            if (GlobalConfig.uid.isNullOrEmpty().not() && requestExtraData.isNotEmpty()) {
                this.requestExtraData = requestExtraData
            }
        })
    }
}
