package cn.almenex.vortex.basic.exposure

import android.app.Activity

/**
 * Records when and in which Activity a full-screen ad was first seen, so its display time,
 * duration and page can be reported with the reward.
 */
class ExposureTracker(val mediaId: String, val adsType: String) {

    @Volatile
    private var displayTime = 0L

    @Volatile
    private var displayActivity = ""

    fun showMask(activity: Activity) {
        if (displayTime == 0L) {
            displayTime = System.currentTimeMillis()
            displayActivity = activity.javaClass.name
        }
    }

    val displayInfo: HashMap<String, Any>?
        get() {
            if (displayTime == 0L) return null
            return hashMapOf(
                "media_id" to mediaId,
                "media_type" to adsType,
                "media_display_time" to displayTime,
                "media_display_duration" to System.currentTimeMillis() - displayTime,
                "media_display_activity" to displayActivity
            )
        }

    fun reset() {
        displayTime = 0L
        displayActivity = ""
    }
}
