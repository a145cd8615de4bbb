/*
 * Wraps one loaded media object behind null-tolerant getters, setters and view-binding calls, and
 * turns its events into caller-supplied lambdas. A load starts with requestFlowMedia, which
 * fetches the position config and passes it to loadMediaWithConfig. That method builds a
 * ListFlowLoader whose success callback stores the result in media and wires its show, click,
 * close, visibility and improve callbacks to the listener fields. Callers should set listeners
 * before the load and use the media-forwarding setters and bind calls only after success, because
 * those calls do nothing while media is null. destroyMedia and clearListeners end the cycle,
 * either caching a still-ready object or destroying it.
 */
package com.media.vortex.basic.bridge.type.flow

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.info.AdInfo2
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.reward2.RewardAd2
import cn.almenex.vortex.basic.listflow.ListFlowLoader
import cn.almenex.vortex.basic.network.ConfigRequester
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.dispatcher.loader.MediaBasicLoader
import com.media.vortex.basic.dispatcher.manager.MediaCacheManager
import com.media.vortex.basic.helper.runMainThread

/**
 * Abstract base for one aggregated position identified by positionId. It holds at most one media
 * object at a time, and every accessor reads it through a safe call.
 */
abstract class VortexFlowProxy(private val positionId: String) : AdInfo2 {

    private val logTag = VortexFlowProxy::class.java.simpleName

    /**
     * Null before a successful load and after destroyMedia or clearListeners. Every getter below
     * returns null, 0, false, an empty string or an UNKNOWN enum value while it is null.
     */
    internal var media: RewardAd2? = null


    /**
     * Called last in the loader's onSuccess, after media is set and its callbacks are wired, so
     * the listener can already read the loaded media.
     */
    private var successListener: (() -> Unit)? = null

    /**
     * Called for config-request failures, where it is posted to the main thread, and for loader
     * failures, where it is invoked directly from the loader callback.
     */
    private var errorListener: ((code: Int, message: String) -> Unit)? = null

    /**
     * The show, click, close, visibility and improve callbacks registered in onSuccess read these
     * fields only when an event fires, so a listener replaced after loading still receives later
     * events.
     */
    private var showListener: (() -> Unit)? = null

    private var closeListener: (() -> Unit)? = null

    private var clickListener: (() -> Unit)? = null

    private var resultListener: ((properties: HashMap<String, Any>) -> Unit)? = null

    private var videoStateListener: ((isPlay: Boolean) -> Unit)? = null

    /**
     * 获取原始媒体对象
     */
    fun getExtra(): Any? {
        return media?.getRawData()
    }

    /**
     * 获取物料URL
     */
    fun getDownloadUrl(): String? {
        return media?.getVideoUrl()
    }

    /**
     * 获取物料deepLink地址
     */
    fun getDeepLink(): String? {
        return media?.getPackageName()
    }

    /**
     * 获取物料平台
     */
    fun getPlatformValue(): String {
        return media?.getPlatform() ?: ""
    }

    /**
     * 获取物料包名
     */
    fun getPackageName5(): String? {
        return media?.getInstallUrl()
    }

    /**
     * 获取物料发布者名称
     */
    fun getPublisherValue(): String? {
        return media?.getPublisher()
    }

    /**
     * 获取物料名称
     */
    fun getTitleValue(): String {
        return media?.getTitle() ?: ""
    }

    /**
     * 获取物料版本名称
     */
    fun getVersionNameValue(): String? {
        return media?.getVersionName()
    }

    /**
     * 获取跳转的地址
     */
    fun getLandingUrl(): String {
        return media?.getRewardName() ?: ""
    }

    /**
     * 获取是否是视频物料
     */
    fun isVideoMedia(): Boolean {
        return media?.isRewarded() ?: false
    }

    /**
     * 获取物料描述
     */
    fun getDescriptionValue(): String {
        return media?.getDescription() ?: ""
    }

    /**
     * 获取物料的 ECPM 数值
     */
    fun getEcpm(): Int {
        // Falls back to 0 when no media is loaded.
        return media?.getECPM() ?: 0
    }

    /**
     * 获取物料权限说明地址
     */
    fun getPermissionUrl(): String? {
        return media?.getImageUrl()
    }

    /**
     * 获取物料图标
     */
    fun getIconValue(): String? {
        return media?.getIcon()
    }

    /**
     * 获取物料隐私说明地址
     */
    fun getPrivacyUrl(): String? {
        return media?.getButtonText()
    }

    /**
     * 获取改良图片配置
     */
    fun getImagesValue(): ArrayList<String>? {
        return media?.getImageUrls()
    }

    /**
     * 获取改良配置
     */
    fun getImproveConfigValue(): VortexImproveConfig? {
        return media?.getImproveConfig()
    }

    /**
     * 获取改良参数
     */
    fun getImproveParamsValue(): VortexImproveParams? {
        return media?.getImproveParams()
    }

    /**
     * 获取物料跳转类型字符值
     */
    fun getActionType(): VortexMediaActionType {
        return media?.getActionType() ?: VortexMediaActionType.ACTION_UNKNOWN
    }

    /**
     * 获取物料展示类型字符值
     */
    fun getDisplayType(): VortexMediaDisplayType {
        return media?.getDisplayType() ?: VortexMediaDisplayType.TYPE_UNKNOWN
    }

    /**
     * 获取媒体额外参数
     */
    fun getMediaExtras(): Map<String, Any>? {
        return media?.getExtraParams()
    }

    /**
     * 获取物料时长
     */
    fun getPrice(): Int? {
        return media?.getDuration()
    }

    /**
     * 获取物料媒体ID
     */
    fun getMediaIdValue(): String {
        return media?.getMediaId() ?: ""
    }

    /**
     * 获取物料读取类型
     */
    fun getReadType(): VortexMediaReadType {
        return media?.getReadType() ?: VortexMediaReadType.TYPE_UNKNOWN
    }

    /**
     * 获取上报参数
     */
    fun getReportParams(): HashMap<String, String>? {
        // Returns null only when nothing is loaded. Otherwise app_id is always present, and the
        // position and slot keys are added only when the controller or slot config exists. Numeric
        // slot prices are stored as their decimal strings.
        if (media == null) {
            return null
        }
        val map = HashMap<String, String>()
        map["app_id"] = GlobalConfig.appId
        media?.getAdController()?.also { processor ->
            map["position_id"] = processor.positionId
            map["group_id"] = processor.groupId
            map["policy_id"] = processor.policyId
            map["tactics_id"] = processor.tacticsId
            map["tactics_type"] = processor.tacticsType
            // A null verify value is stored as an empty string so the map holds only non-null
            // strings.
            map["config_verify"] = processor.positionConfigVerify ?: ""
        }
        media?.getSlotConfig()?.also { config ->
            map["slot_id"] = config.slotId
            map["slot_type"] = config.slotType
            map["slot_price"] = config.slotPrice.toString()
            map["slot_app_id"] = config.slotAppId
            map["slot_platform"] = config.slotPlatform
            map["slot_plat_ids"] = config.slotPlatIds
            map["slot_extra_params"] = config.slotExtraParams
            map["actual_slot_id"] = config.actualSlotId
            map["actual_slot_price"] = config.actualSlotPrice.toString()
            map["actual_slot_platform"] = config.actualSlotPlatform
        }
        return map
    }

    /**
     * 获取物料的ECPM数值
     */
    fun getSlotPriceValue(): Int? {
        return media?.getAdStyle()
    }

    /**
     * 销毁媒体对象并清空数据
     */
    fun destroyMedia() {
        // Does nothing when media is already null. In both branches the field ends up null.
        media?.also { mediaValue ->
            if (mediaValue.isReady()) {
                media = null
                // A media object that is still ready is kept in the shared cache instead of
                // destroyed, so a later load can reuse it. The field is cleared first so this
                // proxy no longer touches an object the cache now owns.
                MediaCacheManager.cacheMedia(mediaValue)
            } else {
                // A media object that is not ready is destroyed while the field still refers to
                // it, and only then is the field cleared.
                mediaValue.destroy()
                media = null
            }
        }
    }

    /**
     * 继续播放媒体
     */
    fun resumeMedia() {
        media?.resume()
    }

    /**
     * 获取行数点击文案
     */
    fun getActionTextValue(): String {
        // The fixed text is used both when no media is loaded and when the media returns null.
        return media?.getLandingPage() ?: "查看详情"
    }

    /**
     * 获取应用名称
     */
    fun getAppNameValue(): String? {
        return media?.getAppName()
    }

    /**
     * 判断媒体对象是否可用
     */
    fun isMediaReady(): Boolean {
        // Returns false when media is null, because the safe call then yields null, which is not
        // equal to true.
        return media != null && media?.isReady() == true
    }

    /**
     * 获取聚合媒体位 ID
     */
    open fun getPositionIdValue(): String {
        // Open so subclasses can supply another id. requestFlowMedia and the cache-price log both
        // read the id through this method, so an override changes which config is fetched.
        return positionId
    }

    /**
     * 设置关闭回调方法
     */
    fun setCloseListener(listener: (() -> Unit)? = null) {
        this.closeListener = listener
    }

    /**
     * 设置展示回调方法
     */
    fun setShowListener(listener: (() -> Unit)? = null) {
        this.showListener = listener
    }

    /**
     * 设置点击回调方法
     */
    fun setClickListener(listener: (() -> Unit)? = null) {
        this.clickListener = listener
    }

    /**
     * 设置成功回调方法
     */
    fun setSuccessListener(listener: (() -> Unit)?) {
        this.successListener = listener
    }

    /**
     * 设置改良回调方法
     */
    fun setResultListener(listener: ((properties: HashMap<String, Any>) -> Unit)?) {
        this.resultListener = listener
    }

    /**
     * 设置媒体控制回调
     */
    fun setVideoStateListener(listener: ((isPlay: Boolean) -> Unit)?) {
        this.videoStateListener = listener
    }

    /**
     * 设置错误回调方法
     */
    fun setErrorListener(listener: ((code: Int, message: String) -> Unit)?) {
        this.errorListener = listener
    }

    /**
     * 清空当前回调监听
     */
    fun clearListeners() {
        // Besides dropping every listener, this also releases the media through destroyMedia, so
        // the proxy returns to its unloaded state.
        this.successListener = null
        this.errorListener = null
        this.showListener = null
        this.clickListener = null
        this.closeListener = null
        this.videoStateListener = null
        this.resultListener = null
        destroyMedia()
    }

    /**
     * 设置媒体扩展参数
     */
    fun setExtraParams(extraParams: HashMap<String, Any>) {
        // This and the following forwarding setters are no-ops until a load has succeeded, so they
        // must be called after the success listener fires.
        media?.updateReportParams(extraParams)
    }

    /**
     * 设置媒体下载类监听
     */
    fun setDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        media?.setDownloadListener(mediaDownloadListener)
    }

    /**
     * 设置下拉改良配置
     */
    fun setImproveConfig(config: VortexImproveConfig?) {
        media?.setImproveConfig(config)
    }

    /**
     * 设置改良奖励信息
     */
    fun setImproveReward(reward: VortexImproveReward?) {
        media?.setImproveReward(reward)
    }

    /**
     * 设置媒体视频播放监听
     */
    fun setVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        media?.setVideoPlayListener(mediaVideoPlayListener)
    }

    /**
     * 注册媒体交互对象
     */
    fun bindViews(viewContainer: ViewGroup, layout: FrameLayout?,
                  clickView: View,
                  creativeViews: List<View>,) {
        media?.registerClickViews(viewContainer,layout,clickView, creativeViews)
    }

    /**
     * 挂载媒体对象
     */
    fun attachToViewGroup(viewGroup: ViewGroup) {
        media?.attachTo(viewGroup)
    }

    /**
     * 从配置加载媒体数据
     */
    fun loadMediaWithConfig(activity: Activity, config: MediaPositionConfig, params: SlotRequestParams) {
        // A new loader is built on every call, and its callback is the only place where media is
        // assigned by a load.
        val adLoader: MediaBasicLoader<RewardAd2> = ListFlowLoader(activity, config, MediaPositionLog(config), object :ResultCallback<RewardAd2> {
            override fun onError(code: Int, message: String) {
                errorListener?.invoke(code,message)
            }

            override fun onSuccess(result: RewardAd2) {
                // media is assigned before the callbacks are wired, because each getMedia() call
                // below reads this field.
                setMedia(result)
                getMedia()?.setShowCallback {
                    showListener?.invoke()
                }
                getMedia()?.setClickCallback {
                    clickListener?.invoke()
                }
                getMedia()?.setCloseCallback {
                    closeListener?.invoke()
                }
                getMedia()?.setVisibilityCallback { state->
                    videoStateListener?.invoke(state)
                }
                getMedia()?.setImproveCallback { params ->
                    resultListener?.invoke(params)
                }
                successListener?.invoke()
            }
        })
        // In high-price cache mode, the highest price already cached for this position key is read
        // first. A positive value such as 120 is set as the loader's interventionPrice, while 0 or
        // less leaves the loader's own pricing unchanged.
        if (config.highPriceCacheMode) {
            val highestPrice = MediaCacheManager.checkPositionMediaCachePrice(config.key)
            Logger2.error(logTag ,"从缓存中获取到的缓存的最高价广告价格为: PositionId=${getPositionIdValue()}, CachedPrice=$highestPrice")
            if (highestPrice > 0) {
               adLoader.interventionPrice = highestPrice
            }
        }
        // The request runs last, so any intervention price set above applies to it.
        adLoader.requestPosition(params)
    }

    /**
     * 从服务获取数据并加载媒体
     */
    fun requestFlowMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Two-step flow: fetch the position config by id, then hand it to loadMediaWithConfig
        // together with the same activity and slot parameters.
        ConfigRequester.fetchPositionConfig(getPositionIdValue(),{ code, message ->
            Logger2.error(logTag,"聚合广告位策略配置请求异常: PositionId=${getPositionIdValue()}, Code=$code, Message=$message")
            // Only this config-failure path switches to the main thread before notifying. The
            // success path calls loadMediaWithConfig from whatever thread delivers the config.
            runMainThread {
                errorListener?.invoke(code, message)
            }
        },{ positionConfig ->
            loadMediaWithConfig(activity, positionConfig, slotRequestParams)
        })
    }

    /**
     * 获取媒体对象
     */
    fun getMedia(): RewardAd2? {
        return media
    }

    /**
     * 设置媒体对象
     */
    fun setMedia(flowMedia: RewardAd2?) {
        // The previous object is replaced without being destroyed or cached.
        this.media = flowMedia
    }

    /**
     * 显示媒体对象
     */
    fun showMedia(activity: Activity) {
        // Does nothing when no media is loaded, so it should be called only after isMediaReady or
        // the success listener confirms a load.
        media?.show(activity)
    }
}
