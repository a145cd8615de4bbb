/*
 * Wraps one interstitial ad slot. A load call checks the position id and the SDK's initial status,
 * then either reuses a cached VortexInterstitialInstance from VortexMediaPreloadManager or creates
 * and loads a new one. Request results from the instance go to the listeners inherited from
 * VortexMediaBase. Show, click and close forwarding is attached only once a request has succeeded.
 * The getters and setters below delegate to the current instance and fall back to empty defaults
 * while it is null, before a load has produced one or after destroy.
 */
package com.media.vortex.hub.type.interstitial

import com.media.vortex.hub.error.VortexErrorCode
import android.app.Activity
import androidx.annotation.Keep
import cn.almenex.vortex.basic.report.EventReporter
import cn.almenex.vortex.basic.logging.Logger2
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.preload.VortexMediaPreloadManager
import com.media.vortex.basic.bridge.type.interstitial.VortexInterstitialInstance
import com.media.vortex.hub.MediaVortex
import com.media.vortex.hub.type.VortexMediaBase

class VortexInterstitialMedia(override val positionId: String) : VortexMediaBase() {



    private val classTarget = "VortexInterstitialMedia"
    /**
     * Holds the instance for the latest load; each load replaces it, and destroy clears it.
     */
    private var mediaInstance: VortexInterstitialInstance? = null


    @Keep
    fun loadInterstitialMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        // Rejects ids shorter than three characters or equal to the text "null". For example, "ab"
        // fails here and the call returns before mediaInstance is touched.
        if (positionId.isEmpty() || positionId.length < 3 || positionId == "null") {
            requestFailedListener?.invoke(
                VortexErrorCode.ERROR_INVALID_POSITION_ID,
                "广告位ID不合法: Position=${positionId}, MediaType=Interstitial"
            )
            EventReporter.reportException(
                VortexErrorCode.ERROR_INVALID_POSITION_ID,
                "广告位ID不合法: Position=${positionId}, MediaType=Interstitial"
            )
            return
        }

        // Initial status 2: SDK still initializing
        if (MediaVortex.initialStatus == 2) {
            requestFailedListener?.invoke(
                VortexErrorCode.ERROR_INITIALIZING,
                "聚合广告SDK正在初始化中: Position=${positionId}, MediaType=Interstitial"
            )
            EventReporter.reportException(
                VortexErrorCode.ERROR_INITIALIZING,
                "聚合广告SDK正在初始化中: Position=${positionId}, MediaType=Interstitial"
            )
            return
        }

        // Initial status 0: SDK initialization failed, trigger a retry
        if (MediaVortex.initialStatus == 0) {
            requestFailedListener?.invoke(
                VortexErrorCode.ERROR_INITIAL_FAILED,
                "聚合广告SDK初始化失败: Position=${positionId}, MediaType=Interstitial"
            )
            EventReporter.reportException(
                VortexErrorCode.ERROR_INITIAL_FAILED,
                "聚合广告SDK初始化失败: Position=${positionId}, MediaType=Interstitial"
            )
            MediaVortex.checkRetryInitialize()
            return
        }

        // On a cache hit, no new request is made. The action listeners are attached and success is
        // reported synchronously within this call.
        mediaInstance = VortexMediaPreloadManager.loadCachedMobMedia(positionId, "Interstitial") as VortexInterstitialInstance?
        if (mediaInstance != null) {
            Logger2.verbose(
                classTarget,
                "广告位请求命中缓存, 执行广告请求成功监听: PositionId=${positionId}"
            )
            insertMediaActionListener()
            requestSuccessListener?.invoke()
            return
        }

        // The request listeners are registered before loadInterstitialMedia is called, so a result
        // delivered by the instance is forwarded.
        mediaInstance = VortexInterstitialInstance(positionId)
        mediaInstance?.insertRequestFailedListener { code, msg ->
            Logger2.verbose(
                classTarget,
                "执行插屏广告请求失败监听: PositionId=${positionId}, Code=${code}, Message=${msg}"
            )
            requestFailedListener?.invoke(code, msg)
        }
        mediaInstance?.insertRequestSuccessListener {
            Logger2.verbose(
                classTarget,
                "执行插屏广告请求成功监听: PositionId=${positionId}"
            )
            // The action listeners are attached only here and on a cache hit, so after a failed
            // request, show, click and close are never forwarded.
            insertMediaActionListener()
            requestSuccessListener?.invoke()
        }
        mediaInstance?.loadInterstitialMedia(activity, slotRequestParams)
    }

    private fun insertMediaActionListener() {
        mediaInstance?.insertMediaShowListener {
            Logger2.verbose(
                classTarget,
                "执行插屏广告展示监听: PositionId=${positionId}"
            )
            mediaShowListener?.invoke()
        }
        mediaInstance?.insertMediaClickListener {
            Logger2.verbose(
                classTarget,
                "执行插屏广告点击监听: PositionId=${positionId}"
            )
            // Marks the inherited clickedStatus before notifying, so a listener that reads it sees
            // true.
            clickedStatus = true
            mediaClickListener?.invoke()
        }
        mediaInstance?.insertMediaCloseListener {
            Logger2.verbose(
                classTarget,
                "执行插屏广告关闭监听: PositionId=${positionId}"
            )
            mediaCloseListener?.invoke()
        }
    }


    @Keep
    fun destroy() {
        // After clearing, the getters return 0, an empty string, null or false, and show does
        // nothing until the next load.
        mediaInstance?.destroy()
        mediaInstance = null
    }

    @Keep
    fun getECPM(): Int {
        return mediaInstance?.getECPM() ?: 0
    }

    @Keep
    fun getInstanceId(): String {
        return mediaInstance?.getInstanceId() ?: ""
    }

    @Keep
    fun getMediaExtraParams(): Map<String, Any>? {
        return mediaInstance?.getMediaExtraParams()
    }

    @Keep
    fun getMediaId(): String {
        return mediaInstance?.getMediaId() ?: ""
    }

    @Keep
    fun getMediaParams(): MutableMap<String, String>? {
        return mediaInstance?.getRequestParams()
    }

    @Keep
    fun getMediaValidity(): Boolean {
        return mediaInstance?.getMediaValidity() ?: false
    }

    @Keep
    fun getPlatform(): String {
        return mediaInstance?.getPlatform() ?: ""
    }

    /**
     * Only reaches an existing instance; called before a load has set mediaInstance, the params
     * are dropped.
     */
    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        mediaInstance?.insertRequestExtraParams(extraParams)
    }

    @Keep
    fun insertShowExtraParams(extraParams: HashMap<String, Any>) {
        mediaInstance?.insertShowExtraParams(extraParams)
    }

    @Keep
    fun show(activity: Activity) {
        mediaInstance?.show(activity)
    }
}
