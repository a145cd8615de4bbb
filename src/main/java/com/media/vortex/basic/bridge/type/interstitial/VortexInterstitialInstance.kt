/*
 * Wraps the interstitial proxy for a single position so a caller can request, show and check
 * interstitial media and receive its events. Load and show forward to the proxy's request and show
 * methods, and the getters read proxy values. Each insert call stores the given callback or extra
 * params on the proxy, replacing any callback set before, and passing null clears it.
 */
package com.media.vortex.basic.bridge.type.interstitial

import android.app.Activity
import androidx.annotation.Keep
import com.media.vortex.basic.bean.params.SlotRequestParams
import java.util.UUID

class VortexInterstitialInstance(positionId: String) : VortexInterstitialProxy(positionId) {
    /**
     * Generated once when the object is built, so two instances for the same positionId still get
     * different ids; getInstanceId returns this value.
     */
    @JvmField
    val instanceId = UUID.randomUUID().toString()
    /**
     * 请求插屏媒体
     * @param activity 当前Activity
     * @param slotRequestParams 请求参数
     */
    @Keep
    fun loadInterstitialMedia(activity: Activity, slotRequestParams: SlotRequestParams){
        return requestInterstitialMedia(activity,slotRequestParams)
    }

    /**
     * 显示插屏媒体
     * @param activity 当前Activity
     */
    @Keep
    fun show(activity: Activity){
        showMedia(activity)
    }

    /**
     * 媒体有效性，表示媒体是否已准备好显示
     * @return 媒体有效性
     */
    @Keep
     override fun getMediaValidity():Boolean = isMediaReady()

    @Keep
    override fun getInstanceId():String = instanceId

    /**
     * The media id is read from the proxy's getMediaSource.
     */
    @Keep
    fun getMediaId():String = getMediaSource()

    @Keep
    fun getPlatform():String = getPlatformValue()

    @Keep
    fun getMediaExtraParams():Map<String,Any>? = getMediaExtras()

    /**
     * Request params are taken from the proxy's tracking params.
     */
    @Keep
    fun getRequestParams():HashMap<String,String>? = getTrackingParams()

    /**
     * 媒体状态监听
     * @param mediaStatusListener 媒体状态监听器
     **/
    @Keep
    fun insertMediaStatusListener(mediaStatusListener: ((HashMap<String, Any>) -> Unit)?) {
        // Stored in the proxy's onExtraParams property, not a status-named field.
        onExtraParams = mediaStatusListener
    }

    /**
     * 显示监听
     * @param mediaShowListener 显示监听器
     **/
    @Keep
    fun insertMediaShowListener(mediaShowListener: (() -> Unit)?) {
        onMediaShow = mediaShowListener
    }
    /**
     *请求参数
     */
    @Keep
    fun insertRequestExtraParams(extraParams: HashMap<String, Any>) {
        // Request-time extras go to reportLoadParams, while show-time extras go to
        // reportBidParams.
        reportLoadParams(extraParams)
    }

    /**
     * 显示参数
     */
    @Keep
    fun insertShowExtraParams(extraParams: HashMap<String, Any>) {
        reportBidParams(extraParams)
    }

    /*
        * 请求失败监听
        * @param requestFailedListener 请求失败监听器
        **/
    @Keep
    fun insertRequestFailedListener(requestFailedListener: ((Int, String) -> Unit)?) {
        onError = requestFailedListener
    }
    /**
     * 请求成功监听
     * @param requestSuccessListener 请求成功监听器
     **/
    @Keep
    fun insertRequestSuccessListener(requestSuccessListener: (() -> Unit)?) {
        onRequestSuccess = requestSuccessListener
    }
    /**
     * 媒体关闭监听
     * @param mediaCloseListener 关闭监听器
     **/
    @Keep
    fun insertMediaCloseListener(mediaCloseListener: (() -> Unit)?) {
        onMediaClose = mediaCloseListener
    }
    /*
     * 媒体点击监听
     */
    @Keep
    fun insertMediaClickListener(mediaClickListener: (() -> Unit)?) {
        onMediaClick = mediaClickListener
    }
    /*
     * 插屏媒体奖励监听
     */
    @Keep
    fun insertMediaRewardListener(mediaRewardListener: ((Boolean) -> Unit)?) {
        onStateChanged = mediaRewardListener
    }
    /*
        * 销毁媒体
     **/

    @Keep
    fun destroy(){
        // All cleanup is left to the proxy's reset.
        reset()
    }

}
