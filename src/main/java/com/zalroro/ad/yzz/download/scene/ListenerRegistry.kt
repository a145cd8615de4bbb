/*
 * Keeps ApkDownloadListener objects in a list and maps each one to an ActivityScene. This lets
 * activities be looked up by listener or by scene tag, and lets scenes be cleared by tag. Every
 * operation runs in an external helper.
 */
package com.zalroro.ad.yzz.download.scene

import android.app.Activity
import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.download.AdDownloadManager.ApkDownloadListener
import com.zalroro.ad.yzz.download.DownloadListener2

// Method bodies are resolved at runtime by the protection SDK.
class ListenerRegistry(package_name:String?){
    @JvmField
    val listeners: MutableList<ApkDownloadListener> = mutableListOf()
    /**
     * Keyed by listener through its equals and hashCode; a HashMap holds at most one scene per
     * key.
     */
    @JvmField
    val sceneByListener: HashMap<ApkDownloadListener, ActivityScene> = HashMap()
    fun register(listener: ApkDownloadListener?, sceneTag: String?, activity: Activity?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14036, this, listener, sceneTag, activity)
    }

    /**
     * This overload takes a plain DownloadListener2 with no scene tag or activity.
     */
    fun register(listener: DownloadListener2?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14035, this, listener)
    }

    /**
     * The helper's result is cast unchecked to List<ApkDownloadListener>?, so element types are
     * not verified here.
     */
    @Suppress("UNCHECKED_CAST")
    fun getListeners(): List<ApkDownloadListener>? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14033, this, null) as List<ApkDownloadListener>?
    }

    private fun getActivity(): Activity? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14040, this, null) as Activity?
    }

    fun getActivityByListener(listener:ApkDownloadListener?):Activity?{
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14039, this, listener) as Activity?
    }

    fun clearScene(sceneTag:String?){
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14126, this, sceneTag)
    }

    fun getActivityByScene(sceneTag: String?):Activity?{
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-14034, this, sceneTag) as Activity?
    }

    fun isEmpty(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-14125, this, null)
    }
}
