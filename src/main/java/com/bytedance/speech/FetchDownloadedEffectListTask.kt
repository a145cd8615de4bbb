/*
 * Builds one panel's list of downloaded effects from local cache alone. run reads the panel's
 * cached channel JSON and keeps only effects whose id the resource cache contains. It regroups
 * those effects into categories and reports one success or failure. The result goes to the
 * callback stored in localCache under taskFlag, on the main thread, and that entry is then
 * removed; cancel only removes it.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectCategoryModel
import com.ss.ugc.effectplatform.model.EffectCategoryResponse
import com.ss.ugc.effectplatform.model.EffectChannelModel
import com.ss.ugc.effectplatform.model.EffectChannelResponse

class FetchDownloadedEffectListTask(
    val effectConfig: EffectConfig,
    val panel: String?,
    val taskFlag: String,
) : EffectTask2(taskFlag){

    companion object {
        const val TAG = "FetchDownloadedEffectListTask"
    }

    override fun run() {
        // A null or empty panel cannot form the cache key, so the task fails with code 10007
        // before reading any cache.
        if (StringUtils2.isNullOrEmpty(panel)) {
            reportFailure(EffectError(10007))
            return
        }

        val result = EffectChannelResponse()
        val effectChannelModel = readCachedChannelModel()
        // A missing model, unparsable JSON or a model failing checkValued all end in failure code
        // 10004.
        if (effectChannelModel != null && effectChannelModel.checkValued()) {
            // filter the downloaded effects
            val downloadedEffects = filterDownloadedEffects(effectChannelModel.effect_list)
            // With nothing downloaded the caller still gets success, but the response holds only
            // the panel name.
            if (downloadedEffects.isEmpty()) {
                reportSuccess(EffectChannelResponse(panel))
                return
            }
            // assign the downloaded effects to response
            result.all_category_effects = downloadedEffects
            // build the category responses
            result.category_responses = buildCategoryResponses(effectChannelModel, downloadedEffects)
            result.panel = panel
            result.panel_model = effectChannelModel.panel_model

            reportSuccess(result)
        } else {
            reportFailure(EffectError(10004))
        }
    }

    override fun cancel() {
        // Only drops the stored callback and does not stop run, whose later report looks up the
        // same taskFlag entry.
        runOnMainThread({
            effectConfig.localCache.remove(taskFlag)
        })
    }

    /**
     * The key combines the configured channel with the panel; a missing string or missing
     * converter gives null.
     */
    private fun readCachedChannelModel() = effectConfig.cacheHolder.getValue()?.getString(
        EffectCacheKeys.panelKey(effectConfig.channel, panel)
    )?.let {
        try {
            effectConfig.jsonParser?.jsonConverter?.fromJson(
                it, EffectChannelModel::class.java
            )
        } catch (e: Exception) {
            // Parse errors are logged and turned into null rather than thrown, so run reports
            // failure 10004.
            LogFacade.log(TAG, "Json Parse Exception: $e")
            null
        }
    }

    private fun filterDownloadedEffects(effectList: List<Effect>?): List<Effect> {
        val downloadedEffects = ArrayList<Effect>()
        effectList?.let { effects ->
            val resourceCache = effectConfig.cacheHolder.get() ?: return@let
            effects.forEach { effect: Effect ->
                if (resourceCache.contains(effect.id)) {
                    downloadedEffects.add(effect)
                }
            }
        }
        return downloadedEffects
    }

    /**
     * Output follows idList order, not effects order, and a repeated id adds its match again.
     * Example: ids [b, a] over effects [a, b] give [b, a].
     */
    private fun matchEffectsByIds(idList: List<String>?, effects: List<Effect>): List<Effect> {
        val categoryEffects = ArrayList<Effect>()
        idList?.let { ids ->
            ids.forEach { id ->
                effects.forEach { effect ->
                    if (id == effect.effect_id) {
                        categoryEffects.add(effect)
                    }
                }
            }
        }
        return categoryEffects
    }

    private fun buildCategoryResponses(effectChannelModel: EffectChannelModel, downloadedEffects: List<Effect>): List<EffectCategoryResponse> {
        val categoryResponses = ArrayList<EffectCategoryResponse>()
        effectChannelModel.category_list.forEach { model: EffectCategoryModel ->
            if (model.checkValued()) {
                val category = EffectCategoryResponse(model.id, model.name, model.key, null,null,null,null,matchEffectsByIds(
                    model.effects, downloadedEffects), model.tags, model.tags_updated_at
                )
                category.collection_effect = effectChannelModel.collection_list
                category.is_default = model.`is_default`
                category.extra = model.extra
                categoryResponses.add(category)
            }
        }
        return categoryResponses
    }

    private fun reportFailure(effectError: EffectError) {
        runOnMainThread({
            // Lookup, invocation and removal share one main-thread block, with removal after the
            // callback returns.
            effectConfig.localCache.getCallback<EffectChannelResponse>(taskFlag)?.onFailure(null, effectError)
            effectConfig.localCache.remove(taskFlag)
        })
    }

    private fun reportSuccess(effectChannelResponse: EffectChannelResponse) {
        runOnMainThread({
            effectConfig.localCache.getCallback<EffectChannelResponse>(taskFlag)
                ?.onSuccess(effectChannelResponse)
            effectConfig.localCache.remove(taskFlag)
        })
    }
}
