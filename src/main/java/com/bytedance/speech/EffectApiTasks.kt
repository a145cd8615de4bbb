/*
 * Defines the effect platform's request tasks as thin subclasses of EffectApiTask. Each one fixes
 * the API path, the response class, the cache flag and the query pairs built from its own
 * arguments, and extra parameters pass straight through. Only EffectsByIdsTask and
 * FetchEffectListTask override callbackValue, to hand on a derived value instead of the whole
 * response.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.EffectListPreloadResponse
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse
import com.ss.ugc.effectplatform.model.net.GifProviderEffectListResponse
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponseV2

// The effect platform's list and search requests (paths from ApiPaths).

/** The effects of the given categories; a forced fetch skips the HTTP cache. */
class EffectListFetchTask(config: EffectConfig, categories: List<String>?, taskId: String, extraParams: Map<String, String>?, forced: Boolean) :
    EffectApiTask<EffectListResponse>(config, taskId, ApiPaths.EFFECT_LIST_PATH, EffectListResponse::class.java, extraParams, !forced,
        EffectConfig.CATEGORY_PARAM to categories?.joinToString(","))

/** The effects to download ahead, sending the ones already recorded for preloading. */
class EffectListPreloadTask(config: EffectConfig, taskId: String) :
    EffectApiTask<EffectListPreloadResponse>(config, taskId, ApiPaths.EFFECT_PRELOAD_PATH, EffectListPreloadResponse::class.java, null, false,
        EffectConfig.PRELOADED_EFFECTS_PARAM to config.cacheHolder.get()?.getString(EffectConstants.preloadedEffectsKey))

/**
 * Keyword search within a panel, paged by offset: e.g. offset 20 and count 10 send cursor "20" and
 * count "10". The cache flag is fixed at false.
 */
class SearchEffectTask(config: EffectConfig, panel: String, keyword: String, offset: Int, count: Int, extraParams: Map<String, String>?, taskId: String) :
    EffectApiTask<SearchEffectResponse>(config, taskId, ApiPaths.SEARCH_EFFECTS_PATH, SearchEffectResponse::class.java, extraParams, false,
        EffectConfig.PANEL_PARAM to panel, EffectConfig.KEYWORD_KEY to keyword, EffectConfig.CURSOR_KEY to offset.toString(), EffectConfig.COUNT_KEY to count.toString())

/**
 * Same query shape as SearchEffectTask, but on the v2 search path, keyed by searchId instead of
 * panel and paged by cursor.
 */
class SearchEffectV2Task(config: EffectConfig, searchId: String, keyword: String, cursor: Int, count: Int, extraParams: Map<String, String>?, taskId: String) :
    EffectApiTask<SearchEffectResponseV2>(config, taskId, ApiPaths.SEARCH_PATH, SearchEffectResponseV2::class.java, extraParams, false,
        EffectConfig.SEARCH_ID_PARAM to searchId, EffectConfig.KEYWORD_KEY to keyword, EffectConfig.CURSOR_KEY to cursor.toString(), EffectConfig.COUNT_KEY to count.toString())

/**
 * Takes no arguments beyond config and taskId, and is the only task here that passes a fixed true
 * as the cache flag.
 */
class RecommendWordsTask(config: EffectConfig, taskId: String) :
    EffectApiTask<RecommendSearchWordsResponse>(config, taskId, ApiPaths.SEARCH_RECOMMEND_PATH, RecommendSearchWordsResponse::class.java, null, true)

/** GIF stickers by their ids; a sync fetch skips the HTTP cache. */
class GifEffectListTask(config: EffectConfig, taskId: String, giphyIds: String, panel: String?, extraParams: Map<String, String>?, sync: Boolean) :
    EffectApiTask<GifProviderEffectListResponse>(config, taskId, ApiPaths.STICKERS_LIST_PATH, GifProviderEffectListResponse::class.java, extraParams, !sync,
        EffectConfig.GIF_ID_KEY to giphyIds, EffectConfig.PANEL_PARAM to panel)

/**
 * The caller's fetchParams are the only query parameters; ResourceListV2Task differs only in its
 * path.
 */
class ResourceListTask(config: EffectConfig, taskId: String, fetchParams: Map<String, String>?) :
    EffectApiTask<ResourceListModel>(config, taskId, ApiPaths.MOJI_RESOURCE_PATH, ResourceListModel::class.java, fetchParams, false)

class ResourceListV2Task(config: EffectConfig, taskId: String, fetchParams: Map<String, String>?) :
    EffectApiTask<ResourceListModel>(config, taskId, ApiPaths.MOJI_RESOURCE_LATEST_PATH, ResourceListModel::class.java, fetchParams, false)

/**
 * The panel pair is built even when panel is null, and it is the only query pair besides the
 * extras.
 */
class FetchFavoriteListTask(config: EffectConfig, panel: String?, taskId: String, extraParams: Map<String, String>?) :
    EffectApiTask<FetchFavoriteListResponse>(config, taskId, ApiPaths.EFFECT_FAVORITE_PATH, FetchFavoriteListResponse::class.java, extraParams, false,
        EffectConfig.PANEL_PARAM to panel)

/** Effects by id; the callback gets the effect list. */
class EffectsByIdsTask(config: EffectConfig, effectIds: List<String>?, taskId: String, extraParams: Map<String, String>?) :
    EffectApiTask<EffectListResponse>(config, taskId, ApiPaths.EFFECTS_PATH, EffectListResponse::class.java, extraParams, false,
        EffectConfig.EFFECT_IDS_PARAM to effectIds?.let { config.jsonParser?.toJson(it) }) {

    // Hands the callback just the response's effect_list instead of the whole response.
    override fun callbackValue(result: EffectListResponse): Any = result.effect_list
}

/** Effects of a panel by id; the callback gets the ids the server returned. */
class FetchEffectListTask(config: EffectConfig, panel: String?, taskId: String, effectIds: List<String>, isCache: Boolean, extraParams: Map<String, String>?) :
    EffectApiTask<EffectListResponse>(config, taskId, ApiPaths.EFFECTS_PATH, EffectListResponse::class.java, extraParams, isCache,
        EffectConfig.PANEL_PARAM to panel, EffectConfig.EFFECT_IDS_PARAM to config.jsonParser?.toJson(effectIds)) {

    /**
     * Each effect maps to its effect_id, or to its id when effect_id is null: an effect with a
     * null effect_id and id "7" yields "7". The ids are sent as JSON through config.jsonParser,
     * which gives a null value when no parser is set.
     */
    override fun callbackValue(result: EffectListResponse): Any = result.effect_list.map { it.effect_id ?: it.id }
}
