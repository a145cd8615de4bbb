/*
 * Keeps a registry of flow tasks keyed by media id and forwards activity pause/resume and
 * application enter/exit events to every registered task.
 */
package com.media.vortex.basic.bridge.task

import android.app.Activity
import cn.almenex.vortex.basic.config.GlobalConfig
import java.util.concurrent.ConcurrentHashMap

object VortexMediaTaskManager {

    /**
     * A concurrent map lets tasks be inserted or removed while a broadcast iterates over it
     * without throwing; a task added mid-broadcast may or may not receive that event.
     */
    private var flowMediaTasks = ConcurrentHashMap<String, VortexFlowMediaTask>()

    fun checkIgnoredActivityPackage(activityName: String): Boolean {
        // Prefix match, so one ignored entry covers every activity under that package.
        return GlobalConfig.ignoredActivityPackage.any { activityName.startsWith(it) }

    }

    fun handleActivityPaused(activity: Activity) {
        flowMediaTasks.forEach { it.value.handleActivityPaused(activity) }
    }

    fun handleActivityResumed(activity: Activity) {
        flowMediaTasks.forEach { it.value.handleActivityResumed(activity) }
    }

    fun handleApplicationEnter() {
        flowMediaTasks.forEach { it.value.handleApplicationEnter() }
    }

    fun handleApplicationExit() {
        flowMediaTasks.forEach { it.value.handleApplicationExit() }
    }

    /**
     * A null task is ignored, and reusing a media id replaces the earlier task.
     */
    fun insertFlowMediaTask(mediaId: String, helper: VortexFlowMediaTask?) {
        if (helper == null) return
        flowMediaTasks[mediaId] = helper
    }

    fun removeFlowMediaHelper(mediaId: String) {
        flowMediaTasks.remove(mediaId)
    }

}
