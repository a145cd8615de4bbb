/*
 * Gives callers a fixed, kept set of method names for a splash media slot backed by
 * VortexSplashProxy. Media is loaded against an Activity but shown into a ViewGroup container. The
 * callbacks go into differently named proxy properties. It offers fewer methods than the other
 * instance types: no eCPM, reward or show-time extras.
 */
package com.media.vortex.basic.bridge.type.splash

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.Keep
import com.media.vortex.basic.bean.params.SlotRequestParams
import java.util.UUID

/**
 * [VortexSplashProxy] 的实现
 */
class VortexSplashInstance(positionId: String) : VortexSplashProxy(positionId) {

    // 每个实例生成一次的唯一 ID
    @JvmField
    val instanceUuid: String = UUID.randomUUID().toString()

    /**
     * Returns the UUID fixed at construction, unique per instance and stable for its lifetime.
     */
    @Keep
    override fun getInstanceId(): String {
        return instanceUuid
    }

    /**
     * Request parameters are supplied by the proxy's getReportParams.
     */
    @Keep
    fun getRequestParams(): HashMap<String, String>? {
        return getReportParams()
    }

    @Keep
    override fun getMediaValidity(): Boolean {
        return isMediaReady()
    }

    @Keep
    fun loadSplashMedia(activity: Activity, slotRequestParams: SlotRequestParams) {
        requestSplashMedia(activity, slotRequestParams)
    }

    /**
     * The splash is rendered into the given container view, not an Activity.
     */
    @Keep
    fun show(viewGroup: ViewGroup) {
        showMedia(viewGroup)
    }

    /**
     * The media ID here comes from getMediaIdValue, and the platform comes from getPlatformId.
     */
    @Keep
    fun getMediaId(): String {
        return getMediaIdValue()
    }

    @Keep
    fun getPlatform(): String {
        return getPlatformId()
    }

    @Keep
    fun getMediaExtraParams(): Map<String, Any>? {
        return getExtras()
    }

    /**
     * Extras are passed to setExtraParams as given; there is no separate show-time path here.
     */
    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        setExtraParams(extraParams)
    }

    @Keep
    fun insertRequestFailedListener(requestFailedListener: ((Int, String) -> Unit)?) {
        errorListener = requestFailedListener
    }

    /**
     * The success callback is stored in mediaLoadListener.
     */
    @Keep
    fun insertRequestSuccessListener(requestSuccessListener: (() -> Unit)?) {
        mediaLoadListener = requestSuccessListener
    }

    /**
     * this. is required because the parameter shadows the property; without it the line would
     * assign to the read-only parameter and not compile.
     */
    @Keep
    fun insertMediaShowListener(mediaShowListener: (() -> Unit)?) {
        this.mediaShowListener = mediaShowListener
    }

    @Keep
    fun insertMediaCloseListener(mediaCloseListener: (() -> Unit)?) {
        this.mediaCloseListener = mediaCloseListener
    }

    @Keep
    fun insertMediaClickListener(mediaClickListener: (() -> Unit)?) {
        this.mediaClickListener = mediaClickListener
    }

    /**
     * Teardown is delegated entirely to the proxy's reset.
     */
    @Keep
    fun destroy() {
        reset()
    }
}
