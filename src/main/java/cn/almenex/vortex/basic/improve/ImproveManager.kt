/*
 * Stores one MediaImproveHelper per media ID and forwards Activity and app foreground/background
 * events to every stored helper; registering an ID again replaces its helper.
 */
package cn.almenex.vortex.basic.improve

import android.app.Activity
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.manager.improve.MediaImproveHelper

internal object ImproveManager {

    private var helpers = HashMap<String, MediaImproveHelper>()

    internal fun registerHelper(mediaId: String, helper: MediaImproveHelper?) {
        // A null helper leaves any helper already stored under mediaId in place.
        if (helper == null) return

        helpers[mediaId] = helper
    }

    internal fun removeHelper(mediaId: String) {
        helpers.remove(mediaId)
    }

    internal fun dispatchActivityResumed(activity: Activity) {
        helpers.forEach { it.value.onActivityResumed(activity) }
    }

    internal fun dispatchActivityPaused(activity: Activity) {
        // Pause events reach helpers as onActivityChanged.
        helpers.forEach { it.value.onActivityChanged(activity) }
    }

    // APP切换到后台
    internal fun pauseAll() {
        helpers.forEach { it.value.onAppExited() }
    }

    // APP切换到前台
    internal fun resumeAll() {
        helpers.forEach { it.value.onAppEntered() }
    }

    /**
     * True once any configured prefix starts the name; an empty prefix list gives false.
     */
    internal fun checkIgnoredActivityPackage(activityName: String): Boolean {
        GlobalConfig.ignoredActivityPackage.forEach {
            if (activityName.startsWith(it)) return true
        }

        return false
    }
}
