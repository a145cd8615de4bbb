/*
 * Builds a GET request for used stickers, parses the JSON reply into an EffectListResponse, and on
 * success sets zip and unzip paths on both the effect and collection lists. The caller's callback
 * is looked up in localCache under taskId, then run and removed on the main thread.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.net.EffectListResponse

/**
 * Fetches the stickers the user has used recently.
 */
class UsedStickerTask(private val effectConfig: EffectConfig, private val extraParams: Map<String, String>?, private val taskId: String) :
    EffectRequestTask<List<Effect>, EffectListResponse>(effectConfig.networkClientHolder.get() as RequestHandler, effectConfig.jsonParser, effectConfig.localCache, taskId) {
    override fun buildRequest(): NetworkRequest2 {
        val commonParams = CommonParams2.buildCommonParams(effectConfig)
        // Extra params are added after the common ones, so a key present in both takes the extra
        // value.
        if (extraParams != null && extraParams.isNotEmpty()) {
            commonParams.putAll(extraParams)
        }
        // Host, API path and endpoint are joined by plain concatenation, with no separator added.
        val requestUrl = UrlBuilder.buildUrl(commonParams, effectConfig.hosts + effectConfig.apiPath + "/user/usedSticker")
        return NetworkRequest2(requestUrl, HttpMethod.GET)
    }

    override fun getType(): Int {
        return 10003
    }

    override fun parseResponse(jsonConverter: JsonParser, responseString: String): EffectListResponse? {
        return jsonConverter.jsonConverter.fromJson(responseString, EffectListResponse::class.java)
    }

    override fun onSuccess(startTime: Long, requestTime: Long, responseTime: Long, result: EffectListResponse) {
        val panel = effectConfig.namespace
        val resourceFinder = EffectResourceHelper
        // Paths are set before the main-thread hop, so the callback receives effects with paths
        // already filled in.
        resourceFinder.assignZipAndUnzipPaths(panel, result.effect_list)
        resourceFinder.assignZipAndUnzipPaths(panel, result.collection_list)
        runOnMainThread {
            val callback = effectConfig.localCache.get(taskId) as ResponseCallback<EffectListResponse>?
            if (callback != null) {
                callback.onSuccess(result)
            }
            // The entry is removed even when no callback was registered, so this task id's
            // callback fires at most once here.
            effectConfig.localCache.remove(taskId)
        }
    }
}
