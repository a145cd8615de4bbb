/*
 * An open base for the playback and display state of one ad view, tied at construction to an
 * AdViewManager. Plain public fields hold duration, progress, mute, size, completion and text.
 * Lifecycle callbacks (start, resume, pause, stop, destroy) and ad events (show, click, close,
 * complete) are open methods routed to the dispatcher. The five later hooks are empty defaults for
 * subclasses to fill in.
 */
package com.zalroro.ad.ads.manager

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.yzz.innerconfig.model.PageConfig

// Method bodies are supplied at runtime by the protection SDK dispatcher.
open class AdViewState(@JvmField val ad: AdViewManager?) {
    @JvmField
    var duration: Int = 0
    @JvmField
    var progress: Int = 0
    /**
     * muted and finished sit beside setMuted, isMuted and isCompleted, which are dispatcher calls,
     * so reading a field and calling the method are distinct paths.
     */
    @JvmField
    var muted: Boolean = false
    @JvmField
    var width: Int = 0
    @JvmField
    var height: Int = 0
    @JvmField
    var finished: Boolean = false
    @JvmField
    var title: String? = null
    @JvmField
    var desc: String? = null

    fun getState(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12010, this, null)
    }

    open fun update(code: Int, message: String?, extraCode: Int, extra: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12009, this, code, message, extraCode, extra)
    }

    fun updateStatus(code: Int, message: String?, flag: Boolean, extra: String? = null) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12012, this, code, message, flag, extra)
    }

    open fun setTime(time: String?) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12011, this, time)
    }

    open fun setMuted(muted: Boolean) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12006, this, muted)
    }

    fun isMuted(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12005, this, null)
    }

    fun isCompleted(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12008, this, null)
    }

    open fun getAdState(): AdState? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12007, this, null) as AdState?
    }

    fun getPageConfig(): PageConfig? {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-12002, this, null) as PageConfig?
    }

    fun getFrom(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12001, this, null)
    }

    fun getType(): Int {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-12004, this, null)
    }

    open fun onStart() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12003, this, null)
    }

    open fun onResume() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12030, this, null)
    }

    open fun onPause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12029, this, null)
    }

    open fun onStop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12032, this, null)
    }

    open fun onDestroy() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12031, this, null)
    }

    open fun onShow() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12026, this, null)
    }

    open fun onClick() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12025, this, null)
    }

    open fun onClose() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12028, this, null)
    }

    open fun onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12027, this, null)
    }

    /** Hooks for the states that track status, visibility, retries, timeouts and release. */
    open fun onStatus(status: String?) {
    }

    /**
     * Empty by default, so an override needs no super call.
     */
    open fun onVisibility(visible: Boolean) {
    }

    open fun onRetry() {
    }

    open fun onTimeout() {
    }

    open fun onRelease() {
    }

    companion object {
        /**
         * Inside the companion, this refers to the Companion object rather than any AdViewState.
         */
        fun stateName(state: Int): String? {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-11972, this, state) as String?
        }
    }
}
