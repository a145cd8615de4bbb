/*
 * Holds one splash ad for a single position and routes its events to listeners supplied by the
 * caller. requestSplashMedia fetches the position config, then handleRequestSplashMedia builds a
 * SplashLoader. On success the loader stores the BannerAd in mediaCore and links its close, show
 * and click callbacks to the listener fields. Those fields and mediaCore are the shared state.
 * reset and destroyMedia release the ad, either into MediaCacheManager or by destroying it. The
 * getters read from mediaCore and fall back to 0, an empty string or null when nothing is loaded.
 */
package com.media.vortex.basic.bridge.type.splash

import android.app.Activity
import android.view.ViewGroup

import cn.almenex.vortex.basic.ad2.BannerAd
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.info.AdInfo2
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.network.ConfigRequester
import cn.almenex.vortex.basic.splash.SplashLoader

import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.dispatcher.manager.MediaCacheManager
import com.media.vortex.basic.helper.runMainThread

/**
 * # VortexBasic SDK Splash广告代理
 * 1. 支持Splash广告位请求及展示
 */
abstract class VortexSplashProxy(positionId: String) : AdInfo2 {

    /**
     * Splash广告位Id
     */
    private val _positionId = positionId

    /**
     * Simple class name used as the tag for every Logger2 call here.
     */
    private val classTarget = VortexSplashProxy::class.java.simpleName

    /**
     * Splash广告，广告加载成功回调
     */
    internal var mediaLoadListener: (() -> Unit)? = null

    /**
     * Splash广告，广告展示回调
     */
    internal var mediaShowListener: (() -> Unit)? = null

    /**
     * Splash广告，广告点击回调
     */
    internal var mediaClickListener: (() -> Unit)? = null

    /**
     * Splash广告，广告关闭回调
     */
    internal var mediaCloseListener: (() -> Unit)? = null

    /**
     * Splash广告，广告失败的回调
     */
    internal var errorListener: ((Int, String) -> Unit)? = null

    /**
     * Splash广告对象
     */
    var mediaCore: BannerAd? = null

    fun getPositionId(): String {
        return _positionId
    }

    /**
     * 重置引用
     */
    fun reset() {
        // Clearing the listeners first means an ad handed to the cache by destroyMedia can no
        // longer reach this proxy's listeners, because its callbacks read these fields when they
        // fire.
        this.errorListener = null
        this.mediaLoadListener = null
        this.mediaShowListener = null
        this.mediaClickListener = null
        this.mediaCloseListener = null
        destroyMedia()
    }

    /**
     * 销毁当前广告，广告就绪时存入缓存
     */
    fun destroyMedia() {
        // A ready ad is not destroyed but handed to MediaCacheManager; the field is cleared first
        // so this proxy no longer refers to it, while an ad that is not ready, or a null one, is
        // destroyed or skipped.
        if (mediaCore?.isReady == true) {
            val clone = mediaCore!!
            mediaCore = null
            MediaCacheManager.cacheMedia(clone)
        } else {
            mediaCore?.destroy()
            mediaCore = null
        }
    }

    /**
     * 当前广告的ECPM，无广告时为0
     */
    override fun getECPM(): Int {
        // With no loaded ad this yields 0, so an empty proxy always reports an ECPM of 0.
        return this.mediaCore?.getECPM() ?: 0
    }

    /**
     * 媒体广告是否就绪
     */
    fun isMediaReady(): Boolean {
        // False both when nothing has loaded and when the loaded ad reports it is not ready.
        if (null != mediaCore) {
            return mediaCore!!.isReady
        }
        return false
    }

    /**
     * 设置广告关闭回调
     */
    fun injectMediaCloseListener(mediaCloseListener: (() -> Unit)? = null) {
        this.mediaCloseListener = mediaCloseListener
    }

    /**
     * 设置广告展示回调
     */
    fun injectMediaShowListener(mediaShowListener: (() -> Unit)? = null) {
        this.mediaShowListener = mediaShowListener
    }

    /**
     * 设置广告加载成功回调
     */
    fun injectMediaLoadListener(mediaLoadListener: (() -> Unit)?) {
        this.mediaLoadListener = mediaLoadListener
    }

    /**
     * 请求媒体广告位
     */
    private fun handleRequestSplashMedia(
        activity: Activity,
        config: MediaPositionConfig,
        params: SlotRequestParams
    ) {
        // A new loader is built for each request; its callbacks write into this proxy's fields
        // rather than returning a value.
        val splashLoader =
            SplashLoader(
                activity,
                config,
                MediaPositionLog(config),
                object : ResultCallback<BannerAd> {

                    // Unlike the config-failure path in requestSplashMedia, this forwards the
                    // error directly without posting to the main thread itself.
                    override fun onError(code: Int, message: String) {
                        errorListener?.invoke(code, message)
                    }

                    override fun onSuccess(result: BannerAd) {
                        // Each callback lambda reads the listener field when the event happens, so
                        // listeners injected or cleared after loading still take effect.
                        mediaCore = result
                        mediaCore?.closeCallback = { mediaCloseListener?.invoke() }
                        mediaCore?.showCallback = { mediaShowListener?.invoke() }
                        mediaCore?.clickCallback = { mediaClickListener?.invoke() }
                        mediaLoadListener?.invoke()
                    }
                })

        //高价缓存模式下，读取缓存中的最高价并设置给加载器
        if (config.highPriceCacheMode) {
            val highestPositionPrice =
                MediaCacheManager.checkPositionMediaCachePrice(config.key)
            Logger2.error(
                classTarget,
                "\u4ece\u7f13\u5b58\u4e2d\u83b7\u53d6\u5230\u7684\u7f13\u5b58\u7684\u6700\u9ad8\u4ef7\u5e7f\u544a\u4ef7\u683c\u4e3a: PositionId=${getPositionId()}, CachedPrice=${highestPositionPrice}"
            )
            // Only a positive cached price is applied; for example a cached price of 0 leaves the
            // loader's interventionPrice untouched.
            if (highestPositionPrice > 0) {
                splashLoader.interventionPrice = highestPositionPrice
            }
        }
        // Called after the price step so any cached high price is already set on the loader when
        // the request starts.
        splashLoader.requestPosition(params)
    }

    fun showMedia(viewGroup: ViewGroup) {
        // Does nothing when no ad has loaded.
        mediaCore?.attachTo(viewGroup)
    }

    /**
     * 设置广告点击回调
     */
    fun injectMediaClickListener(mediaClickListener: (() -> Unit)? = null) {
        this.mediaClickListener = mediaClickListener
    }

    /**
     * 向当前广告设置额外参数
     */
    fun setExtraParams(extraParams: HashMap<String, Any>) {
        // Extra report parameters are dropped if no ad is loaded yet.
        this.mediaCore?.updateReportParams(extraParams)
    }

    /**
     * 设置广告失败回调
     */
    fun injectErrorListener(errorListener: ((Int, String) -> Unit)?) {
        this.errorListener = errorListener
    }

    /**
     * 请求发起Splash广告
     */
    fun requestSplashMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Config-fetch failures are logged and then delivered on the main thread; errorListener is
        // read when the posted block runs, not when the request starts.
        val errorCallback: ((code: Int, message: String) -> Unit) = { code, message ->
            Logger2.error(
                classTarget,
                "\u805a\u5408\u5e7f\u544a\u4f4d\u7b56\u7565\u914d\u7f6e\u8bf7\u6c42\u5f02\u5e38: PositionId=${getPositionId()}, Code=$code, Message=$message"
            )
            runMainThread {
                errorListener?.invoke(code, message)
            }
        }

        //开启请求广告位配置
        ConfigRequester.fetchPositionConfig(getPositionId(), errorCallback) { positionConfig ->
            if(positionConfig.mixedMediaType) {
                // A mixed-media config is only logged; the splash request still goes ahead below.
                Logger2.error(
                    classTarget,
                    "\u5f53\u524d\u5e7f\u544a\u4f4d\u7b56\u7565\u4e3a\u6df7\u5408\u6a21\u5f0f\u914d\u7f6e\uff0c\u8bf7\u4f7f\u7528MobMixedMedia\u8bf7\u6c42\u8be5\u5e7f\u544a\u4f4d~"
                )
            }
            // Runs only after a config has been fetched successfully, so the loader always gets a
            // resolved MediaPositionConfig.
            handleRequestSplashMedia(activity, positionConfig, slotRequestParams)
        }
    }

    /**
     * 获取额外的参数
     */
    fun getExtras(): Map<String, Any>? {
        return mediaCore?.getExtraParams()
    }

    fun getMediaIdValue(): String {
        // Empty string when no ad is loaded.
        return this.mediaCore?.getMediaId() ?: ""
    }

    fun getReportParams(): HashMap<String, String>? {
        // Null means no ad; otherwise the map always holds app_id, and the controller and slot
        // keys appear only when those objects are non-null.
        if (this.mediaCore == null) {
            return null
        }
        val result = HashMap<String, String>()
        result["app_id"] = GlobalConfig.appId
        mediaCore?.getAdController()?.let { controller ->
            result["position_id"] = controller.positionId
            result["group_id"] = controller.groupId
            result["policy_id"] = controller.policyId
            result["tactics_id"] = controller.tacticsId
            result["tactics_type"] = controller.tacticsType
            // A null verify value is stored as an empty string, since the map holds only non-null
            // strings.
            result["config_verify"] = controller.positionConfigVerify ?: ""
        }
        mediaCore?.getSlotConfig()?.let { slotConfig ->
            result["slot_id"] = slotConfig.slotId
            result["slot_type"] = slotConfig.slotType
            // Numeric prices are stored as their toString form, so a price of 5 becomes "5".
            result["slot_price"] = slotConfig.slotPrice.toString()
            result["slot_app_id"] = slotConfig.slotAppId
            result["slot_platform"] = slotConfig.slotPlatform
            result["slot_plat_ids"] = slotConfig.slotPlatIds
            result["slot_extra_params"] = slotConfig.slotExtraParams
            result["actual_slot_id"] = slotConfig.actualSlotId
            result["actual_slot_price"] = slotConfig.actualSlotPrice.toString()
            result["actual_slot_platform"] = slotConfig.actualSlotPlatform
        }
        return result
    }

    fun getPlatformId(): String {
        // Empty string when no ad is loaded.
        return this.mediaCore?.getPlatform() ?: ""
    }
}
