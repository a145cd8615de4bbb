/*
 * Gives callers a fixed, kept set of method names for a mixed-format media slot, and forwards each
 * one to a member inherited from VortexMixedProxy. Loading, showing, state queries and callback
 * storage all live in the proxy; this class adds only the per-instance ID. The insert methods
 * assign proxy callback properties, and the getters call proxy methods afresh each time instead of
 * caching. @Keep stops code shrinking from removing or renaming these methods.
 */
package com.media.vortex.basic.bridge.type.mixed

import android.app.Activity
import androidx.annotation.Keep
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import java.util.UUID

/**
 * [VortexMixedProxy] 的具体实现
 */
class VortexMixedInstance(positionId: String) : VortexMixedProxy(positionId) {

    // 每个实例生成一次的唯一 ID
    @JvmField
    val instanceUuid: String = UUID.randomUUID().toString()

    /**
     * Returns the random UUID made when the instance was built, so two instances for the same
     * positionId still report different IDs, and one instance reports the same ID for its whole
     * life.
     */
    @Keep
    override fun getInstanceId(): String {
        return instanceUuid
    }

    @Keep
    fun getRequestParams(): HashMap<String, String>? {
        return getTrackingParams()
    }

    @Keep
    fun getPartnerParamsStorage(): HashMap<String, Any>? {
        return getPartnerParams()
    }

    /**
     * Validity is whatever the proxy's getAvailable() reports at the moment of the call.
     */
    @Keep
    override fun getMediaValidity(): Boolean {
        return getAvailable()
    }

    @Keep
    fun loadMixedMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        requestMixedMedia(activity, slotRequestParams)
    }

    @Keep
    fun show(activity: Activity) {
        showMedia(activity)
    }

    @Keep
    fun getRequestExtraObject(): Any? {
        return getRawMedia()
    }

    @Keep
    fun getMediaId(): String {
        return getCurrentMediaId()
    }

    @Keep
    fun getMediaType(): String {
        return getMediaTypeName()
    }

    @Keep
    fun getPlatform(): String {
        return getMediaName()
    }

    @Keep
    override fun getECPM(): Int {
        return getEcpm()
    }

    /**
     * The reward check is answered by the proxy's isReady() query.
     */
    @Keep
    fun getRewardVerify(): Boolean {
        return isReady()
    }

    @Keep
    fun getMediaExtraParams(): Map<String, Any>? {
        return getMediaExtras()
    }

    /**
     * Request-time extras go to sendExtraParams, while show-time extras in the next method go to
     * updateExtraParams, so the two maps take separate proxy paths.
     */
    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        sendExtraParams(extraParams)
    }

    @Keep
    fun insertShowExtraParams(extraParams: HashMap<String, Any>) {
        updateExtraParams(extraParams)
    }

    /**
     * Each insert method is a plain property assignment, so a second call replaces the earlier
     * callback and passing null removes it.
     */
    @Keep
    fun insertRequestFailedListener(requestFailedListener: ((Int, String) -> Unit)?) {
        onError = requestFailedListener
    }

    @Keep
    fun insertRequestSuccessListener(requestSuccessListener: (() -> Unit)?) {
        onSuccess = requestSuccessListener
    }

    @Keep
    fun insertMediaShowListener(mediaShowListener: (() -> Unit)?) {
        onShow = mediaShowListener
    }

    @Keep
    fun insertMediaStatusListener(mediaStatusListener: ((HashMap<String, Any>) -> Unit)?) {
        onExtraParams = mediaStatusListener
    }

    @Keep
    fun insertMediaRewardListener(mediaRewardListener: ((Boolean) -> Unit)?) {
        onReward = mediaRewardListener
    }

    @Keep
    fun insertMediaClickListener(mediaClickListener: (() -> Unit)?) {
        onClick = mediaClickListener
    }

    @Keep
    fun insertMediaCloseListener(mediaCloseListener: (() -> Unit)?) {
        onClose = mediaCloseListener
    }

    /**
     * Both flags are handed to setMediaAutoCloseable in the same order: closeable first, then requireClick.
     */
    @Keep
    fun insertMediaAutoCloseable(closeable: Boolean, requireClick: Boolean) {
        setMediaAutoCloseable(closeable, requireClick)
    }

    /**
     * Improve config and improve reward are passed to proxy setters unchanged, null included.
     */
    @Keep
    fun insertMediaImproveConfig(mediaImproveConfig: VortexImproveConfig?) {
        setImproveConfig(mediaImproveConfig)
    }

    @Keep
    fun insertMediaImproveReward(mediaImproveReward: VortexImproveReward?) {
        setImproveReward(mediaImproveReward)
    }

    /**
     * Teardown here only calls resetListeners; nothing else in this class is released.
     */
    @Keep
    fun destroy() {
        resetListeners()
    }
}
