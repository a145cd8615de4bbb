/*
 * Holds the state and callbacks for one interstitial media item and shares the flow proxy's logic
 * for slot config, report params, visibility, the cache timeout and the one-shot task and finish
 * latches, under the type label "Interstitial". Events enter through onShow, onClick and onClose,
 * each of which invokes its matching stored callback. onShow runs the bidding check in pauseAd
 * before the show callback. destroy clears only the show, click and close callbacks.
 */
package com.media.vortex.basic.media.type.interstitial

import android.os.SystemClock
import cn.almenex.vortex.basic.interstitial.InterstitialAd2
import cn.almenex.vortex.basic.param.BiddingGuard
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.media.improve.MediaImproveProxy
import java.util.concurrent.ConcurrentHashMap

/**
 * 描述： 插屏内容
 */
abstract class MediaInterstitialProxy constructor(
    private val slotConfig: MediaSlotConfig,
    private val mediaId: String = slotConfig.requestId
) : MediaImproveProxy(mediaId, "Interstitial"), InterstitialAd2 {

    /*是否发起过激励任务*/
    private var taskStarted = false

    /*是否完成过激励*/
    private var finished = false

    /**
     * This backs setShowing and isShowing, not isLoaded.
     */
    private var loaded = false

    private var showCallback: (() -> Unit)? = null //展示回调

    private var clickCallback: (() -> Unit)? = null //点击回调

    private var closeCallback: (() -> Unit)? = null //关闭回调

    //广告视图是否可见
    private var visible = false

    private var visibilityListener: ((Boolean) -> Unit)? = null //广告视图是否可见回调

    /**
     * setReportParams and replaceExtraParams both replace this reference whole, never merging; it
     * stays null until one of them runs.
     */
    private var extraParams: HashMap<String, Any>? = null
    /**
     * updateReportParams and replaceAuxParams both replace this reference whole.
     */
    private var auxParams: HashMap<String, Any>? = null

    /**
     * The map is internal, so module code can reach the Lazy directly; it is built on the first
     * read of .value or getMediaParserParams.
     */
    internal val mediaParserParams = lazy { ConcurrentHashMap<String, Any>() }

    private var timestamp: Long = -1

    /**
     * This is the base time for isLoaded, and -1 means unset.
     */
    internal var playStartTime: Long = -1

    override fun getSlotConfig(): MediaSlotConfig {
        return slotConfig
    }

    /**
     * Both getSlotPrice and eCPM return the slot price.
     */
    override fun getSlotPrice(): Int {
        return getSlotConfig().price
    }

    override fun getMediaId(): String {
        return mediaId
    }

    override fun getECPM(): Int {
        return getSlotConfig().price
    }

    /**设置展示的监听*/
    override fun setShowCallback(callback: (() -> Unit)?) {
        this.showCallback = callback
    }

    override fun getShowCallback(): (() -> Unit)? {
        return showCallback
    }

    override fun setClickCallback(callback: (() -> Unit)?) {
        this.clickCallback = callback
    }

    override fun getClickCallback(): (() -> Unit)? {
        return clickCallback
    }

    override fun setShowing(showing: Boolean) {
        this.loaded = showing
    }

    override fun isShowing(): Boolean {
        return loaded
    }

    override fun setVisibilityCallback(listener: ((Boolean) -> Unit)?) {
        this.visibilityListener = listener
    }

    override fun getVisibilityCallback(): ((Boolean) -> Unit)? {
        return visibilityListener
    }

    override fun isVisible(): Boolean {
        return visible
    }

    fun notifyVisibility(visible: Boolean) {
        // Visibility is stored before the listener runs, so the listener sees the new value
        // through isVisible().
        setVisible(visible)
        getVisibilityCallback()?.invoke(visible)
    }

    /**设置原生可见*/
    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun replaceAuxParams(params: HashMap<String, Any>?) {
        this.auxParams = params
    }

    fun replaceExtraParams(params: HashMap<String, Any>?) {
        this.extraParams = params
    }

    override fun getCloseCallback(): (() -> Unit)? {
        return closeCallback
    }

    override fun setCloseCallback(callback: (() -> Unit)?) {
        this.closeCallback = callback
    }

    override fun getDelayTime(): Long {
        return playStartTime
    }

    open fun setPlayStartTime(playStartTime: Long) {
        this.playStartTime = playStartTime
    }

    override fun getStartTime(): Long {
        return timestamp
    }

    open fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun isLoaded(): Boolean {
        //配置了延时秒数时，判断距 getDelayTime() 是否已超过该时长
        val cacheTime = getAdController().slotMediaCacheTimeout
        return if (cacheTime > 0) {
            SystemClock.elapsedRealtime() - getDelayTime() > cacheTime * 1000
        } else {
            false
        }
    }

    override fun setReportParams(params: HashMap<String, Any>) {
        extraParams = params
    }

    override fun getExtraParams(): HashMap<String, Any>? {
        return extraParams
    }

    override fun updateReportParams(params: HashMap<String, Any>) {
        auxParams = params
    }

    fun getAuxParams(): HashMap<String, Any>? {
        return auxParams
    }

    /**是否发起过激励流量任务*/
    override fun isExpired(): Boolean {
        return taskStarted
    }

    /**尝试发起激励流量任务*/
    fun tryStartTask(): Boolean {
        // Only the first call returns true and marks the task started; isExpired then reports
        // true.
        if (!isExpired()) {
            setTaskStarted(true)
            return true
        }
        return false
    }

    open fun setTaskStarted(taskStarted: Boolean) {
        this.taskStarted = taskStarted
    }

    /*激励广告是否完成*/
    override fun isFinished(): Boolean {
        return finished
    }

    open fun setFinished(finished: Boolean) {
        this.finished = finished
    }

    fun tryFinish(): Boolean {
        // Only the first call returns true; later calls leave finished set and return false.
        if (!isFinished()) {
            setFinished(true)
            return true
        }
        return false
    }

    /*判断广告视图是否可见*/
    fun isViewVisible(): Boolean {
        return visible
    }

    fun getMediaParserParams(): ConcurrentHashMap<String, Any> {
        return mediaParserParams.value
    }

    override fun pauseAd() {
        BiddingGuard.checkBidding(getSlotConfig())
    }

    fun onClick() {
        getClickCallback()?.invoke()
    }

    fun onShow() {
        // The bidding check on the slot config runs before the show callback.
        pauseAd()
        getShowCallback()?.invoke()
    }

    fun onClose() {
        getCloseCallback()?.invoke()
    }

    /**
     * Only these three callbacks are cleared; the other state is left as it is.
     */
    override fun destroy() {
        setCloseCallback(null)
        setClickCallback(null)
        setShowCallback(null)
    }
}
