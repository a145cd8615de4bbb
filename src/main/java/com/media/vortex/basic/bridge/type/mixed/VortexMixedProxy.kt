/*
 * Holds one ad instance for a position whose concrete type (BannerAd, SplashAd2, InterstitialAd2,
 * RewardAd2) is only known after loading. requestMixedMedia fetches the position config, then
 * handleRequestMixedMedia runs an AggregateLoader, optionally seeded with a cached price. On
 * success the instance is stored in media and its callbacks are routed to the listener properties.
 * Callers set listeners, request, wait for onSuccess, then call showMedia. Accessors return an
 * empty string, 0, false or null while media is null, and resetListeners or destroyMedia release
 * the instance.
 */
package com.media.vortex.basic.bridge.type.mixed

import android.app.Activity
import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.info.AdInfo2
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.aggregate.AggregateLoader
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.ad.AdInstance
import cn.almenex.vortex.basic.network.ConfigRequester
import cn.almenex.vortex.basic.reward2.RewardAd2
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
 * 混合广告基类
 *
 * 同一广告位可以返回开屏、激励视频、插屏等不同类型的广告
 *
 * @param positionId 广告位ID
 */
abstract class VortexMixedProxy(
    open val positionId: String
) : AdInfo2 {

    /**
     * Log tag taken from VortexMixedProxy itself, so every subclass logs under the same name.
     */
    private val classTarget = VortexMixedProxy::class.java.simpleName

    /**
     * 获取当前混合广告返回的mediaName
     */
    fun getMediaName(): String = media?.let { it.getPlatform() } ?: ""

    /**
     * 获取当前混合广告对应的媒体ID
     */
    fun getCurrentMediaId(): String = media?.let { it.getMediaId() } ?: ""

    /**
     * 获取广告对应的ECPM
     */
    fun getEcpm(): Int = media?.let { it.getECPM() } ?: 0

    /**
     * 获取当前混合媒体内容的类型
     *
     * 可能的值有："Splash"、"RewardVideo"、"Interstitial"，其他情况为空字符串
     */
    fun getMediaTypeName(): String {
        return when (media) {
            is BannerAd -> "Splash"
            is SplashAd2 -> "RewardVideo"
            is InterstitialAd2 -> "Interstitial"
            else -> ""
        }
    }

    /**
     * 获取合作方参数存储
     */
    fun getPartnerParams(): HashMap<String, Any>?
        = partnerParamsStorage

    /**
     * 获取当前混合广告的策略标识，没有广告实例时返回null
     */
    fun getTrackingParams(): HashMap<String, String>? {
        // Returns null only when there is no instance; otherwise the map always holds app_id, e.g.
        // with no controller and no slot config it is just {app_id}.
        val media = this.media ?: return null
        val result = hashMapOf<String, String>().apply {
            this["app_id"] = GlobalConfig.appId
        }

        // 添加广告控制器相关信息
        media.getAdController()?.let { controller ->
            result["position_id"] = controller.positionId
            // Controller keys are added only when getAdController() is non-null, and its nullable
            // verify and transaction fields become empty strings.
            result["group_id"] = controller.groupId
            result["policy_id"] = controller.policyId
            result["tactics_id"] = controller.tacticsId
            result["tactics_type"] = controller.tacticsType
            result["config_verify"] = controller.positionConfigVerify ?: ""
            result["transaction_id"] = controller.transactionId ?: ""
            result["params_verify"] = controller.paramsVerify ?: ""
        }

        // 添加广告位配置信息
        media.getSlotConfig()?.let { config ->
            result["slot_id"] = config.slotId
            // Slot keys are added only when getSlotConfig() is non-null, and both prices are
            // stored as their toString() text.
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
     * 获取广告平台的原始渲染类型
     */
    fun getRawMedia(): Any? = rewardVideoAd?.getRequestExtra()

    /**
     * 获取当前广告扩展参数
     */
    fun getMediaExtras(): Map<String, Any>? = media?.getExtraParams()

    /**
     * 判断当前广告实例是否已就绪
     */
    fun getAvailable(): Boolean = media?.isReady() == true

    /**
     * 判断是否可以展示
     *
     * 仅SplashAd2与RewardAd2根据其可见状态判断，其他类型返回false
     */
    fun isReady(): Boolean = when(media) {
        is SplashAd2 -> (media as SplashAd2).isVisible
        is RewardAd2 -> (media as RewardAd2).isVisible
        else -> false
    }

    /**
     * 获取改进配置
     */
    fun getImproveConfig(): VortexImproveConfig? = rewardVideoAd?.getImproveConfig()

    /**
     * 获取改进参数
     */
    fun getImproveParams(): VortexImproveParams? = rewardVideoAd?.getImproveParams()

    /**
     * These listeners are read when each ad event fires, not captured at load time, so setting or
     * clearing one after loading still takes effect.
     */
    internal var onSuccess: (() -> Unit)? = null
    internal var onShow: (() -> Unit)? = null
    internal var onClick: (() -> Unit)? = null
    internal var onClose: (() -> Unit)? = null
    internal var onReward: ((Boolean) -> Unit)? = null
    internal var onExtraParams: ((HashMap<String, Any>) -> Unit)? = null
    internal var onError: ((Int, String) -> Unit)? = null

    // 媒体广告实例
    var media: AdInstance? = null

    // 激励视频广告实例
    private val rewardVideoAd: SplashAd2? get() = media as? SplashAd2

    /**
     * Each setter replaces the stored listener, and passing null turns that event off.
     */
    fun setSuccessListener(onSuccess: (() -> Unit)?) {
        this.onSuccess = onSuccess
    }

    fun injectMediaShowListener(onShow: (() -> Unit)? = null) {
        this.onShow = onShow
    }

    fun injectMediaClickListener(onClick: (() -> Unit)? = null) {
        this.onClick = onClick
    }

    fun injectMediaCloseListener(onClose: (() -> Unit)? = null) {
        this.onClose = onClose
    }

    fun setRewardListener(onReward: ((Boolean) -> Unit)?) {
        this.onReward = onReward
    }

    fun setExtraParamsListener(onExtraParams: ((HashMap<String, Any>) -> Unit)?) {
        this.onExtraParams = onExtraParams
    }

    fun setErrorListener(onError: ((Int, String) -> Unit)?) {
        this.onError = onError
    }

    /**
     * 重置所有回调监听器并释放广告实例
     */
    fun resetListeners() {
        // Clears every listener before releasing the instance, so events from the released
        // instance reach no listener here.
        onError = null
        onSuccess = null
        onShow = null
        onClick = null
        onClose = null
        onReward = null
        onExtraParams = null
        destroyMedia()
    }

    /**
     * 释放广告实例：已就绪的交给缓存管理，否则销毁
     */
    fun destroyMedia() {
        // A ready instance is handed to MediaCacheManager instead of destroyed, so a later request
        // may reuse it.
        if (media?.isReady() == true) {
            val cachedMedia = media
            // 先释放引用，再放入缓存
            media = null
            // The cast is non-null here because isReady() just returned true on this same
            // reference.
            MediaCacheManager.cacheMedia(cachedMedia as AdInstance)
        } else {
            // Also runs when media is null, and then only clears the already null reference.
            media?.destroy() // 销毁广告实例
            media = null // 释放广告实例引用
        }
    }

    /**
     * 设置激励视频是否在发放奖励后自动关闭，以及是否要求点击
     */
    fun setMediaAutoCloseable(closeable: Boolean, requireClick: Boolean) {
        // Like setImproveConfig and setImproveReward, this does something only when media is a
        // SplashAd2; for any other type or null it is a no-op.
        rewardVideoAd?.setAutoCloseable(closeable, requireClick)
    }

    /**
     * 上报广告内参数字符串
     */
    fun sendExtraParams(extraParams: HashMap<String, Any>) {
        // Both report-parameter methods pass the map to the current instance and do nothing while
        // media is null.
        media?.setReportParams(extraParams)
    }

    /**
     * 更新广告外参数字符串
     */
    fun updateExtraParams(extraParams: HashMap<String, Any>) {
        media?.updateReportParams(extraParams)
    }

    /**
     * 设置改进配置
     * @param improveConfig 包含自定义行为配置的VortexImproveConfig对象
     */
    fun setImproveConfig(improveConfig: VortexImproveConfig?) {
        rewardVideoAd?.setImproveConfig(improveConfig)
    }

    /**
     * 设置改进激励
     * @param improveReward 包含激励信息的VortexImproveReward对象
     */
    fun setImproveReward(improveReward: VortexImproveReward?) {
        rewardVideoAd?.setImproveReward(improveReward)
    }

    /**
     * 显示先前加载的广告
     *
     * @param context 展示广告的上下文Activity
     */
    fun showMedia(context: Activity) {
        // A null media or any other type falls through without showing anything and without
        // calling onError.
        when (val media = this.media) {
            is BannerAd -> {
                media.show(context)
            }
            is SplashAd2 -> {
                media.show(context)
            }
            is InterstitialAd2 -> {
                media.show(context)
            }
            is RewardAd2 -> {
                media.show(context)
            }
        }
    }

    /**
     * 请求广告
     * @param context 请求广告的上下文Activity
     * @param slotRequestParams 广告位请求参数
     */
    fun requestMixedMedia(context: Activity, slotRequestParams: SlotRequestParams) {
        // The first lambda handles config failure and posts onError to the main thread; the
        // trailing lambda receives the MediaPositionConfig on success.
        ConfigRequester.fetchPositionConfig(positionId, { errorCode, errorMessage ->
            Logger2.error(classTarget, "聚合广告位策略配置请求异常: PositionId=$positionId, Code=$errorCode, Message=$errorMessage")
            runMainThread {
                // 传递错误状态码和错误信息
                onError?.invoke(errorCode, errorMessage)
            }
        }) {
            // 获取广告位配置。如果不是混合配置，此处给提示
            if (!it.mixedMediaType) {
                // A non-mixed config only logs a warning, and the request still proceeds with it.
                Logger2.warnMessage(classTarget, "当前广告位未开启混合模式配置，请确认广告位类型~")
            }

            handleRequestMixedMedia(context, it, slotRequestParams)
        }
    }

    /**
     * Builds the loader with the position config and a log object for it, applies any cached
     * intervention price, then starts the request.
     */
    private fun handleRequestMixedMedia(
        context: Activity,
        positionConfig: MediaPositionConfig,
        slotRequestParams: SlotRequestParams
    ) {
        // 请求广告位数据
        val mixedLoader = AggregateLoader(
            context,
            positionConfig,
            MediaPositionLog(positionConfig),
            object : ResultCallback<AdInstance> {
                // 成功获取广告实例
                override fun onSuccess(value: AdInstance) {
                    // A new result replaces media, and the following setters bind the show, click
                    // and close events to the current listener properties.
                    media = value

                    // 设置混合广告回调函数
                    media?.setShowCallback {
                        onShow?.invoke()
                    }
                    media?.setClickCallback {
                        onClick?.invoke()
                    }
                    media?.setCloseCallback {
                        onClose?.invoke()
                    }

                    // 混合广告的特殊回调函数
                    rewardVideoAd?.apply {
                        // Visibility and improve callbacks exist only when the result is a
                        // SplashAd2, forwarding the visibility boolean to onReward and the
                        // parameter map to onExtraParams.
                        setVisibilityCallback {
                            onReward?.invoke(it)
                        }
                        setImproveCallback {
                            onExtraParams?.invoke(it)
                        }
                    }

                    // Called last, so a listener that shows the ad at once finds every callback
                    // already in place.
                    onSuccess?.invoke()
                }

                // 加载广告失败处理
                override fun onError(code: Int, message: String) {
                    // 传递错误状态码和错误信息
                    onError?.invoke(code, message)
                }
            })

        // 若开启高价缓存模式，则获取缓存中的最高价格作为干预价格
        if (positionConfig.highPriceCacheMode) {
            // With high-price cache mode on, the highest cached price for this position key is
            // read, e.g. 500 becomes the loader's interventionPrice.
            val interventionPrice = MediaCacheManager.checkPositionMediaCachePrice(positionConfig.key)

            Logger2.error(classTarget, "从缓存中获取到的缓存的最高价广告价格为: PositionId=$positionId, CachedPrice=$interventionPrice")

            // 如果有缓存价格大于0, 则修改拦截价格
            if (interventionPrice > 0) {
                // Set only for a positive price, so a result of 0 leaves the loader's own
                // interventionPrice unchanged.
                mixedLoader.interventionPrice = interventionPrice
            }
        }

        // 开始请求广告位数据
        mixedLoader.requestPosition(slotRequestParams)
    }

    // 延迟创建的合作方参数存储
    internal val partnerParamsStorage: HashMap<String, Any> by lazy { HashMap<String, Any>() }

}
