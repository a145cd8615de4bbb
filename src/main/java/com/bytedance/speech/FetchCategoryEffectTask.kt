/*
 * Loads a cached info-sticker response for one channel and panel and reports it to the callback
 * stored under taskId. execute reads the resource from the memory cache, parses it, and releases
 * it whatever the outcome. A valid response gets its effect and collection paths assigned under
 * the configured namespace before success is delivered on the main thread. A missing resource, a
 * parse failure or an invalid response reports error 10004. Every outcome, cancellation included,
 * removes the callback entry.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse

class FetchCategoryEffectTask(effectConfig: EffectConfig, panel: String, taskId: String) : EffectTask2(taskId) {

    private final val effectConfig: EffectConfig = effectConfig
    private final val panel: String = panel
    private final val taskId: String = taskId

    /**
     * Failure is delivered with a null subject, and the callback entry is removed even when no
     * callback was found.
     */
    private fun notifyError(error: EffectError) {
        runOnMainThread {
            val cache = effectConfig.localCache
            val callback = cache.getCallback<Any>(taskId)
            if (callback != null) {
                callback.onFailure(null, error)
            }
            effectConfig.localCache.remove(taskId)
        }
    }

    /**
     * Paths are assigned before delivery so the callback sees resolved paths; a null response
     * sends nothing and leaves the callback registered.
     */
    private fun handleResponse(response: QueryInfoStickerResponse?) {
        if (response != null) {
            val helper = EffectResourceHelper
            helper.assignInfoStickerPaths(
                effectConfig.namespace,
                response.data?.effects
            )
            helper.assignInfoStickerPaths(
                effectConfig.namespace,
                response.data?.collection
            )
            runOnMainThread {
                val cache = effectConfig.localCache
                val callback = cache.getCallback<Any>(taskId)
                if (callback != null) {
                    callback.onSuccess(response)
                }
                effectConfig.localCache.remove(taskId)
            }
        }
    }

    override fun execute() {
        val cache = this.effectConfig.cacheHolder
        val memCache = cache.get()
        // A missing memory cache or a missing entry for this channel and panel both end in error
        // 10004.
        val resource = if (memCache != null) {
            memCache.getResource(
                EffectCacheKeys.infoStickerKey(this.effectConfig.channel, this.panel)
            )
        } else {
            null
        }
        if (resource == null) {
            notifyError(EffectError(10004))
            return
        }
        var response: QueryInfoStickerResponse? = null
        try {
            val json = FileConstants.readString(resource)
            val parser = this.effectConfig.jsonParser
            // Without a JSON parser response stays null and ends in error 10004.
            response = if (parser != null) {
                parser.jsonConverter.fromJson(json, QueryInfoStickerResponse::class.java)
            } else {
                response
            }
        } catch (ex: Exception) {
            LogFacade.log("FetchCategoryEffectCacheTask", "Json Parse Exception: $ex")
        } finally {
            // The resource is released in finally, so it is freed whether parsing succeeds,
            // returns null or throws.
            FileConstants.release(resource)
        }

        // A response that parsed but fails checkValued is treated the same as a missing one.
        if (response != null && response.checkValued()) {
            handleResponse(response)
        } else {
            notifyError(EffectError(10004))
        }
    }

    override fun onCancel() {
        // Cancellation removes the callback without notifying it.
        runOnMainThread {
            effectConfig.localCache.remove(taskId)
        }
    }
}
