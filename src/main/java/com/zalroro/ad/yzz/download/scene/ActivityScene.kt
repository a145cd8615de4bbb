/*
 * Pairs a scene tag with an Activity held through a WeakReference. Its checks and accessors for
 * that tag and activity run in an external helper.
 */
package com.zalroro.ad.yzz.download.scene

import android.app.Activity
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import java.lang.ref.WeakReference

// Method bodies are resolved at runtime by the protection SDK.
class ActivityScene(sceneTag: String?, context: Activity){
    /**
     * A null tag is stored as the empty string.
     */
    @JvmField
    val sceneTag:String = sceneTag ?: ""
    /**
     * Held weakly, so this object does not keep a finished Activity from being garbage collected.
     * The referent can become null at any time.
     */
    @JvmField
    val activityRef:WeakReference<Activity> = WeakReference(context)
    fun matchesActivity(context: Activity?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14044, this, context)
    }

    fun matchesScene(sceneTag: String?): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14043, this, sceneTag)
    }

    fun isAlive(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14038, this, null)
    }

    fun getActivity(): Activity? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14041, this, null) as Activity?
    }

    fun getContext(): Activity?{
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14037, this, null) as Activity?
    }
}
