/*
 * Wraps one draw-feed media slot around a VortexDrawFeedInstance, and routes the instance's
 * callbacks to the listeners inherited from VortexMediaBase. loadDrawFeedMedia first checks the
 * position id and the hub's init status, then reuses a preloaded instance from
 * VortexMediaPreloadManager or creates one and starts its request. The result is reported through
 * requestSuccessListener or requestFailedListener. Every property getter and forwarding method
 * reads the shared mediaInstance, so a caller should load, wait for success, then read fields and
 * register views. Before a load or after destroy, getters return defaults and forwarding calls do
 * nothing.
 */
package com.media.vortex.hub.type.drawFeed

import com.media.vortex.hub.error.VortexErrorCode
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.logging.Logger2
import cn.almenex.vortex.basic.ext.toJson
import cn.almenex.vortex.hub.strings.StringBuilderHelper
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.bean.VortexMediaActionType
import com.media.vortex.basic.bridge.bean.VortexMediaDisplayType
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.bridge.preload.VortexMediaPreloadManager
import com.media.vortex.basic.bridge.type.drawFeed.VortexDrawFeedInstance
import com.media.vortex.hub.MediaVortex
import com.media.vortex.hub.type.VortexMediaBase

class VortexDrawFeedMedia(@Keep override val positionId: String) : VortexMediaBase() {
    private val classTarget: String = "VortexDrawFeedMedia"
    /**
     * Null until loadDrawFeedMedia passes its checks, and null again after destroy; each member
     * below tests it with a safe call instead of failing.
     */
    private var mediaInstance: VortexDrawFeedInstance? = null

    @get:Keep
    val actionText: String
        get() {
            // With no instance this returns a fixed fallback label rather than null, so the button
            // text is never empty.
            return mediaInstance?.getActionText() ?: "立即查看"
        }

    @get:Keep
    val appName: String?
        get() {
            return mediaInstance?.getAppName()
        }

    @get:Keep
    val description: String
        get() {
            return mediaInstance?.getDescription() ?: ""
        }

    @get:Keep
    val eCPM: Int
        get() {
            // Reads 0 when nothing is loaded, so a price comparison treats an unloaded slot as the
            // lowest value.
            return mediaInstance?.getECPM() ?: 0
        }

    @get:Keep
    val functionDescLink: String?
        get() {
            return mediaInstance?.getFunctionDescLink()
        }

    @get:Keep
    val icon: String
        get() {
            return mediaInstance?.getIcon() ?: ""
        }

    @get:Keep
    val image: String
        get() {
            return mediaInstance?.getImage() ?: ""
        }

    @get:Keep
    val images: ArrayList<String>?
        get() {
            return mediaInstance?.getImages()
        }

    @get:Keep
    val instanceId: String
        get() {
            // An empty string here means either no instance or an instance without an id; the two
            // cases look the same.
            return mediaInstance?.instanceId ?: ""
        }

    @get:Keep
    val mediaActionType: VortexMediaActionType
        get() {
            return mediaInstance?.getMediaActionType() ?: VortexMediaActionType.ACTION_UNKNOWN
        }

    @get:Keep
    val mediaExtraParams: Map<String, Any>?
        get() {
            return mediaInstance?.getMediaExtraParams()
        }

    @get:Keep
    val mediaId: String
        get() {
            return mediaInstance?.getMediaId() ?: ""
        }

    @get:Keep
    val mediaParams: Map<String, String>?
        get() {
            return mediaInstance?.getRequestParams()
        }

    @get:Keep
    val mediaReadType: VortexMediaReadType
        get() {
            return mediaInstance?.getMediaReadType() ?: VortexMediaReadType.TYPE_UNKNOWN
        }

    @get:Keep
    val mediaShowType: VortexMediaDisplayType
        get() {
            return mediaInstance?.getMediaShowType() ?: VortexMediaDisplayType.TYPE_UNKNOWN
        }

    @get:Keep
    val mediaValidity: Boolean
        get() {
            // False when no instance exists, so a caller that checks this before showing skips
            // unloaded or destroyed slots.
            return mediaInstance?.mediaValidity ?: false
        }

    @get:Keep
    val originalObject: Any?
        get() {
            return mediaInstance?.getOriginalObject()
        }

    @get:Keep
    val packageName: String?
        get() {
            return mediaInstance?.getPackageName()
        }

    @get:Keep
    val permissionLink: String?
        get() {
            return mediaInstance?.getPermissionLink()
        }

    @get:Keep
    val platform: String
        get() {
            return mediaInstance?.getPlatform() ?: ""
        }

    @get:Keep
    val privacyLink: String?
        get() {
            return mediaInstance?.getPrivacyLink()
        }

    @get:Keep
    val publisher: String?
        get() {
            return mediaInstance?.getPublisher()
        }

    @get:Keep
    val title: String
        get() {
            return mediaInstance?.getTitle() ?: ""
        }

    @get:Keep
    val versionName: String?
        get() {
            return mediaInstance?.getVersionName()
        }

    @Keep
    fun destroy() {
        // Destroys the inner instance, then drops the reference so every later call becomes a
        // no-op; a new loadDrawFeedMedia call can attach a fresh instance.
        mediaInstance?.destroy()
        mediaInstance = null
    }

    @Keep
    fun insertMediaDownloadListener(mediaDownloadListener: VortexMediaDownloadListener) {
        // Only reaches an existing instance, so a listener added before loadDrawFeedMedia has set
        // mediaInstance is silently dropped.
        mediaInstance?.insertMediaDownloadListener(mediaDownloadListener)
    }

    @Keep
    fun insertMediaVideoPlayListener(mediaVideoPlayListener: VortexMediaVideoPlayListener) {
        mediaInstance?.insertMediaVideoPlayListener(mediaVideoPlayListener)
    }

    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        mediaInstance?.insertRequestExtraParams(extraParams)
    }

    @Keep
    fun loadDrawFeedMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // The length test already rejects the empty case; for example "ab" (length 2) fails, and
        // so does the literal text "null". Each early exit below calls the failure listener before
        // reporting, and leaves mediaInstance as it was.
        if (positionId.isEmpty() || positionId.length < 3 || positionId == "null") {
            val errorCode = VortexErrorCode.ERROR_INVALID_POSITION_ID
            val errorMessage = "广告位ID不合法: Position=$positionId, MediaType=DrawFeedExpress"
            requestFailedListener?.invoke(errorCode, errorMessage)
            EventReporter.reportException(errorCode, errorMessage)
            return
        }

        // Initial status: 2 while the SDK is initializing, 0 when initialization failed
        val hub = MediaVortex
        if (hub.initialStatus == 2) {
            val errorCode = VortexErrorCode.ERROR_INITIALIZING
            val errorMessage = "聚合广告SDK正在初始化中: Position=$positionId, MediaType=DrawFeedExpress"
            requestFailedListener?.invoke(errorCode, errorMessage)
            EventReporter.reportException(errorCode, errorMessage)
            return
        }

        if (hub.initialStatus == 0) {
            val errorCode = VortexErrorCode.ERROR_INITIAL_FAILED
            val errorMessage = "聚合广告SDK初始化失败: Position=$positionId, MediaType=DrawFeedExpress"
            requestFailedListener?.invoke(errorCode, errorMessage)
            EventReporter.reportException(errorCode, errorMessage)
            // Only the failed-init path asks the hub to retry; this request still fails, so the
            // caller must call loadDrawFeedMedia again later.
            hub.checkRetryInitialize()
            return
        }

        // Looks up a preloaded instance under this position and the "DrawFeedExpress" type key; a
        // null result falls through to a fresh request.
        mediaInstance = VortexMediaPreloadManager.loadCachedMobMedia(positionId, "DrawFeedExpress") as VortexDrawFeedInstance?

        val instance = mediaInstance
        // On a cache hit, success fires synchronously inside this call, and the action listeners
        // are attached first so show and click events from the cached instance still reach the
        // base listeners.
        if (instance != null) {
            val sb = StringBuilder()
            sb.append(StringBuilderHelper.newBuilder(classTarget, "classTarget", "广告位请求命中缓存, 执行广告请求成功监听: PositionId="))
            sb.append(positionId)
            Logger2.verbose(classTarget, sb.toString())

            insertMediaActionListener()
            requestSuccessListener?.invoke()
            return
        }

        val newInstance = VortexDrawFeedInstance(positionId)
        // Stored before the request starts, so destroy during loading can still reach the
        // in-flight instance.
        mediaInstance = newInstance

        // A failure only forwards code and message; mediaInstance stays set, so getters keep
        // reading the failed instance until destroy or the next load.
        newInstance.insertRequestFailedListener { code, message ->
            val sb = StringBuilder()
            sb.append(StringBuilderHelper.newBuilder(classTarget, "classTarget", "执行Draw信息流广告请求失败监听: PositionId="))
            sb.append(positionId)
            sb.append(", Code=")
            sb.append(code)
            sb.append(", Message=")
            sb.append(message)
            Logger2.verbose(classTarget, sb.toString())

            requestFailedListener?.invoke(code, message)
        }

        // Action listeners are attached before requestSuccessListener runs, so a caller that
        // renders right away inside the success callback does not miss the first show event.
        newInstance.insertRequestSuccessListener {
            val sb = StringBuilder()
            sb.append(StringBuilderHelper.newBuilder(classTarget, "classTarget", "执行Draw信息流广告请求成功监听: PositionId="))
            sb.append(positionId)
            Logger2.verbose(classTarget, sb.toString())

            insertMediaActionListener()
            requestSuccessListener?.invoke()
        }

        // Called last, after both result listeners are in place, so a callback that fires quickly
        // is not lost.
        newInstance.loadDrawFeedMedia(activity, slotRequestParams)
    }

    @Keep
    fun registerMaterialInteraction(
        viewContainer: ViewGroup,
        mediaView: FrameLayout?,
        clickViews: List<View>,
        creativeViews: List<View>
    ) {
        // Works only after a successful load; the nullable mediaView is passed through unchanged
        // to the instance.
        mediaInstance?.registerMaterialInteraction(viewContainer, mediaView, clickViews, creativeViews)
    }

    @Keep
    fun registerTemplateInteraction(viewGroup: ViewGroup) {
        mediaInstance?.registerTemplateInteraction(viewGroup)
    }

    @Keep
    fun resume() {
        mediaInstance?.resume()
    }

    private fun insertMediaActionListener() {
        // Returns quietly if destroy has already cleared the instance.
        val instance = mediaInstance ?: return

        instance.insertMediaShowListener {
            val sb = StringBuilder()
            sb.append(StringBuilderHelper.newBuilder(classTarget, "classTarget", "执行Draw信息流广告展示监听: PositionId="))
            sb.append(positionId)
            Logger2.verbose(classTarget, sb.toString())

            mediaShowListener?.invoke()
        }

        instance.insertMediaClickListener {
            val sb = StringBuilder()
            sb.append(StringBuilderHelper.newBuilder(classTarget, "classTarget", "执行Draw信息流广告点击监听: PositionId="))
            sb.append(positionId)
            Logger2.verbose(classTarget, sb.toString())

            // Set before the click listener runs, so that listener already sees the clicked state;
            // nothing in this class resets it.
            clickedStatus = true
            mediaClickListener?.invoke()
        }

        instance.insertMediaCloseListener {
            val sb = StringBuilder()
            sb.append(StringBuilderHelper.newBuilder(classTarget, "classTarget", "执行Draw信息流广告关闭监听: PositionId="))
            sb.append(positionId)
            Logger2.verbose(classTarget, sb.toString())

            mediaCloseListener?.invoke()
        }

        instance.insertMediaStatusListener { params ->
            val sb = StringBuilder()
            sb.append(StringBuilderHelper.newBuilder(classTarget, "classTarget", "执行Draw信息流广告状态变更监听: PositionId="))
            sb.append(positionId)
            sb.append(", Params=")
            // The params are serialized only for the log line; the listener below gets the
            // original object.
            sb.append(params.toJson())
            Logger2.verbose(classTarget, sb.toString())

            mediaStatusListener?.invoke(params)
        }
    }
}
