/*
 * Turns each effect-platform request into an asynchronous task and hands back a request id that
 * links the two. A typical method takes a timestamp string from TimestampProvider as the id,
 * stores the caller's callback in effectConfig.localCache under that id, and passes a task built
 * with the same id to effectConfig.requestManager. The shared id is how a task's result finds its
 * callback. handleInfoSticker picks fetchEffect or submitProviderEffect by sticker source and
 * relays their callbacks to an InfoStickerListener. preloadEffects and isEffectPathReady run
 * synchronously against the cache holder and the local file system.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.ProviderEffect
import com.ss.ugc.effectplatform.model.ResourceListModel
import com.ss.ugc.effectplatform.model.net.EffectListPreloadResponse
import com.ss.ugc.effectplatform.model.net.EffectListResponse
import com.ss.ugc.effectplatform.model.net.GifProviderEffectListResponse
import com.ss.ugc.effectplatform.model.net.InfoStickerEffect
import com.ss.ugc.effectplatform.model.net.PreloadEffectModel
import com.ss.ugc.effectplatform.model.net.PreloadedEffectsRecord
import com.ss.ugc.effectplatform.model.net.RecommendSearchWordsResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponse
import com.ss.ugc.effectplatform.model.net.SearchEffectResponseV2

/**
 * Wraps one EffectConfig, whose localCache, requestManager, cacheHolder, jsonParser and namespace
 * are what the methods below read.
 */
class EffectApiClient(@JvmField val effectConfig: EffectConfig) {
    public fun fetchEffectList(cate: List<String>?, extParams: Map<String, String>?, callback: ResponseCallback<EffectListResponse>? = null): String {
        // The id is a timestamp string, so two requests are told apart only as far as
        // TimestampProvider gives distinct values.
        val requestId = TimestampProvider.instance.getTimestamp()
        // The callback is stored before the task is executed, so it is already registered under
        // requestId when the task starts. With a null callback nothing is cached, but the task
        // still runs.
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }

        // The final false is the only difference from fetchEffectListForced, which passes true for
        // the same task type.
        effectConfig?.requestManager?.execute(EffectListFetchTask(effectConfig, cate, requestId, extParams, false))
        return requestId
    }

    public fun fetchPreloadEffects(callback: ResponseCallback<EffectListPreloadResponse>? = null): String {
        var requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        effectConfig?.requestManager?.execute(EffectListPreloadTask(effectConfig, requestId))
        return requestId
    }

    public fun fetchEffect(effect: Effect, fromCacheOnly: Boolean, callback: EffectCallback? = null): String {
        var requestId = TimestampProvider.instance.getTimestamp()
        // A blank id, meaning empty or whitespace only, fails at once with error 10014 on the
        // caller's thread. No task runs and no callback is cached, yet the id is still returned.
        if (effect.id.isBlank()) {
            callback?.onFailure(effect, EffectError(10014))
        } else {
            var task: EffectTask2?
            callback?.let {
                effectConfig?.localCache?.put(requestId, callback)
            }
            // A true fromCacheOnly runs EffectTask, and a false one runs EffectFetchTask.
            // handleInfoSticker always passes false.
            if (fromCacheOnly) {
                task = EffectTask(effectConfig, effect, requestId)
                effectConfig?.requestManager?.execute(task)
            } else {
                task = EffectFetchTask(effect, effectConfig, requestId)
                effectConfig?.requestManager?.execute(task)
            }
        }
        return requestId
    }

    public fun fetchProviderEffect(effect: ProviderEffect, callback: ProviderEffectCallback? = null): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        // Runs ProviderEffectDetailTask, while submitProviderEffect runs ProviderEffectTask for
        // the same kind of effect.
        effectConfig?.requestManager?.execute(ProviderEffectDetailTask(effectConfig, effect, requestId))
        return requestId
    }

    /**
     * Private, and called only from handleInfoSticker for source 2 stickers.
     */
    private fun submitProviderEffect(effect: ProviderEffect, callback: ProviderEffectCallback?): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        effectConfig?.requestManager?.execute(ProviderEffectTask(effectConfig, effect, requestId))
        return requestId
    }

    @Deprecated("replace with searchEffects()")
    public fun searchEffects2(panel: String, keyword: String, searchOffset: Int, searchCount: Int, extraParams: Map<String, String>?, callback: ResponseCallback<SearchEffectResponse>? = null): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        effectConfig?.requestManager?.execute(SearchEffectTask(effectConfig, panel, keyword, searchOffset, searchCount, extraParams, requestId))
        return requestId
    }

    /**
     * sync is passed straight to GifEffectListTask. Callers must still supply callback, because it has no
     * default.
     */
    public fun fetchGifEffects(giphyIds: String, panel: String? = null, extraParams: Map<String, String>? = null, sync: Boolean = false, callback: ResponseCallback<GifProviderEffectListResponse>?): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        val gifEffectListTask = GifEffectListTask(effectConfig, requestId, giphyIds, panel, extraParams, sync)
        effectConfig?.requestManager?.execute(gifEffectListTask)
        return requestId
    }

    public fun fetchEffectsFromList(effectList: List<Effect>, downloadListener: TaskListener?, callback: ResponseCallback<List<Effect>>? = null): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }

        // downloadListener goes to the task directly, while callback is reached through localCache
        // by requestId.
        effectConfig?.requestManager?.execute(EffectDownloadTask(effectConfig, effectList, requestId, downloadListener))
        return requestId
    }

    public fun fetchEffectListForced(categoryList: List<String>?, extParams: Map<String, String>?, callback: ResponseCallback<EffectListResponse>? = null): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        effectConfig?.requestManager?.execute(EffectListFetchTask(effectConfig, categoryList, requestId, extParams, true))
        return requestId
    }

    public fun fetchResourceList(fetchParams: Map<String, String>?, callback: ResponseCallback<ResourceListModel>?): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        // Same flow as fetchResources, except that this one runs ResourceListTask instead of
        // ResourceListV2Task.
        effectConfig?.requestManager?.execute(ResourceListTask(effectConfig, requestId, fetchParams))
        return requestId
    }

    /**
     * Returns no request id, so a caller follows progress only through listener. Source 1 reads
     * loki_effect and source 2 reads sticker. Either read throws NullPointerException if that
     * field is null.
     */
    public fun handleInfoSticker(sticker: InfoStickerEffect, listener: InfoStickerListener?) {
        when (sticker.source) {
            1 -> {
                val effect = sticker.loki_effect!!
                // Always asks for a full fetch rather than a cache-only one. onStart is not
                // relayed to the listener.
                fetchEffect(effect, false, object : EffectCallback {
                    override fun onStart(effect: Effect?) {

                    }

                    override fun onSuccess(effect: Effect?) {
                        listener?.onSuccess(sticker)
                    }

                    override fun onResult(effect: Effect?, percent: Int, progress: Long) {
                        listener?.onResult(sticker, percent, progress)
                    }

                    override fun onFailure(effect: Effect?, e: EffectError) {
                        listener?.onFailure(sticker, e)
                    }
                })
            }
            2 -> {
                val effect = sticker.sticker!!
                submitProviderEffect(effect, object : ProviderEffectCallback {
                    override fun onResult(effect: ProviderEffect?, percent: Int, progress: Long) {
                        listener?.onResult(sticker, percent, progress)
                    }

                    override fun onSuccess(response: ProviderEffect) {
                        listener?.onSuccess(sticker)
                    }

                    override fun onFailure(effect: ProviderEffect?, e: EffectError) {
                        listener?.onFailure(sticker, e)
                    }
                })
            }
            else -> {
                // Any source other than 1 or 2 fails immediately, with no task and no cached
                // callback.
                listener?.onFailure(sticker, EffectError(IllegalArgumentException("sticker source illegal")))
            }
        }

    }

    /**
     * 记录需要预加载的 effect
     * @param effectList 追加到预加载记录中的 effect
     * @param idWhiteList 已存记录中只保留 effect_id 在此集合中的 effect
     */
    public fun preloadEffects(effectList: List<PreloadEffectModel>, idWhiteList: List<String>) {
        // Reads the stored record from the "preloaded_effects" entry. A missing cache, a blank
        // string, a parse exception (swallowed by runCatching) or a null effect_list each yields a
        // fresh empty record.
        val cache = this.effectConfig.cacheHolder.get()
        val preloadedEffectsString = cache?.getString("preloaded_effects")
        val preloadedEffectsRecord = preloadedEffectsString?.takeIf { it.isNotBlank() }
                ?.let { kotlin.runCatching { effectConfig.jsonParser?.fromJsonClass(it, PreloadedEffectsRecord::class) }.getOrNull() }
                ?.also { record ->
                    //清理掉 effect_id 不在白名单中的记录
                    if (!record.effect_list.isNullOrEmpty()) {
                        /**
                         * Only stored entries whose effect_id is in idWhiteList survive. An empty
                         * whitelist therefore drops every stored entry.
                         */
                        record.effect_list = record.effect_list
                                ?.filter { idWhiteList.contains(it.effect_id) }
                                ?.toMutableList()
                    }
                }
                ?.takeIf { it.effect_list != null } ?: PreloadedEffectsRecord(ArrayList())

        // New entries are appended without deduplication. Example: stored ids a, b, c with
        // whitelist [b] and new list [d] give [b, d]. Passing b again would list it twice.
        preloadedEffectsRecord.effect_list?.addAll(effectList)
        // Any exception from serialising or from the cache call is swallowed here, so the method
        // does not throw at this step.
        kotlin.runCatching {
            val str = effectConfig.jsonParser?.toJsonClass(preloadedEffectsRecord, PreloadedEffectsRecord::class)
            str?.let { effectConfig.cacheHolder.get()?.getLong("preloaded_effects", it) }
        }
    }

    public fun isEffectPathReady(effect: ProviderEffect) : Boolean {
        // The path is derived only when missing, and it is written back to the effect, so later
        // calls reuse it.
        if (StringUtils2.isNullOrEmpty(effect.path)) {
            var extension = ""
            val stickerUrl = EffectResourceHelper.getStickerUrl(effect)
            stickerUrl?.apply {
                val begin = this.lastIndexOf("/")
                val end = this.lastIndexOf(".")
                if (begin >= 1 && end > begin) {
                    extension = this.substring(end, this.length)
                }
            }

            // Example: namespace "ns", id "42" and extension ".gif" give "ns" + separator +
            // "42.gif".
            effect.path = this.effectConfig.namespace + FileConstants.separator() + effect.id + extension
        }
        // Returns the existence of the file at the path, which was either preset or derived above.
        // Deriving the path does not create the file.
        return FileConstants.exists(effect.path)
    }

    public fun fetchRecommendWords(callback: ResponseCallback<RecommendSearchWordsResponse>? = null): String {
        val requestId: String = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        effectConfig?.requestManager?.execute(RecommendWordsTask(effectConfig, requestId))
        return requestId
    }

    public fun searchEffectsV2(searchId: String, keyword: String, cursor: Int, count: Int, extraParams: Map<String, String>?, callback: ResponseCallback<SearchEffectResponseV2>? = null): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        // cursor and count are forwarded unchanged, so callers page by passing the next cursor
        // together with the same searchId.
        effectConfig?.requestManager?.execute(SearchEffectV2Task(effectConfig, searchId, keyword, cursor, count, extraParams, requestId))
        return requestId
    }

    public fun fetchEffectsByIds(effectIds: List<String>?, extParams: Map<String, String>?, callback: ResponseCallback<List<Effect>>? = null): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }

        // A null effectIds list is passed through to EffectsByIdsTask unchanged, with no check
        // here.
        effectConfig?.requestManager?.execute(EffectsByIdsTask(effectConfig, effectIds, requestId, extParams))
        return requestId
    }

    public fun fetchResources(fetchParams: Map<String, String>?, callback: ResponseCallback<ResourceListModel>?): String {
        val requestId = TimestampProvider.instance.getTimestamp()
        callback?.let {
            effectConfig?.localCache?.put(requestId, callback)
        }
        effectConfig?.requestManager?.execute(ResourceListV2Task(effectConfig, requestId, fetchParams))
        return requestId
    }
}
