/*
 * Keeps one ExposureTracker per media ID in a concurrent map and remembers the most recently added
 * ID as the current one. addDisplayMedia must run first, because displayOnActivity and
 * getDisplayParams only act on IDs it has stored. removeMediaData resets and drops a tracker, and
 * clears the current ID when it matches. Null or empty IDs are ignored by every entry point.
 */
package com.media.vortex.basic.manager.display

import android.app.Activity
import cn.almenex.vortex.basic.exposure.ExposureTracker
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * 媒体展示监测
 */
object MediaDisplayHelper {

    // 打印日志的标识
    private val classTarget = MediaDisplayHelper::class.java.simpleName

    // 当前需要检测的广告ID
    private var currentMediaId = ""

    // 当前业务场景下需要检测的页面缓存
    private val displayParamsCache: ConcurrentHashMap<String, ExposureTracker> by lazy {
        // Created on first access, so the map is only allocated once a method touches it.
        ConcurrentHashMap<String, ExposureTracker>()
    }

    /**
     *  移除当前广告ID对应的缓存内容
     */
    fun removeMediaData(mediaId : String?) {
        if (mediaId.isNullOrEmpty()) return
        MediaPrivateLogger.logError(classTarget, "移除广告检测相关数据: MediaId=$mediaId")
        // Clearing the current ID first makes displayOnActivity return early instead of looking up
        // a removed entry.
        if (currentMediaId == mediaId) currentMediaId = ""
        // The tracker is reset before its entry is dropped, so it is no longer reachable from this
        // map afterwards.
        displayParamsCache[mediaId]?.reset()
        displayParamsCache.remove(mediaId)
    }

    /**
     *  展示遮罩层
     */
    fun displayOnActivity(activity: Activity) {
        // Empty means nothing has been added yet, or the current ID was removed.
        if (currentMediaId.isEmpty()) return
        displayParamsCache [ currentMediaId ] ?. showMask(activity)
    }

    /**
     *  插入某一个有效的需要检测的展示页面
     */
    fun addDisplayMedia(mediaId: String?, mediaType: String) {
        // 页面 MediaId 获取无效
        if (mediaId.isNullOrEmpty()) return
        // 赋值当前检测对象
        currentMediaId = mediaId
        // An existing tracker for the same ID is kept, so adding an ID a second time keeps its
        // earlier tracker.
        MediaPrivateLogger.logError(
            classTarget,
            "插入需要检测展示的广告ID: MediaId=$mediaId， MediaType=$mediaType"
        )
        // 保存有效范围内的展示检测页面
        if (!displayParamsCache.containsKey(mediaId)) {
            // 新建检测器
            displayParamsCache[mediaId] = ExposureTracker(
                mediaId = mediaId,
                adsType = mediaType
            )
        }
    }

    /**
     *  获取页面的展示参数
     */
    fun getDisplayParams(mediaId: String?): HashMap<String, Any>? {
        if (mediaId.isNullOrEmpty()) return null
        // If another thread removes the entry between the check and the lookup, the safe call
        // still yields null.
        return if (displayParamsCache.containsKey(mediaId)) {
            displayParamsCache [mediaId] ?. displayInfo
        } else {
            null
        }
    }
}
