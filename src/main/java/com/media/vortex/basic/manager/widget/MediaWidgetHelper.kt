/*
 * Tracks one current media id and two concurrent caches of per-id helpers, a mask helper and a
 * countdown helper. The insert methods register a helper for an id and make that id current.
 * Before doing so, each insert method clears and drops the previous current id's helper, but only
 * from its own cache. The lifecycle methods forward the activity only to the current id's helpers.
 * removeMediaData releases and drops both helpers for an id.
 */
package com.media.vortex.basic.manager.widget

import android.app.Activity
import cn.almenex.vortex.basic.ext.toJson
import com.media.vortex.basic.manager.unlock.MediaMaskHelper
import com.media.vortex.basic.manager.widget.countdown.MediaCountdownHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentHashMap

object MediaWidgetHelper {
    private val classTarget = MediaWidgetHelper::class.java.simpleName
    /**
     * An empty value means no media is current, and every lifecycle forwarder then returns at
     * once.
     */
    var currentMediaId: String = ""
    /**
     * Keyed by media id and created on first access; holds at most one mask helper per id.
     */
    val maskHelperCache by lazy {
        ConcurrentHashMap<String, MediaMaskHelper>()
    }
    /**
     * Keyed by media id; entries are replaced only after being removed, because insert never
     * overwrites an existing key.
     */
    val countdownHelperCache by lazy {
        ConcurrentHashMap<String, MediaCountdownHelper>()
    }

    /**
     * 清理指定广告相关的持有内存数据
     * */
    fun removeMediaData(mediaId: String?) {
        // Null or empty ids are ignored without logging.
        if (mediaId.isNullOrEmpty()) return
        MediaPrivateLogger.logError(classTarget, "移除广告检测相关数据: MediaId=${mediaId}")
        // The current id is reset only when it matches, so removing some other id leaves the
        // current one active.
        if (currentMediaId == mediaId) currentMediaId = ""
        if (maskHelperCache.containsKey(mediaId)) {
            // References are cleared before removal so the helper no longer points at the activity
            // or view even if something else still holds it.
            maskHelperCache[mediaId]?.clearReferences()
            maskHelperCache.remove(mediaId)
        }
        if (countdownHelperCache.containsKey(mediaId)) {
            countdownHelperCache[mediaId]?.clearRefs()
            countdownHelperCache.remove(mediaId)
        }
    }

    /**
     * Activity的 onActivityDestroyed 生命周期回调
     * */
    fun onActivityDestroyed(activity: Activity) {
        // Only the current id's helpers receive the event; helpers cached under other ids get
        // nothing.
        if (currentMediaId.isEmpty()) return
        if (maskHelperCache.containsKey(currentMediaId)) {
            maskHelperCache[currentMediaId]?.onActivityDestroyed(activity)
        }
        if (countdownHelperCache.containsKey(currentMediaId)) {
            countdownHelperCache[currentMediaId]?.onActivityDestroyed(activity)
        }
    }

    /**
     * Activity的 onActivityCreated 生命周期回调
     * */
    fun onActivityCreated(activity: Activity) {
        if (currentMediaId.isEmpty()) return
        if (maskHelperCache.containsKey(currentMediaId)) {
            maskHelperCache[currentMediaId]?.onActivityCreated(activity)
        }
        if (countdownHelperCache.containsKey(currentMediaId)) {
            countdownHelperCache[currentMediaId]?.onActivityCreated(activity)
        }
    }

    /**
     * Activity的 onActivityResumed 生命周期的时候，插入View
     * */
    fun insertCountdownView(mediaId: String, mediaType: String, closeCallback: (Boolean) -> Unit) {
        if (mediaId.isEmpty()) return
        MediaPrivateLogger.logError(classTarget, "页面插入倒计时View: MediaId=${mediaId}, MediaType=$mediaType")
        // Example: current "A", insert "B" drops A's countdown helper, while A's mask helper, if
        // any, stays in maskHelperCache; with an empty current id, remove("") is a no-op.
        if (currentMediaId != mediaId) { // 广告不同就先执行销毁
            countdownHelperCache[currentMediaId]?.clearRefs()
            countdownHelperCache.remove(currentMediaId)
        }
        currentMediaId = mediaId
        // Repeating the same id keeps the existing helper, so the new closeCallback is not used.
        if (!countdownHelperCache.containsKey(mediaId)) { // 广告不存在就需要创建Helper
            countdownHelperCache[mediaId] = MediaCountdownHelper(mediaId, mediaType, closeCallback)
        }
    }

    /**
     * Activity的 onActivityResumed 生命周期的时候，插入View
     * */
    fun insertMaskView(mediaId: String, mediaType: String, extraParams: HashMap<String, Any>) {
        if (mediaId.isEmpty()) return
        MediaPrivateLogger.logError(classTarget, "插入需要修改Activity布局的广告ID: MediaId=${mediaId}, MediaType=$mediaType, ExtraParams=${extraParams.toJson()}")
        // Same switch rule as insertCountdownView, applied only to the mask cache.
        if (currentMediaId != mediaId) { // 广告不同就先执行销毁
            maskHelperCache[currentMediaId]?.clearReferences()
            maskHelperCache.remove(currentMediaId)
        }
        currentMediaId = mediaId
        // Repeating the same id keeps the old helper and its original extraParams.
        if (!maskHelperCache.containsKey(mediaId)) { // 广告不存在就需要创建Helper
            maskHelperCache[mediaId] = MediaMaskHelper(mediaId, mediaType, extraParams)
        }
    }

    /**
     * Activity的 onActivityResumed 生命周期回调
     * */
    fun onActivityResumed(activity: Activity) {
        if (currentMediaId.isEmpty()) return
        if (maskHelperCache.containsKey(currentMediaId)) {
            maskHelperCache[currentMediaId]?.onActivityResume(activity)
        }
        if (countdownHelperCache.containsKey(currentMediaId)) {
            countdownHelperCache[currentMediaId]?.onActivityResumed(activity)
        }
    }

}
