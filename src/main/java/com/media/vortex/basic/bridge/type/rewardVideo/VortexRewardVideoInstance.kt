/*
 * Gives callers a fixed, kept set of method names for a reward-video slot, and forwards them to
 * VortexRewardVideoProxy. Most getters read proxy properties directly. Improve config and improve
 * reward are written straight into proxy properties, and are read back through the proxy's resolve
 * methods. Callbacks are stored by plain assignment, and destroy hands teardown to destroyMedia.
 */
package com.media.vortex.basic.bridge.type.rewardVideo

import android.app.Activity
import androidx.annotation.Keep
import com.media.vortex.basic.bean.params.SlotRequestParams
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import java.util.UUID

/**
 * [VortexRewardVideoProxy] 的具体实现
 */
class VortexRewardVideoInstance(positionId: String) : VortexRewardVideoProxy(positionId) {

    // 每个实例生成一次的唯一 ID
    @JvmField
    val instanceUuid: String = UUID.randomUUID().toString()

    /**
     * Returns the UUID fixed at construction, so each instance keeps one ID that differs from
     * every other instance's, even for the same positionId.
     */
    @Keep
    override fun getInstanceId(): String {
        return instanceUuid
    }

    @Keep
    fun getRequestParams(): HashMap<String, String>? = trackingParams

    @Keep
    fun getPartnerParamsStorage(): HashMap<String, Any>? = partnerParams

    /**
     * Reads the proxy's isMediaValid property on every call; nothing is cached here.
     */
    @Keep
    override fun getMediaValidity(): Boolean = isMediaValid

    @Keep
    fun loadRewardVideoMedia(activity: Activity, slotRequestParams: SlotRequestParams) = requestRewardVideo(activity, slotRequestParams)

    @Keep
    fun show(activity: Activity) = showMedia(activity)

    @Keep
    fun getRequestExtraObject(): Any? = requestExtra

    /**
     * The media ID is computed by resolveMediaId on each call rather than read from a stored
     * field.
     */
    @Keep
    fun getMediaId(): String = resolveMediaId()

    @Keep
    fun getPlatform(): String = platformName

    @Keep
    override fun getECPM(): Int = ecpm

    /**
     * The reward check reads the proxy's isRewardVerified property.
     */
    @Keep
    fun getRewardVerify(): Boolean = isRewardVerified

    @Keep
    fun getMediaExtraParams(): Map<String, Any>? = mediaExtras

    /**
     * 媒体改善配置
     */
    @Keep
    fun getImproveParams(): VortexImproveParams? {
        return resolveImproveParams()
    }

    @Keep
    fun getImproveConfig(): VortexImproveConfig? {
        return resolveImproveConfig()
    }

    /**
     * Direct property assignment: a later call overwrites the stored config, and null clears it.
     */
    @Keep
    fun insertMediaImproveConfig(mediaImproveConfig: VortexImproveConfig?) {
        improveConfig = mediaImproveConfig
    }

    @Keep
    fun insertMediaImproveReward(mediaImproveReward: VortexImproveReward?) {
        improveReward = mediaImproveReward
    }

    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        sendExtraParams(extraParams)
    }

    @Keep
    fun insertShowExtraParams(extraParams: HashMap<String, Any>) {
        updateExtraParams(extraParams)
    }

    /**
     * Callbacks are stored by assignment, so the last one set wins and null unregisters.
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

    @Keep
    fun insertMediaAutoCloseable(closeable: Boolean, requireClick: Boolean) {
        setMediaAutoCloseable(closeable, requireClick)
    }

    /**
     * Unlike the mixed instance, teardown is delegated to destroyMedia rather than only resetting
     * listeners.
     */
    @Keep
    fun destroy() = destroyMedia()
}
