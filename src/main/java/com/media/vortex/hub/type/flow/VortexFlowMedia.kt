/*
 * Wraps one list-flow media slot, identified by positionId, around a VortexFlowInstance that does
 * the real loading and rendering. loadFlowMedia checks the position ID and the SDK init state
 * first. If both pass, it takes a preloaded instance from VortexMediaPreloadManager or builds and
 * loads a new one. Once a request succeeds, insertMediaActionListener relays show, click, close
 * and status events to the listeners inherited from VortexMediaBase. Every other method and getter
 * forwards to mediaInstance, so each one is a no-op or returns a default until a load has set it,
 * and again after destroy.
 */
package com.media.vortex.hub.type.flow

import com.media.vortex.hub.error.VortexErrorCode
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep

import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.ext.toJson

import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.bridge.preload.VortexMediaPreloadManager
import com.media.vortex.basic.bridge.type.flow.VortexFlowInstance
import com.media.vortex.hub.MediaVortex
import com.media.vortex.hub.type.VortexMediaBase

/**
 * positionId is the only input that names the slot; it goes into the cache lookup, the new
 * instance, and every log and error message.
 */
class VortexFlowMedia(override val positionId: String) : VortexMediaBase() {

    /**
     * Null until loadFlowMedia passes its checks, and null again after destroy; every forwarding
     * method and getter below depends on it.
     */
    private var mediaInstance : VortexFlowInstance? = null
    /**
     * The simple class name, used as the log tag in every Logger2 call.
     */
    private val classTarget = VortexFlowMedia::class.java.simpleName

    /**
     * Reports every rejection both to requestFailedListener and to EventReporter, then stops
     * without creating an instance. A caller must call this again to retry, even after the init
     * retry below.
     */
    @Keep
    fun loadFlowMedia(
        activity: Activity,
        slotRequestParams: SlotRequestParams
    ) {
        // An empty ID, a short one such as "ab" (length 2), and the literal text "null" all fail
        // here; "abc" passes on to the init-state check.
        if (positionId.isEmpty() || positionId.length<3 || positionId == "null") {
            requestFailedListener?.invoke(VortexErrorCode.ERROR_INVALID_POSITION_ID, "广告位ID不合法: Position=${positionId}, MediaType=ListFlow")
            EventReporter.reportException(VortexErrorCode.ERROR_INVALID_POSITION_ID, "广告位ID不合法: Position=${positionId}, MediaType=ListFlow")
            return
        }
        // 2: initializing, 0: initialization failed
        when (MediaVortex.initialStatus) {
            2 -> {
                requestFailedListener?.invoke(VortexErrorCode.ERROR_INITIALIZING, "聚合广告SDK正在初始化中: Position=${positionId}, MediaType=ListFlow")
                EventReporter.reportException(VortexErrorCode.ERROR_INITIALIZING, "聚合广告SDK正在初始化中: Position=${positionId}, MediaType=ListFlow")
            }
            // This call still loads nothing. checkRetryInitialize only restarts SDK setup, so the
            // caller has to request again later.
            0 -> {
                requestFailedListener?.invoke(VortexErrorCode.ERROR_INITIAL_FAILED, "聚合广告SDK初始化失败: Position=${positionId}, MediaType=ListFlow")
                EventReporter.reportException(VortexErrorCode.ERROR_INITIAL_FAILED, "聚合广告SDK初始化失败: Position=${positionId}, MediaType=ListFlow")
                // Will Retry Initialize
                MediaVortex.checkRetryInitialize()
            }
            else -> {
                // The cast is to a nullable type, so a cache miss gives null. A cached entry of
                // another instance type would throw ClassCastException here instead.
                mediaInstance = VortexMediaPreloadManager.loadCachedMobMedia(positionId, "ListFlow") as VortexFlowInstance?
                if (null != mediaInstance){
                    Logger2.verbose(classTarget, "广告位请求命中缓存, 执行广告请求成功监听: PositionId=$positionId")
                    insertMediaActionListener()
                    requestSuccessListener?.invoke()
                }else {
                    // Both request listeners are registered before loadFlowMedia is called, so a
                    // result delivered during that call is not missed. mediaInstance stays set
                    // even if the request later fails.
                    mediaInstance = VortexFlowInstance(positionId)
                    mediaInstance?.insertRequestFailedListener { code, message ->
                        Logger2.verbose(classTarget, "执行信息流广告请求失败监听: PositionId=$positionId, Code=$code, Message=$message")
                        requestFailedListener?.invoke(code, message)
                    }
                    // The action listeners are attached only on success, the same way as on the
                    // cached path.
                    mediaInstance?.insertRequestSuccessListener {
                        Logger2.verbose(classTarget, "执行信息流广告请求成功监听: PositionId=$positionId")
                        insertMediaActionListener()
                        requestSuccessListener?.invoke()
                    }
                    mediaInstance?.loadFlowMedia(activity = activity, slotRequestParams = slotRequestParams)
                }
            }
        }
    }

    /**
     * Called once per successful load, on either path. Each callback logs, then invokes the
     * matching nullable listener from VortexMediaBase, so an unset listener just skips the event.
     */
    private fun insertMediaActionListener(){
        mediaInstance?.insertMediaShowListener {
            Logger2.verbose(classTarget, "执行信息流广告展示监听: PositionId=$positionId")
            mediaShowListener?.invoke()
        }
        mediaInstance?.insertMediaClickListener {
            Logger2.verbose(classTarget, "执行信息流广告点击监听: PositionId=$positionId")
            // clickedStatus is set before the click listener runs, so that listener can already
            // read it as true.
            clickedStatus = true
            mediaClickListener?.invoke()
        }
        mediaInstance?.insertMediaCloseListener {
            Logger2.verbose(classTarget, "执行信息流广告关闭监听: PositionId=$positionId")
            mediaCloseListener?.invoke()
        }
        mediaInstance?.insertMediaStatusListener {
            Logger2.verbose(classTarget, "执行信息流广告状态变更监听: PositionId=$positionId, Params=${it.toJson()}")
            // HashMap(it) hands the listener a copy, so changes it makes do not reach the
            // instance's own map.
            mediaStatusListener?.invoke(HashMap(it))
        }
    }

    @Keep
    fun show(activity: Activity) {
        mediaInstance?.show(activity)
    }

    @Keep
    fun resume() {
        mediaInstance?.resume()
    }

    /**
     * Clearing the field after destroying the instance makes later show, register and insert calls
     * no-ops, and the getters fall back to their defaults.
     */
    @Keep
    fun destroy() {
        mediaInstance?.destroy()
        mediaInstance = null
    }

    @Keep
    fun registerMaterialInteraction(viewContainer: ViewGroup, mediaView: FrameLayout?, clickView: View, creativeViews: List<View>) {
        mediaInstance?.registerMaterialInteraction(viewContainer, mediaView, clickView, creativeViews)
    }

    @Keep
    fun registerTemplateInteraction(viewGroup: ViewGroup) {
        mediaInstance?.registerTemplateInteraction(viewGroup)
    }

    /**
     * This and the insert methods below only reach an existing instance. Calling them before
     * loadFlowMedia has set mediaInstance does nothing.
     */
    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        mediaInstance?.insertRequestExtraParams(extraParams)
    }

    @Keep
    fun insertMediaDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        mediaInstance?.insertMediaDownloadListener(mediaDownloadListener)
    }

    @Keep
    fun insertMediaVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener){
        mediaInstance?.insertMediaVideoPlayListener(mediaVideoPlayListener)
    }

    @Keep
    fun insertMediaImproveConfig(mediaImproveConfig: VortexImproveConfig?){
        mediaInstance?.insertMediaImproveConfig(mediaImproveConfig)
    }

    @Keep
    fun insertMediaImproveReward(mediaImproveReward: VortexImproveReward?) {
        mediaInstance?.insertMediaImproveReward(mediaImproveReward)
    }

    /**
     * Enum getters return an UNKNOWN constant when there is no instance, so callers never get null
     * from them.
     */
    @get:Keep
    val mediaActionType: VortexMediaActionType
        get() = mediaInstance?.getMediaActionType() ?: VortexMediaActionType.ACTION_UNKNOWN

    @get:Keep
    val publisher: String?
        get() = mediaInstance?.getPublisher()

    @get:Keep
    val versionName: String?
        get() = mediaInstance?.getVersionName()

    @get:Keep
    val permissionLink: String?
        get() = mediaInstance?.getPermissionLink()

    @get:Keep
    val privacyLink: String?
        get() = mediaInstance?.getPrivacyLink()

    @get:Keep
    val functionDescLink: String?
        get() = mediaInstance?.getFunctionDescLink()

    @get:Keep
    val originalObject: Any?
        get() = mediaInstance?.getOriginalObject()

    @get:Keep
    val mediaReadType: VortexMediaReadType
        get() = mediaInstance?.getMediaReadType() ?: VortexMediaReadType.TYPE_UNKNOWN

    @get:Keep
    val mediaDisplayType: VortexMediaDisplayType
        get() = mediaInstance?.getMediaDisplayType() ?: VortexMediaDisplayType.TYPE_UNKNOWN

    /**
     * String getters declared non-null return "" when there is no instance or the instance returns
     * null.
     */
    @get:Keep
    val title: String
        get() = mediaInstance?.getTitle() ?: ""

    @get:Keep
    val description: String
        get() = mediaInstance?.getDescription() ?: ""

    @get:Keep
    val platform: String
        get() = mediaInstance?.getPlatform() ?: ""

    @get:Keep
    val mediaId: String
        get() = mediaInstance?.getMediaId() ?: ""

    @get:Keep
    val instanceId: String
        get() = mediaInstance?.getInstanceId() ?: ""

    /**
     * Gives 0 both when no media is loaded and when the instance itself returns null.
     */
    @get:Keep
    val ECPM: Int
        get() = mediaInstance?.getECPM() ?: 0

    /**
     * Unlike the other text getters, this one falls back to a fixed non-empty label instead of "".
     */
    @get:Keep
    val actionText: String
        get() = mediaInstance?.getActionText() ?: "立即查看"

    @get:Keep
    val appName: String?
        get() = mediaInstance?.getAppName()

    @get:Keep
    val packageName: String?
        get() = mediaInstance?.getPackageName()

    @get:Keep
    val icon: String
        get() = mediaInstance?.getIcon() ?: ""

    @get:Keep
    val image: String
        get() = mediaInstance?.getImage() ?: ""

    @get:Keep
    val images: ArrayList<String>?
        get() = mediaInstance?.getImages()

    @get:Keep
    val mediaImproveConfig: VortexImproveConfig?
        get() = mediaInstance?.getImproveConfig()

    @get:Keep
    val mediaImproveParams: VortexImproveParams?
        get() = mediaInstance?.getImproveParams()

    /**
     * False both when no media is loaded and when the instance returns null.
     */
    @get:Keep
    val clickRewardStatus: Boolean
        get() = mediaInstance?.getClickRewardStatus() ?: false

    @get:Keep
    val clickRewardAmount: String
        get() = mediaInstance?.getClickRewardAmount() ?: ""

    @get:Keep
    val mediaValidity: Boolean
        get() = mediaInstance?.getMediaValidity() ?: false

    @get:Keep
    val mediaExtraParams: Map<String, Any>?
        get() = mediaInstance?.getMediaExtraParams()

    @get:Keep
    val mediaParams: Map<String, String>?
        get() = mediaInstance?.getRequestParams()

    /**
     * Width and height stay nullable, so null means unknown rather than zero.
     */
    @get:Keep
    val mediaWidth: Int?
        get() = mediaInstance?.getMediaWidth()

    @get:Keep
    val mediaHeight: Int?
        get() = mediaInstance?.getMediaHeight()

    /**
     * Returns whatever the instance's getMedia gives, or null when no media is loaded.
     */
    fun loadMediaInstance() = mediaInstance?.getMedia()

}
