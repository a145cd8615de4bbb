package cn.almenex.vortex.basic.ad2

import android.os.SystemClock
import cn.almenex.vortex.basic.ad.AdInstance
import cn.almenex.vortex.basic.ad.AdStatus
import cn.almenex.vortex.basic.param.BiddingGuard
import com.media.vortex.basic.bean.MediaSlotConfig

/**
 * 广告实例基础实现
 * 实现 AdInstance 接口，统一管理广告的配置、状态、回调及业务参数
 *
 * @param slotConfig 广告位配置信息
 * @param mediaId 广告唯一标识（默认为广告位请求ID）
 */
abstract class BaseMediaAd(
    /** 关联的广告位配置信息 */
    private val adSlotConfig: MediaSlotConfig,
    /** 广告唯一标识（默认等于广告位请求ID） */
    private val adMediaId: String = adSlotConfig.requestId
) : AdInstance, AdStatus {

    /** 是否已标记为已请求 */
    private var requested = false

    /** 是否已标记为已完成 */
    private var finished = false

    /** 是否已显示 */
    private var shown = false

    /** 通过 setCloseCallback 设置的回调，在 performClose 中触发 */
    private var closeCallback: (() -> Unit)? = null

    /** 广告展示回调，在 performShow 中触发 */
    private var showCallback: (() -> Unit)? = null

    /** 广告点击回调，在 performClick 中触发 */
    private var clickCallback: (() -> Unit)? = null

    /** 附加回调，在 performClick 中随点击回调一起触发 */
    private var extraClickCallback: (() -> Unit)? = null

    /** 附加回调，在 performShow 中随展示回调一起触发 */
    private var extraShowCallback: (() -> Unit)? = null

    /** 附加回调，在 performClose 中随 closeCallback 一起触发 */
    private var extraCloseCallback: (() -> Unit)? = null

    /** 加载完成时间，未设置时为 -1 */
    private var loadedTime: Long = -1

    /** 缓存超时判断的计时起点，未设置时为 -1 */
    private var startTime: Long = -1

    /** 扩展参数 */
    private var extraParams: HashMap<String, Any>? = null

    /** 上报参数 */
    private var trackingParams: HashMap<String, Any>? = null

    /** 获取是否已显示 */
    override fun isShowing(): Boolean {
        // This value is changed only through setShowing.
        return shown
    }

    /** 获取广告位价格 */
    override fun getSlotPrice(): Int {
        // This returns the slot price, the same value getECPM returns.
        return adSlotConfig.price
    }

    /** 获取自定义ID */
    override fun getMediaId(): String {
        return adMediaId
    }

    /** 获取广告位配置 */
    override fun getSlotConfig(): MediaSlotConfig {
        return adSlotConfig
    }

    /** 获取加载完成时间 */
    override fun getStartTime(): Long {
        // This returns loadedTime, which stays -1 until setLoadedTime is called.
        return loadedTime
    }

    /** 缓存时间（秒）已配置且自 getDelayTime() 起已超出时返回 true */
    override fun isLoaded(): Boolean {
        // This is true only when cacheTime is positive and the elapsed time since getDelayTime()
        // exceeds it. For example, cacheTime 30 expires once more than 30000 ms have passed. If
        // the start time was never set it is -1, so the difference is large and any positive
        // cacheTime reads as exceeded.
        val cacheTime = getAdController().slotMediaCacheTimeout
        return cacheTime > 0 && SystemClock.elapsedRealtime() - getDelayTime() > cacheTime * 1000
    }

    /** 是否已完成 */
    override fun isFinished(): Boolean {
        return finished
    }

    /** 获取 setCloseCallback 设置的回调 */
    override fun getCloseCallback(): (() -> Unit)? {
        // This returns the callback stored by setCloseCallback, not the one stored by
        // setExtraCloseCallback.
        return closeCallback
    }

    /** 获取展示回调 */
    override fun getShowCallback(): (() -> Unit)? {
        return showCallback
    }

    /** 点击回调 */
    override fun getClickCallback(): (() -> Unit)? {
        return clickCallback
    }

    /**
     * 设置在 performClose 中触发的回调
     * @param callback 回调方法
     */
    override fun setCloseCallback(callback: (() -> Unit)?) {
        closeCallback = callback
    }

    /**
     * 设置广告展示回调
     * @param callback 广告展示回调方法
     */
    override fun setShowCallback(callback: (() -> Unit)?) {
        showCallback = callback
    }

    /**
     * 设置广告点击回调
     * @param callback 广告点击回调方法
     */
    override fun setClickCallback(callback: (() -> Unit)?) {
        clickCallback = callback
    }

    /**
     * 设置是否已显示
     * @param showing 是否已显示
     */
    override fun setShowing(showing: Boolean) {
        shown = showing
    }

    /** 是否已标记为已请求 */
    override fun isExpired(): Boolean {
        // This reports the requested flag, which is set through setRequested or tryMarkRequested.
        return requested
    }

    /**
     * 设置 是否已请求
     * @param requested 是否已请求
     */
    open fun setRequested(requested: Boolean) {
        this.requested = requested
    }

    /**
     * 设置 是否已完成
     * @param finished 是否已完成
     */
    open fun setFinished(finished: Boolean) {
        this.finished = finished
    }

    /** 设置扩展参数 */
    override fun setReportParams(extraParams: HashMap<String, Any>) {
        this.extraParams = extraParams
    }

    /**
     * 设置随展示回调一起触发的附加回调
     * @param callback 回调方法
     */
    fun setExtraShowCallback(callback: (() -> Unit)?) {
        extraShowCallback = callback
    }

    /**
     * 设置关闭回调
     * @param callback 广告关闭回调方法
     */
    fun setExtraCloseCallback(callback: (() -> Unit)?) {
        extraCloseCallback = callback
    }

    /**
     * 设置随点击回调一起触发的附加回调
     * @param callback 回调方法
     */
    fun setExtraClickCallback(callback: (() -> Unit)?) {
        extraClickCallback = callback
    }

    /**
     * 更新广告上报参数
     * @param extraParams 外部传入的上报参数
     */
    override fun updateReportParams(extraParams: HashMap<String, Any>) {
        this.trackingParams = extraParams
    }

    /** 尚未完成时标记为已完成并返回 true，否则返回 false */
    fun tryMarkFinished(): Boolean {
        // This makes a one-shot guard: only the first caller gets true, until setFinished(false)
        // clears the flag.
        if (!isFinished()) {
            setFinished(true)
            return true
        }
        return false
    }

    /** 获取关闭附加回调 */
    fun getExtraCloseCallback(): (() -> Unit)? {
        return extraCloseCallback
    }

    /** 依次触发展示回调和展示附加回调 */
    fun performShow() {
        // The primary callback runs before the extra one; either may be null and is then skipped.
        getShowCallback()?.invoke()
        extraShowCallback?.invoke()
    }

    /** 获取展示附加回调 */
    fun getExtraShowCallback() : (() -> Unit)? {
        return extraShowCallback
    }

    /** 先执行 pauseAd，再依次触发 getCloseCallback 回调和关闭附加回调 */
    fun performClose() {
        // BiddingGuard runs before any callback fires, so callbacks see the slot state after that
        // check.
        pauseAd()
        getCloseCallback()?.invoke()
        extraCloseCallback?.invoke()
    }

    /** 依次触发点击回调和点击附加回调 */
    fun performClick() {
        // The click callback runs first, then the extra callback set by setExtraClickCallback.
        getClickCallback()?.invoke()
        extraClickCallback?.invoke()
    }

    /** 交由 BiddingGuard 处理当前广告位配置 */
    override fun pauseAd() {
        BiddingGuard.checkBidding(getSlotConfig())
    }

    /** 获取缓存超时判断的计时起点 */
    override fun getDelayTime(): Long {
        return startTime
    }

    /** 获取点击附加回调 */
    fun getExtraClickCallback(): (() -> Unit)? {
        return extraClickCallback
    }

    /** 获取扩展参数 */
    fun getReportParams(): HashMap<String, Any>? {
        return extraParams
    }

    /** 获取上报参数 */
    fun getTrackingParams(): HashMap<String, Any>? {
        return trackingParams
    }

    /** 设置加载完成时间
     * @param loadedTime 加载完成时间
     */
    open fun setLoadedTime(loadedTime: Long) {
        this.loadedTime = loadedTime
    }

    /** 设置缓存超时判断的计时起点
     * @param startTime 计时起点
     */
    open fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }

    /** 设置上报参数
     * @param trackingParams 上报参数
     */
    fun assignTrackingParams(trackingParams: HashMap<String, Any>?) {
        this.trackingParams = trackingParams
    }

    /** 设置扩展参数
     * @param extraParams 扩展参数
     */
    fun assignExtraParams(extraParams: HashMap<String, Any>?) {
        this.extraParams = extraParams
    }

    /** 销毁广告，释放回调 */
    override fun destroy() {
        // The three primary callbacks are cleared through their setters, so subclass overrides of
        // those setters also run; the extra callbacks are cleared directly.
        setShowCallback(null)
        setClickCallback(null)
        setCloseCallback(null)
        extraClickCallback = null
        extraShowCallback = null
        extraCloseCallback = null
    }

    /** 尚未请求时标记为已请求并返回 true，否则返回 false */
    fun tryMarkRequested() : Boolean {
        // Like tryMarkFinished, this is a one-shot: it returns true only on the first call until
        // setRequested(false).
        if (!isExpired()) {
            setRequested(true)
            return true
        }
        return false
    }

    /** 获取广告ECPM */
    override fun getECPM(): Int {
        return adSlotConfig.price
    }

}
