/*
 * Wraps one splash ad slot: it checks the position id, waits for the aggregate SDK to initialize,
 * and then either reuses a preloaded instance or creates and loads a new VortexSplashInstance.
 * Request success and failure from the instance are passed to the listeners inherited from
 * VortexMediaBase. Show, click and close listeners are attached only after a request succeeds. The
 * remaining public methods delegate to the current instance and return defaults when there is
 * none, so they mean something only between a load and destroy.
 */
package com.media.vortex.hub.type.splash

import com.media.vortex.hub.error.VortexErrorCode
import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.Keep
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.logging.Logger2
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.preload.VortexMediaPreloadManager
import com.media.vortex.basic.bridge.type.splash.VortexSplashInstance
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.hub.MediaVortex
import com.media.vortex.hub.type.VortexMediaBase

class VortexSplashMedia(override val positionId: String) : VortexMediaBase() {

    private val classTarget = "VortexSplashMedia"

    /**
     * Counts delayed retries while the SDK is not ready. It is never reset, so one object gets at
     * most three delayed retries in its lifetime.
     */
    private var delayCount = 0

    private var mediaInstance: VortexSplashInstance? = null

    @Keep
    fun loadSplashMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // The length check also covers the empty case, and the literal text "null" is rejected as
        // well.
        if (positionId.isEmpty() || positionId.length < 3 || positionId == "null") {
            val message = "广告位ID不合法: Position=$positionId, MediaType=Splash"
            requestFailedListener?.invoke(VortexErrorCode.ERROR_INVALID_POSITION_ID, message)
            EventReporter.reportException(VortexErrorCode.ERROR_INVALID_POSITION_ID, message)
            return
        }

        // Initial status: 0 failed, -1 not started, 2 initializing
        val instance: MediaVortex = MediaVortex
        if (instance.initialStatus == 0) {
            val message = "聚合广告SDK初始化失败: Position=$positionId, MediaType=Splash"
            requestFailedListener?.invoke(VortexErrorCode.ERROR_INITIAL_FAILED, message)
            EventReporter.reportException(VortexErrorCode.ERROR_INITIAL_FAILED, message)
            instance.checkRetryInitialize()
            return
        }

        // Example: with the status stuck at -1, calls run with delayCount 0, 1 and 2, each a
        // second apart. The fourth call has delayCount 3 and falls through. If the status is then
        // 2, the next check fails the request; if it is -1, loading proceeds anyway.
        if (delayCount < 3 && (instance.initialStatus == -1
                        || instance.initialStatus == 2)) {
            Logger2.info(classTarget, "$classTarget: 聚合广告SDK还未初始化或正在初始化，延迟等待其初始化成功: DelayCount=$delayCount")
            delayCount++
            runMainThreadDelay(1000L) {
                loadSplashMedia(activity, slotRequestParams)
            }
            return
        }

        if (instance.initialStatus == 2) {
            val message = "聚合广告SDK正在初始化中: Position=$positionId, MediaType=Splash"
            requestFailedListener?.invoke(VortexErrorCode.ERROR_INITIALIZING, message)
            EventReporter.reportException(VortexErrorCode.ERROR_INITIALIZING, message)
            return
        }

        // On a cache hit, no request listeners are attached and success is reported at once,
        // within this call.
        mediaInstance = VortexMediaPreloadManager.loadCachedMobMedia(positionId, "Splash") as VortexSplashInstance?
        if (mediaInstance != null) {
            Logger2.verbose(classTarget, "$classTarget: 广告位请求命中缓存, 执行广告请求成功监听: PositionId=$positionId")

            insertMediaActionListener()
            requestSuccessListener?.invoke()
            return
        }

        mediaInstance = VortexSplashInstance(positionId)
        // A failure is only forwarded; no action listeners are attached in that case.
        mediaInstance?.insertRequestFailedListener { errorCode, message ->
            Logger2.verbose(classTarget, "$classTarget: 执行开屏广告请求失败监听: PositionId=$positionId, Code=$errorCode, Message=$message")
            requestFailedListener?.invoke(errorCode, message)
        }
        mediaInstance?.insertRequestSuccessListener {
            Logger2.verbose(classTarget, "$classTarget: 执行开屏广告请求成功监听: PositionId=$positionId")

            // Action listeners are attached before success is reported, so a show started from the
            // success callback is already observed.
            insertMediaActionListener()
            requestSuccessListener?.invoke()
        }
        mediaInstance?.loadSplashMedia(activity, slotRequestParams)
    }

    private fun insertMediaActionListener() {
        mediaInstance?.insertMediaShowListener {
            Logger2.verbose(classTarget, "$classTarget: 执行开屏广告展示监听: PositionId=$positionId")
            mediaShowListener?.invoke()
        }
        mediaInstance?.insertMediaClickListener {
            Logger2.verbose(classTarget, "$classTarget: 执行开屏广告点击监听: PositionId=$positionId")
            // The click flag is set before the outer listener runs, so the listener sees it as
            // true.
            clickedStatus = true
            mediaClickListener?.invoke()
        }
        mediaInstance?.insertMediaCloseListener {
            Logger2.verbose(classTarget, "$classTarget: 执行开屏广告关闭监听: PositionId=$positionId")
            mediaCloseListener?.invoke()
        }
    }

    @Keep
    fun show(viewGroup: ViewGroup) {
        mediaInstance?.show(viewGroup)
    }

    @Keep
    fun destroy() {
        mediaInstance?.destroy()
        // After this, show is a no-op and every getter returns its default until the next load.
        mediaInstance = null
    }

    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        // This has an effect only while an instance exists, that is, after loadSplashMedia has
        // assigned one.
        mediaInstance?.insertRequestExtraParams(extraParams)
    }

    @Keep
    fun getMediaValidity(): Boolean {
        return mediaInstance?.mediaValidity ?: false
    }

    @Keep
    fun getECPM(): Int {
        return mediaInstance?.ecpm ?: 0
    }

    @Keep
    fun getPlatform(): String {
        return mediaInstance?.getPlatform() ?: ""
    }

    @Keep
    fun getMediaId(): String {
        return mediaInstance?.getMediaId() ?: ""
    }

    @Keep
    fun getInstanceId(): String {
        return mediaInstance?.instanceId ?: ""
    }

    @Keep
    fun getMediaParams(): Map<String, String>? {
        return mediaInstance?.getRequestParams()
    }

    @Keep
    fun getMediaExtraParams(): Map<String, Any>? {
        return mediaInstance?.getMediaExtraParams()
    }
}
