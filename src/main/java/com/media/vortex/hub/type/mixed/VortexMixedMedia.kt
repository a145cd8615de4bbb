/*
 * Wraps one mixed-type media slot around a VortexMixedInstance and exposes it through kept
 * properties and methods. loadMixedMedia checks the position id and the MediaVortex initialization
 * state. It then either reuses an instance from VortexMediaPreloadManager or creates a new one and
 * requests it. On success, insertMediaActionListener relays show, click, close, reward and status
 * events to the listeners held by VortexMediaBase. Every property and forwarding method reads the
 * current mediaInstance, so call loadMixedMedia before show or the insert methods, since they do
 * nothing until an instance exists.
 */
package com.media.vortex.hub.type.mixed

import com.media.vortex.hub.error.VortexErrorCode
import android.app.Activity
import androidx.annotation.Keep
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.logging.Logger2
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.bridge.preload.VortexMediaPreloadManager
import com.media.vortex.basic.bridge.type.mixed.VortexMixedInstance
import com.media.vortex.hub.MediaVortex
import com.media.vortex.hub.type.VortexMediaBase

class VortexMixedMedia(override val positionId: String) : VortexMediaBase() {
    /**
     * Stays null until loadMixedMedia runs, is replaced on every load and is set back to null by
     * destroy.
     */
    private var mediaInstance: VortexMixedInstance? = null

    /**
     * Used as the log tag for every Logger2 call in this class.
     */
    private val classTarget: String = VortexMixedMedia::class.java.simpleName

//region - Kit Property

    @get:Keep
    val ECPM: Int
        get() = mediaInstance?.getECPM() ?: 0

    /**
     * Like ECPM, each getter here falls back to 0, an empty string, false or null when no instance
     * is loaded or after destroy.
     */
    @get:Keep
    val instanceId: String
        get() = mediaInstance?.getInstanceId() ?: ""

    @get:Keep
    val mediaExtraParams: Map<String, Any>?
        get() = mediaInstance?.getMediaExtraParams()

    @get:Keep
    val mediaId: String
        get() = mediaInstance?.getMediaId() ?: ""

    @get:Keep
    val mediaImproveConfig: VortexImproveConfig?
        get() = mediaInstance?.getImproveConfig()

    @get:Keep
    val mediaImproveParams: VortexImproveParams?
        get() = mediaInstance?.getImproveParams()

    @get:Keep
    val mediaParams: Map<String, String>?
        get() = mediaInstance?.getRequestParams()

    @get:Keep
    val mediaType: String
        get() = mediaInstance?.getMediaType() ?: ""

    @get:Keep
    val mediaValidity: Boolean
        get() = mediaInstance?.mediaValidity ?: false

    @get:Keep
    val partnerParamsStorage: HashMap<String, Any>?
        get() = mediaInstance?.partnerParamsStorage

    @get:Keep
    val platform: String
        get() = mediaInstance?.getPlatform() ?: ""

    @get:Keep
    val requestExtraObject: Any?
        get() = mediaInstance?.getRequestExtraObject()

    @get:Keep
    val rewardVerify: Boolean
        get() = mediaInstance?.getRewardVerify() ?: false

//endregion

//region - Kit Method

    @Keep
    fun destroy() {
        // Setting the field to null after releasing makes every later forwarding call a no-op, so
        // the next load has to build or fetch a fresh instance.
        mediaInstance?.destroy()
        mediaInstance = null
    }

    @Keep
    fun insertMediaAutoCloseable(closeable: Boolean, requireClick: Boolean) {
        mediaInstance?.insertMediaAutoCloseable(closeable, requireClick)
    }

    /**
     * The insert methods hand their value to the current instance only, so a value set before
     * loadMixedMedia is dropped and must be set again after each load.
     */
    @Keep
    fun insertMediaImproveConfig(mediaImproveConfig: VortexImproveConfig?) {
        mediaInstance?.insertMediaImproveConfig(mediaImproveConfig)
    }

    @Keep
    fun insertMediaImproveReward(mediaImproveReward: VortexImproveReward?) {
        mediaInstance?.insertMediaImproveReward(mediaImproveReward)
    }

    @Keep
    fun insertMediaRewardListener(mediaRewardListener: ((rewardVerify: Boolean) -> Unit)?) {
        // This listener is kept on the wrapper, not the instance, so it can be set before loading
        // and still applies after a reload; the reward listener attached in
        // insertMediaActionListener invokes it.
        this.mediaRewardListener = mediaRewardListener
    }

    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        mediaInstance?.insertRequestExtraParams(extraParams)
    }

    @Keep
    fun insertShowExtraParams(extraParams: HashMap<String, Any>) {
        mediaInstance?.insertShowExtraParams(extraParams)
    }

    @Keep
    fun loadMixedMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // The length check rejects ids such as "12", while "123" passes. The literal "null" has
        // four characters, so it needs its own comparison.
        if (positionId.isEmpty() || positionId.count() < 3 || positionId == "null") {
            val errcode: Int = VortexErrorCode.ERROR_INVALID_POSITION_ID
            val errmesg: String = "广告位ID不合法: Position=${positionId}, MediaType=Mixed"

            requestFailedListener?.invoke(errcode, errmesg)
            EventReporter.reportException(errcode, errmesg)
            return
        }

        // Status 2 is reported with the initializing error code and returns without scheduling a
        // retry.
        if (MediaVortex.initialStatus == 2) {
            val errcode: Int = VortexErrorCode.ERROR_INITIALIZING
            val errmesg: String = "聚合广告SDK正在初始化中: Position=${positionId}, MediaType=Mixed"

            requestFailedListener?.invoke(errcode, errmesg)
            EventReporter.reportException(errcode, errmesg)
            return
        }

        // Status 0 also calls checkRetryInitialize so that a later load can succeed. Any other
        // status value continues to the request.
        if (MediaVortex.initialStatus == 0) {
            val errcode: Int = VortexErrorCode.ERROR_INITIAL_FAILED
            val errmesg: String = "聚合广告SDK初始化失败: Position=${positionId}, MediaType=Mixed"

            requestFailedListener?.invoke(errcode, errmesg)
            EventReporter.reportException(errcode, errmesg)
            MediaVortex.checkRetryInitialize()
            return
        }

        // This runs before mediaInstance is reassigned, so it clears the storage of the previous
        // instance, if one exists.
        partnerParamsStorage?.clear()
        mediaInstance = VortexMediaPreloadManager.loadCachedMobMedia(positionId, "Mixed") as VortexMixedInstance?
        if (mediaInstance != null) {
            Logger2.verbose(classTarget, "广告位请求命中缓存, 执行广告请求成功监听: PositionId=${positionId}")

            // 缓存媒体实例之后, 需要主动添加广告位监听回调
            this.insertMediaActionListener()
            // On a cache hit, the success listener fires before loadMixedMedia returns.
            requestSuccessListener?.invoke()
            return
        }

        // Both request listeners are attached before loadMixedMedia is called on the instance, so
        // no request result can arrive without a handler.
        mediaInstance = VortexMixedInstance(positionId = positionId)
        mediaInstance?.insertRequestFailedListener { errorCode: Int, errorMessage: String ->
            Logger2.verbose(classTarget, "执行混合类型广告请求失败监听: PositionId=${positionId}, Code=${errorCode}, Message=${errorMessage}")
            requestFailedListener?.invoke(errorCode, errorMessage)
        }
        mediaInstance?.insertRequestSuccessListener {
            Logger2.verbose(classTarget, "执行混合类型广告请求成功监听: PositionId=${positionId}")
            // Action listeners are attached only after a successful request, so a failed instance
            // never forwards show, click, close, reward or status events.
            this.insertMediaActionListener()
            requestSuccessListener?.invoke()
        }
        mediaInstance?.loadMixedMedia(activity, slotRequestParams)
    }

    @Keep
    fun show(activity: Activity) {
        // If no load has happened, or destroy was called, nothing is shown and no error is raised.
        mediaInstance?.show(activity)
    }

//endregion

    private var mediaRewardListener: ((rewardVerify: Boolean) -> Unit)? = null

    private fun insertMediaActionListener() {
        mediaInstance?.insertMediaShowListener {
            Logger2.verbose(classTarget, "执行混合类型广告展示监听: PositionId=${positionId}")
            mediaShowListener?.invoke()
        }
        mediaInstance?.insertMediaClickListener {
            Logger2.verbose(classTarget, "执行混合类型广告点击监听: PositionId=${positionId}")
            // clickedStatus is set before the listener runs, so code inside mediaClickListener
            // already sees it as true.
            this.clickedStatus = true
            mediaClickListener?.invoke()
        }
        mediaInstance?.insertMediaCloseListener {
            Logger2.verbose(classTarget, "执行混合类型广告关闭监听: PositionId=${positionId}")
            mediaCloseListener?.invoke()
        }
        mediaInstance?.insertMediaRewardListener {
            rewardVerify: Boolean ->
            Logger2.verbose(classTarget, "执行混合类型广告奖励发放监听: PositionId=${positionId}, AwardVerify=${rewardVerify}")
            mediaRewardListener?.invoke(rewardVerify)
        }
        mediaInstance?.insertMediaStatusListener {
            mediaParams: HashMap<String, Any> ->
            Logger2.verbose(classTarget, "执行混合类型广告状态变化监听: PositionId=${positionId}, Params=${mediaParams}")
            // The params are copied into a new HashMap, so changes made by the consumer do not
            // reach the map held by the instance.
            mediaStatusListener?.invoke(HashMap(mediaParams))
        }
    }
}
