/*
 * Caller-facing holder of one reward video for a position. requestRewardVideo fetches the position
 * config, then handleRequestRewardVideo runs a RewardVideoLoader. On success, the SplashAd2 is
 * stored in media, its callbacks are wired to the internal lambdas, and onSuccess fires. Nearly
 * every getter and setter forwards to media and yields null, 0, false, empty or a dropped write
 * while no ad is held. destroyMedia gives a still-ready ad to MediaCacheManager instead of
 * destroying it, and high-price cache mode reads that cache back as the loader's intervention
 * price.
 */
package com.media.vortex.basic.bridge.type.rewardVideo

import android.app.Activity
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.info.AdInfo2
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.network.ConfigRequester
import cn.almenex.vortex.basic.reward.RewardVideoLoader
import cn.almenex.vortex.basic.splash2.SplashAd2
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.dispatcher.manager.MediaCacheManager
import com.media.vortex.basic.helper.runMainThread

/**
 * 激励视频广告基类: requests the position's config, loads a reward video through the dispatcher
 * and passes the ad's callbacks (show, click, close, reward, status) to the listeners set on it.
 *
 * @param positionId 广告位ID
 */
abstract class VortexRewardVideoProxy(val positionId: String) : AdInfo2 {

    private val classTarget = VortexRewardVideoProxy::class.java.simpleName

    /**
     * Caller callbacks, read each time the ad fires an event, so they may be set before or after
     * the request. Unset ones are skipped.
     */
    internal var onSuccess: (() -> Unit)? = null
    internal var onShow: (() -> Unit)? = null
    internal var onClick: (() -> Unit)? = null
    internal var onClose: (() -> Unit)? = null
    internal var onReward: ((Boolean) -> Unit)? = null
    internal var onExtraParams: ((HashMap<String, Any>) -> Unit)? = null
    /**
     * Config-request failures reach this on the main thread. Loader failures call it directly, on
     * whatever thread the loader reports on.
     */
    internal var onError: ((Int, String) -> Unit)? = null

    // 激励视频广告实例
    var media: SplashAd2? = null

    // 延迟创建的合作方参数存储
    internal val partnerParamsStorage: HashMap<String, Any> by lazy { HashMap<String, Any>() }

    /**
     * Returns the same lazily created map on every call, so it is never null despite the nullable
     * type.
     */
    val partnerParams: HashMap<String, Any>?
        get() = partnerParamsStorage

    /**
     * False while no ad is held.
     */
    val isMediaValid: Boolean
        get() = media?.isReady() == true

    val requestExtra: Any?
        get() = media?.getRequestExtra()

    val platformName: String
        get() = media?.getPlatform().orEmpty()

    /**
     * 0 while no ad is held.
     */
    val ecpm: Int
        get() = media?.getECPM() ?: 0

    // The reward state is reported through the ad's visibility flag
    val isRewardVerified: Boolean
        get() = media?.isVisible() == true

    val mediaExtras: Map<String, Any>?
        get() = media?.getExtraParams()

    /**
     * Java callers see this getter as loadImproveConfig. Writes made while no ad is held are
     * dropped.
     */
    var improveConfig: VortexImproveConfig?
        @JvmName("loadImproveConfig") get() = media?.getImproveConfig()
        set(value) {
            media?.setImproveConfig(value)
        }

    /**
     * Reading always gives null. A write reaches the ad only if one is held.
     */
    var improveReward: VortexImproveReward?
        get() = null
        set(value) {
            media?.setImproveReward(value)
        }

    /**
     * 当前广告的策略标识，没有广告实例时返回null
     */
    val trackingParams: HashMap<String, String>?
        get() {
            // Gives null rather than a partial map when there is no ad.
            val media = this.media ?: return null
            // The map always has app_id and the eight controller fields. The ten slot fields are
            // added only when the ad has a slot config, with prices as strings.
            val result = hashMapOf("app_id" to GlobalConfig.appId)
            media.getAdController().let { controller ->
                result["position_id"] = controller.positionId
                result["group_id"] = controller.groupId
                result["policy_id"] = controller.policyId
                result["tactics_id"] = controller.tacticsId
                result["tactics_type"] = controller.tacticsType
                result["config_verify"] = controller.positionConfigVerify
                result["transaction_id"] = controller.transactionId
                result["params_verify"] = controller.paramsVerify
            }
            media.getSlotConfig()?.let { config ->
                result["slot_id"] = config.slotId
                result["slot_type"] = config.slotType
                result["slot_price"] = config.slotPrice.toString()
                result["slot_app_id"] = config.slotAppId
                result["slot_platform"] = config.slotPlatform
                result["slot_plat_ids"] = config.slotPlatIds
                result["slot_extra_params"] = config.slotExtraParams
                result["actual_slot_id"] = config.actualSlotId
                result["actual_slot_price"] = config.actualSlotPrice.toString()
                result["actual_slot_platform"] = config.actualSlotPlatform
            }
            return result
        }

    /**
     * Empty string while no ad is held.
     */
    fun resolveMediaId(): String = media?.getMediaId().orEmpty()

    fun resolveImproveParams(): VortexImproveParams? = media?.getImproveParams()

    fun resolveImproveConfig(): VortexImproveConfig? = media?.getImproveConfig()

    /**
     * 设置激励视频是否在发放奖励后自动关闭，以及是否要求点击
     */
    fun setMediaAutoCloseable(closeable: Boolean, requireClick: Boolean) {
        // For MediaRewardVideoProxy ads, this only stores the two flags on the ad.
        media?.setAutoCloseable(closeable, requireClick)
    }

    fun sendExtraParams(extraParams: HashMap<String, Any>) {
        // For MediaRewardVideoProxy ads, this replaces the ad's extraParams. updateExtraParams
        // below sets its showParams instead.
        media?.setReportParams(extraParams)
    }

    fun updateExtraParams(extraParams: HashMap<String, Any>) {
        media?.updateReportParams(extraParams)
    }

    fun showMedia(activity: Activity) {
        media?.show(activity)
    }

    /**
     * 释放广告实例：已就绪的交给缓存管理，否则销毁
     */
    fun destroyMedia() {
        // The field is cleared before hand-off, so this proxy stops reaching an ad that may now
        // sit in the cache. For MediaRewardVideoProxy ads, isReady is false once shown or timed
        // out, so those are destroyed.
        val current = media ?: return
        media = null
        if (current.isReady()) {
            MediaCacheManager.cacheMedia(current)
        } else {
            current.destroy()
        }
    }

    fun requestRewardVideo(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Success continues in handleRequestRewardVideo. The error lambda logs and then posts
        // onError to the main thread.
        ConfigRequester.fetchPositionConfig(positionId, { code, message ->
            Logger2.error(classTarget, "聚合广告位策略配置请求异常: PositionId=$positionId, Code=$code, Message=$message")
            runMainThread {
                onError?.invoke(code, message)
            }
        }) { positionConfig ->
            handleRequestRewardVideo(activity, positionConfig, slotRequestParams)
        }
    }

    private fun handleRequestRewardVideo(
        activity: Activity,
        positionConfig: MediaPositionConfig,
        slotRequestParams: SlotRequestParams
    ) {
        val loader = RewardVideoLoader(
            activity,
            positionConfig,
            MediaPositionLog(positionConfig),
            object : ResultCallback<SplashAd2> {
                override fun onSuccess(data: SplashAd2) {
                    // media is set before the callbacks are wired and before onSuccess, so
                    // onSuccess can already read ecpm, isMediaValid and trackingParams.
                    media = data
                    data.setShowCallback { onShow?.invoke() }
                    data.setClickCallback { onClick?.invoke() }
                    data.setCloseCallback { onClose?.invoke() }
                    // The boolean is the reward result.
                    data.setVisibilityCallback { onReward?.invoke(it) }
                    data.setImproveCallback { onExtraParams?.invoke(it) }
                    onSuccess?.invoke()
                }

                override fun onError(code: Int, msg: String) {
                    onError?.invoke(code, msg)
                }
            })

        // 若开启高价缓存模式，则获取缓存中的最高价格作为干预价格
        if (positionConfig.highPriceCacheMode) {
            // Only a positive cached price is applied. With 0 or less, the loader keeps its own
            // default. Example: a cached top price of 800 sets interventionPrice to 800.
            val interventionPrice = MediaCacheManager.checkPositionMediaCachePrice(positionConfig.key)
            if (interventionPrice > 0) {
                loader.interventionPrice = interventionPrice
            }
        }

        // The request starts only after the intervention price is decided, so the loader sees it
        // from the first call.
        loader.requestPosition(slotRequestParams)
    }
}
