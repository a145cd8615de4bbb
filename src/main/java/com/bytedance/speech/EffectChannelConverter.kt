/*
 * Turns an EffectChannelModel into an EffectChannelResponse for one panel. buildChannelResponse
 * indexes the effect list and the collection list by effect id, then resolves category effect ids,
 * the front and rear effect ids and the children of type-1 effects against those maps, dropping
 * ids with no match. Child effects are written into the model's own Effect objects rather than
 * into copies. When the converter is not marked as cache, zip and unzip paths are assigned to both
 * lists under the given directory and panel.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectCategoryModel
import com.ss.ugc.effectplatform.model.EffectCategoryResponse
import com.ss.ugc.effectplatform.model.EffectChannelModel
import com.ss.ugc.effectplatform.model.EffectChannelResponse

class EffectChannelConverter(
    private val panel: String,
    private val fileDirectory: String,
    private val isCache: Boolean
) {

    companion object {
        const val TAG = "BuildEffectChannelResponse"
    }

    fun buildChannelResponse(channelModel: EffectChannelModel): EffectChannelResponse {
        // Keyed by effect id; a duplicate id keeps the last effect in list order, and a null id is
        // allowed as a key.
        val effectMap = hashMapOf<String?, Effect>()
        val collectionEffectMap = hashMapOf<String?, Effect>()

        for (effect in channelModel.effect_list) {
            effectMap[effect.effect_id] = effect
        }

        for (effect in channelModel.collection_list) {
            collectionEffectMap[effect.effect_id] = effect
        }

        val response = EffectChannelResponse()

        response.panel = panel
        response.version = channelModel.version
        response.all_category_effects = channelModel.effect_list
        response.collection_list = channelModel.collection_list
        response.url_prefix = channelModel.url_prefix
        // Category entries look up effect_list only, never collection_list.
        response.category_responses = buildCategoryResponses(channelModel, effectMap)
        // Sets child_effects on the Effect objects of effect_list in place; it returns nothing.
        buildChildEffects(channelModel.effect_list, collectionEffectMap)
        response.panel_model = channelModel.panel_model
        response.front_effect = findEffect(channelModel.front_effect_id, effectMap)
        response.rear_effect = findEffect(channelModel.rear_effect_id, effectMap)

        // When isCache is true, this path assignment is skipped for both lists.
        if (!isCache) {
            EffectResourceHelper.assignZipAndUnzipPathsWithPanel(
                fileDirectory,
                panel,
                channelModel.effect_list
            )

            EffectResourceHelper.assignZipAndUnzipPathsWithPanel(
                fileDirectory,
                panel,
                channelModel.collection_list
            )
        }

        return response
    }

    private fun findEffect(
        effectId: String?,
        effectMap: Map<String?, Effect>
    ): Effect? {
        // A null id yields null without a lookup, even though the map may hold a null key.
        return effectId?.let {
            effectMap[effectId]
        }
    }

    private fun buildCategoryResponses(
        channelModel: EffectChannelModel,
        effectMap: Map<String?, Effect>
    ): List<EffectCategoryResponse> {
        val responses = mutableListOf<EffectCategoryResponse>()

        if (channelModel.category_list.isEmpty()) {
            return responses
        }

        for (category in channelModel.category_list) {
            val response = EffectCategoryResponse()

            response.id = category.id
            response.name = category.name
            response.key = category.key

            // The first URL is taken only when the icon and its url_list exist and the list is
            // non-empty; otherwise icon_normal_url is left unset.
            if (category.icon?.url_list?.isNullOrEmpty() == false) {
                response.icon_normal_url = category.icon?.url_list?.get(0)
            }

            if (category.icon_selected?.url_list?.isNullOrEmpty() == false) {
                response.icon_selected_url = category.icon_selected?.url_list?.get(0)
            }

            response.total_effects = buildEffectList(category, effectMap)
            response.tags = category.tags
            response.tags_update_time = category.tags_updated_at
            // Every category response gets the whole channel collection list, not a per-category
            // subset.
            response.collection_effect = channelModel.collection_list
            response.extra = category.extra
            response.is_default = category.is_default

            responses.add(response)
        }

        return responses
    }

    private fun buildEffectList(
        categoryModel: EffectCategoryModel,
        effectMap: Map<String?, Effect>
    ): MutableList<Effect> {
        val effects = mutableListOf<Effect>()

        // A null effects list only logs and yields an empty list; ids missing from the map are
        // skipped, so the result can be shorter than the id list while keeping its order.
        if (categoryModel.effects == null) {
            LogFacade.debug(TAG, "categoryModel is null")
        }

        categoryModel.effects?.let {
            for (effectId in it) {
                effectMap[effectId]?.let { effect ->
                    effects.add(effect)
                }
            }
        }

        return effects
    }

    private fun buildChildEffects(
        effects: List<Effect>,
        collectionEffectMap: Map<String?, Effect>
    ) {
        for (effect in effects) {
            // Only effects of type 1 get children, and other effects keep child_effects untouched;
            // child ids resolve against the collection list only, and a null children list gives
            // an empty child_effects.
            if (effect.effect_type == 1) {
                val children = mutableListOf<Effect>()

                val childEffectIds = effect.children ?: mutableListOf()

                for (childEffectId in childEffectIds) {
                    collectionEffectMap[childEffectId]?.let {
                        children.add(it)
                    }
                }

                effect.child_effects = children
            }
        }
    }
}
