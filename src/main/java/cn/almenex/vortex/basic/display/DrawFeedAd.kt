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
 * The media id defaults to the slot's request id and is also the key used to remove the improve
 * helper.
 */
abstract class DrawFeedAd(slotConfig: MediaSlotConfig, mediaId: String = slotConfig.requestId) :
    MediaImproveProxy(mediaId, "DrawFeedExpress"), DisplayAd {

    private val slotConfig2 = slotConfig
    private val mediaId2 = mediaId
    override fun getMediaId() = mediaId2

    /**
     * The ad type and the ECPM both report the slot price.
     */
    override fun getAdType() = getSlotConfig().price
    private var clickCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null
    private var exposeCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null


    override fun setClickCallback(action: (() -> Unit)?) {
        dismissCallback = action
    }

    override fun getClickCallback() = dismissCallback

    
    private var startCallback: (() -> Unit)? = null

    
    override fun setCloseCallback(action: (() -> Unit)?) {
        startCallback = action
    }

    
    override fun getCloseCallback() = startCallback


    
    private var started = false

    
    override fun isExpired(): Boolean = started

    
    open fun setStarted(started: Boolean) {
        this.started = started
    }

    
    private var pending = false

    
    override fun isFinished(): Boolean = pending

    
    open fun setPending(pending: Boolean) {
        this.pending = pending
    }

    
    private var exposed: Boolean = false

    
    override fun isShowing() = exposed

    override fun setMuted2(showing: Boolean) {
        exposed = showing
    }

    
    override fun setShowCallback(action: (() -> Unit)?) {
        exposeCallback = action
    }

    
    override fun getShowCallback() = exposeCallback

    
    private var visible: Boolean = false

    
    override fun isVisible() = visible

    
    private var visibilityCallback: ((visible: Boolean) -> Unit)? = null

    
    override fun setVisibilityCallback(action: ((Boolean) -> Unit)?) {
        visibilityCallback = action
    }

    
    override fun getVisibilityCallback() = visibilityCallback

    
    /**
     * updateVisible notifies the visibility callback, while setVisible changes the flag silently.
     */
    fun updateVisible(visible: Boolean) {
        this.visible = visible
        getVisibilityCallback()?.invoke(visible)
    }

    
    fun setVisible(isVisible: Boolean) {
        this.visible = isVisible
    }

    
    private var extraParams: HashMap<String, Any>? = null

    
    override fun setReportParams(params: HashMap<String, Any>) {
        this.extraParams = params
    }

    private var trackParams: HashMap<String, Any>? = null

    
    override fun updateReportParams(params: HashMap<String, Any>) {
        this.trackParams = params
    }


    
    fun setClickCallback2(action: (() -> Unit)?) {
        clickCallback = action
    }

    
    fun getClickCallback2() = clickCallback

    
    fun setCloseCallback2(action: (() -> Unit)?) {
        closeCallback = action
    }
    
    fun getCloseCallback2() = closeCallback

    private var downloadListener: VortexMediaDownloadListener? = null
    private var completeCallback: (() -> Unit)? = null
    private var videoPlayListener: VortexMediaVideoPlayListener? = null

    
    fun setDownloadListener2(listener: VortexMediaDownloadListener?) {
        downloadListener = listener
    }
    
    fun getDownloadListener() = downloadListener

    fun setCompleteCallback(action: (() -> Unit)?) {
        completeCallback = action
    }
    
    fun getCompleteCallback() = completeCallback

    
    fun setVideoPlayListener2(listener: VortexMediaVideoPlayListener?) {
        videoPlayListener = listener
    }
    
    fun getVideoPlayListener() = videoPlayListener
    
    fun getTrackParams() = trackParams
    
    fun getExtraParams2() = extraParams
    override fun getSlotConfig() = slotConfig2

    override fun getECPM() = getSlotConfig().price

    
    /**
     * This stays -1 until it is set.
     */
    private var startTime: Long = -1

    override fun getStartTime(): Long = startTime


    open fun setStartTime(start: Long) {
        startTime = start
    }

    
    internal var lastTimestamp: Long = -1

    override fun getDelayTime() = lastTimestamp

    open fun setLastTimestamp(timestamp: Long) {
        lastTimestamp = timestamp
    }

    // true once more than the configured number of seconds has passed since getDelayTime()
    override fun isLoaded(): Boolean {
        return GlobalConfig.expireSeconds > 0 &&
            SystemClock.elapsedRealtime() - getDelayTime() > GlobalConfig.expireSeconds * 1000
    }

    fun performComplete() {
        getShowCallback()?.invoke()
        completeCallback?.invoke()
    }

    fun replaceTrackParams(params: HashMap<String, Any>?) {
        trackParams = params
    }

    fun replaceExtraParams(params: HashMap<String, Any>?) {
        extraParams = params
    }

    fun performClick() {
        getClickCallback()?.invoke()
        clickCallback?.invoke()
        // The click is reported to the improve layer only when config is non-null.
        config?.let {
            onMediaAction("DrawFeedExpress", "click")
        }
    }

    /**
     * This is a one-shot guard: it returns true only for the first caller, until setStarted(false)
     * is called.
     */
    fun tryMarkStarted(): Boolean {
        if (!isExpired()) {
            setStarted(true)
            return true
        }
        return false
    }

    fun performClose() {
        getCloseCallback()?.invoke()
        closeCallback?.invoke()
        // This drops the improve helper registered under this media id.
        ImproveManager.removeHelper(getMediaId())
    }

    /**
     * This is a one-shot guard like tryMarkStarted, but it works on the pending flag.
     */
    fun tryMarkPending(): Boolean {
        if (!isFinished()) {
            setPending(true)
            return true
        }
        return false
    }

    override fun pauseAd() {
        BiddingGuard.checkBidding(getSlotConfig())
    }

    /**
     * Every callback and listener is cleared so that a retained instance cannot call back after
     * destroy. The helper is unregistered before its views are released and the reference is
     * cleared.
     */
    override fun destroy() {
        setCloseCallback(null)
        setShowCallback(null)
        setClickCallback(null)
        downloadListener = null
        videoPlayListener = null
        completeCallback = null
        clickCallback = null
        closeCallback = null
        setVisibilityCallback(null)
        setImproveCallback(null)
        ImproveManager.removeHelper(getMediaId())
        helper?.releaseViews()
        helper = null
    }
}
