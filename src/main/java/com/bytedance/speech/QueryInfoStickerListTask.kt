/*
 * Fetches the info-sticker list for one panel. buildRequest builds a GET URL from the common
 * parameters plus the panel, the optional count and cursor, and any extra parameters.
 * parseResponse decodes the body into a QueryInfoStickerResponse. onSuccess serializes that
 * response and hands it to the cache holder under a key built from the channel and panel. It then
 * assigns resource paths to the effects and to the collection before calling the base onSuccess.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.net.QueryInfoStickerResponse

internal class QueryInfoStickerListTask(
    private val effectConfig: EffectConfig,
    private val panel: String,
    private val count: Int?,
    private val cursor: Int?,
    private val extraParams: Map<String, String>? = null,
    taskId: String
) : EffectRequestTask<QueryInfoStickerResponse, QueryInfoStickerResponse>(
    effectConfig.networkClientHolder.get(),
    effectConfig.jsonParser,
    effectConfig.localCache,
    taskId
) {
    /**
     * Returns 0 for a null response, for a missing parser, JSON or cache holder, and for any
     * exception, which is logged. Otherwise it returns the cache holder's getLong result divided
     * by cacheSize.
     */
    private fun measureResponse(
        response: QueryInfoStickerResponse?
    ): Long {
        if (response == null) return 0

        val key = EffectCacheKeys.infoStickerKey(effectConfig.channel, panel)
        try {
            val jsonStr = effectConfig.jsonParser?.jsonConverter?.toJson(response)
            if (jsonStr != null) {
                // writes the serialized response to the cache
                val persist = effectConfig.cacheHolder.get()
                return (persist?.getLong(key, jsonStr) ?: 0L) / EffectConstants.instance.cacheSize
            }
        } catch (e: Exception) {
            LogFacade.log(TAG, "Exception: $e")
        }
        return 0
    }

    override fun buildRequest(): NetworkRequest2 {
        val params = CommonParams2.buildCommonParams(effectConfig)
        params["panel"] = panel
        // A null count or cursor leaves that parameter out of the URL entirely.
        count?.let {
            params["count"] = it.toString()
        }
        cursor?.let {
            params["cursor"] = it.toString()
        }
        // Extra parameters are added last, so any key among them, such as panel or count, replaces
        // the value set above.
        extraParams?.let {
            if (it.isNotEmpty()) {
                params.putAll(it)
            }
        }
        val url = UrlBuilder.buildUrl(
            params,
            effectConfig.hosts + effectConfig.apiPath + "/sticker/list"
        )
        return NetworkRequest2(
            url,
            HttpMethod.GET
        )
    }

    override fun parseResponse(
        jsonConverter: JsonParser,
        responseString: String
    ): QueryInfoStickerResponse? =
        jsonConverter.jsonConverter.fromJson(responseString, QueryInfoStickerResponse::class.java)

    override fun onSuccess(
        startTs: Long,
        endTs: Long,
        totalSize: Long,
        result: QueryInfoStickerResponse
    ) {
        measureResponse(result)
        // Effects and collection are passed separately. A null data field passes null for both.
        EffectResourceHelper.assignInfoStickerPaths(
            effectConfig.namespace,
            (result.data?.effects)
        )
        EffectResourceHelper.assignInfoStickerPaths(
            effectConfig.namespace,
            (result.data?.collection)
        )
        // The base handling runs only after the cache and path steps have finished.
        super.onSuccess(startTs, endTs, totalSize, result)
    }

    companion object {
        const val TAG = "QueryInfoStickerListTask"
    }
}
