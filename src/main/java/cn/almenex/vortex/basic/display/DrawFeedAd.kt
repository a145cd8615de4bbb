/*
 * Holds the display-side state of one draw-feed ad tied to a slot config: show, click, close and
 * visibility callbacks, download and video listeners, report params and status flags. Each of
 * performShow, performClick and performClose runs the primary callback first and its "extra"
 * counterpart second, and click also reports a media action. tryMarkStarted and tryMarkPending are
 * one-shot guards over the started and pending flags. isLoaded measures elapsed realtime against
 * the timestamp stored by setLastTimestamp. destroy clears every callback and listener and
 * releases the helper, so perform calls made after it invoke nothing.
 */
package cn.almenex.vortex.basic.display

import android.os.SystemClock
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.bean.MediaSlotConfig
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.media.improve.MediaImproveProxy
import cn.almenex.vortex.basic.improve.ImproveManager
import cn.almenex.vortex.basic.param.BiddingGuard

/**
 * mediaId defaults to slotConfig.requestId and goes to the proxy with the fixed tag
 * "DrawFeedExpress"; it is also the key passed to ImproveManager.removeHelper on close and
 * destroy.
 */
abstract class DrawFeedAd(slotConfig: MediaSlotConfig, mediaId: String = slotConfig.requestId) :
    MediaImproveProxy(mediaId, "DrawFeedExpress"), DisplayAd {

    private val adSlotConfig = slotConfig
    private val adMediaId = mediaId
    override fun getMediaId() = adMediaId

    /**
     * getSlotPrice and the ECPM both report the slot price.
     */
    override fun getSlotPrice() = getSlotConfig().price
    private var extraClickCallback: (() -> Unit)? = null
    private var extraCloseCallback: (() -> Unit)? = null
    private var showCallback: (() -> Unit)? = null
    private var clickCallback: (() -> Unit)? = null


    override fun setClickCallback(action: (() -> Unit)?) {
        clickCallback = action
    }

    override fun getClickCallback() = clickCallback

    
    private var closeCallback: (() -> Unit)? = null

    
    override fun setCloseCallback(action: (() -> Unit)?) {
        closeCallback = action
    }

    
    override fun getCloseCallback() = closeCallback


    
    /**
     * Backs isExpired; tryMarkStarted sets it only on the first call.
     */
    private var started = false

    
    override fun isExpired(): Boolean = started

    
    open fun setStarted(started: Boolean) {
        this.started = started
    }

    
    /**
     * Backs isFinished; tryMarkPending sets it only on the first call.
     */
    private var pending = false

    
    override fun isFinished(): Boolean = pending

    
    open fun setPending(pending: Boolean) {
        this.pending = pending
    }

    
    private var exposed: Boolean = false

    
    override fun isShowing() = exposed

    override fun setShowing(showing: Boolean) {
        exposed = showing
    }

    
    override fun setShowCallback(action: (() -> Unit)?) {
        showCallback = action
    }

    
    override fun getShowCallback() = showCallback

    
    /**
     * updateVisible changes this and notifies the visibility callback, while setVisible changes it
     * silently.
     */
    private var visible: Boolean = false

    
    override fun isVisible() = visible

    
    private var visibilityCallback: ((visible: Boolean) -> Unit)? = null

    
    override fun setVisibilityCallback(action: ((Boolean) -> Unit)?) {
        visibilityCallback = action
    }

    
    override fun getVisibilityCallback() = visibilityCallback

    
    fun updateVisible(visible: Boolean) {
        this.visible = visible
        getVisibilityCallback()?.invoke(visible)
    }

    
    fun setVisible(isVisible: Boolean) {
        this.visible = isVisible
    }

    
    /**
     * setReportParams writes this and getReportParams reads it, while updateReportParams writes
     * trackParams instead.
     */
    private var extraParams: HashMap<String, Any>? = null

    
    override fun setReportParams(params: HashMap<String, Any>) {
        this.extraParams = params
    }

    private var trackParams: HashMap<String, Any>? = null

    
    override fun updateReportParams(params: HashMap<String, Any>) {
        this.trackParams = params
    }


    
    fun setExtraClickCallback(action: (() -> Unit)?) {
        extraClickCallback = action
    }

    
    fun getExtraClickCallback() = extraClickCallback

    
    fun setExtraCloseCallback(action: (() -> Unit)?) {
        extraCloseCallback = action
    }
    
    fun getExtraCloseCallback() = extraCloseCallback

    private var downloadListener: VortexMediaDownloadListener? = null
    private var extraShowCallback: (() -> Unit)? = null
    private var videoPlayListener: VortexMediaVideoPlayListener? = null

    
    fun replaceDownloadListener(listener: VortexMediaDownloadListener?) {
        downloadListener = listener
    }
    
    fun getDownloadListener() = downloadListener

    fun setExtraShowCallback(action: (() -> Unit)?) {
        extraShowCallback = action
    }
    
    fun getExtraShowCallback() = extraShowCallback

    
    fun replaceVideoPlayListener(listener: VortexMediaVideoPlayListener?) {
        videoPlayListener = listener
    }
    
    fun getVideoPlayListener() = videoPlayListener
    
    fun getTrackParams() = trackParams
    
    fun getReportParams() = extraParams
    override fun getSlotConfig() = adSlotConfig

    override fun getECPM() = getSlotConfig().price

    
    /**
     * -1 until setStartTime is called.
     */
    private var startTime: Long = -1

    override fun getStartTime(): Long = startTime


    open fun setStartTime(start: Long) {
        startTime = start
    }

    
    /**
     * Compared against SystemClock.elapsedRealtime in isLoaded, so it must be set in that clock's
     * milliseconds; -1 until set.
     */
    internal var lastTimestamp: Long = -1

    override fun getDelayTime() = lastTimestamp

    open fun setLastTimestamp(timestamp: Long) {
        lastTimestamp = timestamp
    }

    // true once more than the configured number of seconds has passed since getDelayTime()
    override fun isLoaded(): Boolean {
        // With expireSeconds 30, a timestamp of 10_000 and a current time of 41_000, the gap is
        // 31_000 > 30_000, so the result is true; an expireSeconds of zero or less always gives
        // false.
        return GlobalConfig.expireSeconds > 0 &&
            SystemClock.elapsedRealtime() - getDelayTime() > GlobalConfig.expireSeconds * 1000
    }

    /**
     * The primary show callback runs before the extra one.
     */
    fun performShow() {
        getShowCallback()?.invoke()
        extraShowCallback?.invoke()
    }

    fun replaceTrackParams(params: HashMap<String, Any>?) {
        trackParams = params
    }

    fun replaceExtraParams(params: HashMap<String, Any>?) {
        extraParams = params
    }

    /**
     * The media "click" action is reported only when config is non-null, and only after both
     * callbacks have run.
     */
    fun performClick() {
        getClickCallback()?.invoke()
        extraClickCallback?.invoke()
        config?.let {
            onMediaAction("DrawFeedExpress", "click")
        }
    }

    /**
     * The first call returns true and sets the flag; later calls return false until
     * setStarted(false).
     */
    fun tryMarkStarted(): Boolean {
        if (!isExpired()) {
            setStarted(true)
            return true
        }
        return false
    }

    /**
     * The close callbacks stay registered, so a later performClose fires them again; only destroy
     * clears them.
     */
    fun performClose() {
        getCloseCallback()?.invoke()
        extraCloseCallback?.invoke()
        ImproveManager.removeHelper(getMediaId())
    }

    /**
     * The same one-shot pattern as tryMarkStarted, applied to the pending flag.
     */
    fun tryMarkPending(): Boolean {
        if (!isFinished()) {
            setPending(true)
            return true
        }
        return false
    }

    /**
     * Pausing only runs the bidding check on this ad's slot config.
     */
    override fun pauseAd() {
        BiddingGuard.checkBidding(getSlotConfig())
    }

    /**
     * Every callback and listener is cleared before the helper's views are released and the helper
     * is dropped.
     */
    override fun destroy() {
        setCloseCallback(null)
        setShowCallback(null)
        setClickCallback(null)
        downloadListener = null
        videoPlayListener = null
        extraShowCallback = null
        extraClickCallback = null
        extraCloseCallback = null
        setVisibilityCallback(null)
        setImproveCallback(null)
        ImproveManager.removeHelper(getMediaId())
        helper?.releaseViews()
        helper = null
    }
}
