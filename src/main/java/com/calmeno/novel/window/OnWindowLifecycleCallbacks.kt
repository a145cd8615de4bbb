package com.calmeno.novel.window

import android.app.Activity

/** Told by [YouthWindowManager] when an activity resumes, after the float views were re-attached. */
interface OnWindowLifecycleCallbacks {
    fun onActivityResumed(manager: YouthWindowManager, activity: Activity)
}
