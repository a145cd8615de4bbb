/*
 * Wraps one interstitial ad position: the caller injects listener lambdas, then calls
 * requestInterstitialMedia, which fetches the position's config and hands it to an
 * InterstitialLoader. When a load succeeds, the resulting InterstitialAd2 is kept in mediaCore,
 * and its show, click, close, visibility and extra-params callbacks are routed to the injected
 * listeners. Query methods read from mediaCore and fall back to 0, an empty string, false or null
 * while no ad is held. releaseMedia decides the ad's fate: a ready ad is passed to
 * MediaCacheManager, and any other ad is destroyed.
 */
package com.media.vortex.basic.bridge.type.interstitial

import android.app.Activity
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.info.AdInfo2
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.interstitial2.InterstitialLoader
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.network.ConfigRequester
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.dispatcher.manager.MediaCacheManager
import com.media.vortex.basic.helper.runMainThread

/**
 * 插屏广告代理实现者
 */
abstract class VortexInterstitialProxy(val positionId: String) : AdInfo2 {

    private val classTarget = VortexInterstitialProxy::class.java.simpleName

    /**
     * Holds the currently loaded ad. It stays null until a load succeeds and returns to null after
     * releaseMedia.
     */
    var mediaCore: InterstitialAd2? = null

    /**
     * These listener fields are read at the moment each event fires, not when the ad loads. A
     * listener injected or cleared after loading still takes effect for later events.
     */
    internal var onError: ((Int, String) -> Unit)? = null
    internal var onRequestSuccess: (() -> Unit)? = null
    internal var onMediaShow: (() -> Unit)? = null
    internal var onMediaClick: (() -> Unit)? = null
    internal var onMediaClose: (() -> Unit)? = null
    internal var onStateChanged: ((Boolean) -> Unit)? = null
    internal var onExtraParams: ((HashMap<String, Any>) -> Unit)? = null

    fun injectMediaErrorListener(listener: ((Int, String) -> Unit)?) {
        onError = listener
    }

    fun injectMediaRequestSuccessListener(listener: (() -> Unit)?) {
        onRequestSuccess = listener
    }

    fun injectMediaShowListener(listener: (() -> Unit)? = null) {
        onMediaShow = listener
    }

    fun injectMediaClickListener(listener: (() -> Unit)? = null) {
        onMediaClick = listener
    }

    fun injectMediaCloseListener(listener: (() -> Unit)? = null) {
        onMediaClose = listener
    }

    fun injectMediaStateListener(listener: ((Boolean) -> Unit)?) {
        onStateChanged = listener
    }

    fun injectMediaExtraParamsListener(listener: ((HashMap<String, Any>) -> Unit)?) {
        onExtraParams = listener
    }

    /**
     * Clears the error, success, show, click and close listeners before releasing the ad, so
     * events fired while releasing find these listeners already null.
     */
    fun reset() {
        onError = null
        onRequestSuccess = null
        onMediaShow = null
        onMediaClick = null
        onMediaClose = null
        releaseMedia()
    }

    /**
     * mediaCore is nulled before the ad goes to the cache, so this proxy no longer refers to a
     * cached instance. An ad that is not ready falls through and is destroyed. When mediaCore is
     * already null, both steps do nothing.
     */
    fun releaseMedia() {
        val coreIns = mediaCore

        // 是否需要缓存
        if (coreIns != null && coreIns.isReady) {
            mediaCore = null
            MediaCacheManager.cacheMedia(coreIns)
            return
        }

        mediaCore?.destroy()
        mediaCore = null
    }

    /**
     * Reports 0 while no ad is loaded, so callers comparing prices treat an empty proxy as the
     * lowest bid.
     */
    override fun getECPM(): Int {
        return mediaCore?.getECPM() ?: 0
    }

    fun getMediaExtras(): Map<String, Any>? {
        return mediaCore?.extraParams
    }

    fun getMediaSource(): String {
        return mediaCore?.mediaId ?: ""
    }

    fun getPlatformValue(): String {
        // Returns the ad's platform, or an empty string when no ad is loaded.
        return mediaCore?.platform ?: ""
    }

    /**
     * False while no ad is loaded, and also when a loaded ad is not ready.
     */
    fun isMediaReady(): Boolean {
        return mediaCore?.isReady ?: false
    }

    /**
     * A config fetch failure is logged, and onError is then posted through runMainThread. A
     * mixed-mode config only logs a warning, and loading still goes ahead with that config.
     */
    fun requestInterstitialMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        ConfigRequester.fetchPositionConfig(positionId, { code, message ->
            Logger2.error(
                classTarget,
                "聚合广告位策略配置请求异常: PositionId=$positionId, Code=$code, Message=$message"
            )
            runMainThread {
                onError?.invoke(code, message)
            }
        }, { positionConfig ->
            // 当前广告位策略为混合模式时输出提示
            if (positionConfig.mixedMediaType) {
                Logger2.error(
                    classTarget,
                    "当前广告位策略为混合模式配置，请使用MobMixedMedia请求该广告位~"
                )
            }

            // 加载策略到广告媒体
            loadMedia(activity, positionConfig, slotRequestParams)
        })
    }

    private fun loadMedia(
        activity: Activity,
        config: MediaPositionConfig,
        slotParams: SlotRequestParams
    ) {
        val loader = InterstitialLoader(
            activity,
            config,
            MediaPositionLog(config),
            object : ResultCallback<InterstitialAd2> {
                override fun onSuccess(result: InterstitialAd2) {
                    // Each forwarding lambda looks up the proxy's listener field when it runs, and
                    // onRequestSuccess is invoked only after all five callbacks are attached.
                    this@VortexInterstitialProxy.mediaCore = result
                    this@VortexInterstitialProxy.mediaCore?.setCloseCallback {
                        onMediaClose?.invoke()
                    }
                    this@VortexInterstitialProxy.mediaCore?.setShowCallback {
                        onMediaShow?.invoke()
                    }
                    this@VortexInterstitialProxy.mediaCore?.setClickCallback {
                        onMediaClick?.invoke()
                    }
                    this@VortexInterstitialProxy.mediaCore?.setVisibilityCallback { isVisible ->
                        onStateChanged?.invoke(isVisible)
                    }
                    this@VortexInterstitialProxy.mediaCore?.setImproveCallback { extraParams ->
                        onExtraParams?.invoke(extraParams)
                    }
                    onRequestSuccess?.invoke()
                }

                // A load failure is forwarded to onError directly in the callback, without
                // runMainThread. mediaCore keeps whatever it held before.
                override fun onError(code: Int, message: String) {
                    this@VortexInterstitialProxy.onError?.invoke(code, message)
                }

            },
        )

        // In high-price cache mode, the highest cached price for config.key becomes the loader's
        // interventionPrice only if it is positive. For example, a cached price of 350 sets
        // interventionPrice to 350, while 0 leaves the loader unchanged.
        if (config.highPriceCacheMode) {
            val bestMedia = MediaCacheManager.checkPositionMediaCachePrice(config.key)

            Logger2.error(
                classTarget,
                "从缓存中获取到的缓存的最高价广告价格为: PositionId=${positionId}, CachedPrice=$bestMedia"
            )

            if (bestMedia > 0) {
                loader.interventionPrice = bestMedia
            }
        }

        loader.requestPosition(slotParams)
    }

    fun showMedia(activity: Activity) {
        mediaCore?.show(activity)
    }

    /**
     * Returns null with no ad loaded. Otherwise app_id is always present, and the controller and
     * slot keys are added only when those objects are non-null. A null positionConfigVerify
     * becomes an empty string, and prices are stored as strings.
     */
    fun getTrackingParams(): HashMap<String, String>? {
        if (mediaCore == null) {
            return null
        }

        val params = hashMapOf<String, String>()
        params["app_id"] = GlobalConfig.appId

        val controller = mediaCore?.getAdController()
        controller?.let {
            params["position_id"] = it.positionId
            params["group_id"] = it.groupId
            params["policy_id"] = it.policyId
            params["tactics_id"] = it.tacticsId
            params["tactics_type"] = it.tacticsType
            params["config_verify"] = it.positionConfigVerify ?: ""
        }

        val config = mediaCore?.getSlotConfig()
        config?.let {
            params["slot_id"] = it.slotId
            params["slot_type"] = it.slotType
            params["slot_price"] = it.slotPrice.toString()
            params["slot_app_id"] = it.slotAppId
            params["slot_platform"] = it.slotPlatform
            params["slot_plat_ids"] = it.slotPlatIds
            params["slot_extra_params"] = it.slotExtraParams
            params["actual_slot_id"] = it.actualSlotId
            params["actual_slot_price"] = it.actualSlotPrice.toString()
            params["actual_slot_platform"] = it.actualSlotPlatform
        }

        return params
    }

    /**
     * Does nothing when no ad is loaded. reportLoadParams below behaves the same way but passes
     * its map to updateReportParams instead of setReportParams.
     */
    fun reportBidParams(extraParams: HashMap<String, Any>) {
        mediaCore?.setReportParams(extraParams)
    }

    fun reportLoadParams(extraParams: HashMap<String, Any>) {
        mediaCore?.updateReportParams(extraParams)
    }
}
