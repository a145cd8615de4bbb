/*
 * Wraps one reward video placement for outside callers. Loading first checks the position ID and
 * the SDK's init status. It then either takes a preloaded instance from VortexMediaPreloadManager
 * or creates and requests a new one. Once the instance is ready, its show, click, close, reward
 * and status callbacks are forwarded to the base class listeners. Nearly every getter and setter
 * forwards to the current instance. With no instance, getters return 0, "", false or null, and
 * setters do nothing, so setters only take effect between a load and destroy.
 */
package com.media.vortex.hub.type.rewardVideo

import com.media.vortex.hub.error.VortexErrorCode
import android.app.Activity
import androidx.annotation.Keep
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.report.EventReporter
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.bridge.preload.VortexMediaPreloadManager
import com.media.vortex.basic.bridge.type.rewardVideo.VortexRewardVideoInstance
import com.media.vortex.hub.MediaVortex
import com.media.vortex.hub.type.VortexMediaBase

/**
 * 功能描述：提供对外使用的激励视频广告实例服务方法
 */
class VortexRewardVideoMedia(positionId: String) : VortexMediaBase() {

    @Keep
    override val positionId: String = positionId

    /**
     * Null before the first load and after destroy. Each load replaces it, with either a cached
     * instance or a new one.
     */
    private var mediaInstance: VortexRewardVideoInstance? = null

    /**
     * Kept on this object, not on the instance, so it can be set before load and survives instance
     * replacement. It is read only when the reward callback fires, so the latest value wins.
     */
    private var mediaRewardListener: ((rewardVerify: Boolean) -> Unit)? = null

    private val classTarget = this::class.java.simpleName

    @Keep
    fun loadRewardVideoMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Rejects an empty ID, one shorter than three characters, or the literal text "null". For
        // example, "12" fails and "123" passes. Failures go to both the listener and the event
        // reporter, and no request is made.
        if (this.positionId.isEmpty() || this.positionId.length < 3 || this.positionId == "null") {
            requestFailedListener?.invoke(VortexErrorCode.ERROR_INVALID_POSITION_ID, "广告位ID不合法: Position=${this.positionId}, MediaType=RewardVideo")
            EventReporter.reportException(VortexErrorCode.ERROR_INVALID_POSITION_ID, "广告位ID不合法: Position=${this.positionId}, MediaType=RewardVideo")
            return
        }
        // Only the statuses matching the initializing and init-failed error codes stop the load.
        // Any other value falls through to the request.
        when (MediaVortex.initialStatus) {
            2 -> {
                requestFailedListener?.invoke(VortexErrorCode.ERROR_INITIALIZING, "聚合广告SDK正在初始化中: Position=${this.positionId}, MediaType=RewardVideo")
                EventReporter.reportException(VortexErrorCode.ERROR_INITIALIZING, "聚合广告SDK正在初始化中: Position=${this.positionId}, MediaType=RewardVideo")
                return
            }

            0 -> {
                requestFailedListener?.invoke(VortexErrorCode.ERROR_INITIAL_FAILED, "聚合广告SDK初始化失败: Position=${this.positionId}, MediaType=RewardVideo")
                EventReporter.reportException(VortexErrorCode.ERROR_INITIAL_FAILED, "聚合广告SDK初始化失败: Position=${this.positionId}, MediaType=RewardVideo")
                // Asks the SDK to retry initialization, so a later call to load can get past this
                // check.
                MediaVortex.checkRetryInitialize()
                return
            }
        }
        // This runs before mediaInstance is reassigned, so it clears the previous instance's
        // partner params. On the first load it does nothing.
        this.partnerParamsStorage?.clear()
        // A cached instance is used directly and no new request is made. The nullable cast lets a
        // cache miss fall through to a fresh request.
        this.mediaInstance =
            VortexMediaPreloadManager.loadCachedMobMedia(positionId, "RewardVideo") as VortexRewardVideoInstance?
        if (this.mediaInstance != null) {
            Logger2.verbose(classTarget, "广告位请求命中缓存, 执行广告请求成功监听: PositionId=$positionId")
            // Action listeners are attached only once an instance is ready, on a cache hit here or
            // in the success callback below. Events before that are not forwarded.
            this.insertMediaActionListener()
            this.requestSuccessListener?.invoke()
            return
        }
        // On failure the callback only forwards the code and message. No action listeners are
        // attached, and mediaInstance keeps the failed instance.
        this.mediaInstance = VortexRewardVideoInstance(positionId)
        this.mediaInstance?.insertRequestFailedListener { code: Int, message: String ->
            Logger2.verbose(classTarget, "执行激励视频广告请求失败监听: PositionId=$positionId, Code=$code, Message=$message")
            this.requestFailedListener?.invoke(code, message)
        }
        this.mediaInstance?.insertRequestSuccessListener {
            Logger2.verbose(classTarget, "执行激励视频广告请求成功监听: PositionId=$positionId")
            this.insertMediaActionListener()
            this.requestSuccessListener?.invoke()
        }
        // Both request listeners are registered before the load starts, so neither result is
        // missed.
        this.mediaInstance?.loadRewardVideoMedia(activity, slotRequestParams)
    }

    private fun insertMediaActionListener() {
        this.mediaInstance?.insertMediaShowListener {
            Logger2.verbose(classTarget, "执行激励视频广告展示监听: PositionId=$positionId")
            this.mediaShowListener?.invoke()
        }
        this.mediaInstance?.insertMediaClickListener {
            Logger2.verbose(classTarget, "执行激励视频广告点击监听: PositionId=$positionId")
            // Records that a click happened, before the caller's click listener runs.
            this.clickedStatus = true
            this.mediaClickListener?.invoke()
        }
        this.mediaInstance?.insertMediaCloseListener {
            Logger2.verbose(classTarget, "执行激励视频广告关闭监听: PositionId=$positionId")
            this.mediaCloseListener?.invoke()
        }
        this.mediaInstance?.insertMediaRewardListener { awardVerify: Boolean ->
            Logger2.verbose(classTarget, "执行激励视频广告奖励发放监听: PositionId=$positionId, AwardVerify=$awardVerify")
            this.mediaRewardListener?.invoke(awardVerify)
        }
        this.mediaInstance?.insertMediaStatusListener { params: HashMap<String, Any> ->
            Logger2.verbose(classTarget, "执行激励视频广告状态变化监听: PositionId=$positionId, Params=$params")
            // Hands the caller a new HashMap copy rather than the instance's own map.
            this.mediaStatusListener?.invoke(HashMap(params))
        }
    }

    @Keep
    fun destroy() {
        // Afterwards every getter returns its default and every forwarding setter and show does
        // nothing until the next load.
        this.mediaInstance?.destroy()
        this.mediaInstance = null
    }

    @get:Keep
    val ECPM: Int
        get() {
            // Returns 0 when there is no instance, the same value a caller would see for an
            // unloaded ad.
            return this.mediaInstance?.getECPM() ?: 0
        }

    @get:Keep
    val instanceId: String
        get() {
            return this.mediaInstance?.instanceId ?: ""
        }

    @get:Keep
    val mediaExtraParams: Map<String, Any>?
        get() {
            return this.mediaInstance?.getMediaExtraParams()
        }

    @get:Keep
    val mediaId: String
        get() {
            return this.mediaInstance?.getMediaId() ?: ""
        }

    @get:Keep
    val mediaImproveConfig: VortexImproveConfig?
        get() {
            return this.mediaInstance?.improveConfig
        }

    @get:Keep
    val mediaImproveParams: VortexImproveParams?
        get() {
            return this.mediaInstance?.getImproveParams()
        }

    @get:Keep
    val mediaParams: Map<String, String>?
        get() {
            return this.mediaInstance?.getRequestParams()
        }

    @get:Keep
    val mediaValidity: Boolean
        get() {
            return this.mediaInstance?.mediaValidity ?: false
        }

    /**
     * Null until a load creates or fetches an instance. Load clears this map before replacing the
     * instance.
     */
    @get:Keep
    val partnerParamsStorage: HashMap<String, Any>?
        get() {
            return this.mediaInstance?.partnerParamsStorage
        }

    @get:Keep
    val platform: String
        get() {
            return this.mediaInstance?.getPlatform() ?: ""
        }

    @get:Keep
    val requestExtraObject: Any?
        get() {
            return this.mediaInstance?.getRequestExtraObject()
        }

    @get:Keep
    val rewardVerify: Boolean
        get() {
            return this.mediaInstance?.getRewardVerify() ?: false
        }

    /**
     * Forwarded only if an instance exists, so calling this before load has no effect.
     */
    @Keep
    fun insertMediaAutoCloseable(closeable: Boolean, requireClick: Boolean) {
        this.mediaInstance?.insertMediaAutoCloseable(closeable, requireClick)
    }

    @Keep
    fun insertMediaImproveConfig(mediaImproveConfig: VortexImproveConfig?) {
        this.mediaInstance?.insertMediaImproveConfig(mediaImproveConfig)
    }

    @Keep
    fun insertMediaImproveReward(mediaImproveReward: VortexImproveReward?) {
        this.mediaInstance?.insertMediaImproveReward(mediaImproveReward)
    }

    /**
     * Only stores the listener. It fires when the instance reports a reward after a successful
     * load.
     */
    @Keep
    fun insertMediaRewardListener(mediaRewardListener: ((rewardVerify: Boolean) -> Unit)?) {
        this.mediaRewardListener = mediaRewardListener
    }

    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        this.mediaInstance?.insertRequestExtraParams(extraParams)
    }

    @Keep
    fun insertShowExtraParams(extraParams: HashMap<String, Any>) {
        this.mediaInstance?.insertShowExtraParams(extraParams)
    }

    /**
     * Does nothing if load has not produced an instance or destroy has run.
     */
    @Keep
    fun show(activity: Activity) {
        this.mediaInstance?.show(activity)
    }
}
