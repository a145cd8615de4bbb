/*
 * Holds the state and callbacks for one list-flow media item and passes its lifecycle events on to
 * them. The slot config supplies the id, the price and an extra-params JSON string.
 * parseFlowConfig reads the two task flags from that JSON, and most other members are plain
 * get/set state. tryStartTask and tryFinish are one-shot latches: the first call flips its flag
 * and returns true, and later calls return false until the flag is set back through its setter.
 * onClick, onComplete and onSkip invoke the stored callbacks in a fixed order, and destroy clears
 * all of them along with the helper views.
 */
package com.media.vortex.basic.media.type.flow

import android.os.SystemClock
import cn.almenex.vortex.basic.improve.ImproveManager
import cn.almenex.vortex.basic.ext.parseJsonMap
import cn.almenex.vortex.basic.param.BiddingGuard
import cn.almenex.vortex.basic.reward2.RewardAd2
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.basic.media.improve.MediaImproveProxy
import java.util.concurrent.ConcurrentHashMap

/**
 * 描述： 信息流内容
 */
abstract class MediaFlowProxy constructor(
    private val slotConfig: MediaSlotConfig,
    private val mediaId: String = slotConfig.requestId
) : MediaImproveProxy(mediaId, "ListFlow"), RewardAd2 {

    /**设置是否为流量任务*/
    private var supportFlowTask = false

    /**设置是否支持刷任务*/
    private var interactFlowTask = false

    /**
     * Written whole by setReportParams and by replaceExtraParams, never merged, and returned as is
     * by getExtraParams; it stays null until one of them runs.
     */
    private var extraParams: HashMap<String, Any>? = null

    /**
     * Written whole by updateReportParams and by replaceAuxParams, and stays null until one of
     * them runs.
     */
    private var auxParams: HashMap<String, Any>? = null

    /**
     * The map is built on the first getMediaParserParams call; being a ConcurrentHashMap, it
     * rejects null keys and values.
     */
    private val mediaParserParams = lazy { ConcurrentHashMap<String, Any>() }

    /*是否发起过激励任务*/
    private var taskStarted = false

    /*是否完成过激励*/
    private var finished = false

    /**
     * A value of -1 means unset; getStartTime returns it.
     */
    private var timestamp: Long = -1

    /**
     * Returned by getDelayTime and used by isLoaded as the base time; while it is still -1, any
     * positive elapsedRealtime puts the difference past a small timeout.
     */
    private var playStartTime: Long = -1

    /**
     * This backs setShowing and isShowing, not isLoaded.
     */
    private var loaded = false

    /**
     * Volatile makes a callback stored on one thread visible to a thread that later reads it to
     * invoke it.
     */
    @Volatile
    private var showCallback: (() -> Unit)? = null //展示回调

    @Volatile
    private var clickCallback: (() -> Unit)? = null //点击回调

    @Volatile
    private var closeCallback: (() -> Unit)? = null //关闭回调

    @Volatile
    private var visibilityListener: ((Boolean) -> Unit)? = null //广告视图是否可见回调

    //广告视图是否可见
    private var visible = false

    @Volatile
    private var skipCallback: (() -> Unit)? = null //跳过回调

    @Volatile
    private var finishCallback: (() -> Unit)? = null //播放结束回调

    @Volatile
    private var dismissCallback: (() -> Unit)? = null //消失回调

    @Volatile
    internal var downloadListener: VortexMediaDownloadListener? = null //下载监听

    @Volatile
    internal var videoPlayListener: VortexMediaVideoPlayListener? = null //播放监听

    open fun onPrepare() {}

    /**子类可提供流量任务，默认没有*/
    open fun createFlowTask(): VortexFlowMediaTask? {
        return null
    }

    fun parseFlowConfig() {
        // An empty string skips parsing and leaves any flags already set through the setters. A
        // missing key or a non-Boolean value, such as the string "true", gives false.
        if (slotConfig.slotExtraParams.isNotEmpty()) {
            parseJsonMap(slotConfig.slotExtraParams).let {
                supportFlowTask = it["support_flow_task"] as? Boolean ?: false
                interactFlowTask = it["interact_flow_task"] as? Boolean ?: false
            }
        }
    }

    /**设置是否支持刷任务*/
    fun setInteractFlowTask(interactFlowTask: Boolean) {
        this.interactFlowTask = interactFlowTask
    }

    fun setSupportFlowTask(supportFlowTask: Boolean) {
        this.supportFlowTask = supportFlowTask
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
        // The state is stored before the listener runs, so the listener already sees isVisible()
        // equal to its argument.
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

    override fun getSlotConfig(): MediaSlotConfig {
        return slotConfig
    }

    /**
     * The slot price and eCPM both come from the slot config.
     */
    override fun getSlotPrice(): Int {
        return getSlotConfig().price
    }

    override fun getMediaId(): String {
        return mediaId
    }

    /**是否是激励视频广告*/
    override fun isRewarded(): Boolean {
        return false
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

    override fun setCloseCallback(callback: (() -> Unit)?) {
        this.closeCallback = callback
    }

    override fun getCloseCallback(): (() -> Unit)? {
        return closeCallback
    }

    override fun getRewardName(): String? {
        return null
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
        // This reports taskStarted, which is true once tryStartTask has succeeded or
        // setTaskStarted(true) was called.
        return taskStarted
    }

    /**尝试发起激励流量任务*/
    fun tryStartTask(): Boolean {
        // Only the first call returns true, so a caller can use the return value to start the task
        // at most once.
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
        // This works as a one-shot latch like tryStartTask: the first call sets finished and
        // returns true, and repeat calls return false.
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

    fun isInteractFlowTask(): Boolean {
        return interactFlowTask
    }

    fun getSkipCallback(): (() -> Unit)? {
        return skipCallback
    }

    fun setSkipCallback(callback: (() -> Unit)?) {
        this.skipCallback = callback
    }

    fun getFinishCallback(): (() -> Unit)? {
        return finishCallback
    }

    fun setFinishCallback(callback: (() -> Unit)?) {
        this.finishCallback = callback
    }

    fun getDismissCallback(): (() -> Unit)? {
        return dismissCallback
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        this.dismissCallback = callback
    }

    fun getDownloadListener(): VortexMediaDownloadListener? {
        return downloadListener
    }

    override fun setDownloadListener(listener: VortexMediaDownloadListener) {
        downloadListener = listener
    }

    fun getVideoPlayListener(): VortexMediaVideoPlayListener? {
        return videoPlayListener
    }

    override fun setVideoPlayListener(listener: VortexMediaVideoPlayListener) {
        videoPlayListener = listener
    }

    override fun pauseAd() {
        // Nothing is paused here; the only action is handing the slot config to the bidding check.
        BiddingGuard.checkBidding(getSlotConfig())
    }

    fun supportFlow(): Boolean {
        return supportFlowTask
    }

    /**点击：通知点击与消失回调，有配置时上报点击*/
    fun onClick() {
        // The click callback runs before the dismiss callback.
        getClickCallback()?.invoke()
        getDismissCallback()?.invoke()
        // The click is reported only when the parent's config is non-null.
        if (config != null) {
            onMediaAction("ListFlow", "click")
        }
    }

    fun onComplete() {
        // The show callback runs, then the finish callback, and then the improve helper registered
        // under this media id is removed.
        getShowCallback()?.invoke()
        getFinishCallback()?.invoke()
        ImproveManager.removeHelper(getMediaId())
    }

    //跳过广告
    fun onSkip() {
        // The close callback runs before the skip callback.
        getCloseCallback()?.invoke()
        getSkipCallback()?.invoke()
    }

    override fun destroy() {
        // Every callback and listener held here is cleared, so later events invoke nothing. The
        // helper's views are released before the reference is dropped, and the safe call skips
        // this when there is no helper.
        setCloseCallback(null)
        setClickCallback(null)
        setShowCallback(null)
        downloadListener = null
        videoPlayListener = null
        skipCallback = null
        dismissCallback = null
        finishCallback = null
        setVisibilityCallback(null)
        setImproveCallback(null)
        ImproveManager.removeHelper(getMediaId())
        helper?.releaseViews()
        helper = null
    }
}
