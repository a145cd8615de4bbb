/*
 * Searches stickers over the network. buildRequest turns the constructor fields into query
 * parameters on a GET to the sticker search path. parseResponse decodes the body into
 * InfoStickerListResponse, and onSuccess fills in local sticker paths before passing the result
 * on.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.net.InfoStickerListResponse

class StickerSearchTask(
    val effectConfig: EffectConfig,
    val creationId: String,
    val imageUri: String,
    val word: String,
    val count: Int?,
    val cursor: Int?,
    val library: String?,
    val extraParams: Map<String, String>?,
    val taskId: String
) : EffectRequestTask<InfoStickerListResponse, InfoStickerListResponse>(
    effectConfig.networkClientHolder.get(),
    effectConfig.jsonParser,
    effectConfig.localCache,
    taskId
) {

    override fun buildRequest(): NetworkRequest2 {
        val commonParams = CommonParams2.buildCommonParams(effectConfig)
        with(commonParams) {
            put("creation_id", creationId)
            put("image_uri", imageUri)
            put("word", word)
            // Optional fields are added only when non-null, so the request has no count, cursor or
            // library key at all instead of an empty one.
            count?.let {
                put("count", it.toString())
            }
            cursor?.let {
                put("cursor", it.toString())
            }
            library?.let {
                put("library", it)
            }

            // Extra parameters go in last, after the common and fixed ones; a null or empty map
            // adds nothing.
            if (!extraParams.isNullOrEmpty()) {
                putAll(extraParams)
            }
        }

        // Method
        val method = HttpMethod.GET

        // Url
        val urlBuilder =
            UrlBuilder.buildUrl(
                commonParams,
                effectConfig.hosts + effectConfig.apiPath + "/sticker/search"
            )

        return NetworkRequest2(urlBuilder, method)
    }

    override fun parseResponse(
        jsonParser: JsonParser,
        responseString: String
    ): InfoStickerListResponse? {
        return jsonParser.jsonConverter.fromJson(responseString, InfoStickerListResponse::class.java)
    }

    override fun onSuccess(
        dataSize: Long, jsonSize: Long, netWorkTime: Long, result: InfoStickerListResponse
    ) {
        val namespace = effectConfig.namespace
        // Paths are assigned before super.onSuccess so the delivered result already carries them;
        // when data is null the helper gets a null list.
        EffectResourceHelper.assignInfoStickerPaths(
            namespace,
            result.data?.sticker_list,
        )
        super.onSuccess(dataSize, jsonSize, netWorkTime, result)
    }
}
