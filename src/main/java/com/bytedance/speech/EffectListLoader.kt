/*
 * Starts effect list, favorite list, cache-load and cache-update tasks, and answers whether an
 * effect needs an update. Each call takes a timestamp as its task flag, stores its callback in
 * effectConfig.localCache under that flag and runs a task through effectConfig.requestManager,
 * which, as FetchPanelEffectListCacheTask shows, looks the callback up by the same flag. The two
 * update methods share a map from effect id to update time held in cache. The first such call
 * loads that map with EffectConfigTask and then goes on to checkUpdate or updateCache, while later
 * calls go there directly. If requestManager is null, no task runs and the callback is never
 * called, but the flag is still returned.
 */
package com.bytedance.speech

import com.ss.ugc.effectplatform.model.net.FetchFavoriteListResponse

class EffectListLoader(`effectConfig`: EffectConfig) {
    private val `effectConfig`: EffectConfig
    /**
     * Holds null until the first metadata load ends. After that it holds a map from effect id to
     * update time, which is empty if the load failed.
     */
    private var `cache`: Holder<SwitchableMap<String, String>> = Holder(null)

    init {
        this.`effectConfig` = `effectConfig`
    }

    /**
     * 仅查询特效是否需要更新
     */
    fun requestUpdateCheck(id: String, updateTime: String, callback: ResponseCallback<Boolean>?): String {
        // The returned flag is the localCache key for this call's callback, so a caller can match
        // or cancel the task.
        val taskFlag = TimestampProvider.instance.timestamp
        // No map yet, so the stored update times are loaded first and the check runs only when
        // that load succeeds.
        if (cache.value == null) {
            val updateCheckCallback: ResponseCallback<HashMap<String, String>> =
                object : ResponseCallback<HashMap<String, String>> {
                    public override fun onSuccess(response: HashMap<String, String>) {
                        // Another request's callback may already have set the map, and in that
                        // case the response is merged into it instead of replacing it.
                        if (cache.value == null) {
                            cache.setValue(SwitchableMap(true))
                        }
                        val map = cache.value
                        if (map != null) {
                            map.putAll(response)
                        }
                        checkUpdate(id, updateTime, callback)
                    }

                    // An empty map is installed, so later calls skip the load and report every id
                    // as needing an update. This call reports true straight away.
                    override fun onFailure(response: HashMap<String, String>?, exception: EffectError) {
                        if (cache.value == null) {
                            cache.setValue(SwitchableMap(true))
                        }
                        if (callback != null) {
                            callback.onSuccess(true)
                        }
                    }
                }
            // The callback is stored before the task runs so that the task can find it by
            // taskFlag.
            `effectConfig`.localCache.put(taskFlag, updateCheckCallback)
            val cacheMetaTask: EffectConfigTask = EffectConfigTask(`effectConfig`, taskFlag)
            val requestManager = `effectConfig`.requestManager
            if (requestManager != null) {
                requestManager.execute(cacheMetaTask)
            }
        } else {
            checkUpdate(id, updateTime, callback)
        }
        return taskFlag
    }

    abstract class StringCallback : ResponseCallback<String> {
        public override abstract fun onSuccess(response: String)
    }

    class CompletionCallback(private val callback: UpdateCallback?) : StringCallback() {
        public override fun onSuccess(response: String) {
            if (callback != null) {
                callback.onComplete()
            }
        }

        public override fun onFailure(response: String?, exception: EffectError) {}
    }

    /**
     * Records updateTime for id in the shared map and persists the whole map with CacheUpdateTask.
     * callback.onComplete fires when that task reports success through CompletionCallback.
     */
    fun requestEffectUpdate(id: String, updateTime: String, callback: UpdateCallback?): String {
        val taskFlag = TimestampProvider.instance.timestamp
        if (cache.value == null) {
            val updateCheckCallback: ResponseCallback<HashMap<String, String>> =
                object : ResponseCallback<HashMap<String, String>> {
                    public override fun onSuccess(response: HashMap<String, String>) {
                        if (cache.value == null) {
                            cache.setValue(SwitchableMap(true))
                        }
                        val map = cache.value
                        if (map != null) {
                            map.putAll(response)
                        }
                        // The same taskFlag is passed on, so updateCache replaces this callback's
                        // localCache entry with a CompletionCallback.
                        updateCache(taskFlag, id, updateTime, callback)
                    }

                    // The callback is not notified here, so onComplete never fires for a call
                    // whose metadata load fails.
                    override fun onFailure(response: HashMap<String, String>?, exception: EffectError) {
                        if (cache.value == null) {
                            cache.setValue(SwitchableMap(true))
                        }
                    }
                }
            `effectConfig`.localCache.put(taskFlag, updateCheckCallback)
            val cacheMetaTask: EffectConfigTask = EffectConfigTask(`effectConfig`, taskFlag)
            val requestManager = `effectConfig`.requestManager
            if (requestManager != null) {
                requestManager.execute(cacheMetaTask)
            }
        } else {
            updateCache(taskFlag, id, updateTime, callback)
        }
        return taskFlag
    }

    /**
     * The callback is stored only when it is non-null. The task runs either way, and its result
     * then has no receiver.
     */
    fun fetchEffects(panel: String?, effectIds: List<String>, isCache: Boolean, extraParams: Map<String, String>? = null, callback: ResponseCallback<List<String>>?): String {
        val taskFlag = TimestampProvider.instance.timestamp
        if (callback != null) {
            `effectConfig`.localCache.put(taskFlag, callback)
        }
        val fetchEffectListTask: FetchEffectListTask = FetchEffectListTask(`effectConfig`, panel, taskFlag, effectIds, isCache, extraParams)
        val requestManager = `effectConfig`.requestManager
        if (requestManager != null) {
            requestManager.execute(fetchEffectListTask)
        }
        return taskFlag
    }

    /**
     * Same flow as fetchEffects, but for the panel's favorite list.
     */
    fun fetchFavoriteList(panel: String?, extraParams: Map<String, String>? = null, callback: ResponseCallback<FetchFavoriteListResponse>?): String {
        val taskFlag = TimestampProvider.instance.timestamp
        if (callback != null) {
            `effectConfig`.localCache.put(taskFlag, callback)
        }
        val fetchFavoriteListTask: FetchFavoriteListTask = FetchFavoriteListTask(`effectConfig`, panel, taskFlag, extraParams)
        val requestManager = `effectConfig`.requestManager
        if (requestManager != null) {
            requestManager.execute(fetchFavoriteListTask)
        }
        return taskFlag
    }

    /**
     * 若缓存不可用，直接回调完成；否则写入缓存并保存
     */
    private fun updateCache(taskFlag: String, id: String, updateTime: String, callback: UpdateCallback?) {
        // There is no else branch. With a null map the callback completes here, and the block
        // below is skipped because map is null.
        if (cache.value == null && callback != null) {
            callback.onComplete()
        }
        val map = cache.value
        if (map != null) {
            // Overwrites any earlier time for id. The full map, not just this entry, is handed to
            // CacheUpdateTask.
            map.put(id, updateTime)
            val updateCacheCallback: StringCallback = CompletionCallback(callback)
            // Stored under the flag that the metadata callback used, so the update task's result
            // reaches CompletionCallback.
            `effectConfig`.localCache.put(taskFlag, updateCacheCallback)
            val cacheUpdateTask: CacheUpdateTask = CacheUpdateTask(`effectConfig`, taskFlag, map)
            val requestManager = `effectConfig`.requestManager
            if (requestManager != null) {
                requestManager.execute(cacheUpdateTask)
            }
        }
    }

    /**
     * 若缓存不可用，视为需要更新
     */
    private fun checkUpdate(id: String, updateTime: String, callback: ResponseCallback<Boolean>?) {
        // A null map means the times are unknown, so the effect counts as needing an update.
        if (cache.value == null && callback != null) {
            callback.onSuccess(true)
        }
        val map = cache.value
        if (map != null) {
            if (map.containsKey(id)) {
                // An unparsable value becomes -1. For example, new "200" against stored "150"
                // gives true, equal values give false, "abc" against "150" gives -1 > 150, which
                // is false, and "5" against an unparsable stored value gives 5 > -1, which is
                // true.
                if (LongParser.INSTANCE.parseLongOrDefault(updateTime, -1L)
                    > LongParser.INSTANCE.parseLongOrDefault(map.get(id), -1L)) {
                    callback?.onSuccess(true)
                } else {
                    callback?.onSuccess(false)
                }
            } else {
                // An id with no stored time is always reported as needing an update.
                callback?.onSuccess(true)
            }
        }
    }
}
