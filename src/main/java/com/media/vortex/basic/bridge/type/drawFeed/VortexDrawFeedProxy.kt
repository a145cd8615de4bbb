/*
 * Wraps one loaded draw-feed ad core for a single position id, with a two-stage load in which
 * requestDrawFeedMedia fetches the position config and then loadMedia runs a DrawFeedLoader whose
 * success stores the DisplayAd in mediaCore. The caller-supplied listener fields are the shared
 * state between the callers and the core. They are assigned through the inject methods, and the
 * core's callbacks read them at the moment each event fires. Every display, binding and getter
 * method delegates to mediaCore and does nothing or returns a fallback while no core is loaded.
 * reset or destroyMediaCore ends the cycle by either handing a ready core to MediaCacheManager or
 * destroying it.
 */
package com.media.vortex.basic.bridge.type.drawFeed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.info.AdInfo2
import cn.almenex.vortex.basic.network.ConfigRequester
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.callback.ResultCallback
import cn.almenex.vortex.basic.display.DisplayAd
import cn.almenex.vortex.basic.drawfeed.DrawFeedLoader
import com.media.vortex.basic.bean.MediaPositionConfig
import com.media.vortex.basic.bean.log.MediaPositionLog
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.dispatcher.loader.MediaBasicLoader
import com.media.vortex.basic.dispatcher.manager.MediaCacheManager
import com.media.vortex.basic.helper.runMainThread

/**
 * 聚合直投信息流媒体广告代理基类
 * 主要给原生信息流媒体广告核心类代理使用的
 */
abstract class VortexDrawFeedProxy(val positionId: String) : AdInfo2 {

    /**
     * 日志标签
     */
    private val classTarget = VortexDrawFeedProxy::class.java.simpleName

    /**
     * 展示媒体核心类
     */
    var mediaCore: DisplayAd? = null

    /**
     * 直投信息流媒体加载成功监听
     */
    internal var onSuccessListener: (() -> Unit)? = null

    /**
     * 直投信息流媒体展示监听器
     */
    internal var onShowListener: (() -> Unit)? = null

    /**
     * 直投信息流媒体点击监听器
     */
    internal var onClickListener: (() -> Unit)? = null

    /**
     * 直投信息流媒体关闭监听
     */
    internal var onCloseListener: (() -> Unit)? = null

    /**
     * 直投信息流视频播放状态监听
     * true - 已播放
     * false - 已停止
     */
    internal var onPlayStatusListener: ((Boolean) -> Unit)? = null

    /**
     * 直投信息流媒体错误监听
     * Code - 错误码
     * Message - 错误信息
     */
    internal var onErrorListener: ((Int, String) -> Unit)? = null

    /**
     * 聚合直投原生信息流媒体服务器返回的优化的自定义数据回调，如果为空不处理
     */
    internal var onExtraParamsListener: ((HashMap<String, Any?>) -> Unit)? = null

    /**
     * 注入直投信息流媒体加载成功监听
     */
    fun injectMediaSuccessListener(listener: (() -> Unit)?) {
        // Callers can set this before or after loading, because the callbacks wired in loadMedia
        // read the field when the event fires rather than capturing the value. A null listener
        // makes that event a no-op.
        onSuccessListener = listener
    }

    /**
     * 注入直投信息流媒体展示监听器
     */
    fun injectMediaShowListener(listener: (() -> Unit)? = null) {
        onShowListener = listener
    }

    /**
     * 注入直投信息流媒体点击监听器
     */
    fun injectMediaClickListener(listener: (() -> Unit)? = null) {
        onClickListener = listener
    }

    /**
     * 注入直投信息流媒体关闭监听
     */
    fun injectMediaCloseListener(listener: (() -> Unit)? = null) {
        onCloseListener = listener
    }

    /**
     * 注入直投信息流视频播放状态监听
     */
    fun injectMediaPlayStatusListener(listener: ((Boolean) -> Unit)?) {
        onPlayStatusListener = listener
    }

    /**
     * 注入直投信息流媒体错误监听
     */
    fun injectMediaErrorListener(listener: ((Int, String) -> Unit)?) {
        // This listener receives failures from two paths: config-fetch errors, which are posted
        // through runMainThread, and loader errors, which are invoked directly on whatever thread
        // the loader's callback uses.
        onErrorListener = listener
    }

    /**
     * 注入服务器返回的自定义数据回调
     */
    fun injectMediaExtraParamsListener(listener: ((HashMap<String, Any?>) -> Unit)?) {
        onExtraParamsListener = listener
    }

    /**
     * 重置直投信息流媒体代理
     */
    fun reset() {
        // onPlayStatusListener is cleared here together with the other listeners.
        onPlayStatusListener = null
        // Listeners are cleared before the core is released, so any callback the core fires while
        // it is being destroyed or cached reaches no caller code.
        onErrorListener = null
        onSuccessListener = null
        onShowListener = null
        onClickListener = null
        onCloseListener = null
        onExtraParamsListener = null
        // This call comes last so that the core is detached only after no listener can observe it.
        destroyMediaCore()
    }

    /**
     * 销毁直投信息流媒体核心操作类
     */
    fun destroyMediaCore() {
        // A ready core is cached for reuse instead of destroyed, while a core that is not ready is
        // destroyed. When mediaCore is already null, both destroy and the assignment leave the
        // state unchanged.
        if (mediaCore?.isReady() == true) {
            // The core is non-null here because isReady() returned true. mediaCore is cleared
            // before caching, so this proxy stops driving an instance that the cache now holds.
            val cacheMedia = mediaCore!!
            mediaCore = null
            MediaCacheManager.cacheMedia(cacheMedia)
        } else {
            mediaCore?.destroy()
            mediaCore = null
        }
    }

    /**
     * 恢复直投信息流媒体播放
     */
    fun resumeMedia() {
        // This does nothing until a load has succeeded.
        mediaCore?.resume()
    }

    /**
     * 获得行为按钮文字
     * @return 返回行为按钮文字
     */
    fun getButtonText(): String {
        // The fixed label is used both when no core exists and when the core returns null.
        return mediaCore?.getButtonText() ?: "查看详情"
    }

    /**
     * 获得应用名称
     * @return 返回应用名称
     */
    fun getAppName(): String? {
        return mediaCore?.getAppName()
    }

    /**
     * 当前直投信息流媒体是否已经准备就绪
     * @return 为true代表已经准备就绪了，可以展示了
     */
    fun isMediaReady(): Boolean {
        // Comparing with true makes a missing core count as not ready.
        return mediaCore?.isReady() == true
    }

    /**
     * 加载媒体广告信息
     * @param activity 安卓的Activity实例对象
     * @param positionConfig 广告位策略配置
     * @param slotRequestParams 广告时段专用加载参数
     */
    private fun loadMedia(
        activity: Activity,
        positionConfig: MediaPositionConfig,
        slotRequestParams: SlotRequestParams
    ) {
        // One callback object is created per request and bridges the loader's results into this
        // proxy's listener fields.
        val mediaRequestCallback = object : ResultCallback<DisplayAd> {

            override fun onError(code: Int, message: String) {
                onErrorListener?.invoke(code, message)
            }

            override fun onSuccess(result: DisplayAd) {
                // The new core becomes the source for every getter and action method from this
                // point on.
                mediaCore = result
                // Each forwarding lambda looks up the listener field at event time, so a listener
                // replaced later still receives the events.
                mediaCore?.setShowCallback {
                    onShowListener?.invoke()
                }
                mediaCore?.setClickCallback {
                    onClickListener?.invoke()
                }
                mediaCore?.setCloseCallback {
                    onCloseListener?.invoke()
                }
                mediaCore?.setVisibilityCallback { playStatus ->
                    onPlayStatusListener?.invoke(playStatus)
                }
                mediaCore?.setImproveCallback { params ->
                    onExtraParamsListener?.invoke(params)
                }
                // The success listener is invoked only after all five forwarding callbacks are
                // attached, so a listener that shows or binds the ad immediately already has
                // events routed.
                onSuccessListener?.invoke()
            }
        }
        // Every request gets a fresh MediaPositionLog built from the same config that is passed to
        // the loader.
        val mediaLoader: MediaBasicLoader<DisplayAd> = DrawFeedLoader(
            activity,
            positionConfig,
            MediaPositionLog(positionConfig),
            mediaRequestCallback
        )
        // In high-price cache mode, the loader receives the best cached price for this position's
        // key as a price floor. For example, a cached highest price of 500 sets interventionPrice
        // to 500, while 0 or a negative value leaves the loader's own value unchanged.
        if (positionConfig.highPriceCacheMode) {
            val highestPositionPrice = MediaCacheManager.checkPositionMediaCachePrice(positionConfig.key)
            Logger2.error(classTarget, "从缓存中获取到的缓存的最高价广告价格为: PositionId=${positionId}, CachedPrice=${highestPositionPrice}")
            if (highestPositionPrice > 0) {
                mediaLoader.interventionPrice = highestPositionPrice
            }
        }
        // The request is sent only after interventionPrice has been decided, so the price
        // adjustment applies to this request.
        mediaLoader.requestPosition(slotRequestParams)
    }

    /**
     * 请求直接展示媒体广告数据
     * @param activity 安卓的Activity实例对象
     * @param slotRequestParams 广告时段专用加载参数
     */
    fun requestDrawFeedMedia(
        activity: Activity,
        slotRequestParams: SlotRequestParams
    ) {
        // Config errors are logged and then delivered on the main thread, which keeps
        // onErrorListener's thread consistent for callers on this path.
        val errorCallback: (Int, String) -> Unit = { code: Int, message: String ->
            Logger2.error(classTarget, "聚合广告位策略配置请求异常: PositionId=${positionId}, Code=${code}, Message=${message}")
            runMainThread {
                onErrorListener?.invoke(code, message)
            }
        }
        // On success the position config goes straight into loadMedia, with no thread switch.
        val successCallback: (MediaPositionConfig) -> Unit = { positionConfig: MediaPositionConfig ->
            loadMedia(activity, positionConfig, slotRequestParams)
        }
        // Nothing is loaded until this fetch reports success, and the ad request itself is made
        // only after that.
        ConfigRequester.fetchPositionConfig(positionId, errorCallback, successCallback)
    }

    /**
     * 绑定真正交互的按钮等响应特定的点击行为按钮视图集合
     * @param viewContainer 直投信息流媒体的视图容器
     * @param downloadContainer 下载事件点击的响应按钮的父容器
     * @param clickViews 响应点击事件的视图集合
     * @param creativeViews 响应创意点击事件的视图集合
     */
    fun bindInteractionViews(
        viewContainer: ViewGroup,
        downloadContainer: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Bind only after the success listener has fired; before that mediaCore is null and the
        // views are not registered.
        mediaCore?.registerClickViews(
            viewContainer,
            downloadContainer,
            clickViews,
            creativeViews
        )
    }

    /**
     * 注入直投信息流媒体广告所需的外层自定义属性
     * @param extraParams 自定义参数
     */
    fun setExtraParams(extraParams: HashMap<String, Any>) {
        // This applies only to the current core. Calling it before loading, or loading a new core
        // afterwards, means these parameters do not reach the new core.
        mediaCore?.updateReportParams(extraParams)
    }

    /**
     * 注入直投信息流媒体广告所需的下载进度监听器
     * @param mediaDownloadListener 广告媒体信息的下载任务监听
     */
    fun setMediaDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        // Like the other setters, this is dropped when no core is loaded and is not carried over
        // to a core loaded later.
        mediaCore?.setDownloadListener(mediaDownloadListener)
    }

    /**
     * 注入直投信息流广告视频播放所需的监听器
     * @param mediaVideoPlayListener 广告媒体视频播放所需的监听器
     */
    fun setVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        // The listener goes to the current core only, so it has to be set again after each
        // successful load.
        mediaCore?.setVideoPlayListener(mediaVideoPlayListener)
    }

    /**
     * 展示直投信息流媒体广告
     * @param activity 安卓的Activity实例对象
     */
    fun showMedia(activity: Activity) {
        // This is a no-op without a loaded core. Use isMediaReady to check beforehand.
        mediaCore?.show(activity)
    }

    /**
     * 将直投信息流媒体视图渲染到容器中
     * @param viewGroup 直投信息流媒体父容器
     */
    fun attachToContainer(viewGroup: ViewGroup) {
        // Nothing is attached when no core is loaded.
        mediaCore?.attachTo(viewGroup)
    }

    /**
     * 获取直投信息流媒体广告的标题
     * @return 返回广告的标题
     */
    fun getTitle(): String {
        // Title and description fall back to an empty string, while the URL and app-info getters
        // return null instead.
        return mediaCore?.getTitle() ?: ""
    }

    /**
     * 获取直投信息流媒体广告描述信息
     * @return 返回广告描述信息
     */
    fun getDescription(): String {
        return mediaCore?.getDescription() ?: ""
    }

    /**
     * 获得直投信息流媒体广告的行为链接
     * @return 返回行为链接的实际文本
     */
    fun getActionUrl(): String? {
        // The value is read as a property of the core rather than through a getter method.
        return mediaCore?.landingPage
    }

    /**
     * 获得直投信息流媒体广告的展示媒体
     * @return 返回广告展示媒体文件链接
     */
    fun getImageUrl(): String? {
        return mediaCore?.getImageUrl()
    }

    /**
     * 获得直投信息流媒体广告的视频媒体
     * @return 返回广告视频媒体文件链接
     */
    fun getVideoUrl(): String? {
        return mediaCore?.getVideoUrl()
    }

    /**
     * 获得直投信息流媒体广告的素材列表
     * @return 返回广告素材列表
     */
    fun getImageList(): ArrayList<String>? {
        return mediaCore?.getImageUrls()
    }

    /**
     * 获得直投信息流媒体广告ICON图标
     * @return 返回图标链接文本
     */
    fun getIconUrl(): String? {
        return mediaCore?.getIcon()
    }

    /**
     * 获取原生广告动作类型
     * @return 返回原生广告动作类型
     */
    fun getActionType(): VortexMediaActionType {
        // The UNKNOWN enum values stand in for a missing core, so these three type getters never
        // return null.
        return mediaCore?.getActionType() ?: VortexMediaActionType.ACTION_UNKNOWN
    }

    /**
     * 获得消息流媒体广告展示形式
     * @return 返回信息流媒体广告展示形式
     */
    fun getDisplayType(): VortexMediaDisplayType {
        return mediaCore?.getDisplayType() ?: VortexMediaDisplayType.TYPE_UNKNOWN
    }

    /**
     * 获得媒体广告的阅读方式
     * @return 返回媒体广告的阅读方式
     */
    fun getReadType(): VortexMediaReadType {
        return mediaCore?.getReadType() ?: VortexMediaReadType.TYPE_UNKNOWN
    }

    /**
     * 获取媒体ID
     * @return 返回媒体ID
     */
    fun getMediaIdValue(): String {
        // This returns an empty string when there is no core or when the core has no media id.
        return mediaCore?.getMediaId() ?: ""
    }

    /**
     * 获取实际来源平台标识
     * @return 返回实际来源平台标识
     */
    fun getPlatformValue(): String {
        return mediaCore?.getPlatform() ?: ""
    }

    /**
     * 获取媒体信息流广告拓展属性对象
     * @return 返回信息流广告拓展属性对象
     */
    fun getExtraObject(): Any? {
        return mediaCore?.getRawData()
    }

    /**
     * 获取广告拓展属性
     * @return 返回广告拓展属性
     */
    fun getExtraInfo(): Map<String, Any>? {
        return mediaCore?.getExtraParams()
    }

    /**
     * 获取媒体源名称
     * @return 返回媒体源名称
     */
    fun getSourceName(): String? {
        // This returns null when no core is loaded.
        return mediaCore?.platform
    }

    /**
     * 获取广告应用版本名称
     * @return 返回广告应用版本名称
     */
    fun getVersionName(): String? {
        return mediaCore?.getVersionName()
    }

    /**
     * 获取广告发布者
     * @return 返回广告发布者
     */
    fun getPublisher(): String? {
        return mediaCore?.getPublisher()
    }

    /**
     * 获取实际隐私协议链接
     * @return 返回实际隐私协议链接
     */
    fun getPrivacyUrl(): String? {
        return mediaCore?.privacyUrl
    }

    /**
     * 获取媒体广告价格
     * @return 返回媒体广告价格
     */
    fun getEcpm(): Int {
        // The price defaults to 0 when no core is loaded, so 0 cannot be told apart from a core
        // that reports 0.
        return mediaCore?.getECPM() ?: 0
    }

    /**
     * 获得聚合广告媒体上报数据属性对象
     * @return 返回聚合广告上报数据属性对象
     */
    fun getTrackingParams(): HashMap<String, String>? {
        // Null means no core is loaded. Otherwise the map holds at least app_id.
        if (mediaCore == null) {
            return null
        }
        val trackingParams: HashMap<String, String> = hashMapOf()
        // app_id comes from global config, so it is present even when the core has no controller
        // or slot config.
        trackingParams["app_id"] = GlobalConfig.appId
        // Controller keys are added only when the core supplies a controller. A null
        // positionConfigVerify is stored as an empty string.
        mediaCore?.getAdController()?.let {
            trackingParams["position_id"] = it.positionId
            trackingParams["group_id"] = it.groupId
            trackingParams["policy_id"] = it.policyId
            trackingParams["tactics_id"] = it.tacticsId
            trackingParams["tactics_type"] = it.tacticsType
            trackingParams["config_verify"] = it.positionConfigVerify ?: ""
        }
        // Slot keys are added only when a slot config exists. The two prices are turned into text
        // with string templates, for example 120 becomes "120".
        mediaCore?.getSlotConfig()?.let {
            trackingParams["slot_id"] = it.slotId
            trackingParams["slot_type"] = it.slotType
            trackingParams["slot_price"] = "${it.slotPrice}"
            trackingParams["slot_app_id"] = it.slotAppId
            trackingParams["slot_platform"] = it.slotPlatform
            trackingParams["slot_plat_ids"] = it.slotPlatIds
            trackingParams["slot_extra_params"] = it.slotExtraParams
            trackingParams["actual_slot_id"] = it.actualSlotId
            trackingParams["actual_slot_price"] = "${it.actualSlotPrice}"
            trackingParams["actual_slot_platform"] = it.actualSlotPlatform
        }
        // The map is newly built on each call, so callers may modify it without affecting the
        // core.
        return trackingParams
    }
}
