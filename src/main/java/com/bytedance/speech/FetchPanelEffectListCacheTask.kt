/*
 * Loads the cached effect list for one panel and delivers it to the callback stored in
 * effectConfig.localCache under taskFlag. The resource for the channel and panel key is read from
 * the cache holder as JSON, parsed into EffectChannelModel and converted to EffectChannelResponse.
 * A missing resource, a parse exception, a null jsonParser or a model that fails checkValued all
 * end in EffectError 10004. Success and error are both delivered on the main thread and then
 * remove the localCache entry, so the callback is called at most once, and cancel removes it so
 * that no result is delivered.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.EffectChannelModel
import com.ss.ugc.effectplatform.model.EffectChannelResponse

class FetchPanelEffectListCacheTask(`effectConfig`: EffectConfig, panel: String, taskFlag: String) : EffectTask2(taskFlag) {
    private val `effectConfig`: EffectConfig
    private val `panel`: String
    private val `taskFlag`: String

    init {
        this.`effectConfig` = `effectConfig`
        this.`panel` = `panel`
        this.`taskFlag` = `taskFlag`
    }

    override fun execute() {
        var byteInputStream: ByteInputStream? = null
        val cacheHolder = effectConfig.cacheHolder.get()
        if (cacheHolder != null) {
            byteInputStream = cacheHolder.getResource(
                EffectCacheKeys.panelKey(
                    effectConfig.channel, panel
                )
            )
        }
        // Null when there is no cache holder or the holder has no resource for the panel key.
        if (byteInputStream == null) {
            notifyError(EffectError(10004))
            return
        }
        var response: EffectChannelModel? = null
        try {
            val panelJsonStr: String? = FileConstants.readString(byteInputStream)
            val jsonParser = effectConfig.jsonParser
            // With no jsonParser, response stays null and the task ends in error 10004 below.
            if (jsonParser != null) {
                response = jsonParser.jsonConverter.fromJson(
                    panelJsonStr!!, EffectChannelModel::class.java
                )
            }
        } catch (e: Exception) {
            // This also catches the NullPointerException from the !! when readString returns null.
            LogFacade.log(TAG, "Json Parse Exception: " + e)
            val brokenCacheHolder = effectConfig.cacheHolder.get()
            if (brokenCacheHolder != null) {
                brokenCacheHolder.getBoolean(
                    EffectCacheKeys.panelKey(
                        effectConfig.channel, panel
                    )
                )
            }
        } finally {
            // Runs on every path once a stream was obtained, including after a parse failure.
            FileConstants.release(byteInputStream)
        }
        if (response != null && response.checkValued()) {
            val channelConverter: EffectChannelConverter = EffectChannelConverter(
                panel, effectConfig.namespace, true
            )
            val effectChannelResponse: EffectChannelResponse = channelConverter.buildChannelResponse(response)
            notifySuccess(effectChannelResponse)
        } else {
            notifyError(EffectError(10004))
        }
    }

    override fun cancel() {
        // Only removes the callback, so a later notifySuccess or notifyError finds nothing to
        // call.
        runOnMainThread { effectConfig.localCache.remove(taskFlag) }
    }

    private fun notifySuccess(response: EffectChannelResponse) {
        runOnMainThread {
            val callback: ResponseCallback<EffectChannelResponse>? = effectConfig.localCache.get(taskFlag) as ResponseCallback<EffectChannelResponse>?
            if (callback != null) {
                callback.onSuccess(response)
            }
            // Removed after the call, so a second notification for this flag does nothing.
            effectConfig.localCache.remove(taskFlag)
        }
    }

    private fun notifyError(exception: EffectError) {
        runOnMainThread {
            val callback: ResponseCallback<Any?>? = effectConfig.localCache.get(taskFlag) as ResponseCallback<Any?>?
            if (callback != null) {
                callback.onFailure(null, exception)
            }
            effectConfig.localCache.remove(taskFlag)
        }
    }

    companion object {
        const val TAG: String = "FetchPanelEffectListCacheTask"
    }
}
